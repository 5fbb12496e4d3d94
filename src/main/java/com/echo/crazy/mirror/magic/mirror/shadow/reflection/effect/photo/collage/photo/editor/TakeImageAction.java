package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Intent;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage.TakeImageActivity;

import ads.AdCallback;

    /**
     * When the ad callback fires, this opens the camera or picker screen from the activity held by
     * the save task.
     */
    public final class TakeImageAction extends AdCallback {
        public final HomeActivity.SaveTask saveTask;

        public TakeImageAction(HomeActivity.SaveTask saveTask) {
            this.saveTask = saveTask;
        }

        @Override
        public final void openTakeImage() {
            // saveTask.activity must be non-null when this callback runs.
            Intent intent = new Intent(saveTask.activity, TakeImageActivity.class);
            saveTask.activity.startActivity(intent);
        }
    }
