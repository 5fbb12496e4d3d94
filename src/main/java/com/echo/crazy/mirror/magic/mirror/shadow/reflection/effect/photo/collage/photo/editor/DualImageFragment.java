/*
 * Shows the photo from PCPE_ACT_28.selectedBitmap twice, in a left and a right ZoomImageView, with
 * no mirroring or rotation. onCreateView inflates the layout, fills both views and links their
 * zoom: a zoom change on either view calls Utils.onUserTouch and copies that view's zoom onto the
 * other, so the pair stays in step. onBitmapReady later puts a new bitmap into both views and
 * relies on onCreateView having set the fields first.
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
public final class DualImageFragment extends Fragment implements BitmapCallback {

    /**
     * Assigned only in onCreateView, so they stay null until the view has been created.
     */
    public ZoomImageView leftImage, rightImage;

    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        //Load the bitmap into the ImageViews
        leftImage.setImageBitmap(rotatedBitmap);
        rightImage.setImageBitmap(rotatedBitmap);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold img_left and img_right as ZoomImageView, or the casts below throw.
        View view = inflater.inflate(R.layout.pcpe_act_file_28, container, false);
        leftImage = (ZoomImageView) view.findViewById(R.id.img_left);
        rightImage = (ZoomImageView) view.findViewById(R.id.img_right);
        //Set Image Bitmap
        leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        rightImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);

        //Set ZoomListeners
        leftImage.setOnTouchImageViewListener(new ZoomFromLeft());
        rightImage.setOnTouchImageViewListener(new ZoomFromRight());
        return view;
    }

    /**
     * These are inner classes, so at call time they reach the current leftImage and rightImage
     * fields of the outer fragment.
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
