package com.Evnorex.SelfieCameraEffects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the screen tests share: the photo as MainActivity leaves it, and a look at what a screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Sets image1 as the start screen would, then opens the screen laid out on the display. */
    static <T extends Activity> T open(Class<T> screen, Bitmap photo) {
        // Set before building, as screens read image1 while they are created.
        MainActivity.image1 = photo;
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs what start-up posted to the main thread before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A photo whose left half is one colour and right half another, so moves and blurs show. */
    static Bitmap halves(int width, int height, int left, int right) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole photo is erased to the right colour first. The left width / 2 columns are then
        // painted over, so an odd width leaves the extra column on the right.
        photo.eraseColor(right);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width / 2; x++) {
                photo.setPixel(x, y, left);
            }
        }
        return photo;
    }

    static Bitmap shown(View view) {
        // Only for an ImageView showing a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStarted(Activity from, Class<?> screen) {
        // Takes the next started intent off the queue, and fails with NullPointerException if
        // nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** One finger put down on the view and moved by dx, dy before it is lifted. */
    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Down at 10, 10 in the view's coordinates, then one move and the lift, 10 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    static boolean isRed(int pixel) {
        // Loose bounds, so red that has been blurred or scaled still counts; green is not checked.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 50;
    }
}
