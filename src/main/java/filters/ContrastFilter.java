package filters;

/**
 * Contrast about mid grey: (c - 0.5) * contrast + 0.5; 1 = unchanged.
 */
public class ContrastFilter extends ColorMatrixFilter {
    public ContrastFilter() {
        setContrast(1.2f);
    }

    public void setContrast(float contrast) {
        // Example: contrast 1.2 takes 0.25 to 0.2 and 0.75 to 0.8.
        matrix = scale(contrast, 0.5f * (1 - contrast));
    }
}
