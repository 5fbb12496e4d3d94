/*
 * Caches the label and image views of one pcpe_act_file_14 list item, shared by the ratio and tool
 * lists.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Holds one image and its label of the pcpe_act_file_14 item.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public FrameViewHolder(View view) {
        super(view);
        // Both views are looked up once, when the holder is created. Either field is null if the
        // layout lacks that id.
        textView = view.findViewById(R.id.pcpe_item_txt);
        imageView = view.findViewById(R.id.pcpe_item_img);
    }
}
