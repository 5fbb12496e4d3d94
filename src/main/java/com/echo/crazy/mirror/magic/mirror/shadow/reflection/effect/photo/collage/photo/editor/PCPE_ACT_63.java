/*
 * EditText subclass that sees key events before the input method does, and keeps its context so it
 * can reach the input method service.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PCPE_ACT_63 extends EditText {
    public final Context context;

    public PCPE_ACT_63(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // back key hides the soft keyboard
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // Returning false lets the Back event continue, so normal Back handling still runs after
        // the keyboard is hidden.
        return false;
    }
}
