/*
 * Supplies 14 mirror layouts as thumbnails in a RecyclerView and swaps the matching fragment into
 * the activity's framelayout1 container when a thumbnail is tapped. Building the adapter already
 * commits a FlipYFragment there, so a layout is on screen before any tap. The chosen fragment is
 * kept in the static currentFragment, which OverlayAdapter reads to send blended bitmaps to it. A
 * tap also registers that fragment as PCPE_ACT_42.mirrorCallback. Each row's image carries its
 * EffectViewHolder as its tag, which is how the one shared click listener finds the tapped
 * position.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.DualImageFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.DualMirrorFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.FlipXFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.FlipYFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.FlippedBitmapFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.FlippedTouchPairFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.ImgTouchPairFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.MirrorCrossFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.MirrorSplitFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.MirroredBitmapFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.MirroredTouchFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PCPE_ACT_42;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.PlainPairFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.RotatedPairFragment;
import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.TouchPairFragment;

public final class MirrorAdapter extends RecyclerView.Adapter {
   /**
    * Thumbnail for each position; entry i pairs with the fragment that MirrorClickListener picks
    * for position i.
    */
   public static final int[] MIRROR_IMAGES = new int[]{
      R.drawable.pcpe_mirror_thrred_s_1,
      R.drawable.pcpe_mirror_thrred_s_2,
      R.drawable.pcpe_mirror_thrred_s_3,
      R.drawable.pcpe_mirror_thrred_s_4,
      R.drawable.pcpe_mirror_thrred_s_5,
      R.drawable.pcpe_mirror_thrred_s_6,
      R.drawable.pcpe_mirror_thrred_s_7,
      R.drawable.pcpe_mirror_thrred_s_8,
      R.drawable.pcpe_mirror_thrred_s_9,
      R.drawable.pcpe_mirror_thrred_s_10,
      R.drawable.pcpe_mirror_thrred_s_11,
      R.drawable.pcpe_mirror_thrred_s_12,
      R.drawable.pcpe_mirror_thrred_s_13,
      R.drawable.pcpe_mirror_thrred_s_14
   };
   /**
    * Static, so it outlives any one adapter and can be read from OverlayAdapter; each new
    * MirrorAdapter resets it to a fresh FlipYFragment.
    */
   public static Fragment currentFragment;
   public final Activity activity;
   public final LayoutInflater inflater;
   /**
    * One listener instance is shared by all rows and tells them apart through the view tag set in
    * onBindViewHolder.
    */
   public final MirrorClickListener clickListener;

   @SuppressLint("NewApi")
   public MirrorAdapter(Activity activityRef) {
      super();
      this.clickListener = new MirrorClickListener();
      this.activity = activityRef;
      this.inflater = LayoutInflater.from(activityRef);
      // Unlike a tap, construction does not assign PCPE_ACT_42.mirrorCallback.
      currentFragment = new FlipYFragment();
      FragmentTransaction transaction = activityRef.getFragmentManager().beginTransaction();
      transaction.replace(R.id.framelayout1, currentFragment);
      transaction.commit();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EffectViewHolder viewHolder = (EffectViewHolder) holder;
      // The label is the str_mirror string, a dash and the one-based position, so position 0 reads
      // as that string followed by -1.
      String name = new StringBuilder(String.valueOf(activity.getResources().getString(R.string.str_mirror))).append("-").append(position + 1).toString();
      viewHolder.nameText.setText(name);
      int drawableResId = MIRROR_IMAGES[position];
      viewHolder.imageView.setImageResource(drawableResId);
      viewHolder.imageView.setOnClickListener(clickListener);
      // The tag holds the holder rather than a fixed index, so a tap reads the holder's current
      // adapter position even after rows are rebound.
      viewHolder.imageView.setTag(viewHolder);
   }

   @Override
   public int getItemCount() {
      // Must equal MIRROR_IMAGES length, 14, and the handled positions 0 to 13.
      return 14;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.pcpe_act_file_13, parent, false);
      return new EffectViewHolder(view);
   }

   public final class MirrorClickListener implements View.OnClickListener {
      public MirrorClickListener() {
         super();
      }

      @Override
      @SuppressLint("NewApi")
      public void onClick(View v) {
         EffectViewHolder holder = (EffectViewHolder) v.getTag();
         // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder is no
         // longer tied to an item; no branch below matches that, so currentFragment keeps its
         // previous object.
         int position = holder.getAdapterPosition();
         if (position == 0) {
            currentFragment = new FlipYFragment();
         } else if (position == 1) {
            currentFragment = new ImgTouchPairFragment();
         } else if (position == 2) {
            currentFragment = new FlipXFragment();
         } else if (position == 3) {
            currentFragment = new TouchPairFragment();
         } else if (position == 4) {
            currentFragment = new FlippedTouchPairFragment();
         } else if (position == 5) {
            currentFragment = new MirroredBitmapFragment();
         } else if (position == 6) {
            currentFragment = new FlippedBitmapFragment();
         } else if (position == 7) {
            currentFragment = new MirroredTouchFragment();
         } else if (position == 8) {
            currentFragment = new DualImageFragment();
         } else if (position == 9) {
            currentFragment = new PlainPairFragment();
         } else if (position == 10) {
            currentFragment = new RotatedPairFragment();
         } else if (position == 11) {
            currentFragment = new DualMirrorFragment();
         } else if (position == 12) {
            currentFragment = new MirrorSplitFragment();
         } else if (position == 13) {
            currentFragment = new MirrorCrossFragment();
         }

         // replace removes whatever fragment framelayout1 holds and adds the new one; commit
         // schedules the change rather than running it at once.
         FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
         transaction.replace(R.id.framelayout1, currentFragment);
         transaction.commit();
         // Because of this cast, each fragment class chosen above has to implement BitmapCallback;
         // otherwise a ClassCastException is thrown after the transaction has already been
         // committed.
         PCPE_ACT_42.mirrorCallback = (BitmapCallback) currentFragment;
      }
   }
}
