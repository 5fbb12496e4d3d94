/*
 * Joins the selected bitmap with its horizontal mirror through Utils.combineBitmaps and shows the
 * result in both touch views. mirror makes the flipped copy, and onCreateView and onBitmapReady
 * both follow that same mirror-then-combine path. The inner listeners tie the views, so a touch on
 * one passes it to setZoom on the other.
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
public final class MirrorCrossFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_59 left;
    public PCPE_ACT_59 right;

    // Returns a new bitmap of the same width and height, flipped left to right: the matrix scales
    // x by -1 and leaves y, and the true flag turns on filtering. The source bitmap is not
    // changed.
    public static Bitmap mirror(Bitmap src)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    // Both sides show mirror then original, as in onCreateView.
    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        // Each call builds a fresh mirror and two separate combined bitmaps with the same content,
        // whereas onCreateView shares one combined bitmap between both views.
        Bitmap mirrored = mirror(bitmap);
        Bitmap leftCombined = Utils.combineBitmaps(mirrored, bitmap);
        Bitmap rightCombined = Utils.combineBitmaps(mirrored, bitmap);
        left.setImageBitmap(leftCombined);
        right.setImageBitmap(rightCombined);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_34, container, false);
        left = view.findViewById(R.id.img_left);
        right = view.findViewById(R.id.img_right);
        Bitmap mirrored = mirror(PCPE_ACT_28.selectedBitmap);
        Bitmap combined = Utils.combineBitmaps(mirrored, PCPE_ACT_28.selectedBitmap);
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
