// Stand-in for the consent SDK's caching provider (a dagger DoubleCheck): asks its provider once.
package consent;

public class CachingProvider implements ValueProvider {
    private final ValueProvider provider;
    private Object value;

    private CachingProvider(ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider of(ValueProvider provider) {
        return new CachingProvider(provider);
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
