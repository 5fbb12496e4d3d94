/*
 * Forwards every pan or pinch change of the touch-zoom view to an optional onTouchUpdate listener,
 * through this class's own listener interface and setter.
 */
package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.content.Context;
import android.util.AttributeSet;

/** The touch-zoom image view with a listener whose method is onTouchUpdate. */
public class PCPE_ACT_58 extends TouchImageView {
    private OnTouchImageViewListener touchListener;

    public interface OnTouchImageViewListener {
        void onTouchUpdate();
    }

    public PCPE_ACT_58(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchListener = listener;
    }

    @Override
    protected void onTouchChanged() {
        // Replacing the base method means a listener set through the base class's onZoomChanged
        // setter is not run by touch changes.
        if (touchListener != null) touchListener.onTouchUpdate();
    }
}
