package filters;

/**
 * Texture overlay in overlay mode: dark parts of the image are multiplied by the texture, light parts screened.
 */
public class TextureOverlayFilter extends BitmapOverlay {
    @Override
    public int blend(int base, int top) {
        // Integer maths: base 64 and top 200 give 25600 / 255 = 100.
        return base < 128 ? 2 * base * top / 255 : 255 - 2 * (255 - base) * (255 - top) / 255;
    }
}
