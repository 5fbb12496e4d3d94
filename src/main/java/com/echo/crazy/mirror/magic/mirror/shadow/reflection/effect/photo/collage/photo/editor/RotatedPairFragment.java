/*
 * Shows the selected bitmap in the left touch view and a copy turned 180 degrees in the right one.
 * The turn is baked into a new bitmap rather than set on the view, so onCreateView and
 * onBitmapReady each build it again from their source. Touches on either view go through
 * Utils.onUserTouch and then to setZoom on the other view through the inner listeners.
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

@SuppressLint({"NewApi"})
public final class RotatedPairFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_58 left;
    public PCPE_ACT_58 right;

    // The right view gets the new bitmap turned 180 degrees, as in onCreateView.
    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        left.setImageBitmap(bitmap);
        // A 180 degree turn keeps width and height, so the copy matches the left image in size.
        Matrix matrix = new Matrix();
        matrix.postRotate(180.0f);
        // This path has no catch, so an exception from createBitmap leaves the left view already
        // updated and the right one unchanged.
        right.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_26, container, false);
        left = view.findViewById(R.id.img_left);
        right = view.findViewById(R.id.img_right);
        left.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        Bitmap source = PCPE_ACT_28.selectedBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(180.0f);
        Bitmap rotated = null;
        try {
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception e) {
            // the right image stays empty when the rotated copy cannot be made
        }
        // Receives null when the rotated copy could not be made.
        right.setImageBitmap(rotated);
        left.setOnTouchImageViewListener(new ZoomFromLeft());
        right.setOnTouchImageViewListener(new ZoomFromRight());
        return view;
    }

    public final class ZoomFromLeft implements PCPE_ACT_58.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            right.setZoom(left);
        }

    }

    public final class ZoomFromRight implements PCPE_ACT_58.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            left.setZoom(right);
        }

    }


}
