package app.ads;

/**
 * The screen that the text colour grids apply their colours to; the adapters cast it back to
 * PCPE_ACT_1_13.
 */
public interface ColorTarget {
}
