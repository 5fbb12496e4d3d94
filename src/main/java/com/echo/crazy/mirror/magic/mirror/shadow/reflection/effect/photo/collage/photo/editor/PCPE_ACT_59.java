package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Context;
import android.util.AttributeSet;

/** The touch-zoom image view with the onTouchUpdate listener, under the name other layouts use. */
public class PCPE_ACT_59 extends PCPE_ACT_58 {
    /**
     * Adds nothing, so layouts naming this class get PCPE_ACT_58's behaviour.
     */
    public PCPE_ACT_59(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
