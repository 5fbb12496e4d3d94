/*
 * Handles the text color tab in PCPE_ACT_1_13: it highlights the color button and hides the
 * keyboard. It shows the text color grid while hiding the font grid, the background color grid and
 * the text option panel, then fills the grid with a new ColorSwatchAdapter over
 * ColorPalette.colors.
 */
package app.ads;

import android.view.View;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class TextColorTabClickListener implements View.OnClickListener {
   public final PCPE_ACT_1_13 activity;

   public TextColorTabClickListener(PCPE_ACT_1_13 activityRef) {
      super();
      this.activity = activityRef;
   }

   @Override
   public void onClick(View v) {
      activity.keyboardButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.fontButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.colorButton.setBackgroundResource(R.color.pcpe_crazy_snap_color_4);
      activity.bgColorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.alignButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      PCPE_ACT_1_13.hideKeyboard(activity, activity.textEdit);
      activity.fontGrid.setVisibility(View.GONE);
      activity.textColorGrid.setVisibility(View.VISIBLE);
      activity.backgroundColorGrid.setVisibility(View.GONE);
      activity.textOptionsLayout.setVisibility(View.GONE);
      // A new adapter is created on every tap, so the grid is rebuilt from the shared static
      // palette each time the tab is opened.
      ColorSwatchAdapter adapter = new ColorSwatchAdapter(activity, ColorPalette.colors, activity);
      activity.textColorGrid.setAdapter(adapter);
   }
}
