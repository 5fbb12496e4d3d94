/*
 * Shows one doubled image in both TouchImageViews: the original followed by its left-right mirror,
 * in the order they are passed to Utils.combineBitmaps. The right view is then turned upside down
 * with a -180 rotation about X. The source is PCPE_ACT_28.selectedBitmap when the view is created
 * and the callback's bitmap afterwards. A zoom change on either view calls Utils.onUserTouch and
 * is copied to the other view.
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
public final class FlippedTouchPairFragment extends Fragment implements BitmapCallback {

    public TouchImageView leftImage, rightImage;
    /**
     * Returns a new bitmap of the same width and height, scaled by -1 on X so it reads right to
     * left. In a 200 px wide source, column 0 becomes column 199.
     */
    public static Bitmap mirrorBitmap(Bitmap source) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Rebuilds the doubled image from the new bitmap in the same order as onCreateView. The right
     * view's X rotation set there stays in place, so only the pixels change. It needs the fields
     * that onCreateView sets.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_act_file_31, container, false);
        leftImage = (TouchImageView) view.findViewById(R.id.img_left);
        rightImage = (TouchImageView) view.findViewById(R.id.img_right);
        // Double the image with a mirrored version
        Bitmap bitmapMain = PCPE_ACT_28.selectedBitmap;
        Bitmap mirroredBitmap = mirrorBitmap(bitmapMain);
        //Merge images
        Bitmap combinedBitmap = Utils.combineBitmaps(bitmapMain, mirroredBitmap);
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
}
