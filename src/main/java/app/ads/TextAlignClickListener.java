/*
 * Handles the alignment tab in PCPE_ACT_1_13: it highlights the align button and resets the other
 * tab buttons. It then moves the text field's gravity one step along a three-state cycle kept in
 * the activity's alignMode field, switching the button's icon to match.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class TextAlignClickListener implements View.OnClickListener {
   public final PCPE_ACT_1_13 activity;

   public TextAlignClickListener(PCPE_ACT_1_13 activityRef) {
      super();
      this.activity = activityRef;
   }

   @Override
   public void onClick(View v) {
      // The highlighting runs on every tap, before the alignment step and whatever alignMode
      // holds.
      activity.keyboardButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.fontButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.colorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.bgColorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.alignButton.setBackgroundResource(R.color.pcpe_crazy_snap_color_4);
      activity.doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      // Cycles the alignment: center -> left -> right -> center
      if (activity.alignMode == 1) {
         activity.alignMode = 2;
         activity.textEdit.setGravity(Gravity.LEFT);
         activity.alignButton.setImageResource(R.drawable.pcpe_img_txt_allignment_right);
      } else if (activity.alignMode == 2) {
         activity.alignMode = 3;
         activity.textEdit.setGravity(Gravity.RIGHT);
         activity.alignButton.setImageResource(R.drawable.pcpe_img_txt_allignmentleft);
      } else if (activity.alignMode == 3) {
         activity.alignMode = 1;
         activity.textEdit.setGravity(Gravity.CENTER);
         activity.alignButton.setImageResource(R.drawable.pcpe_img_txt_allignment);
      }
   }
}
