/*
 * Fills a grid with one centred TextView per asset font, each showing R.string.mirror_font_sample
 * in that font. The click listener captures the same Typeface it displays, so a tap applies
 * exactly the sampled font to PCPE_ACT_57.textInput.
 */
package adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_57;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Grid of the asset fonts, each shown as a sample in its own typeface; a tap sets it on the text.
 */
public final class FontAdapter extends BaseAdapter {
    public final PCPE_ACT_57 activity;
    public final String[] fontPaths;
    public final TextOptionListener listener;

    public FontAdapter(PCPE_ACT_57 activity, String[] fontPaths, TextOptionListener listener) {
        this.activity = activity;
        this.fontPaths = fontPaths;
        this.listener = listener;
    }

    public int getCount() {
        return fontPaths.length;
    }

    public Object getItem(int position) {
        return fontPaths[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused only when it is a TextView, otherwise a new one is created.
        // Every property is set again below so a reused cell never keeps an earlier font.
        TextView sample = view instanceof TextView ? (TextView) view : new TextView(activity);
        // The font is loaded from the asset path again on every bind, including binds of recycled
        // cells. The path is relative to the app's assets folder.
        final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontPaths[position]);
        // AbsListView.LayoutParams is used because the cell is handed straight to an
        // AbsListView-based grid; the cell fills the width and wraps its height.
        sample.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sample.setGravity(Gravity.CENTER);
        // With the single-argument setTextSize, 22 is in scaled pixels (sp).
        sample.setTextSize(22);
        sample.setText(R.string.mirror_font_sample);
        sample.setTypeface(typeface);
        sample.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.textInput.setTypeface(typeface);
            }
        });
        return sample;
    }
}
