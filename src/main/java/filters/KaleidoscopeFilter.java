/*
 * Samples each pixel at its own distance from the centre, but with its angle folded into the first
 * 30 degrees.
 */
package filters;

/**
 * Kaleidoscope: one 30 degree wedge round the centre, mirrored into all twelve wedges.
 */
public class KaleidoscopeFilter extends RemapFilter {
    @Override
    public int sourceIndex(int x, int y, int width, int height) {
        float dx = x - width / 2f;
        float dy = y - height / 2f;
        double wedge = Math.PI / 3;
        // Java's % keeps the sign of atan2, so adding wedge before the second % lifts negative
        // angles into 0 to 60 degrees; -10 degrees becomes 50, which the fold below turns into 10.
        double angle = (Math.atan2(dy, dx) % wedge + wedge) % wedge;
        if (angle > wedge / 2) {
            angle = wedge - angle;
        }
        double r = Math.sqrt(dx * dx + dy * dy);
        return index((float) (width / 2f + r * Math.cos(angle)), (float) (height / 2f + r * Math.sin(angle)), width, height);
    }
}
