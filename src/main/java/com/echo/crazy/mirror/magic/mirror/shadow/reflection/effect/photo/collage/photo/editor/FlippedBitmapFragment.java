/*
 * Builds a doubled image from PCPE_ACT_28.selectedBitmap by passing the original and then its
 * left-right mirror to Utils.combineBitmaps, and shows the result in both TouchImageViews. Unless
 * the right view is already at -180 about Y, the left view is turned upside down by a -180
 * rotation about X, while the right view keeps its orientation. The zoom listeners tie the two
 * views together, each calling Utils.onUserTouch and copying its zoom onto the other.
 * onBitmapReady repeats the mirror-and-combine step for a new bitmap, and because rotation is a
 * property of the view, the flip stays in place.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.BitmapCallback;
import app.ads.Utils;

    @SuppressLint("NewApi")
    public final class FlippedBitmapFragment extends Fragment implements BitmapCallback {

        public TouchImageView rightImage, leftImage;

        /**
         * Needs onCreateView to have run first, since leftImage and rightImage are only set there;
         * the left view's X rotation is kept, so only the pixels change.
         */
        @Override
        public final void onBitmapReady(Bitmap rotatedBitmap) {
            //Mirror the bitmap
            Bitmap mirroredBitmap = mirrorBitmap(rotatedBitmap);
            //Merge images
            Bitmap combinedBitmap = Utils.combineBitmaps(rotatedBitmap, mirroredBitmap);
            //Load the bitmap into the ImageViews
            leftImage.setImageBitmap(combinedBitmap);
            rightImage.setImageBitmap(combinedBitmap);
        }

        @Override
        @SuppressLint("NewApi")
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.pcpe_act_file_29, container, false);
            leftImage = (TouchImageView) view.findViewById(R.id.img_left);
            rightImage = (TouchImageView) view.findViewById(R.id.img_right);
            //Set Image Bitmap
            Bitmap bitmapMain = PCPE_ACT_28.selectedBitmap;
            //Mirror the bitmap
            Bitmap mirroredBitmap = mirrorBitmap(bitmapMain);
            //Merge images
            Bitmap combinedBitmap = Utils.combineBitmaps(bitmapMain, mirroredBitmap);
            //Load the bitmap into the ImageViews
            leftImage.setImageBitmap(combinedBitmap);
            rightImage.setImageBitmap(combinedBitmap);

            // Flip left image
            if (rightImage.getRotationY() == -180f) {
                leftImage.setRotationX(0.0f);
            } else {
                leftImage.setRotationX(-180f);
            }

            //Set ZoomListeners
            leftImage.setOnTouchImageViewListener(new ZoomFromLeft());
            rightImage.setOnTouchImageViewListener(new ZoomFromRight());
            return view;
        }

        public final class ZoomFromLeft implements TouchImageView.OnTouchImageViewListener {
            @Override
            public final void onZoomChanged() {
                Utils.onUserTouch();
                //Match right image zoom to the left one
                rightImage.setZoom(leftImage);
            }
        }

        public final class ZoomFromRight implements TouchImageView.OnTouchImageViewListener {
            @Override
            public final void onZoomChanged() {
                Utils.onUserTouch();
                //Match left image zoom to the right one
                leftImage.setZoom(rightImage);
            }
        }

        /**
         * Makes a new bitmap of the same size, flipped left to right by scaling X by -1, with
         * filtering on. For a 100 px wide source, the pixel at x=0 lands at x=99.
         */
        public static Bitmap mirrorBitmap(Bitmap source) {
            //Flip bitmap horizontally
            Matrix m = new Matrix();
            m.preScale(-1, 1);
            Bitmap dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
            return dst;
        }
}
