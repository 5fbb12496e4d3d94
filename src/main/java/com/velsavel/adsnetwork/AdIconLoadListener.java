/*
 * Drives an ad icon's progress bar from the image loader's callbacks. When a load starts the bar
 * is reset to zero and shown, and when the load fails or completes the bar is hidden. Other
 * callbacks keep the default behaviour of SimpleImageLoadingListener.
 */
package com.velsavel.adsnetwork;

import android.widget.ProgressBar;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class AdIconLoadListener extends SimpleImageLoadingListener {
    public final ProgressBar progressBar;
    public AdIconLoadListener(ProgressBar pb) {
		progressBar = pb;
	}

    @Override
    public final void onLoadingStarted(String imageUri, View view) { progressBar.setProgress(0); progressBar.setVisibility(View.VISIBLE); }
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) { progressBar.setVisibility(View.GONE); }
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { progressBar.setVisibility(View.GONE); }
}
