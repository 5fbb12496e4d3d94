/*
 * Shows each drawable of PaletteColors.stickerIds as an unlabelled thumbnail. A tap decodes that
 * drawable into a new StickerView and adds it to the static PCPE_ACT_42.collageFrame. The single
 * click listener finds the position through the holder stored in each thumbnail's tag.
 */
package ads;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_42;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import app.ads.EffectViewHolder;
import app.ads.PaletteColors;
import sticker.StickerView;

/**
 * Lists the stickers of the mirror editor; a tap adds the sticker as a movable StickerView to
 * PCPE_ACT_42.collageFrame.
 */
public final class StickerListAdapter extends RecyclerView.Adapter {
    public final PCPE_ACT_42 activity;
    public final LayoutInflater inflater;
    public final StickerClickListener clickListener = new StickerClickListener();

    public StickerListAdapter(PCPE_ACT_42 activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // The count and the decoded drawable both come from PaletteColors.stickerIds, so the grid
        // and the placed stickers stay index for index.
        return PaletteColors.stickerIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(inflater.inflate(R.layout.pcpe_act_file_13, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        // The label is hidden because stickers are shown by image only.
        viewHolder.nameText.setVisibility(View.GONE);
        viewHolder.imageView.setImageResource(PaletteColors.stickerIds[position]);
        viewHolder.imageView.setOnClickListener(clickListener);
        // The tag is set on the image view, the view that owns the click listener, so v.getTag()
        // inside onClick yields this holder.
        viewHolder.imageView.setTag(viewHolder);
    }

    public final class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The position is read when the thumbnail is tapped, so it reflects any change to the
            // list made after binding.
            int position = ((EffectViewHolder) v.getTag()).getAdapterPosition();
            StickerView sticker = new StickerView(activity);
            // The resource is decoded at full size on every tap. Tapping the same thumbnail twice
            // adds two independent stickers.
            sticker.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), PaletteColors.stickerIds[position]));
            // collageFrame is static, so the sticker goes into whichever frame PCPE_ACT_42 last
            // stored there.
            PCPE_ACT_42.collageFrame.addView(sticker);
        }
    }
}
