/*
 * Shows the selected bitmap in two touch views with the left one turned about its vertical axis,
 * and sets a shape image chosen by ShapeAdapter.selectedShape in a third view. onCreateView does
 * all setup: it fills both views from PCPE_ACT_28.selectedBitmap, turns the left view, links the
 * two views through the inner listeners and picks the shape drawable. onBitmapReady only replaces
 * the two bitmaps, so the turn and the shape stay as onCreateView left them.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.BitmapCallback;
import app.ads.Utils;
import app.ads.ShapeAdapter;

@SuppressLint({"NewApi"})
public final class  LeftMirrorShapeFragment extends Fragment implements BitmapCallback
{
    public PCPE_ACT_58 leftImage;
    public PCPE_ACT_58 rightImage;
    // Holds the shape image picked in onCreateView; nothing else in this class changes it
    // afterwards.
    public ImageView shapeView;

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        leftImage.setImageBitmap(bitmap);
        rightImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.pcpe_act_file_24, container, false);
        leftImage = view.findViewById(R.id.imgtouch_left);
        rightImage = view.findViewById(R.id.imgtouch_right);
        shapeView = view.findViewById(R.id.img_shape_main);
        leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        rightImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
        // Only the left view is turned here, where the flip fragments turn the right one; the
        // value toggles between 0 and -180.
        leftImage.setRotationY((leftImage.getRotationY() == -180.0f) ? 0.0f : -180.0f);
        leftImage.setOnTouchImageViewListener(new ZoomFromLeft());
        rightImage.setOnTouchImageViewListener(new ZoomFromRight());
        // The accepted keys are the ten even strings "2" to "20", mapping in order to shapes 1 to
        // 10; for example "8" picks pcpe_mirror_shape_3d_4. Any other value matches no branch and
        // leaves shapeView with whatever image the layout gave it. Matching is on exact strings,
        // so "08" or " 8" selects nothing.
        if(ShapeAdapter.selectedShape.equals("2")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_1);
        }
        else if(ShapeAdapter.selectedShape.equals("4")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_2);
        }
        else if(ShapeAdapter.selectedShape.equals("6")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_3);
        }
        else if(ShapeAdapter.selectedShape.equals("8")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_4);
        }
        else if(ShapeAdapter.selectedShape.equals("10")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_5);
        }
        else if(ShapeAdapter.selectedShape.equals("12")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_6);
        }
        else if(ShapeAdapter.selectedShape.equals("14")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_7);
        }
        else if(ShapeAdapter.selectedShape.equals("16")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_8);
        }
        else if(ShapeAdapter.selectedShape.equals("18")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_9);
        }
        else if(ShapeAdapter.selectedShape.equals("20")) {
            shapeView.setImageResource(R.drawable.pcpe_mirror_shape_3d_10);
        }
        return view;
    }

    public final class ZoomFromLeft implements PCPE_ACT_58.OnTouchImageViewListener
    {

        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            rightImage.setZoom(leftImage);
        }
    }

    public final class ZoomFromRight implements PCPE_ACT_58.OnTouchImageViewListener
    {
        @Override
        public void onTouchUpdate()
        {
            Utils.onUserTouch();
            leftImage.setZoom(rightImage);
        }
    }
}
