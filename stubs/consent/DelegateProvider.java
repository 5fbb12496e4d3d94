// Stand-in for the consent SDK's delegating provider of the consent form (a dagger DelegateFactory).
package consent;

public class DelegateProvider implements ValueProvider {
    public ValueProvider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
