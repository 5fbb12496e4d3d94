// Stand-in for Google's consent SDK form loader: no form config is ever pending, so no form is built.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormLoader {
    public final AtomicReference<ConsentFormConfig> pendingConfig = new AtomicReference<>();
    public ValueProvider componentProvider;
}
