/*
 * Places PCPE_ACT_28.selectedBitmap in two TouchImageViews and toggles the right view's Y rotation
 * between 0 and -180 so that it shows a reflection. It then sets an overlay ImageView to one of
 * ten frame drawables, chosen from ShapeAdapter.selectedShape. onCreateView does everything in one
 * pass: it inflates the layout, fills the views, rotates the right one, attaches the zoom
 * listeners and then picks the frame. Each zoom listener calls Utils.onUserTouch and copies its
 * view's zoom onto the other. onBitmapReady only swaps the bitmap in both views; the rotation and
 * the frame stay as set.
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

    /**
     * Shows the photo in two views, the right one mirrored about Y, under an overlay frame picked
     * by ShapeAdapter.selectedShape.
     */
    @SuppressLint("NewApi")
    public final class RightMirrorShapeFragment extends Fragment implements BitmapCallback {

        /**
         * The overlay is found by img_shape_main, and its drawable is only set when selectedShape
         * matches one of the handled values.
         */
        public ImageView shapeFrame;
        public TouchImageView leftImage, rightImage;

        /**
         * Needs the fields set in onCreateView. The right view's Y rotation persists, so a new
         * bitmap is shown mirrored there too.
         */
        @Override
        public final void onBitmapReady(Bitmap rotatedBitmap) {
            leftImage.setImageBitmap(rotatedBitmap);
            rightImage.setImageBitmap(rotatedBitmap);
        }

        @SuppressLint("NewApi")
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.pcpe_act_file_19, container, false);
            leftImage = (TouchImageView) view.findViewById(R.id.imgtouch_left);
            rightImage = (TouchImageView) view.findViewById(R.id.imgtouch_right);
            shapeFrame = (ImageView) view.findViewById(R.id.img_shape_main);
            // Set Image Bitmap
            leftImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
            rightImage.setImageBitmap(PCPE_ACT_28.selectedBitmap);
            // Flip right image
            if (rightImage.getRotationY() == -180f) {
                rightImage.setRotationY(0.0f);
            } else {
                rightImage.setRotationY(-180f);
            }

            // Set ZoomListeners
            leftImage.setOnTouchImageViewListener(new ZoomFromLeft());
            rightImage.setOnTouchImageViewListener(new ZoomFromRight());

            // Assign chosen shape frame
            if (ShapeAdapter.selectedShape .equals("1")) {
                shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_1);
            } else {
                if (ShapeAdapter.selectedShape .equals("3")) {
                    shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_2);
                } else {
                    if (ShapeAdapter.selectedShape .equals("5")) {
                        shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_3);
                    } else {
                        if (ShapeAdapter.selectedShape .equals("7")) {
                            shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_4);
                        } else {
                            if (ShapeAdapter.selectedShape .equals("9")) {
                                shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_5);
                            } else {
                                if (ShapeAdapter.selectedShape .equals("11")) {
                                    shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_6);
                                } else {
                                    if (ShapeAdapter.selectedShape .equals("13")) {
                                        shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_7);
                                    } else {
                                        if (ShapeAdapter.selectedShape .equals("15")) {
                                            shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_8);
                                        } else {
                                            if (ShapeAdapter.selectedShape .equals("17")) {
                                                shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_9);
                                            } else {
                                                if (ShapeAdapter.selectedShape .equals("19")) {
                                                    shapeFrame.setImageResource(R.drawable.pcpe_mirror_shape_3d_10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            return view;
        }

        /**
         * These are inner classes, so each reads the outer fragment's current leftImage and
         * rightImage when the zoom changes.
         */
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
