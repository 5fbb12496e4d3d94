// Stand-in for Google's consent SDK info update: there is no server, so the update succeeds on the main thread.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ump.ConsentInfoUpdateFailureListener;
import ump.ConsentInfoUpdateSuccessListener;
import ump.ConsentRequestParams;

public class ConsentInfoUpdateTask implements Runnable {
    private final ConsentInfoUpdateSuccessListener successListener;

    public ConsentInfoUpdateTask(ConsentInfoRequester requester, Activity activity, ConsentRequestParams params,
            ConsentInfoUpdateSuccessListener successListener, ConsentInfoUpdateFailureListener failureListener) {
        // Only the success listener is kept; failure is never reported.
        this.successListener = successListener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }
}
