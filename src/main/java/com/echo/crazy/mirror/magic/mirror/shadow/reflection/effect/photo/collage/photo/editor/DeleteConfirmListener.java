/*
 * Deletes the image whose path is held in SharedImageState once the user confirms, then closes the
 * viewing activity. The path is read from shared static state at click time, and the activity sets
 * it in onCreate.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import app.ads.SharedImageState;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean isFile;
        // A null path makes the File constructor throw, so the method returns without deleting or
        // closing anything.
        try {
            isFile = new File(SharedImageState.imagePath).isFile();
        } catch (Exception ignored) {
            return;
        }
        try {
            // A path that is not a regular file, such as one already removed, skips deletion but
            // still closes the screen.
            if (isFile) {
                // A file that cannot be deleted is reported and the screen stays open.
                if (!(new File(SharedImageState.imagePath)).delete()) {
                    Toast.makeText(deleteClickListener.activity, "Creation not deleted.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the media scanner to rescan the removed path so media listings reflect the
                // deletion.
                deleteClickListener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(SharedImageState.imagePath))));
                Toast.makeText(deleteClickListener.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }

            // The activity is finished before the dialog is cancelled, and any exception on this
            // path is swallowed.
            deleteClickListener.activity.finish();
            dialogInterface.cancel();
        } catch (Exception ignored) {
        }

    }
}
