package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Context;
import android.util.AttributeSet;

/** The touch-zoom image view under the name some mirror layouts use. */
public class ZoomImageView extends TouchImageView {
    /**
     * Only the layout-inflation constructor exists, so creating one in code needs an AttributeSet.
     */
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
