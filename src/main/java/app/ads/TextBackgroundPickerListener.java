package app.ads;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;

/**
 * Applies each picked colour as the background of the edited text and keeps it as the colour
 * that the alpha bar works on.
 */
public final class TextBackgroundPickerListener implements colorpicker.ColorPickerDialog.ColorPickerListener {
   public final PCPE_ACT_1_13 activity;

   public TextBackgroundPickerListener(PCPE_ACT_1_13 activityRef) {
      this.activity = activityRef;
   }

   @Override
   public final void onColorChanged(int color) {
      // The colour is stored before it is applied, so the alpha bar works on the latest pick.
      // onCancel does not restore an earlier one.
      activity.textBackgroundColor = color;
      activity.textEdit.setBackgroundColor(color);
   }

   @Override
   public final void onCancel() {
   }
}
