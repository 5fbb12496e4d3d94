/*
 * Builds PCPE_ACT_1_13's font grid. For each asset path it inflates a pcpe_item_font row whose
 * text is drawn in that font. A tap applies the captured Typeface to activity.textEdit.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_1_13;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Grid of font samples for the snap text editor; a tap sets that font on the edited text.
 */
public final class FontAdapter extends BaseAdapter {
    public final String[] fontPaths;
    public final Context context;
    public final PCPE_ACT_1_13 activity;

    /**
     * The activity is passed twice. As context it is used for inflation and asset access; as
     * activity it is used to reach textEdit.
     */
    public FontAdapter(PCPE_ACT_1_13 context, String[] fontPaths, PCPE_ACT_1_13 activity) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.activity = activity;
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
        // A new row is inflated on every call and any recycled view is ignored.
        View row = LayoutInflater.from(context).inflate(R.layout.pcpe_item_font, viewGroup, false);
        TextView sample = row.findViewById(R.id.pcpe_txt_font_item);
        // The font is loaded from the asset path on every bind. It is captured as final so the
        // click applies exactly the font shown in the sample.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        sample.setTypeface(typeface);
        sample.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.textEdit.setTypeface(typeface);
            }
        });
        return row;
    }
}
