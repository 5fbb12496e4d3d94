package app.ads;

/**
 * Listener that receives the position of the aspect ratio tapped in RatioAdapter.
 */
public interface RatioSelectionListener {
    /**
     * The argument is a list position counted from 0, not a ratio value.
     */
    void onRatioSelected(int ratio);
}
