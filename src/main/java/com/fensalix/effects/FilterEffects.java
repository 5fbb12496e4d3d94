/*
 * Holds a fixed catalogue of 68 effect identifiers and two parallel arrays that list them in
 * declaration order, one as enum constants and one as strings. The shared positions let one index
 * select both the constant and its label, and that index also equals the constant's ordinal.
 * Adding, removing or reordering a constant means editing the enum and both arrays the same way,
 * or an index lookup returns a mismatched label or goes out of bounds.
 */
package com.fensalix.effects;

/**
 * Declared final and holding only static data, so it serves as a container for the enum and its
 * two lookup tables.
 */
public final class FilterEffects {

    /**
     * Constant order is significant: each constant's ordinal() equals its index in effects and
     * effectNames, e.g. Sepia has ordinal 1 and effectNames[1] is "Sepia".
     */
    public enum FilterEffect {

        Original, 
        Sepia,
        Saturate,
        Contrast,
        Sharpen,
        Blur,
        Gama,
        Posterize,
        Invert,
        Alpha,
        Brighten,
        BoostRed,
        Adjust, 
        Slumber,
        Perpeta, 
        Greenish,
        Expose,
        EarlyBird, 
        Lomo,
        Bluegreen,
        Sepia2,
        Pop1, 
        Pop2,
        RedScale,
        Anna1, 
        Anna2, 
        EarlyBird2, 
        Gray,
        Toster,
        /**
         * DXeffect1 sits at ordinal 29, after the 29 named constants, so DXeffectN has ordinal 28
         * + N; DXeffect39 is ordinal 67, the last.
         */
        DXeffect1,
        DXeffect2,
        DXeffect3,
        DXeffect4,
        DXeffect5,
        DXeffect6,
        DXeffect7,
        DXeffect8,
        DXeffect9,
        DXeffect10,
        DXeffect11,
        DXeffect12,
        DXeffect13,
        DXeffect14,
        DXeffect15,
        DXeffect16,
        DXeffect17,
        DXeffect18,
        DXeffect19,
        DXeffect20,
        DXeffect21,
        DXeffect22,
        DXeffect23,
        DXeffect24,
        DXeffect25,
        DXeffect26,
        DXeffect27,
        DXeffect28,
        DXeffect29,
        DXeffect30,
        DXeffect31,
        DXeffect32,
        DXeffect33,
        DXeffect34,
        DXeffect35,
        DXeffect36,
        DXeffect37,
        DXeffect38,
        DXeffect39
       
      
    }

    /**
     * Lists every constant exactly once in declaration order, so effects[i] is the same constant
     * as FilterEffect.values()[i], and effects.length is 68.
     */
    public static final FilterEffects.FilterEffect[] effects = {
    	 FilterEffect.Original,FilterEffect.Sepia, FilterEffect.Saturate, FilterEffect.Contrast,
         FilterEffect.Sharpen, FilterEffect.Blur, FilterEffect.Gama, FilterEffect.Posterize,
         FilterEffect.Invert, FilterEffect.Alpha, FilterEffect.Brighten, FilterEffect.BoostRed,
         FilterEffect.Adjust, FilterEffect.Slumber, FilterEffect.Perpeta, FilterEffect.Greenish,
         FilterEffect.Expose, FilterEffect.EarlyBird, FilterEffect.Lomo,  FilterEffect.Bluegreen,
         FilterEffect.Sepia2, FilterEffect.Pop1, FilterEffect.Pop2, FilterEffect.RedScale,
         FilterEffect.Anna1, FilterEffect.Anna2, FilterEffect.EarlyBird2, FilterEffect.Gray, 
         FilterEffect.Toster, FilterEffect.DXeffect1, FilterEffect.DXeffect2, FilterEffect.DXeffect3,
        FilterEffect.DXeffect4, FilterEffect.DXeffect5, FilterEffect.DXeffect6, FilterEffect.DXeffect7,
        FilterEffect.DXeffect8, FilterEffect.DXeffect9, FilterEffect.DXeffect10, FilterEffect.DXeffect11,
        FilterEffect.DXeffect12, FilterEffect.DXeffect13, FilterEffect.DXeffect14, FilterEffect.DXeffect15,
        FilterEffect.DXeffect16, FilterEffect.DXeffect17, FilterEffect.DXeffect18, FilterEffect.DXeffect19,
        FilterEffect.DXeffect20, FilterEffect.DXeffect21, FilterEffect.DXeffect22, FilterEffect.DXeffect23,
        FilterEffect.DXeffect24, FilterEffect.DXeffect25, FilterEffect.DXeffect26, FilterEffect.DXeffect27,
        FilterEffect.DXeffect28, FilterEffect.DXeffect29, FilterEffect.DXeffect30, FilterEffect.DXeffect31,
        FilterEffect.DXeffect32, FilterEffect.DXeffect33, FilterEffect.DXeffect34, FilterEffect.DXeffect35,
        FilterEffect.DXeffect36, FilterEffect.DXeffect37, FilterEffect.DXeffect38, FilterEffect.DXeffect39};
   
    /**
     * Each string equals the name() of the constant at the same index in effects, e.g.
     * effectNames[29] is "DXeffect1" for effects[29]; the array must stay 68 long and in step with
     * effects.
     */
    public static final String[] effectNames = {
    	 "Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur", "Gama", "Posterize",
    	"Invert", "Alpha", "Brighten", "BoostRed", "Adjust", "Slumber", "Perpeta", "Greenish", "Expose",
    	"EarlyBird", "Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2", "RedScale", "Anna1", "Anna2", "EarlyBird2",
    	"Gray", "Toster", "DXeffect1", "DXeffect2", "DXeffect3",
        "DXeffect4", "DXeffect5", "DXeffect6", "DXeffect7",
        "DXeffect8", "DXeffect9", "DXeffect10", "DXeffect11",
        "DXeffect12", "DXeffect13", "DXeffect14", "DXeffect15",
        "DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19",
        "DXeffect20", "DXeffect21", "DXeffect22", "DXeffect23",
        "DXeffect24", "DXeffect25", "DXeffect26", "DXeffect27",
        "DXeffect28", "DXeffect29", "DXeffect30", "DXeffect31",
        "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35",
        "DXeffect36", "DXeffect37", "DXeffect38", "DXeffect39"};


}
