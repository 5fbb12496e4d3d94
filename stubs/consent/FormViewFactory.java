// Stand-in for the consent SDK's form view factory.
package consent;

public class FormViewFactory {
    public FormViewFactory(InstanceProvider applicationProvider, ValueProvider sharedProvider, ValueProvider handlerProvider,
            BackgroundExecutor backgroundExecutor, DelegateProvider formDelegate, ValueProvider storeProvider) {
    }
}
