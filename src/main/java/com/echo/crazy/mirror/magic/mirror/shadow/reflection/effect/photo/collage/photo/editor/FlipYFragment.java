/*
 * Shows the selected bitmap twice in one layout, with the right view turned 180 degrees about its
 * vertical axis so it appears mirrored left to right. onCreateView fills both views from
 * PCPE_ACT_28.selectedBitmap and attaches the inner listeners, and onBitmapReady replaces the
 * bitmap later. A touch on either view calls Utils.onUserTouch and then hands the touched view to
 * setZoom on the other.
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
public final class FlipYFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_58 left;
    public PCPE_ACT_58 right;

    // No new mirroring is needed here, since the turn is a property of the right view and survives
    // a bitmap change.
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
        View view = inflater.inflate(R.layout.pcpe_act_file_20, container, false);
        left = view.findViewById(R.id.imgtouch_left);
        right = view.findViewById(R.id.imgtouch_right);
        left.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        right.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Toggles between 0 and -180, so a view already at -180 is reset to 0.
        right.setRotationY((right.getRotationY() == -180.0f) ? 0.0f : -180.0f);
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
