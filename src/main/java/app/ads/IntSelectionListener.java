package app.ads;

/**
 * Listener that receives an integer selection.
 */
public interface IntSelectionListener {
    void onSelected(int selection);
}
