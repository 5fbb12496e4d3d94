/*
 * An AdCallback whose onFinished leaves the crop screen for PCPE_ACT_28. It starts that activity,
 * cancels the confirmation dialog and finishes PCPE_ACT_4, which it reaches through the
 * YesClickListener that created it.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.DialogInterface;
import android.content.Intent;

import app.callback.AdCallback;

public final class OpenHomeAction extends AdCallback
{
	public final YesClickListener yesClickListener;
	public final DialogInterface dialog;

	public OpenHomeAction(YesClickListener yesClickListener, DialogInterface dialogInterface) {
		this.yesClickListener = yesClickListener;
		this.dialog = dialogInterface;
	}

	@Override
	public final void onFinished() {
		this.yesClickListener.activity.startActivity(new Intent(this.yesClickListener.activity , PCPE_ACT_28.class));
		this.dialog.cancel();
		this.yesClickListener.activity.finish();
	}
}
