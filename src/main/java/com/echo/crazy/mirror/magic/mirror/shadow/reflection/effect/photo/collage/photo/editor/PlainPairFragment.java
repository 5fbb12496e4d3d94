/*
 * Shows the selected bitmap unchanged in two touch views and keeps them in step. onCreateView
 * fills both views from PCPE_ACT_28.selectedBitmap and attaches the inner listeners, while
 * onBitmapReady puts a new bitmap into both. Every touch update first calls Utils.onUserTouch and
 * then passes the touched view to the other view's setZoom.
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
public final class PlainPairFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_59 left;
    public PCPE_ACT_59 right;

    // No transform is applied, so both views receive the very same bitmap object.
    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        left.setImageBitmap(bitmap);
        right.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_22, container, false);
        left = view.findViewById(R.id.img_left);
        right = view.findViewById(R.id.img_right);
        left.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        right.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Each view's touch updates the other view's zoom.
        left.setOnTouchImageViewListener(new ZoomFromLeft());
        right.setOnTouchImageViewListener(new ZoomFromRight());
        return view;
    }

    // Attached to the left view only; ZoomFromRight does the same for the right view in the
    // opposite direction.
    public final class ZoomFromLeft implements PCPE_ACT_59.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            right.setZoom(left);
        }

    }

    public final class ZoomFromRight implements PCPE_ACT_59.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            left.setZoom(right);
        }
    }
}
