/*
 * Shows PCPE_ACT_28.selectedBitmap in two TouchImageViews and mirrors the left one from left to
 * right by rotating that view -180 about Y. The pair then reads as the photo and its reflection
 * without a second bitmap being made. A zoom change on either view calls Utils.onUserTouch and is
 * copied to the other. onBitmapReady later puts a new bitmap into both views, and because the left
 * view's rotation persists, the new pair is mirrored too.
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
public final class ImgTouchPairFragment extends Fragment implements BitmapCallback {

    public TouchImageView leftImage, rightImage;
    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        // Load the bitmap into the ImageViews
        leftImage.setImageBitmap(rotatedBitmap);
        rightImage.setImageBitmap(rotatedBitmap);
    }

    @SuppressLint("NewApi")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pcpe_act_file_25, container, false);
        // This layout uses the imgtouch_left and imgtouch_right ids, and both must be
        // TouchImageView for the casts to hold.
        leftImage = (TouchImageView) view.findViewById(R.id.imgtouch_left);
        rightImage = (TouchImageView) view.findViewById(R.id.imgtouch_right);
        leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        rightImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Flip left image
        if (leftImage.getRotationY() == -180f) {
            leftImage.setRotationY(0.0f);
        } else {
            leftImage.setRotationY(-180f);
        }

        leftImage.setOnTouchImageViewListener(new ZoomFromLeft());
        rightImage.setOnTouchImageViewListener(new ZoomFromRight());
        return view;
    }

    public final class ZoomFromLeft implements TouchImageView.OnTouchImageViewListener {
        @Override
        public final void onZoomChanged() {
            Utils.onUserTouch();
            // Match right image zoom to the left one
            rightImage.setZoom(leftImage);
        }
    }

    public final class ZoomFromRight implements TouchImageView.OnTouchImageViewListener {
        @Override
        public final void onZoomChanged() {
            Utils.onUserTouch();
            // Match left image zoom to the right one
            leftImage.setZoom(rightImage);
        }
    }
}
