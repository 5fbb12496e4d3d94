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
import util.ImageUtils;

/**
 * Shows the selected photo in two zoomable views, the right one mirrored left to right and flipped
 * upside down, with zoom kept in step between them.
 */
@SuppressLint("NewApi")
public final class DualMirrorFragment  extends Fragment implements BitmapCallback {

    public ZoomImageView leftImage, rightImage;

    /**
     * Both views get the same unmirrored bitmap here, so a later bitmap replaces the mirrored
     * right side set up in onCreateView.
     */
    @Override
    public final void onBitmapReady(Bitmap rotatedBitmap) {
        //Load the bitmap into the ImageViews
        leftImage.setImageBitmap(rotatedBitmap);
        rightImage.setImageBitmap(rotatedBitmap);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EditorActivity.selectedBitmap must be non-null before this runs, or the createBitmap
        // call below throws.
        View view = inflater.inflate(R.layout.pcpe_act_file_21, container, false);
        leftImage = (ZoomImageView) view.findViewById(R.id.img_left);
        rightImage = (ZoomImageView) view.findViewById(R.id.img_right);
        //Set Image Bitmap
        leftImage.setImageBitmap(EditorActivity.selectedBitmap);
        //Mirror image
        Bitmap selectedBitmap = EditorActivity.selectedBitmap;
        Matrix matrix = new Matrix();
        // A scale of -1 on x with 1 on y flips the bitmap horizontally and leaves its height and
        // width unchanged.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap invertBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
        rightImage.setImageBitmap(invertBitmap);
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
            ImageUtils.onImageTouched();
            //Match right image zoom to the left one
            rightImage.setZoom(leftImage);
        }
    }

    public final class ZoomFromRight implements ZoomImageView.OnTouchImageViewListener {
        @Override
        public final void onZoomChanged() {
            ImageUtils.onImageTouched();
            //Match left image zoom to the right one
            leftImage.setZoom(rightImage);
        }
    }
}
