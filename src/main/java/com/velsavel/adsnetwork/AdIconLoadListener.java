package com.velsavel.adsnetwork;

import android.widget.ProgressBar;

import listener.ImageLoadingListener;

/**
 * Shows the progress bar while an icon loads and hides it once loading ends either way.
 */
public final class AdIconLoadListener extends ImageLoadingListener {
    public final ProgressBar progressBar;
    public AdIconLoadListener(ProgressBar pb) {
		progressBar = pb;
	}

    @Override
    public final void onLoadingStarted() { progressBar.setProgress(0); progressBar.setVisibility(0); }
    @Override
    public final void onLoadingFailed() { progressBar.setVisibility(8); }
    @Override
    public final void onLoadingComplete() { progressBar.setVisibility(8); }
}
