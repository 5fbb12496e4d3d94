package app.ads;

import android.graphics.Color;

/**
 * The colour swatches of the snap text editor (text colour and background grids), parsed from the
 * list that PaletteColors' static block runs through, in the same order. The first value (#123123)
 * and the second (#f2f1f0) are the marker colours the adapters compare against.
 */
public final class ColorPalette {
    /**
     * Indexes match the grid positions, so positions 0 and 1 are the markers. Reordering the codes
     * changes which swatch opens the picker or clears the background.
     */
    public static final int[] colors;

    static {
        String[] codes = {"#123123", "#f2f1f0", "#939393", "#b71c1c", "#c62828", "#d32f2f", "#e53935", "#f44336",
            "#ef5350", "#e57373", "#ef9a9a", "#ffcdd2", "#1b5e20", "#2e7d32", "#388e3c", "#43a047",
            "#4caf50", "#66bb6a", "#81c784", "#a5d6a7", "#c8e6c9", "#0d47a1", "#1565c0", "#1976d2",
            "#1e88e5", "#2196f3", "#42a5f5", "#64b5f6", "#90caf9", "#bbdefb", "#f57f17", "#f9a825",
            "#fbc02d", "#fdd835", "#ffeb3b", "#ffee58", "#fff176", "#fff59d", "#fff9c4", "#e65100",
            "#ef6c00", "#f57c00", "#fb8c00", "#ff9800", "#ffa726", "#ffb74d", "#ffcc80", "#ffe0b2",
            "#880e4f", "#ad1457", "#c2185b", "#d81b60", "#e91e63", "#ec407a", "#f06292", "#f48fb1",
            "#f8bbd0", "#4a148c", "#6a1b9a", "#7b1fa2", "#8e24aa", "#9c27b0", "#ab47bc", "#ba68c8",
            "#ce93d8", "#e1bee7", "#3e2723", "#4e342e", "#5d4037", "#6d4c41", "#795548", "#8d6e63",
            "#a1887f", "#bcaaa4", "#d7ccc8", "#212121", "#424242", "#616161", "#757575", "#9e9e9e",
            "#bdbdbd", "#e0e0e0", "#eeeeee", "#f5f5f5", "#006064", "#00838f", "#0097a7", "#00acc1",
            "#00bcd4", "#26c6da", "#4dd0e1", "#80deea", "#b2ebf2"};
        colors = new int[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // Color.parseColor gives an opaque ARGB int for #rrggbb, so #939393 becomes
            // 0xFF939393. A malformed code throws IllegalArgumentException while the class loads.
            colors[i] = Color.parseColor(codes[i]);
        }
    }
}
