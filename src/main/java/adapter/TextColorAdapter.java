/*
 * Builds the text-colour grid for PCPE_ACT_57. Each cell is inflated fresh and either shows the
 * picker image for the marker or fills with its colour. A tap sets activity.textInput's text
 * colour directly, or through ColorPickerDialog for the marker. Unlike the background grid,
 * nothing is stored on the activity.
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
 * Grid of text colours. "#123123" opens the colour picker; any other colour becomes the text
 * colour.
 */
@SuppressLint("ViewHolder")
public final class TextColorAdapter extends BaseAdapter {
    public final PCPE_ACT_57 activity;
    public final int[] colors;
    public final TextOptionListener listener;

    public TextColorAdapter(PCPE_ACT_57 activity, int[] colors, TextOptionListener listener) {
        this.activity = activity;
        this.colors = colors;
        this.listener = listener;
    }

    /**
     * Every position gets a cell, and getItem and getItemId return null and 0 for every position.
     * A cell's colour comes only from colors[position].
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
        // A new cell is inflated on every call and any recycled view is ignored.
        View item = LayoutInflater.from(activity).inflate(R.layout.pcpe_file_10, viewGroup, false);
        ImageView imageView = item.findViewById(R.id.pcpe_img_sticker_item);
        // The marker cell shows only the picker image and keeps its default background, so the
        // marker colour itself is never painted.
        if (colors[position] == Color.parseColor("#123123")) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_used);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is the same marker test as the one used for drawing, so a cell that shows
                // the picker image always opens the picker.
                if (colors[position] == Color.parseColor("#123123")) {
                    new ColorPickerDialog(activity, new ColorPickerDialog.ColorPickerListener() {
                        public void onColorChanged(int picked) {
                            // The picked colour goes straight to the field. Cancelling does
                            // nothing, so the previous text colour stays.
                            activity.textInput.setTextColor(picked);
                        }

                        public void onCancel() {
                        }
                    }).dialog.show();
                } else {
                    activity.textInput.setTextColor(colors[position]);
                }
            }
        });
        return item;
    }
}
