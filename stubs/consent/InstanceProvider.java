// Stand-in for the consent SDK's instance provider (a dagger InstanceFactory): gives back its instance.
package consent;

public class InstanceProvider implements ValueProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
