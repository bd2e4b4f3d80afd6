/*
 * Robolectric tests of the tools that change the photo itself. Each test opens a screen on a known
 * image1, drives its buttons, bars or touch, and reads the outcome back from MainActivity.image1
 * or from the bitmap Blur returns. assertRedAt checks both the new size and where a red mark ended
 * up.
 */
package com.Evnorex.SelfieCameraEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

public class EditScreensTest extends AppTest {

    static void assertRedAt(int x, int y, int width, int height) {
        assertEquals(width, MainActivity.image1.getWidth());
        assertEquals(height, MainActivity.image1.getHeight());
        assertTrue(isRed(MainActivity.image1.getPixel(x, y)));
    }

    @Test
    public void orientTurnsThePhotoAndTurnsAddUp() {
        // A 400 x 300 white photo with a red 10 x 10 block in its top-left corner, so each turn
        // shows in the block's corner and in the swapped width and height.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int i = 0; i < 100; i++) {
            photo.setPixel(i % 10, i / 10, Color.RED);
        }
        Orient orient = open(Orient.class, photo);

        // A clockwise turn makes the photo 300 x 400 and carries the block to the top right, x 290
        // to 299, so x 294 is inside it.
        click(orient, R.id.clock);
        assertRedAt(294, 5, 300, 400);
        click(orient, R.id.anticlock);
        assertRedAt(5, 5, 400, 300);
        // After two anticlockwise turns from the start, the block sits at the bottom left, y 390
        // to 399. Reverse then turns it half round, back to the top right.
        click(orient, R.id.anticlock);
        assertRedAt(5, 394, 300, 400);
        click(orient, R.id.reverse);
        assertRedAt(294, 5, 300, 400);

        Bitmap turned = MainActivity.image1;
        click(orient, R.id.apply);
        // Apply keeps the very bitmap the turns produced and does not capture the screen.
        assertSame(turned, MainActivity.image1);
        assertStarted(orient, OptionsActivity.class);
    }

    @Test
    public void cropKeepsTheSquareAsThePhotoWasMoved() {
        CropActivity crop = open(CropActivity.class, halves(120, 90, Color.RED, Color.BLUE));
        drag(crop.imgv, 50, 0);
        click(crop, R.id.apply);
        // The red and blue halves met at x 140 of the 280 square; moved right, red reaches 170.
        assertRedAt(170, 140, 280, 280);
        assertStarted(crop, OptionsActivity.class);
    }

    /** Moves the bars, applies, and gives the grey level left and right of the middle. */
    static int[] enhanced(int bright, int contrast) {
        // The photo's halves are grey 60 and grey 160. The samples 40 pixels either side of rel's
        // centre are expected to fall one on each half.
        Enhance enhance = open(Enhance.class, halves(120, 90, Color.rgb(60, 60, 60), Color.rgb(160, 160, 160)));
        enhance.bright.setProgress(bright);
        enhance.contrast.setProgress(contrast);
        int x = enhance.rel.getWidth() / 2, y = enhance.rel.getHeight() / 2;
        click(enhance, R.id.apply);
        assertStarted(enhance, OptionsActivity.class);
        return new int[] {Color.green(MainActivity.image1.getPixel(x - 40, y)),
                Color.green(MainActivity.image1.getPixel(x + 40, y))};
    }

    @Test
    public void enhanceChangesBrightnessAndContrast() {
        // Brightness 150 adds 50, so 60 becomes 110 and 160 becomes 210. Contrast 200 doubles each
        // value around 128, so 60 drops to 0 and 160 rises to 192. Each value is allowed 3 either
        // way.
        int[] brighter = enhanced(150, 100);
        assertEquals(110, brighter[0], 3);
        assertEquals(210, brighter[1], 3);
        int[] steeper = enhanced(100, 200);
        assertEquals(0, steeper[0], 3);
        assertEquals(192, steeper[1], 3);
    }

    @Test
    public void blurTurnsASharpEdgeIntoAGradientOfTheRadius() {
        Bitmap edge = Bitmap.createBitmap(40, 4, Bitmap.Config.ARGB_8888);
        edge.eraseColor(Color.TRANSPARENT);
        for (int y = 0; y < 4; y++) {
            for (int x = 20; x < 40; x++) {
                edge.setPixel(x, y, Color.WHITE);
            }
        }
        // Radius 5 averages 11 pixels along each row, so x 14 and x 25 each see only one side of
        // the edge. At x 15 one pixel of the 11 is white, giving alpha 255 / 11 = 23; at x 24 ten
        // are white, giving 231.
        Bitmap blurred = Blur.fastblur(null, edge, 5);

        assertEquals(0, Color.alpha(edge.getPixel(19, 2)));
        assertEquals(255, Color.alpha(edge.getPixel(20, 2)));
        assertEquals(0, Color.alpha(blurred.getPixel(14, 2)));
        assertEquals(255, Color.alpha(blurred.getPixel(25, 2)));
        for (int x = 15; x < 25; x++) {
            assertTrue(Color.alpha(blurred.getPixel(x, 2)) > Color.alpha(blurred.getPixel(x - 1, 2)));
            assertTrue(Color.alpha(blurred.getPixel(x, 2)) < 255);
        }
    }
}
