// Stand-in for the consent SDK's form view provider.
package consent;

public class ColorTarget {
    public ColorTarget(ValueProvider sharedProvider, FormViewFactory viewFactory) {
    }
}
