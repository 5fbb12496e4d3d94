// Stand-in for the consent SDK's form view provider.
package consent;

public class FormViewProvider {
    public FormViewProvider(ValueProvider sharedProvider, FormViewFactory viewFactory) {
    }
}
