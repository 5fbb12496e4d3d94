/*
 * When the ad callback finishes, tells the user the photo is being saved, sets Global.imageSource
 * to 2 and opens ShareActivity from the save task's context.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Intent;
import android.widget.Toast;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.ShareActivity;

public final class SaveCreationAction extends app.callback.AdCallback
{
    public final PCPE_ACT_41.SaveImageTask host;

    public SaveCreationAction(PCPE_ACT_41.SaveImageTask host)
    {
        this.host = host;
    }

    @Override
    public void onFinished()
    {
        Toast.makeText(host.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
        // Set before startActivity, so the value is already in place when ShareActivity starts.
        Global.imageSource = 2;
        host.context.startActivity(new Intent(host.context, ShareActivity.class));
    }
}
