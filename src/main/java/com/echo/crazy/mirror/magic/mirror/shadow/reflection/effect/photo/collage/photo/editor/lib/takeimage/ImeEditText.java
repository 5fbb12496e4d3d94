/*
 * An EditText that hides the soft keyboard when Back arrives before the input method handles it.
 * It returns false, so the key event still continues on its normal path.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ImeEditText extends EditText {

	/**
	 * Kept so the input method service can be looked up.
	 */
	public final Context context;

	public ImeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((InputMethodManager) this.context
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(this.getWindowToken(), 0);
		}
		return false;
	}
}
