/*
 * Robolectric tests of the start screen. Each builds MainActivity, clicks a button and takes the
 * intent it started for a result from the shadow activity. It then feeds a reply back through
 * receiveResult and checks image1, the next started screen and whether MainActivity is finishing.
 */
package com.Evnorex.SelfieCameraEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class MainActivityTest extends AppTest {

    @Test
    public void cameraPhotoOpensTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.camera);
        ShadowActivity shadow = shadowOf(main);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Bitmap photo = halves(40, 30, Color.RED, Color.BLUE);
        // The reply carries the bitmap itself under "data", as a camera does, and image1 must end
        // up holding that same object.
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        assertSame(photo, MainActivity.image1);
        assertStarted(main, OptionsActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void galleryPickIsDecodedFromItsUri() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        halves(40, 30, Color.RED, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow content resolver answers openInputStream for this URI with the PNG bytes, so
        // the gallery branch decodes a real image.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        click(main, R.id.gallery);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(40, MainActivity.image1.getWidth());
        // Pixel (5, 5) lies in the red left half, so this check passes only if the decode kept the
        // picture's layout.
        assertTrue(isRed(MainActivity.image1.getPixel(5, 5)));
        assertStarted(main, OptionsActivity.class);
    }

    @Test
    public void cancelledPickLeavesTheScreenAsItWas() {
        // image1 is static and keeps its value from earlier tests, so it is cleared first. A null
        // afterwards then shows that the reply changed nothing.
        MainActivity.image1 = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.camera);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled reply with no data takes the early return in onActivityResult.
        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);

        assertNull(MainActivity.image1);
        // The camera request is all that was started.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
