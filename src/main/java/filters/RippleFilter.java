package filters;

/**
 * Ripples: rows and columns pushed sideways along sine waves (wave length 1/8, amplitude 1/50 of the shorter side).
 */
public class RippleFilter extends RemapFilter {
    @Override
    public int sourceIndex(int x, int y, int width, int height) {
        float size = Math.min(width, height);
        // Example: a shorter side of 400 gives amplitude 8 and a wave length of 50 pixels.
        float amplitude = Math.max(1f, size / 50);
        double wave = 2 * Math.PI / Math.max(4f, size / 8);
        return index((float) (x + amplitude * Math.sin(y * wave)), (float) (y + amplitude * Math.sin(x * wave)), width, height);
    }
}
