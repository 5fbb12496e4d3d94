/*
 * Answers a tap on the delete button by asking for confirmation in a dialog. Yes hands off to
 * DeleteConfirmListener and No only cancels.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final PCPE_ACT_1_12 activity;

    public DeleteClickListener(PCPE_ACT_1_12 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onClick(View view) {
        //initialize alert builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure want to Delete ?");
        // Cancelable lets back or an outside tap close the prompt without deleting anything.
        builder.setCancelable(true);
        // The confirm listener keeps this object rather than the activity, and reaches the
        // activity through its public activity field.
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
        builder.setPositiveButton("Yes", confirmListener);
        CancelDialogListener cancelListener = new CancelDialogListener();
        builder.setNegativeButton("No", cancelListener);
        builder.create().show();
    }

}
