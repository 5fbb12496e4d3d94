/*
 * Turns an int colour array into a list of swatch views. Tapping a swatch either sets that colour
 * on the text field of the PCPE_ACT_1_13 target or, for the marker colour, opens a
 * ColorPickerDialog with a TextColorPickerListener. Each swatch's colour travels from getView to
 * its click handler through the ImageView's view id.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import colorpicker.ColorPickerDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

@SuppressLint("ViewHolder")
public final class ColorSwatchAdapter extends BaseAdapter {
    public final int[] colors;
    public final Context context;
    public final ColorTarget target;

    public ColorSwatchAdapter(PCPE_ACT_1_13 context, int[] colors, PCPE_ACT_1_13 target) {
        this.context = context;
        this.target = target;
        this.colors = colors;
        // Image loader setup with placeholder images
        ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(R.drawable.ic_stub);
        optionsBuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        optionsBuilder.build();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the recycled view argument is not reused.
        View row = LayoutInflater.from(this.context).inflate(R.layout.pcpe_file_10, viewGroup, false);
        final ImageView imageView = row.findViewById(R.id.pcpe_img_sticker_item);
        // The colour value is stored as the view id so the click handler can read it back with
        // getId().
        imageView.setId(colors[position]);
        // Position 0 shows the pcpe_img_txt_no_used image instead of a filled background, though
        // its id still holds colors[0].
        if (position == 0) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_used);
        } else {
            imageView.setBackgroundColor(colors[position]);
        }

        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                int color = imageView.getId();
                // The cast holds because the constructor only accepts a PCPE_ACT_1_13 as its
                // target.
                PCPE_ACT_1_13 activity = (PCPE_ACT_1_13) target;
                // The marker colour opens the colour picker instead of applying a colour
                if (Color.parseColor("#123123") == color) {
                    new ColorPickerDialog(activity, new TextColorPickerListener(activity)).dialog.show();
                } else {
                    activity.textEdit.setTextColor(color);
                }
            }
        });

        return row;
    }

    @Override
    public int getCount() {
        // There is one swatch per colour, so an empty array gives an empty list.
        return colors.length;
    }
}
