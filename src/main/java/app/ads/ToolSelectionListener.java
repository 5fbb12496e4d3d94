package app.ads;

/**
 * Listener that receives the position of the edit tool tapped in EditToolAdapter.
 */
public interface ToolSelectionListener {
    /**
     * The argument is a list position counted from 0, not a tool id.
     */
    void onToolSelected(int tool);
}
