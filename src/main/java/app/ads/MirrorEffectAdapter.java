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

/**
 * Lists effect thumbnails; tapping one runs a filter pipeline off the UI thread and returns the
 * bitmap to the hosting activity.
 */
public final class MirrorEffectAdapter extends RecyclerView.Adapter {
   /**
    * Index must match the position string handled in doInBackground and getItemCount; position 22
    * reuses the fourth thumbnail.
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
   public final Bitmap sourceBitmap;
   /**
    * Guards against starting a second task while one is running; cleared only in onPostExecute.
    */
   public boolean ready = true;
   public BitmapCallback callback;

   public MirrorEffectAdapter(Activity activityRef, Bitmap src) {
      super();
      this.itemClickListener = new MirrorEffectAdapter.MirrorEffectClickListener();
      this.activity = activityRef;
      this.sourceBitmap = src;
      this.inflater = android.view.LayoutInflater.from(activityRef);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EffectViewHolder viewHolder = (EffectViewHolder) holder;
      // Label is the localized name plus a one-based index, so position 0 shows "-1".
      String name = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.str_name))).append("-").append(position + 1).toString();
      viewHolder.nameText.setText(name);
      int drawableResId = MIRROR_EFFECT_IMAGES[position];
      viewHolder.imageView.setImageResource(drawableResId);
      viewHolder.imageView.setOnClickListener(this.itemClickListener);
      // The holder is stored as the tag so the shared click listener can recover the tapped
      // position.
      viewHolder.imageView.setTag(viewHolder);
   }

   @Override
   public int getItemCount() {
      // Must equal the array length; a larger value would throw ArrayIndexOutOfBoundsException on
      // bind.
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
         // The activity must implement BitmapCallback, or this cast throws ClassCastException.
         callback = (BitmapCallback) activity;
         EffectViewHolder holder = (EffectViewHolder) v.getTag();

         // Taps while a filter is running are dropped rather than queued.
         if (ready) {
            ready = false;
            int position = holder.getAdapterPosition();
            // Position is passed as a string and matched with equals, so "0" through "24" are the
            // only handled values.
            new MirrorEffectTask().execute(String.valueOf(position));
         }
      }
   }

   public final class MirrorEffectTask extends AsyncTask<String, Void, Bitmap> {
      public Bitmap resultBitmap = null;

      @Override
      public void onPreExecute() {
         PCPE_ACT_12.progressBar.setVisibility(View.VISIBLE);
      }

      /**
       * Builds one pipeline per call; an unmatched position leaves resultBitmap null and passes
       * null to the callback.
       */
      @Override
      public Bitmap doInBackground(String... params) {
         filters.FilterPipeline effect = new filters.FilterPipeline(activity);
         if (params[0].equals("0")) {
            effect.setFilter(new filters.NoneFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("1")) {
            effect.setFilter(new filters.GrayscaleFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("2")) {
            filters.ContrastFilter contrast = new filters.ContrastFilter();
            effect.setFilter(contrast);
            // Strength is set after adding the filter; the same filter object is adjusted, so
            // order does not matter here.
            new FilterApplier(contrast).adjust(75);
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("3")) {
            effect.setFilter(new filters.SepiaFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("4")) {
            filters.SepiaFilter sepia = new filters.SepiaFilter();
            effect.setFilter(sepia);
            new FilterApplier(sepia).adjust(77);
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("5")) {
            effect.setFilter(new filters.InvertFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("6")) {
            effect.setFilter(new filters.BlurFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("7")) {
            effect.setFilter(new filters.EmbossFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("8")) {
            effect.setFilter(new filters.SharpenFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("9")) {
            effect.setFilter(new filters.VignetteFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("10")) {
            effect.setFilter(new filters.PosterizeFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("11")) {
            effect.setFilter(new filters.SolarizeFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("12")) {
            effect.setFilter(new filters.MirrorFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("13")) {
            filters.HueFilter hue = new filters.HueFilter();
            effect.setFilter(hue);
            new FilterApplier(hue).adjust(25);
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("14")) {
            effect.setFilter(new filters.ColorMatrixFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("15")) {
            // Loads a texture resource on the background thread and blends it over the source.
            BitmapOverlay overlay = new filters.TextureOverlayFilter();
            Bitmap overlayBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pcpe_file_gpu);
            overlay.setBitmap(overlayBmp);
            effect.setFilter(overlay);
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("16")) {
            effect.setFilter(new filters.CurveFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("17")) {
            effect.setFilter(new filters.KaleidoscopeFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("18")) {
            effect.setFilter(new filters.PixelateFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("19")) {
            effect.setFilter(new filters.RippleFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("20")) {
            effect.setFilter(new filters.TiltShiftFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("21")) {
            effect.setFilter(new filters.GlowFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("22")) {
            effect.setFilter(new filters.SepiaFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("23")) {
            effect.setFilter(new filters.OutlineFilter());
            resultBitmap = effect.apply(sourceBitmap);
         } else if (params[0].equals("24")) {
            effect.setFilter(new filters.FlipFilter());
            resultBitmap = effect.apply(sourceBitmap);
         }
         return resultBitmap;
      }

      @Override
      public void onPostExecute(Bitmap result) {
         // Runs on the UI thread, so the callback may touch views; ready is reset last so a
         // failing callback leaves further taps blocked.
         callback.onBitmapReady(result);
         PCPE_ACT_12.progressBar.setVisibility(View.GONE);
         ready = true;
      }
   }
}
