// Stand-in for the consent SDK's consent form factory: makes a form for the application.
package consent;

import android.app.Application;

public class ConsentFormFactory implements ValueProvider {
    private final InstanceProvider applicationProvider;

    public ConsentFormFactory(InstanceProvider applicationProvider, ValueProvider formClientProvider, ValueProvider sharedProvider,
            ValueProvider storeProvider, InstanceProvider configProvider, FormViewProvider colorTarget) {
        // Only the application provider is kept; the other providers are ignored.
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new ConsentFormImpl((Application) applicationProvider.get());
    }
}
