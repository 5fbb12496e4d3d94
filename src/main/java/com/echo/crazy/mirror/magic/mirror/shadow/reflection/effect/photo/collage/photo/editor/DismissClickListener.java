/*
 * Click listener that dismisses the dialog passed to its constructor; the exit dialog's No button
 * uses it to close without leaving the app.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.app.Dialog;
import android.view.View;

    public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dismissDialog;

    public DismissClickListener(Dialog dialogToBeDismissed) {
        this.dismissDialog = dialogToBeDismissed;
    }

    @Override
    public void onClick(View v) {
        this.dismissDialog.dismiss();
    }
}
