/*
 * Shows one joined picture, the selected bitmap followed by its horizontal mirror, in both touch
 * views. onCreateView and onBitmapReady each build it the same way, with mirror and then
 * Utils.combineBitmaps, and hand the single result to both views. The inner listeners tie the
 * views, so a touch on either reaches setZoom on the other.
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
public final class MirrorSplitFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_59 left;
    public PCPE_ACT_59 right;

    // Flips left to right by scaling x by -1 into a new bitmap of the source's width and height,
    // with filtering on.
    public static Bitmap mirror(Bitmap src)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        Bitmap bitmap1 = mirror(bitmap);
        // Argument order is original first and mirror second, the reverse of MirrorCrossFragment;
        // the mirror copy is only an input and its variable is reused for the combined result.
        bitmap1 = Utils.combineBitmaps(bitmap, bitmap1);
        left.setImageBitmap(bitmap1);
        right.setImageBitmap(bitmap1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_23, container, false);
        left = view.findViewById(R.id.img_left);
        right = view.findViewById(R.id.img_right);
        Bitmap bitmap = PCPE_ACT_28.selectedBitmap;
        Bitmap combined = Utils.combineBitmaps(bitmap, mirror(bitmap));
        left.setImageBitmap(combined);
        right.setImageBitmap(combined);
        left.setOnTouchImageViewListener(new ZoomFromLeft());
        right.setOnTouchImageViewListener(new ZoomFromRight());
        return view;
    }

    public final class ZoomFromLeft implements PCPE_ACT_59.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            right.setZoom(left);
        }

    }
    // The reverse link. Together with ZoomFromLeft, whichever view is touched drives the other.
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
