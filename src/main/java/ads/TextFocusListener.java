/*
 * Asks the input method service to show the soft keyboard for PCPE_ACT_1_13.textEdit whenever that
 * field's focus changes.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;

/**
 * Shows the soft keyboard for the text dialog's field once its focus change is done.
 */
public final class TextFocusListener implements View.OnFocusChangeListener {
    public final PCPE_ACT_1_13 activity;

    public TextFocusListener(PCPE_ACT_1_13 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The request is posted to the view's queue so it runs after the focus change has been
        // processed. It is posted for either value of hasFocus.
        activity.textEdit.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as implicit, so the system may decline to show
                // the keyboard.
                imm.showSoftInput(activity.textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
