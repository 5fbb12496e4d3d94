/*
 * Handles a tap on the keyboard tab in PCPE_ACT_1_13: it highlights the keyboard button, resets
 * the other five tab buttons to the unselected drawable and toggles the soft keyboard. Unlike the
 * other tab listeners here, it leaves the grids and the text option panel as they were.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class KeyboardToggleClickListener implements View.OnClickListener {
   public final PCPE_ACT_1_13 activity;

   public KeyboardToggleClickListener(PCPE_ACT_1_13 activityRef) {
      super();
      this.activity = activityRef;
   }

   @Override
   public void onClick(View v) {
      activity.keyboardButton.setBackgroundResource(R.color.pcpe_crazy_snap_color_4);
      activity.fontButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.colorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.bgColorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.alignButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // toggleSoftInput flips the current state: a hidden keyboard is shown, forced, and a shown
      // one is hidden, so repeated taps alternate between the two.
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
   }
}
