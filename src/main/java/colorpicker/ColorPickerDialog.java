/*
 * Builds an AlertDialog whose three seek bars edit an HSV triple, and a colour swatch is redrawn
 * on every move. The bars write into the shared hsv array, and getColor converts it to a colour.
 * Only OK passes the colour on; Cancel and back both go to onCancel. Callers show the public
 * dialog themselves.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Lets the user build a colour from hue, saturation and value bars over a live preview. OK hands
 * the colour to the listener; Cancel (or back) calls onCancel.
 */
public class ColorPickerDialog {
    /**
     * Built in the constructor but not shown here; callers call show() on it.
     */
    public final AlertDialog dialog;
    /**
     * Starts at opaque red, matching the bars' starting positions, so the first preview and an
     * untouched OK agree.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private final View preview;

    public interface ColorPickerListener {
        /**
         * Called only from OK, with the final colour, not while the bars move.
         */
        void onColorChanged(int color);

        void onCancel();
    }

    public ColorPickerDialog(Context context, final ColorPickerListener listener) {
        // 16 dp in pixels, used as the padding on every side and, times three, as the swatch
        // height.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        preview.setBackgroundColor(getColor());
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        // Bar 0 is the hue in degrees, bars 1 and 2 saturation and value in percent.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(i == 0 ? 360 : 100);
            // Set before the listener is attached, so no change fires; hsv already holds these
            // values.
            bar.setProgress(i == 0 ? 0 : 100);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Hue stays in degrees, while saturation and value become 0..1. For example,
                    // hue 120, saturation 50 and value 100 give about (128, 255, 128).
                    hsv[index] = index == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(getColor());
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorChanged(getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Back or a touch outside cancels without any button, so this reports it as
                    // well.
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    /** The colour the bars currently describe, fully opaque. */
    private int getColor() {
        return Color.HSVToColor(hsv);
    }
}
