// Stand-in for the consent SDK's form component dependencies.
package consent;

public class FormDependencies {
    public InstanceProvider applicationProvider;
    public ValueProvider handlerProvider;
    public ValueProvider storeProvider;
    public ValueProvider formClientProvider;
    public BackgroundExecutor backgroundExecutor;
}
