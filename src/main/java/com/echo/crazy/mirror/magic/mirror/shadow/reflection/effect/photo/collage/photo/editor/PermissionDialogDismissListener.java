/*
 * Closes the dialog it was given when its view is clicked; the permission screen uses it for the
 * later button.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.app.Dialog;
import android.view.View;

public final class PermissionDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
