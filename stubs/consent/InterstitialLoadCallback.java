// Stand-in for the consent SDK's delegating provider of the consent form (a dagger DelegateFactory).
package consent;

public class InterstitialLoadCallback implements ValueProvider {
    public ValueProvider delegate;

    @Override
    public Object zzb() {
        return delegate.zzb();
    }
}
