/*
 * Lists 15 overlay thumbnails in a RecyclerView, and on a tap blends the matching overlay drawable
 * over an image with BitmapBlender and pushes the result to listeners. The mode string chosen at
 * construction decides the source image. With "F", it blends PCPE_ACT_12.originalBitmap and
 * notifies only the activity. With any other value, it blends PCPE_ACT_28.selectedBitmap and
 * notifies the current mirror fragment from MirrorAdapter, the activity and the shape fragment
 * from ShapeAdapter. The latest blend is kept in the static overlayBitmap.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_12;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_28;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class OverlayAdapter extends RecyclerView.Adapter {
   public static final int[] OVERLAY_IMAGES = new int[]{
      R.drawable.pcpe_overlay_s_1,
      R.drawable.pcpe_overlay_s_2,
      R.drawable.pcpe_overlay_s_3,
      R.drawable.pcpe_overlay_s_4,
      R.drawable.pcpe_overlay_s_5,
      R.drawable.pcpe_overlay_s_6,
      R.drawable.pcpe_overlay_s_7,
      R.drawable.pcpe_overlay_s_8,
      R.drawable.pcpe_overlay_s_9,
      R.drawable.pcpe_overlay_s_10,
      R.drawable.pcpe_overlay_s_11,
      R.drawable.pcpe_overlay_s_12,
      R.drawable.pcpe_overlay_s_13,
      R.drawable.pcpe_overlay_s_14,
      R.drawable.pcpe_overlay_s_15
   };
   public BitmapCallback shapeCallback;
   /**
    * Static, so the last blend stays readable from other classes after this adapter is gone; every
    * tap overwrites it.
    */
   public static Bitmap overlayBitmap;
   public BitmapCallback activityCallback;
   public BitmapCallback fragmentCallback;
   public final Activity activity;
   /**
    * Fixed per adapter; only "F" is tested for, and every other value takes the fragment path.
    */
   public final String mode;
   public final LayoutInflater inflater;
   public final OverlayClickListener overlayClickListener;

   public OverlayAdapter(Activity activityRef, String mode) {
      super();
      this.overlayClickListener = new OverlayClickListener();
      this.activity = activityRef;
      this.mode = mode;
      this.inflater = LayoutInflater.from(activityRef);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EffectViewHolder viewHolder = (EffectViewHolder) holder;
      String overlayName = new StringBuilder(String.valueOf(activity.getResources().getString(R.string.str_overlay))).append("-").append(position + 1).toString();
      viewHolder.nameText.setText(overlayName);
      int drawableResId = OVERLAY_IMAGES[position];
      viewHolder.imageView.setImageResource(drawableResId);
      viewHolder.imageView.setOnClickListener(overlayClickListener);
      viewHolder.imageView.setTag(viewHolder);
   }

   @Override
   public int getItemCount() {
      return 15;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      View layout = inflater.inflate(R.layout.pcpe_act_file_13, parent, false);
      return new EffectViewHolder(layout);
   }

   public final class OverlayClickListener implements View.OnClickListener {
      public OverlayClickListener() {
         super();
      }

      @Override
      public void onClick(View v) {
         // All three callbacks are read again on every tap, so a fragment swapped in by
         // MirrorAdapter or ShapeAdapter after construction still receives the blend; casting a
         // null field yields null without throwing.
         activityCallback = (BitmapCallback) activity;
         fragmentCallback = (BitmapCallback) MirrorAdapter.currentFragment;
         shapeCallback = (BitmapCallback) ShapeAdapter.shapeFragment;

         EffectViewHolder holder = (EffectViewHolder) v.getTag();
         int overlayIndex = holder.getAdapterPosition() + 1;
         // The thumbnail array is indexed directly, but the image to blend is found by name from
         // the one-based position; position 2, for example, resolves the drawable pcpe_overlay_b_3
         // in this app's package.
         String overlayResName = "pcpe_overlay_b_" + String.valueOf(overlayIndex);
         int resId = activity.getResources().getIdentifier(overlayResName, "drawable", activity.getPackageName());
         Bitmap overlay = BitmapFactory.decodeResource(activity.getResources(), resId);

         if (mode.equals("F")) {
            Bitmap blended = BitmapBlender.blend(PCPE_ACT_12.originalBitmap, overlay);
            overlayBitmap = blended;
            activityCallback.onBitmapReady(blended);
         } else {
            Bitmap blended = BitmapBlender.blend(PCPE_ACT_28.selectedBitmap, overlay);
            overlayBitmap = blended;
            // The fragment is notified first and then the activity, both with the same blended
            // bitmap.
            fragmentCallback.onBitmapReady(blended);
            activityCallback.onBitmapReady(overlayBitmap);
            // ShapeAdapter.shapeFragment may be unset, so a null receiver is tolerated here only.
            try {
               shapeCallback.onBitmapReady(overlayBitmap);
            } catch (NullPointerException npe) {
               // ignore crash
            }
         }
      }
   }
}
