/*
 * Handles the tap on PCPE_ACT_1_13's background-colour button. It highlights that button and
 * resets the others, hides the keyboard and swaps the font and text-colour grids for the
 * background grid. Each tap gives the grid a new adapter over ColorPalette.colors.
 */
package ads;

import android.view.View;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import app.ads.ColorPalette;

/**
 * Shows the background-colour grid and the alpha bar of the text dialog, hiding the keyboard and
 * the other grids.
 */
public final class BgColorClickListener implements View.OnClickListener {
   public final PCPE_ACT_1_13 activity;

   public BgColorClickListener(PCPE_ACT_1_13 activityRef) {
      this.activity = activityRef;
   }

   @Override
   public void onClick(View v) {
      // The other five buttons get the unselected drawable, and bgColorButton gets a plain colour
      // resource, so only this button looks active.
      activity.keyboardButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.fontButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.colorButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.bgColorButton.setBackgroundResource(R.color.pcpe_crazy_snap_color_4);
      activity.alignButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      activity.doneButton.setBackgroundResource(R.drawable.pcpe_img_txt_no_used);
      // The keyboard is hidden before the panel is shown so the grid is not covered by it.
      PCPE_ACT_1_13.hideKeyboard(activity, activity.textEdit);
      activity.fontGrid.setVisibility(View.GONE);
      activity.textColorGrid.setVisibility(View.GONE);
      activity.backgroundColorGrid.setVisibility(View.VISIBLE);
      activity.textOptionsLayout.setVisibility(View.VISIBLE);
      // The activity serves both as the adapter's context and as its listener. ColorPalette.colors
      // begins with the two marker colours, which become the grid's first two cells.
      activity.backgroundColorGrid.setAdapter(new app.ads.BackgroundSwatchAdapter(activity, ColorPalette.colors, activity));
   }
}
