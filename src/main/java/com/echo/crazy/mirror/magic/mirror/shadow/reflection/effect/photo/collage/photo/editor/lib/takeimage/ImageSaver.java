package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.lib.takeimage;

/**
 * Path of an image saved outside the creations folder; ShareActivity shows it when Global.imageSource is 1.
 */
public final class ImageSaver {
    /**
     * Static: null until assigned, and shared by every reader in the process.
     */
    public static String savedImagePath;
}
