/*
 * Adapter for a grid of color swatches that sets the background of the activity's text editor.
 * Each swatch stores its color as its view ID, and the click handler reads that ID back and
 * dispatches on the color value. One sentinel color opens a color picker, another clears the
 * background to transparent, and any other color is written to activity.textBackgroundColor and
 * applied to textEdit. The target is kept as a ColorTarget but cast back to PCPE_ACT_1_13 on every
 * click.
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

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import colorpicker.ColorPickerDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class BackgroundSwatchAdapter extends BaseAdapter {
    public final int[] colors;
    public final Context context;
    public final ColorTarget target;

    public BackgroundSwatchAdapter(PCPE_ACT_1_13 activity, int[] colors, PCPE_ACT_1_13 target) {
        this.context = activity;
        this.target =target ;
        this.colors = colors;
        ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.ic_stub);
        builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
        builder.build();
    }

    public final int getCount() {
        return this.colors.length;
    }

    /**
     * No item objects or IDs are exposed; the color lives only in each swatch view's ID.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        View row = LayoutInflater.from(this.context).inflate(R.layout.pcpe_file_10, viewGroup, false);
        final ImageView imageView = row.findViewById(R.id.pcpe_img_sticker_item);
        // Storing the color as the view ID lets the listener recover it without the position; the
        // first two positions still carry their colors even though they show icons.
        imageView.setId(colors[position]);
        // Positions 0 and 1 show icon drawables instead of a color fill; every later position is
        // filled with its color.
        if (position == 0) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_color);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.pcpe_img_txt_no_used);
        } else {
            imageView.setBackgroundColor(this.colors[position]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        int color = imageView.getId();
                        PCPE_ACT_1_13 activity =(PCPE_ACT_1_13) target;
                        activity.getClass();
                        // Matching is by color value, not position, so a swatch holding #f2f1f0
                        // anywhere in the array opens the picker and one holding #123123 clears
                        // the background to 0.
                        if (Color.parseColor("#f2f1f0") == color) {
                            new ColorPickerDialog(activity, new TextBackgroundPickerListener(activity)).dialog.show();
                        } else if (Color.parseColor("#123123") == color) {
                            activity.textBackgroundColor = 0;
                            activity.textEdit.setBackgroundColor(0);
                        } else {
                            activity.textBackgroundColor = color;
                            activity.textEdit.setBackgroundColor(color);
                        }
                        // Every selection resets backgroundAlphaBar to 255.
                        activity.backgroundAlphaBar.setProgress(255);
                    }
                });

        return row;
    }
}
