/*
 * Builds the background-colour grid for PCPE_ACT_57's text field. It draws one cell per entry of
 * colors and applies the tapped colour to both activity.textInput and
 * activity.textBackgroundColor. A plain swatch and a colour taken from ColorPickerDialog both go
 * through setBackground, so both reset the alpha bar. The clear marker instead writes 0 directly
 * and leaves the bar alone. Cells are identified only by their index into colors.
 */
package adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_57;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import colorpicker.ColorPickerDialog;

/**
 * Grid of background colours for the text. "#123123" clears the background, "#f2f1f0" opens the
 * colour picker; any other colour becomes the background at full opacity.
 */
@SuppressLint("ViewHolder")
public final class BackgroundColorAdapter extends BaseAdapter {
    public final PCPE_ACT_57 activity;
    public final int[] colors;
    public final TextOptionListener listener;

    public BackgroundColorAdapter(PCPE_ACT_57 activity, int[] colors, TextOptionListener listener) {
        this.activity = activity;
        this.colors = colors;
        this.listener = listener;
    }

    /**
     * Every position gets a cell, and getItem and getItemId return null and 0 for every position.
     * Cells are told apart only by their index into colors.
     */
    public int getCount() {
        return colors.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call and the recycled view is never reused, which is why
        // the class suppresses the ViewHolder lint check.
        View item = LayoutInflater.from(activity).inflate(R.layout.pcpe_file_10, viewGroup, false);
        ImageView imageView = item.findViewById(R.id.pcpe_img_sticker_item);
        // The markers are compared as parsed ints, so a palette entry equal to a marker value
        // always acts as that marker, never as a colour.
        if (colors[position] == Color.parseColor("#123123")) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_color);
        } else if (colors[position] == Color.parseColor("#f2f1f0")) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_used);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The colour is read when the cell is tapped, through the captured final position,
                // so later changes to the array's contents are seen here.
                int color = colors[position];
                if (color == Color.parseColor("#f2f1f0")) {
                    new ColorPickerDialog(activity, new ColorPickerDialog.ColorPickerListener() {
                        public void onColorChanged(int picked) {
                            setBackground(picked);
                        }

                        public void onCancel() {
                        }
                    }).dialog.show();
                } else if (color == Color.parseColor("#123123")) {
                    // 0 is fully transparent black. The stored colour and the field background are
                    // both cleared, but backgroundAlphaBar keeps its current progress.
                    activity.textBackgroundColor = 0;
                    activity.textInput.setBackgroundColor(0);
                } else {
                    setBackground(color);
                }
            }
        });
        return item;
    }

    /** The alpha bar starts again from opaque for every new colour. */
    public void setBackground(int color) {
        activity.textBackgroundColor = color;
        activity.textInput.setBackgroundColor(color);
        activity.backgroundAlphaBar.setProgress(255);
    }
}
