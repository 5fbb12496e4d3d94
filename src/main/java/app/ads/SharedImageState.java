package app.ads;

import android.graphics.Bitmap;

/**
 * State handed between the snap screens, the creations viewer and the share screen.
 */
public final class SharedImageState {
    /** The image the viewer shows and the share screen sends. */
    public static String imagePath;
    /** The collage captured by PCPE_ACT_1_16, edited by PCPE_ACT_1_13. */
    public static Bitmap bitmap;
    /** Which screen opened the share screen: 1 = the creations viewer, 2 = the snap editor after a save. */
    public static int imageMode;
}
