/*
 * Shows the selected bitmap twice in one layout, with the right view turned about its horizontal
 * axis so it appears upside down. onCreateView fills both views from PCPE_ACT_28.selectedBitmap
 * and attaches the inner listeners, and onBitmapReady swaps in a new bitmap later. A touch on
 * either view passes that view to setZoom on the other.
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

@SuppressLint({"NewApi"})
public final class FlipXFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_58 left;
    public PCPE_ACT_58 right;

    // The flip is held by the right view, not baked into the bitmap, so both views take the same
    // new bitmap and the right one stays turned.
    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        left.setImageBitmap(bitmap);
        right.setImageBitmap(bitmap);
    }

    @Override
    @SuppressLint({"NewApi"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_27, container, false);
        left = view.findViewById(R.id.img_left);
        right = view.findViewById(R.id.img_right);
        left.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        right.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Gives -180 about X unless the Y rotation already reads -180, in which case it gives 0.
        right.setRotationX((right.getRotationY() == -180.0f) ? 0.0f : -180.0f);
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
