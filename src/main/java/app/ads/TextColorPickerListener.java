/*
 * Receives results from a color picker dialog and applies each chosen color straight to the
 * activity's text field; cancelling does nothing, so any color already applied stays in place.
 */
package app.ads;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;

public final class TextColorPickerListener implements colorpicker.ColorPickerDialog.ColorPickerListener {
   public final PCPE_ACT_1_13 activity;

   public TextColorPickerListener(PCPE_ACT_1_13 activityRef) {
      super();
      this.activity = activityRef;
   }

   @Override
   public final void onColorChanged(int color) {
      activity.textEdit.setTextColor(color);
   }

   @Override
   public final void onCancel() {
   }
}
