/*
 * Handles a tap on the font tab of the text editor in PCPE_ACT_1_13. It marks the font button as
 * the selected tab and hides the soft keyboard. It then shows the font grid in place of both color
 * grids and the text option panel, and fills that grid with a new FontAdapter built from the
 * activity's fontPaths.
 */
package app.ads;

import android.view.View;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class FontTabClickListener implements View.OnClickListener {
   public final PCPE_ACT_1_13 activity;

   public FontTabClickListener(PCPE_ACT_1_13 activityRef) {
      super();
      this.activity = activityRef;
   }

   @Override
   public void onClick(View v) {
      // One of the six tab buttons gets the highlight color resource and the other five get the
      // unselected drawable, the same pattern the sibling tab listeners follow.
      activity.keyboardButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.fontButton.setBackgroundResource(R.color.pcpe_crazy_snap_color_4);
      activity.colorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.bgColorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.alignButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      PCPE_ACT_1_13.hideKeyboard(activity, activity.textEdit);
      activity.fontGrid.setVisibility(View.VISIBLE);
      activity.textColorGrid.setVisibility(View.GONE);
      activity.backgroundColorGrid.setVisibility(View.GONE);
      activity.textOptionsLayout.setVisibility(View.GONE);
      FontAdapter adapter = new FontAdapter(activity, activity.fontPaths, activity);
      activity.fontGrid.setAdapter(adapter);
   }
}
