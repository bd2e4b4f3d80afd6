package com.Evnorex.SelfieCameraEffects;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java: a box blur of the given radius, run along the rows and then along
 * the columns, on every channel, alpha included.
 */
public class Blur {

	/** Returns a new blurred bitmap of the same size; sentBitmap is left as it was. */
	public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
		// A mutable ARGB_8888 copy, so setPixels can write to it whatever config sentBitmap has,
		// and sentBitmap keeps its pixels.
		Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// Each pass blurs the rows and writes them as columns, so the second pass blurs the columns
		// and turns the picture back.
		pixels = blurRows(blurRows(pixels, w, h, radius), h, w, radius);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Averages each pixel of a w x h picture with radius neighbours on either side of its row
	 * (the edge pixels repeat past the border) and returns the result transposed, h x w. */
	private static int[] blurRows(int[] in, int w, int h, int radius) {
		int[] out = new int[w * h];
		// The window holds 2 * radius + 1 pixels: radius 5 averages 11, and radius 0 leaves each
		// pixel as it was.
		int div = 2 * radius + 1;
		for (int y = 0; y < h; y++) {
			int row = y * w;
			int[] sum = new int[4];
			for (int i = -radius; i <= radius; i++) {
				add(sum, in[row + Math.max(0, Math.min(w - 1, i))], 1);
			}
			for (int x = 0; x < w; x++) {
				// Channel 0 is alpha. Each sum is at most 255 * div, so every quotient fits its 8
				// bits.
				out[x * h + y] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
				// The window slides one pixel: the next pixel enters, clamped to the last column,
				// and the oldest leaves.
				add(sum, in[row + Math.min(w - 1, x + radius + 1)], 1);
				add(sum, in[row + Math.max(0, x - radius)], -1);
			}
		}
		return out;
	}

	private static void add(int[] sum, int pixel, int sign) {
		for (int c = 0; c < 4; c++) {
			sum[c] += sign * ((pixel >>> (24 - 8 * c)) & 0xff);
		}
	}
}
