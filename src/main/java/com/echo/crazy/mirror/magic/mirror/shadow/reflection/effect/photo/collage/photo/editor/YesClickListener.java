/*
 * Handles the Yes button of PCPE_ACT_4's back confirmation. It stores an OpenHomeAction holding
 * this listener and the dialog as AdManager.pendingCallback, then asks AdManager to show an
 * interstitial.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import app.ads.AdManager;

public final class YesClickListener implements DialogInterface.OnClickListener
{
	public final PCPE_ACT_4 activity;

	public YesClickListener(PCPE_ACT_4 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public final void onClick(DialogInterface dialogInterface, int id) {
		try {
			// The callback is stored before showInterstitial is called. Any exception is
			// swallowed, leaving the dialog and the activity as they were.
			AdManager.pendingCallback = new OpenHomeAction(this , dialogInterface);
			AdManager.showInterstitial(this.activity);
		} catch (Exception e) {}
	}
}
