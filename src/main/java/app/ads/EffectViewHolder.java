/*
 * Caches the label and thumbnail views of one pcpe_act_file_13 list item for RecyclerView
 * adapters.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Holds one thumbnail and its label of the pcpe_act_file_13 item.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView imageView;

    public EffectViewHolder(View view) {
        super(view);
        // Both views are looked up once, when the holder is created, so binding does no view
        // search. Either field is null if the layout lacks that id.
        nameText = view.findViewById(R.id.pcpe_item_txt);
        imageView = view.findViewById(R.id.pcpe_item_img);
    }
}
