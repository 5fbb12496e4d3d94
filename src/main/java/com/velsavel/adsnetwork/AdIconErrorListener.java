package com.velsavel.adsnetwork;

import android.widget.ProgressBar;

import progress.ImageLoadingProgressListener;

/**
 * Holds a progress bar only; it adds no behaviour of its own.
 */
public final class AdIconErrorListener implements ImageLoadingProgressListener {
    public final ProgressBar progressBar;
    public AdIconErrorListener(ProgressBar progressBar) {
		this.progressBar=progressBar;
	}
}
