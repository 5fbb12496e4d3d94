/*
 * Exposes a fixed table of 39 sticker drawable IDs. During class initialisation it also runs
 * Color.parseColor over 93 hex strings: three single values followed by ten runs of nine shades.
 * The first access to the class, such as reading stickerIds, runs that block once. A malformed
 * string would throw from parseColor at that point and fail class initialisation instead of
 * failing later.
 */
package app.ads;

import android.graphics.Color;

import com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor.R;

/**
 * Holds the sticker drawable IDs and a static block that parses colour strings once when the class
 * loads.
 */
public final class PaletteColors {
    /**
     * The sticker drawables, pcpe_sticker_1 to pcpe_sticker_39 in order; no entry maps to a parsed
     * colour below, since the parsed values are never stored.
     */
    public static final int[] stickerIds = {
            R.drawable.pcpe_sticker_1, R.drawable.pcpe_sticker_2, R.drawable.pcpe_sticker_3, R.drawable.pcpe_sticker_4,
            R.drawable.pcpe_sticker_5, R.drawable.pcpe_sticker_6, R.drawable.pcpe_sticker_7, R.drawable.pcpe_sticker_8,
            R.drawable.pcpe_sticker_9, R.drawable.pcpe_sticker_10, R.drawable.pcpe_sticker_11, R.drawable.pcpe_sticker_12,
            R.drawable.pcpe_sticker_13, R.drawable.pcpe_sticker_14, R.drawable.pcpe_sticker_15, R.drawable.pcpe_sticker_16,
            R.drawable.pcpe_sticker_17, R.drawable.pcpe_sticker_18, R.drawable.pcpe_sticker_19, R.drawable.pcpe_sticker_20,
            R.drawable.pcpe_sticker_21, R.drawable.pcpe_sticker_22, R.drawable.pcpe_sticker_23, R.drawable.pcpe_sticker_24,
            R.drawable.pcpe_sticker_25, R.drawable.pcpe_sticker_26, R.drawable.pcpe_sticker_27, R.drawable.pcpe_sticker_28,
            R.drawable.pcpe_sticker_29, R.drawable.pcpe_sticker_30, R.drawable.pcpe_sticker_31, R.drawable.pcpe_sticker_32,
            R.drawable.pcpe_sticker_33, R.drawable.pcpe_sticker_34, R.drawable.pcpe_sticker_35, R.drawable.pcpe_sticker_36,
            R.drawable.pcpe_sticker_37, R.drawable.pcpe_sticker_38, R.drawable.pcpe_sticker_39};

    static {
        // #123123 is the same value ColorSwatchAdapter compares a tapped swatch against when
        // deciding to open the colour picker instead of applying a colour.
        Color.parseColor("#123123");
        // #f2f1f0 and #939393 are the two other single values before the runs of nine begin.
        Color.parseColor("#f2f1f0");
        Color.parseColor("#939393");
        // Each run of nine below goes from darkest to lightest within one hue, and this first run
        // is reds, from #b71c1c to #ffcdd2.
        Color.parseColor("#b71c1c");
        Color.parseColor("#c62828");
        Color.parseColor("#d32f2f");
        Color.parseColor("#e53935");
        Color.parseColor("#f44336");
        Color.parseColor("#ef5350");
        Color.parseColor("#e57373");
        Color.parseColor("#ef9a9a");
        Color.parseColor("#ffcdd2");
        // Greens, nine shades from #1b5e20 to #c8e6c9.
        Color.parseColor("#1b5e20");
        Color.parseColor("#2e7d32");
        Color.parseColor("#388e3c");
        Color.parseColor("#43a047");
        Color.parseColor("#4caf50");
        Color.parseColor("#66bb6a");
        Color.parseColor("#81c784");
        Color.parseColor("#a5d6a7");
        Color.parseColor("#c8e6c9");
        // Blues, nine shades from #0d47a1 to #bbdefb.
        Color.parseColor("#0d47a1");
        Color.parseColor("#1565c0");
        Color.parseColor("#1976d2");
        Color.parseColor("#1e88e5");
        Color.parseColor("#2196f3");
        Color.parseColor("#42a5f5");
        Color.parseColor("#64b5f6");
        Color.parseColor("#90caf9");
        Color.parseColor("#bbdefb");
        // Yellows, nine shades from #f57f17 to #fff9c4.
        Color.parseColor("#f57f17");
        Color.parseColor("#f9a825");
        Color.parseColor("#fbc02d");
        Color.parseColor("#fdd835");
        Color.parseColor("#ffeb3b");
        Color.parseColor("#ffee58");
        Color.parseColor("#fff176");
        Color.parseColor("#fff59d");
        Color.parseColor("#fff9c4");
        // Oranges, nine shades from #e65100 to #ffe0b2.
        Color.parseColor("#e65100");
        Color.parseColor("#ef6c00");
        Color.parseColor("#f57c00");
        Color.parseColor("#fb8c00");
        Color.parseColor("#ff9800");
        Color.parseColor("#ffa726");
        Color.parseColor("#ffb74d");
        Color.parseColor("#ffcc80");
        Color.parseColor("#ffe0b2");
        // Pinks, nine shades from #880e4f to #f8bbd0.
        Color.parseColor("#880e4f");
        Color.parseColor("#ad1457");
        Color.parseColor("#c2185b");
        Color.parseColor("#d81b60");
        Color.parseColor("#e91e63");
        Color.parseColor("#ec407a");
        Color.parseColor("#f06292");
        Color.parseColor("#f48fb1");
        Color.parseColor("#f8bbd0");
        // Purples, nine shades from #4a148c to #e1bee7.
        Color.parseColor("#4a148c");
        Color.parseColor("#6a1b9a");
        Color.parseColor("#7b1fa2");
        Color.parseColor("#8e24aa");
        Color.parseColor("#9c27b0");
        Color.parseColor("#ab47bc");
        Color.parseColor("#ba68c8");
        Color.parseColor("#ce93d8");
        Color.parseColor("#e1bee7");
        // Browns, nine shades from #3e2723 to #d7ccc8.
        Color.parseColor("#3e2723");
        Color.parseColor("#4e342e");
        Color.parseColor("#5d4037");
        Color.parseColor("#6d4c41");
        Color.parseColor("#795548");
        Color.parseColor("#8d6e63");
        Color.parseColor("#a1887f");
        Color.parseColor("#bcaaa4");
        Color.parseColor("#d7ccc8");
        // Greys, nine shades from #212121 to #f5f5f5.
        Color.parseColor("#212121");
        Color.parseColor("#424242");
        Color.parseColor("#616161");
        Color.parseColor("#757575");
        Color.parseColor("#9e9e9e");
        Color.parseColor("#bdbdbd");
        Color.parseColor("#e0e0e0");
        Color.parseColor("#eeeeee");
        Color.parseColor("#f5f5f5");
        // Cyans are the last run, from #006064 to #b2ebf2. Ten runs of nine plus the three leading
        // values make 93 strings.
        Color.parseColor("#006064");
        Color.parseColor("#00838f");
        Color.parseColor("#0097a7");
        Color.parseColor("#00acc1");
        Color.parseColor("#00bcd4");
        Color.parseColor("#26c6da");
        Color.parseColor("#4dd0e1");
        Color.parseColor("#80deea");
        Color.parseColor("#b2ebf2");
    }
}
