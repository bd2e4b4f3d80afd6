/*
 * Robolectric tests of the editor screen, each opened on the same 120 x 90 red and blue photo.
 * They cover the blurred background and its bar, the two ways of writing a JPEG into the DCIM
 * folder, and the buttons that hand over to each tool screen. Written files are found by name
 * prefix in that folder.
 */
package com.Evnorex.SelfieCameraEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class OptionsActivityTest extends AppTest {

    static final Bitmap PHOTO = halves(120, 90, Color.RED, Color.BLUE);

    static File folder() {
        // The folder name must match exactly, trailing space included.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Insta Crop ");
    }

    static File saved(String prefix) {
        // Exactly one .jpg with the prefix must exist, so a second save with the same prefix in
        // one run would fail here.
        File[] files = folder().listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(".jpg"));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void backgroundIsTheBlurredPhotoAndTheBarReblursIt() {
        OptionsActivity editor = open(OptionsActivity.class, PHOTO);
        assertSame(PHOTO, shown(editor.findViewById(R.id.imgv)));
        // sameAs compares pixels, so the background must equal a fresh radius-10 blur of the photo
        // and must differ from the photo itself.
        assertTrue(shown(editor.imagebg).sameAs(Blur.fastblur(editor, PHOTO, 10)));
        assertFalse(shown(editor.imagebg).sameAs(PHOTO));

        editor.brightscroll.setProgress(22);
        assertTrue(shown(editor.imagebg).sameAs(Blur.fastblur(editor, PHOTO, 22)));
        editor.brightscroll.setProgress(0);
        // Setting 0 reads back as 1 and the background is blurred at radius 1, so setProgress(0)
        // does not reach a radius of 0.
        assertEquals(1, editor.brightscroll.getProgress());
        assertTrue(shown(editor.imagebg).sameAs(Blur.fastblur(editor, PHOTO, 1)));

        // The collage button restores the radius-10 background and leaves the photo view as it
        // was.
        click(editor, R.id.collage);
        assertTrue(shown(editor.imagebg).sameAs(Blur.fastblur(editor, PHOTO, 10)));
        assertSame(PHOTO, shown(editor.findViewById(R.id.imgv)));
    }

    @Test
    public void saveWritesThePhotoAsJpeg() {
        OptionsActivity editor = open(OptionsActivity.class, PHOTO);
        // The share button writes the photo at its own 120 x 90 size, under a name starting with
        // "Selfie".
        click(editor, R.id.share);

        File file = saved("Selfie");
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(120, written.getWidth());
        assertEquals(90, written.getHeight());
        assertEquals("File Saved " + file.getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applySavesTheComposedPictureAndSharesIt() throws Exception {
        OptionsActivity editor = open(OptionsActivity.class, PHOTO);
        File folder = folder();
        folder.getParentFile().mkdirs();
        // A plain file placed where the folder should be stops the folder from being made. The
        // first apply therefore cannot write, and it must start nothing.
        assertTrue(folder.createNewFile());
        click(editor, R.id.apply);
        assertNull("a picture that could not be written is not shared", shadowOf(editor).getNextStartedActivity());
        assertTrue(folder.delete());

        click(editor, R.id.apply);

        // Once the blocking file is gone, apply writes a Picture_ file the size of innerel and
        // shares that file's URI through a chooser.
        File file = saved("Picture_");
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(editor.innerel.getWidth(), written.getWidth());
        assertEquals(editor.innerel.getHeight(), written.getHeight());
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachToolButtonOpensItsScreen() {
        Object[][] tools = {{R.id.effects, Effects.class}, {R.id.frames, FramesActivity.class},
                {R.id.crop, CropActivity.class}, {R.id.text, TextActivity.class}, {R.id.orient, Orient.class},
                {R.id.enhance, Enhance.class}, {R.id.sticker, Stickers.class}, {R.id.pattern, Background.class}};
        for (Object[] tool : tools) {
            // A fresh editor is opened for each button, because every click finishes the editor
            // before it.
            OptionsActivity editor = open(OptionsActivity.class, PHOTO);
            // finalbm is cleared before each click, so the frames case proves that the click
            // itself set it.
            OptionsActivity.finalbm = null;
            click(editor, (Integer) tool[0]);
            assertStarted(editor, (Class<?>) tool[1]);
            assertTrue(editor.isFinishing());
            if (tool[1] == FramesActivity.class) {
                assertEquals(editor.myimg.getWidth(), OptionsActivity.finalbm.getWidth());
            }
        }
    }
}
