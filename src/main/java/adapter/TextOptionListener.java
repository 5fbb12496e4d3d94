package adapter;

/**
 * Marks the text screen that the colour, style and font grids report to.
 */
public interface TextOptionListener {
}
