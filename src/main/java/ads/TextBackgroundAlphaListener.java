/*
 * Sets the text field's background alpha from the seek bar while keeping the stored colour's red,
 * green and blue. Only progress changes matter; touch start and stop are ignored.
 */
package ads;

import android.graphics.Color;
import android.widget.SeekBar;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;

/**
 * The alpha bar of the text background: progress (0..255) is the alpha of the chosen background
 * colour.
 */
public final class TextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final PCPE_ACT_1_13 activity;

    public TextBackgroundAlphaListener(PCPE_ACT_1_13 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The colour is read on every change, so a newly chosen swatch is used on the next move.
        // Its own alpha is discarded: 0xFFE53935 at progress 128 becomes 0x80E53935, and a stored
        // 0 gives translucent black.
        int color = activity.textBackgroundColor;
        activity.textEdit.setBackgroundColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
