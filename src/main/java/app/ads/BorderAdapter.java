/*
 * Fills a RecyclerView with 21 border choices, each a labelled thumbnail, and applies the tapped
 * border to the shared upper image of PCPE_ACT_42. onBindViewHolder stores each holder as its
 * image view's tag, so one shared FrameClickListener can recover the adapter position on a tap.
 * Position 0 is the no-border entry, and every other position maps to a frame drawable that is
 * looked up again by name at click time.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_42;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class BorderAdapter extends RecyclerView.Adapter {
    /**
     * Position-indexed thumbnails: slot 0 is the no-border image and slot n holds
     * pcpe_frame_(n-1), which gives 21 entries.
     */
    public static final int[] frameIds = {
            R.drawable.pcpe_img_no_border,
            R.drawable.pcpe_frame_0,
            R.drawable.pcpe_frame_1,
            R.drawable.pcpe_frame_2,
            R.drawable.pcpe_frame_3,
            R.drawable.pcpe_frame_4,
            R.drawable.pcpe_frame_5,
            R.drawable.pcpe_frame_6,
            R.drawable.pcpe_frame_7,
            R.drawable.pcpe_frame_8,
            R.drawable.pcpe_frame_9,
            R.drawable.pcpe_frame_10,
            R.drawable.pcpe_frame_11,
            R.drawable.pcpe_frame_12,
            R.drawable.pcpe_frame_13,
            R.drawable.pcpe_frame_14,
            R.drawable.pcpe_frame_15,
            R.drawable.pcpe_frame_16,
            R.drawable.pcpe_frame_17,
            R.drawable.pcpe_frame_18,
            R.drawable.pcpe_frame_19
    };
    public final Activity activity;
    public final FrameClickListener clickListener = new FrameClickListener();
    public final LayoutInflater inflater;
    /**
     * Fixed at "1" by the constructor and final, so the click handler takes its "1" branches,
     * which update PCPE_ACT_42.upperImage.
     */
    public final String mode;

    public BorderAdapter(Activity activity) {
        this.activity = activity;
        this.mode = "1";
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Must equal frameIds.length (21), because onBindViewHolder indexes that array by
        // position.
        return 21;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(this.inflater.inflate(R.layout.pcpe_act_file_14, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The label is the localised border name plus a 1-based number, so position 0 gives
        // "<name>-1" and position 20 gives "<name>-21".
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getResources().getString(R.string.border_str_name));
        sb.append("-");
        sb.append(position + 1);
        String name = sb.toString();
        int frameId = frameIds[position];
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        frameViewHolder.textView.setText(name);
        frameViewHolder.imageView.setImageResource(frameId);
        frameViewHolder.imageView.setOnClickListener(this.clickListener);
        // The tag lets the shared click listener read this holder's current position without a
        // listener per row.
        frameViewHolder.imageView.setTag(viewHolder);
    }

    public final class FrameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = ((FrameViewHolder) v.getTag()).getPosition();
            if (position != 0) {
                Resources resources = BorderAdapter.this.activity.getResources();
                // Re-derives the drawable by name instead of using frameIds: position 3 gives
                // frameIndex 2 and the name "pcpe_frame_2", the same drawable as frameIds[3].
                int frameIndex = position - 1;
                StringBuilder sb = new StringBuilder("pcpe_frame_");
                sb.append(String.valueOf(frameIndex));
                int resourceId = resources.getIdentifier(sb.toString(), "drawable", BorderAdapter.this.activity.getPackageName());
                // An OutOfMemoryError while setting the frame is swallowed, and the upper image
                // keeps its previous content.
                try {
                    if (BorderAdapter.this.mode.equals("1")) {
                        PCPE_ACT_42.upperImage.setImageResource(resourceId);
                    } else if (!BorderAdapter.this.mode.equals("2")) {
                        BorderAdapter.this.mode.equals("3");
                    }
                } catch (OutOfMemoryError ignored) {
                }
            } else if (BorderAdapter.this.mode.equals("1")) {
                // The no-border entry puts the pcpe_file_trans_rectangel drawable in place of a
                // frame.
                PCPE_ACT_42.upperImage.setImageResource(R.drawable.pcpe_file_trans_rectangel);
            } else if (!BorderAdapter.this.mode.equals("2")) {
                BorderAdapter.this.mode.equals("3");
            }
        }
    }
}
