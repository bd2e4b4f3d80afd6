// Stand-in for the image filter library: one short colour transform per style number that the
// Effects screen uses; the options (strength) are ignored.
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapFilter {

    /** Returns a new bitmap of the same size in the given style; the input is left as it was. */
    public static Bitmap changeStyle(Bitmap bitmap, int style, Object... options) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], a = Color.alpha(p), r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            int grey = (r * 30 + g * 59 + b * 11) / 100;
            switch (style) {
                case 1: r = g = b = grey; break;                                   // grey
                case 4: r = 255 - r; g = 255 - g; b = 255 - b; break;              // inverted
                case 5: r = grey + 40; g = grey + 20; b = grey - 20; break;        // sepia
                case 10: r += 50; b -= 50; break;                                  // warmer
                case 11: r -= 50; b += 50; break;                                  // cooler
                case 12: r += 60; g += 60; b += 60; break;                         // brighter
                case 14: r = g = b = grey < 128 ? 0 : 255; break;                  // black and white
                case 16: r = r / 64 * 64; g = g / 64 * 64; b = b / 64 * 64; break; // posterised
                case 17: int t = r; r = g; g = b; b = t; break;                    // channels swapped
                case 19: r -= 60; g -= 60; b -= 60; break;                         // darker
            }
            pixels[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
