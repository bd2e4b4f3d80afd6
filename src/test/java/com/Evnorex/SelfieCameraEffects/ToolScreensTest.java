/*
 * Robolectric tests of the tool screens that draw over or around the photo. Each test opens a
 * screen on the same red and blue photo, taps its choices and compares what the views show with
 * decoded drawables, Blur or BitmapFilter. Each then finishes through assertApplied, which checks
 * that Apply stores a picture the size of the given layout and reopens the editor. The last test
 * checks Back on eight tools.
 */
package com.Evnorex.SelfieCameraEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import cn.Ragnarok.BitmapFilter;

public class ToolScreensTest extends AppTest {

    static final Bitmap PHOTO = halves(120, 90, Color.RED, Color.BLUE);

    static Bitmap art(Activity screen, int drawable) {
        // Decodes a drawable through the screen's own resources, so it can be compared pixel by
        // pixel with what a view shows.
        return BitmapFactory.decodeResource(screen.getResources(), drawable);
    }

    /** Apply replaces image1 with what the given layout shows and opens a new editor. */
    static void assertApplied(Activity screen, int layout) {
        click(screen, R.id.apply);
        assertEquals(screen.findViewById(layout).getWidth(), MainActivity.image1.getWidth());
        assertEquals(screen.findViewById(layout).getHeight(), MainActivity.image1.getHeight());
        assertStarted(screen, OptionsActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void effectsShowTheTappedStyle() {
        Effects effects = open(Effects.class, PHOTO);
        Bitmap icon = art(effects, R.drawable.icon);
        Set<Integer> looks = new HashSet<>();
        // Each of the ten thumbnails must be drawn from the photo, not the icon. Their top-left
        // pixels must all differ, so no two thumbnails share a look.
        for (int id : new int[] {R.id.frame0, R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4,
                R.id.frame5, R.id.frame6, R.id.frame7, R.id.frame8, R.id.frame9}) {
            Bitmap thumbnail = shown(effects.findViewById(id));
            assertFalse(thumbnail.sameAs(icon));
            looks.add(thumbnail.getPixel(5, 5));
        }
        assertEquals(10, looks.size());

        click(effects, R.id.frame6);
        // Tapping frame6 must show exactly BitmapFilter style 1 with option 0.6 applied to the
        // photo.
        assertTrue(shown(effects.myimg).sameAs(BitmapFilter.changeStyle(PHOTO, 1, 0.6)));
        assertApplied(effects, R.id.mainrel);
    }

    @Test
    public void framesShowTheirOwnFrameOverTheMovedPhoto() {
        FramesActivity frames = open(FramesActivity.class, PHOTO);
        click(frames, R.id.frame15);
        assertTrue(shown(frames.frameimg).sameAs(art(frames, R.drawable.frame15)));
        click(frames, R.id.frame3);
        // A later tap replaces the frame shown by an earlier one.
        assertTrue(shown(frames.frameimg).sameAs(art(frames, R.drawable.frame3)));

        // The photo's red and blue halves meet in the middle; moved right, red reaches past it.
        int x = frames.innerel.getWidth() / 2 + 20, y = frames.innerel.getHeight() / 2;
        // Only the photo is dragged, so it moves under the frame. The point 20 right of innerel's
        // centre, taken before the move, turns red once the photo has moved 40 to the right.
        drag(frames.imgv, 40, 0);
        assertApplied(frames, R.id.innerel);
        assertTrue(isRed(MainActivity.image1.getPixel(x, y)));
    }

    @Test
    public void patternShowsBlurredBehindThePhoto() {
        Background background = open(Background.class, PHOTO);
        click(background, R.id.stick3);
        Bitmap pattern = art(background, R.drawable.pattern3);
        // The pattern is shown blurred at radius 20 rather than as it was drawn.
        assertTrue(shown(background.imgstick).sameAs(Blur.fastblur(background, pattern, 20)));
        assertFalse(shown(background.imgstick).sameAs(pattern));
        assertApplied(background, R.id.rel);
    }

    @Test
    public void stickerShowsAndMovesByTouch() {
        Stickers stickers = open(Stickers.class, PHOTO);
        click(stickers, R.id.stick2);
        assertTrue(shown(stickers.imgstick).sameAs(art(stickers, R.drawable.st2)));
        drag(stickers.imgstick, 30, 25);
        // The sticker moves by exactly the drag while the photo under it stays put, so the touch
        // reaches only the sticker.
        assertEquals(30, stickers.imgstick.getTranslationX(), 0.01);
        assertEquals(25, stickers.imgstick.getTranslationY(), 0.01);
        assertEquals(0, stickers.imgv.getTranslationX(), 0.01);
        assertApplied(stickers, R.id.rel);
    }

    @Test
    public void textTakesTypedWordsFontAndColour() {
        TextActivity text = open(TextActivity.class, PHOTO);
        // Each edit of the field is copied to txtv at once, empty text included.
        text.edt.setText("Hello");
        assertEquals("Hello", text.txtv.getText().toString());
        text.edt.setText("");
        assertEquals("", text.txtv.getText().toString());
        text.edt.setText("Hi");

        click(text, R.id.font);
        Dialog fonts = ShadowDialog.getLatestDialog();
        TextView row = fonts.findViewById(R.id.txt3);
        // Tapping a row in the font dialog gives txtv that row's typeface and closes the dialog.
        tap(row);
        assertSame(row.getTypeface(), text.txtv.getTypeface());
        assertFalse(fonts.isShowing());

        int before = text.txtv.getCurrentTextColor();
        click(text, R.id.color);
        // Cancel in the colour dialog leaves the colour unchanged, while accepting without picking
        // sets Color.BLUE.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(before, text.txtv.getCurrentTextColor());
        click(text, R.id.color);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Color.BLUE, text.txtv.getCurrentTextColor());

        drag(text.txtv, 15, 10);
        assertEquals(15, text.txtv.getTranslationX(), 0.01);
        assertApplied(text, R.id.rel);
    }

    @Test
    public void backFromEachToolKeepsThePhoto() {
        Class<?>[] tools = {Effects.class, FramesActivity.class, Background.class, Stickers.class,
                TextActivity.class, Orient.class, CropActivity.class, Enhance.class};
        for (Class<?> tool : tools) {
            // asSubclass lets open accept a class from the list typed as Class<?>.
            Activity screen = open(tool.asSubclass(Activity.class), PHOTO);
            screen.onBackPressed();
            // Back must leave image1 as the very same photo object on every tool.
            assertSame(PHOTO, MainActivity.image1);
            assertStarted(screen, OptionsActivity.class);
            assertTrue(screen.isFinishing());
        }
    }
}
