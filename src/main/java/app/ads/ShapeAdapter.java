package app.ads;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.RightMirrorShapeFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.LeftMirrorShapeFragment;

/**
 * Lists the 3D shapes, each twice: odd shape numbers mirror the right half (RightMirrorShapeFragment),
 * even ones the left half (LeftMirrorShapeFragment). A tap shows the shape fragment in framelayout1
 * and tells the activity through ShapeShownListener.onShapeShown.
 */
public final class ShapeAdapter extends RecyclerView.Adapter {
    /**
     * There are ten images, and each one backs two rows. Rows 0 and 1 both show the first image.
     */
    public static final int[] SHAPE_IMAGES = {R.drawable.pcpe_mirror_shape_3d_1, R.drawable.pcpe_mirror_shape_3d_2,
            R.drawable.pcpe_mirror_shape_3d_3, R.drawable.pcpe_mirror_shape_3d_4, R.drawable.pcpe_mirror_shape_3d_5,
            R.drawable.pcpe_mirror_shape_3d_6, R.drawable.pcpe_mirror_shape_3d_7, R.drawable.pcpe_mirror_shape_3d_8,
            R.drawable.pcpe_mirror_shape_3d_9, R.drawable.pcpe_mirror_shape_3d_10};
    /** Shape number "1" to "20" that the shape fragments read when they build their view. */
    public static String selectedShape = "";
    /** The shape fragment on screen, which also receives every new bitmap. */
    public static Fragment shapeFragment;
    public final Activity activity;
    public final LayoutInflater inflater;
    public final ShapeClickListener clickListener = new ShapeClickListener();

    public ShapeAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Ten images give 20 rows, which matches shape numbers "1" to "20".
        return SHAPE_IMAGES.length * 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(inflater.inflate(R.layout.pcpe_act_file_13, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        viewHolder.nameText.setText(activity.getString(R.string.str_shape) + "-" + (position + 1));
        // Integer division pairs the rows: rows 4 and 5 both use index 2.
        viewHolder.imageView.setImageResource(SHAPE_IMAGES[position / 2]);
        viewHolder.imageView.setOnClickListener(clickListener);
        viewHolder.imageView.setTag(viewHolder);
    }

    public final class ShapeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = ((EffectViewHolder) v.getTag()).getAdapterPosition();
            // This is set before the commit because the new fragment reads it while building its
            // view. Row 0 gives "1" and row 19 gives "20".
            selectedShape = String.valueOf(position + 1);
            // Even rows, which are odd shape numbers, get RightMirrorShapeFragment. Row 0 is shape
            // 1.
            shapeFragment = position % 2 == 0 ? new RightMirrorShapeFragment() : new LeftMirrorShapeFragment();
            // The activity must implement ShapeShownListener, or the cast below throws
            // ClassCastException. Because commit is asynchronous, onShapeShown runs before the
            // fragment is attached.
            activity.getFragmentManager().beginTransaction().replace(R.id.framelayout1, shapeFragment).commit();
            ((ShapeShownListener) activity).onShapeShown();
        }
    }
}
