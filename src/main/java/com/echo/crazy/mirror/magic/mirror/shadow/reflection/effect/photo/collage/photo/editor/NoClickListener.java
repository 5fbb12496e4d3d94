/*
 * Cancels the dialog it is attached to when clicked; PCPE_ACT_4 uses it for the No button of its
 * back confirmation, so the screen stays open.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.DialogInterface;

public final class NoClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.cancel();
	}
}
