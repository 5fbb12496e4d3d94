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

/**
 * Shows the selected photo in two zoomable views, the right one mirrored left to right and flipped
 * upside down, with zoom kept in step between them.
 */
@SuppressLint("NewApi")
public final class DualMirrorFragment  extends Fragment implements BitmapCallback {

    public ZoomImageView leftImage, rightImage;

    /**
     * The right view gets the new bitmap mirrored left to right, as in onCreateView.
     */
    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        //Load the bitmap into the ImageViews
        leftImage.setImageBitmap(rotatedBitmap);
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        rightImage.setImageBitmap(Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PCPE_ACT_28.selectedBitmap must be non-null before this runs, or the createBitmap
        // call below throws.
        View view = inflater.inflate(R.layout.pcpe_act_file_21, container, false);
        leftImage = (ZoomImageView) view.findViewById(R.id.img_left);
        rightImage = (ZoomImageView) view.findViewById(R.id.img_right);
        //Set Image Bitmap
        leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        //Mirror image
        Bitmap selectedBitmap = PCPE_ACT_28.selectedBitmap;
        Matrix matrix = new Matrix();
        // A scale of -1 on x with 1 on y flips the bitmap horizontally and leaves its height and
        // width unchanged.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap mirroredBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
        rightImage.setImageBitmap(mirroredBitmap);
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

    /**
     * Each listener copies the zoom of the view that changed onto the other, so the two halves pan
     * and scale together.
     */
    public final class ZoomFromLeft implements ZoomImageView.OnTouchImageViewListener {
        @Override
        public final void onZoomChanged() {
            Utils.onUserTouch();
            //Match right image zoom to the left one
            rightImage.setZoom(leftImage);
        }
    }

    public final class ZoomFromRight implements ZoomImageView.OnTouchImageViewListener {
        @Override
        public final void onZoomChanged() {
            Utils.onUserTouch();
            //Match left image zoom to the right one
            leftImage.setZoom(rightImage);
        }
    }
}
