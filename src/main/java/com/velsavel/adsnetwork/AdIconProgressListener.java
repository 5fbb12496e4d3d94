/*
 * Receives download progress for an ad icon; it holds the progress bar it was given, and
 * onProgressUpdate leaves that bar unchanged.
 */
package com.velsavel.adsnetwork;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class AdIconProgressListener implements ImageLoadingProgressListener {
    public final ProgressBar progressBar;
    public AdIconProgressListener(ProgressBar progressBar) {
		this.progressBar=progressBar;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
	}
}
