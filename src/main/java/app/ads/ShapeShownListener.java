package app.ads;

/**
 * Told by ShapeAdapter once the fragment of a tapped shape has been put on screen.
 */
public interface ShapeShownListener {
    /**
     * This is called right after commit, so the shape fragment's view may not exist yet.
     */
    void onShapeShown();
}
