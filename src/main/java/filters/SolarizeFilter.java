package filters;

/**
 * Solarize: channels above 128 are inverted, the rest stay.
 */
public class SolarizeFilter extends CurveFilter {
    public SolarizeFilter() {
        for (int c = 0; c < 256; c++) {
            // 128 itself stays, 129 becomes 126 and 255 becomes 0.
            curve[c] = c > 128 ? 255 - c : c;
        }
    }
}
