package filters;

/**
 * Turns every colour round the colour wheel by the given angle; grey stays grey.
 */
public class HueFilter extends ColorMatrixFilter {
    public HueFilter() {
        setHue(90f);
    }

    public void setHue(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        // Each row sums to 1 for any angle, so greys are kept; 0 degrees gives the identity.
        matrix = new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0};
    }
}
