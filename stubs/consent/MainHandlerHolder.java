// Stand-in for the consent SDK's holder of the main-thread Handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
