/*
 * Shows the RATIOS labels as text-only rows in a RecyclerView. A single shared click listener
 * finds the tapped row through the holder stored in its tag. It then passes the row's current
 * adapter position to the hosting activity, which must implement RatioSelectionListener.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

import app.ads.FrameViewHolder;
import app.ads.RatioSelectionListener;

/**
 * Lists the nine aspect ratios (width:height) in the order of PCPE_ACT_42.onRatioSelected; a tap hands
 * the position to the activity's RatioSelectionListener.
 */
public final class RatioAdapter extends RecyclerView.Adapter {
    /**
     * Index i is the value onRatioSelected receives, so reordering this array changes which ratio
     * each row applies.
     */
    public static final String[] RATIOS = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7"};
    public final Activity activity;
    public final LayoutInflater inflater;
    /**
     * One listener serves every row; the position is looked up when the row is tapped, not when it
     * is bound.
     */
    public final RatioClickListener clickListener = new RatioClickListener();

    public RatioAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return RATIOS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(inflater.inflate(R.layout.pcpe_act_file_14, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        holder.textView.setText(RATIOS[position]);
        // The shared item layout has an image slot, which is hidden here because ratios are labels
        // only.
        holder.imageView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(clickListener);
        // The tag carries the holder so the listener can ask for getAdapterPosition. That call
        // returns RecyclerView.NO_POSITION (-1) while a row is being removed.
        holder.itemView.setTag(holder);
    }

    public final class RatioClickListener implements View.OnClickListener {
        /**
         * The activity is cast when the row is tapped, so a host that does not implement
         * RatioSelectionListener throws ClassCastException at that moment.
         */
        @Override
        public void onClick(View v) {
            ((RatioSelectionListener) activity).onRatioSelected(((FrameViewHolder) v.getTag()).getAdapterPosition());
        }
    }
}
