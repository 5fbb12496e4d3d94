/*
 * Shows PCPE_ACT_28.selectedBitmap unchanged in two TouchImageViews. Unless the right view is
 * already at -180 about Y, the left view is turned upside down with a -180 rotation about X, so it
 * shows a vertical reflection of the right view. A zoom change on either view calls
 * Utils.onUserTouch and is copied to the other. onBitmapReady puts a new bitmap into both views
 * while the rotation stays.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.BitmapCallback;
import app.ads.Utils;

@SuppressLint("NewApi")
public final class TouchPairFragment extends Fragment implements BitmapCallback {

    /**
     * Set only in onCreateView, and onBitmapReady needs them to be non-null.
     */
    public TouchImageView leftImage, rightImage;
    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        //Load the bitmap into the ImageViews
        leftImage.setImageBitmap(rotatedBitmap);
        rightImage.setImageBitmap(rotatedBitmap);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_act_file_32, container, false);
        leftImage = (TouchImageView) view.findViewById(R.id.img_left);
        rightImage = (TouchImageView) view.findViewById(R.id.img_right);
        //Set Image Bitmap
        leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        rightImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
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
}
