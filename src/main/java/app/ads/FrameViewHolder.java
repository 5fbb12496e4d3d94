package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Holds one image and its label of the pcpe_act_file_14 item. EffectAdapter reads them as
 * textView/imageView, BorderAdapter as label/image; both pairs name the same two views.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final TextView label;
    public final ImageView imageView;
    public final ImageView image;

    public FrameViewHolder(View view) {
        super(view);
        textView = label = view.findViewById(R.id.pcpe_item_txt);
        imageView = image = view.findViewById(R.id.pcpe_item_img);
    }
}
