package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Intent;

import app.callback.AdCallback;

    /**
     * When the ad callback fires, this opens the share screen from the activity held by
     * the save task.
     */
    public final class OpenShareScreenAction extends AdCallback {
        public final PCPE_ACT_1_13.SaveTask saveTask;

        public OpenShareScreenAction(PCPE_ACT_1_13.SaveTask saveTask) {
            this.saveTask = saveTask;
        }

        @Override
        public final void onFinished() {
            // saveTask.context must be non-null when this callback runs.
            Intent intent = new Intent(saveTask.context, PCPE_ACT_1_14.class);
            saveTask.context.startActivity(intent);
        }
    }
