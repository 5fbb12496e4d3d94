/*
 * Lists the ten light frames with numbered labels. A tap decodes the chosen frame and blends it
 * over the current image. The source image and the receivers of the result depend on mode. In mode
 * "F" the source is PCPE_ACT_12.originalBitmap and only the activity is told. In any other mode
 * the source is PCPE_ACT_28.selectedBitmap, and one blended bitmap goes to the current mirror
 * fragment, the activity and, if present, the shape fragment. Each receiver must implement
 * BitmapCallback.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_12;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Lists the light frames; a tap blends the frame onto the current image, like OverlayAdapter.
 */
public final class LightAdapter extends RecyclerView.Adapter {
    /**
     * The list shows these frames in this order. Label numbers are the index plus one.
     */
    public static final int[] LIGHT_IMAGES = {R.drawable.pcpe_light_1, R.drawable.pcpe_light_2,
            R.drawable.pcpe_light_3, R.drawable.pcpe_light_4, R.drawable.pcpe_light_5, R.drawable.pcpe_light_6,
            R.drawable.pcpe_light_7, R.drawable.pcpe_light_8, R.drawable.pcpe_light_9, R.drawable.pcpe_light_10};
    public final Activity activity;
    /**
     * Only the exact string "F" selects the PCPE_ACT_12 path; every other value takes the mirror
     * path.
     */
    public final String mode;
    public final LayoutInflater inflater;
    public final LightClickListener clickListener = new LightClickListener();

    public LightAdapter(Activity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return LIGHT_IMAGES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(inflater.inflate(R.layout.pcpe_act_file_13, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        // Position 0 is labelled with the str_light string followed by "-1"; position 9 ends in
        // "-10".
        viewHolder.nameText.setText(activity.getString(R.string.str_light) + "-" + (position + 1));
        viewHolder.imageView.setImageResource(LIGHT_IMAGES[position]);
        viewHolder.imageView.setOnClickListener(clickListener);
        viewHolder.imageView.setTag(viewHolder);
    }

    public final class LightClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = ((EffectViewHolder) v.getTag()).getAdapterPosition();
            // The frame is decoded at full size on every tap. BitmapBlender stretches it to the
            // base image's size.
            Bitmap light = BitmapFactory.decodeResource(activity.getResources(), LIGHT_IMAGES[position]);
            // Mode "F" works on the PCPE_ACT_12 image and tells only the activity; any other mode
            // works on the PCPE_ACT_28 image and tells the mirror fragment, the activity and the
            // shape fragment, if one is shown.
            if (mode.equals("F")) {
                ((BitmapCallback) activity).onBitmapReady(BitmapBlender.blend(PCPE_ACT_12.originalBitmap, light));
            } else {
                // One blended bitmap is shared by all receivers rather than copied, so they all
                // hold the same object.
                Bitmap blended = BitmapBlender.blend(PCPE_ACT_28.selectedBitmap, light);
                ((BitmapCallback) MirrorAdapter.currentFragment).onBitmapReady(blended);
                ((BitmapCallback) activity).onBitmapReady(blended);
                // The shape fragment is optional; it is told only when ShapeAdapter.shapeFragment
                // is set.
                if (ShapeAdapter.shapeFragment != null) {
                    ((BitmapCallback) ShapeAdapter.shapeFragment).onBitmapReady(blended);
                }
            }
        }
    }
}
