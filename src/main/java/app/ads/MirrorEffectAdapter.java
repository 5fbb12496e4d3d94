/*
 * Lists 25 filter effects as thumbnails in a RecyclerView, and when one is tapped it renders that
 * effect over sourceBitmap on a background thread and hands the result to the host activity. A tap
 * casts the activity to BitmapCallback, then starts a MirrorEffectTask with the position as a
 * string. The task shows the static progress bar in PCPE_ACT_12, builds a filters.FilterPipeline,
 * picks a filter by that string and applies it. In onPostExecute it passes the bitmap to the
 * callback and hides the bar. The ready flag lets only one task run at a time.
 */
package app.ads;

import filters.BitmapOverlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_12;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

public final class MirrorEffectAdapter extends RecyclerView.Adapter {
   /**
    * Thumbnail per position, read by index in onBindViewHolder; its 25 entries line up with
    * getItemCount and with the 25 branches of doInBackground.
    */
   public static final int[] MIRROR_EFFECT_IMAGES = new int[]{
      R.drawable.pcpe_mirror_effect_1,
      R.drawable.pcpe_mirror_effect_2,
      R.drawable.pcpe_mirror_effect_3,
      R.drawable.pcpe_mirror_effect_4,
      R.drawable.pcpe_mirror_effect_5,
      R.drawable.pcpe_mirror_effect_6,
      R.drawable.pcpe_mirror_effect_7,
      R.drawable.pcpe_mirror_effect_8,
      R.drawable.pcpe_mirror_effect_9,
      R.drawable.pcpe_mirror_effect_10,
      R.drawable.pcpe_mirror_effect_11,
      R.drawable.pcpe_mirror_effect_12,
      R.drawable.pcpe_mirror_effect_13,
      R.drawable.pcpe_mirror_effect_14,
      R.drawable.pcpe_mirror_effect_15,
      R.drawable.pcpe_mirror_effect_16,
      R.drawable.pcpe_mirror_effect_17,
      R.drawable.pcpe_mirror_effect_18,
      R.drawable.pcpe_mirror_effect_19,
      R.drawable.pcpe_mirror_effect_20,
      R.drawable.pcpe_mirror_effect_21,
      R.drawable.pcpe_mirror_effect_22,
      R.drawable.pcpe_mirror_effect_4,
      R.drawable.pcpe_mirror_effect_24,
      R.drawable.pcpe_mirror_effect_25
   };
   public final Activity activity;
   public final android.view.LayoutInflater inflater;
   public final MirrorEffectAdapter.MirrorEffectClickListener itemClickListener;
   /**
    * Input to every effect: each task passes this same field to apply, not an earlier task's
    * output.
    */
   public final Bitmap sourceBitmap;
   /**
    * Busy guard, cleared when a task starts and set back in onPostExecute, so taps made while a
    * task runs are dropped, not queued.
    */
   public boolean ready = true;
   /**
    * Assigned on each tap from the activity and read by the task's onPostExecute.
    */
   public BitmapCallback callback;

   public MirrorEffectAdapter(Activity activityRef, Bitmap bitmap) {
      super();
      this.itemClickListener = new MirrorEffectAdapter.MirrorEffectClickListener();
      this.activity = activityRef;
      this.sourceBitmap = bitmap;
      this.inflater = android.view.LayoutInflater.from(activityRef);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EffectViewHolder viewHolder = (EffectViewHolder) holder;
      // The label is the str_name string, a dash and the one-based position; position 4, for
      // example, gives that string followed by -5.
      String name = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.str_name))).append("-").append(position + 1).toString();
      viewHolder.nameText.setText(name);
      int drawableResId = MIRROR_EFFECT_IMAGES[position];
      viewHolder.imageView.setImageResource(drawableResId);
      viewHolder.imageView.setOnClickListener(this.itemClickListener);
      viewHolder.imageView.setTag(viewHolder);
   }

   @Override
   public int getItemCount() {
      // Must match the MIRROR_EFFECT_IMAGES length; a larger count would make onBindViewHolder
      // index past the array.
      return 25;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      View view = this.inflater.inflate(R.layout.pcpe_act_file_13, parent, false);
      return new EffectViewHolder(view);
   }

   public final class MirrorEffectClickListener implements View.OnClickListener {
      public MirrorEffectClickListener() {
         super();
      }

      @Override
      public void onClick(View v) {
         // The cast runs before the ready check, so the activity must implement BitmapCallback
         // even for taps that are then ignored.
         callback = (BitmapCallback) activity;
         EffectViewHolder holder = (EffectViewHolder) v.getTag();

         if (ready) {
            ready = false;
            int position = holder.getAdapterPosition();
            // The position travels as a decimal string because doInBackground compares it with
            // equals; position 13, for example, becomes "13" and selects the hue branch.
            new MirrorEffectTask().execute(String.valueOf(position));
         }
      }
   }

   public final class MirrorEffectTask extends AsyncTask<String, Void, Bitmap> {
      /**
       * Stays null when the position string matches no branch, such as "-1" from NO_POSITION, and
       * that null is then what the callback receives.
       */
      public Bitmap resultBitmap = null;

      @Override
      public void onPreExecute() {
         // Runs on the UI thread before doInBackground, so the static progress bar in PCPE_ACT_12
         // is visible for the whole render.
         PCPE_ACT_12.progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public Bitmap doInBackground(String... params) {
         // Each task builds a new pipeline with the activity, and each branch sets one filter and
         // then applies it to sourceBitmap.
         filters.FilterPipeline pipeline = new filters.FilterPipeline(activity);
         if (params[0].equals("0")) {
            pipeline.setFilter(new filters.NoneFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("1")) {
            pipeline.setFilter(new filters.GrayscaleFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("2")) {
            filters.ContrastFilter contrast = new filters.ContrastFilter();
            pipeline.setFilter(contrast);
            // For the tunable filters, adjust is called on the same filter object that was handed
            // to setFilter, after setFilter and before apply, so the setting is in place when the
            // image is rendered.
            new FilterApplier(contrast).adjust(75);
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("3")) {
            pipeline.setFilter(new filters.SepiaFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("4")) {
            filters.SepiaFilter sepia = new filters.SepiaFilter();
            pipeline.setFilter(sepia);
            new FilterApplier(sepia).adjust(77);
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("5")) {
            pipeline.setFilter(new filters.InvertFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("6")) {
            pipeline.setFilter(new filters.BlurFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("7")) {
            pipeline.setFilter(new filters.EmbossFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("8")) {
            pipeline.setFilter(new filters.SharpenFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("9")) {
            pipeline.setFilter(new filters.VignetteFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("10")) {
            pipeline.setFilter(new filters.PosterizeFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("11")) {
            pipeline.setFilter(new filters.SolarizeFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("12")) {
            pipeline.setFilter(new filters.MirrorFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("13")) {
            filters.HueFilter hue = new filters.HueFilter();
            pipeline.setFilter(hue);
            new FilterApplier(hue).adjust(25);
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("14")) {
            pipeline.setFilter(new filters.ColorMatrixFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("15")) {
            BitmapOverlay overlay = new filters.TextureOverlayFilter();
            // This branch decodes a second bitmap from the pcpe_file_gpu drawable and attaches it
            // to the overlay filter before applying, which costs one extra decode per tap.
            Bitmap overlayBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pcpe_file_gpu);
            overlay.setBitmap(overlayBmp);
            pipeline.setFilter(overlay);
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("16")) {
            pipeline.setFilter(new filters.CurveFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("17")) {
            pipeline.setFilter(new filters.KaleidoscopeFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("18")) {
            pipeline.setFilter(new filters.PixelateFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("19")) {
            pipeline.setFilter(new filters.RippleFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("20")) {
            pipeline.setFilter(new filters.TiltShiftFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("21")) {
            pipeline.setFilter(new filters.GlowFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("22")) {
            pipeline.setFilter(new filters.SepiaFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("23")) {
            pipeline.setFilter(new filters.OutlineFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         } else if (params[0].equals("24")) {
            pipeline.setFilter(new filters.FlipFilter());
            resultBitmap = pipeline.apply(sourceBitmap);
         }
         // Runs on the worker thread; the returned bitmap is what onPostExecute receives.
         return resultBitmap;
      }

      @Override
      public void onPostExecute(Bitmap result) {
         // Called on the UI thread, so the callback may touch views; ready is set back only after
         // the callback returns and the bar is hidden.
         callback.onBitmapReady(result);
         PCPE_ACT_12.progressBar.setVisibility(View.GONE);
         ready = true;
      }
   }
}
