/*
 * Shows one doubled image in both TouchImageViews: the left-right mirror of the photo first and
 * the photo second, in the order passed to Utils.combineBitmaps. Unless the right view is already
 * at -180 about Y, it is then turned upside down by a -180 rotation about X. The photo is
 * PCPE_ACT_28.selectedBitmap when the view is created and the callback's bitmap afterwards. A zoom
 * change on either view calls Utils.onUserTouch and is copied to the other view.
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
public final class MirroredBitmapFragment extends Fragment implements BitmapCallback {

    public TouchImageView leftImage, rightImage;

    /**
     * Uses the same argument order as onCreateView, mirror then original, so the arrangement of
     * the doubled image stays the same when a new bitmap arrives. The view rotations are left as
     * they were set.
     */
    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        //Load the bitmap into the ImageViews
        Bitmap combinedBitmap = Utils.combineBitmaps(mirrorBitmap(rotatedBitmap), rotatedBitmap);
        leftImage.setImageBitmap(combinedBitmap);
        rightImage.setImageBitmap(combinedBitmap);
    }

    @SuppressLint("NewApi")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_act_file_33, container, false);
        leftImage = (TouchImageView) view.findViewById(R.id.img_left);
        rightImage = (TouchImageView) view.findViewById(R.id.img_right);
        // PCPE_ACT_28.selectedBitmap is read twice here and must be non-null.
        Bitmap mirroredBitmap = mirrorBitmap(PCPE_ACT_28.selectedBitmap);
        Bitmap combinedBitmap = Utils.combineBitmaps(mirroredBitmap, PCPE_ACT_28.selectedBitmap);
        //Load the bitmap into the ImageViews
        leftImage.setImageBitmap(combinedBitmap);
        rightImage.setImageBitmap(combinedBitmap);
        // Flip right image upside down
        if (rightImage.getRotationY() == -180f) {
            rightImage.setRotationX(0.0f);
        } else {
            rightImage.setRotationX(-180f);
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
     * Flips a copy horizontally with an X scale of -1 and keeps the same size. A pixel at x=10 in
     * a 50 px wide source ends up at x=39.
     */
    public static Bitmap mirrorBitmap(Bitmap source) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        Bitmap dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        return dst;
    }
}
