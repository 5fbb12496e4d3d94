package ads;

/**
 * Told which sticker was placed from the sticker grid.
 */
public interface StickerSelectionListener {
    /**
     * Receives the drawable resource id of the sticker just added, after the redraw has been
     * requested.
     */
    void onStickerSelected(int resid);
}
