// Stand-in for Google's consent SDK ConsentForm: there is no form server, so loading it fails.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ump.FormLoadFailureListener;
import ump.FormLoadSuccessListener;

public class ConsentFormImpl {
    public final AtomicBoolean shown = new AtomicBoolean();
    public boolean privacyOptionsForm;
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final FormView formView;
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Application application) {
        this.application = application;
        this.formView = new FormView(application);
    }

    public void load(FormLoadSuccessListener successListener, FormLoadFailureListener failureListener) {
        // Fails before load returns, and successListener is never called.
        failureListener.onFormLoadFailed(new ConsentError("No available form can be built.", 3).toFormError());
    }

    public static class ActivityHolder {
        public Activity activity;
    }

    public static class FormView extends View {
        public FormView(Context context) {
            super(context);
        }

        public void sendEvent(String event, String args) {
        }
    }
}
