/*
 * Lets the user pick one of eleven pattern images, run it through Blur.fastblur, and show it in
 * imgstick next to the shared photo, then saves the combined layout back into the shared bitmap.
 * onCreate looks up the views and attaches one click handler per button. Each stick button decodes
 * its own drawable and replaces whatever imgstick showed before. The apply button renders the
 * RelativeLayout rel into the static MainActivity.image1 and hands control to OptionsActivity. The
 * photo shown on entry is read from that same static field, so it must be set before this activity
 * starts.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;

public class Background extends Activity {

    /**
     * Shows the photo read from MainActivity.image1 and receives touch events, so its on-screen
     * placement is part of what apply captures.
     */
    ImageView imgv;
    /**
     * Eleven pattern buttons plus apply, all looked up in onCreate; the stick buttons differ only
     * in which drawable their handler decodes.
     */
    Button stick1,stick2,stick3,stick4,stick5,stick6,stick7,stick8,stick9,stick10,stick11,apply;
    /**
     * Holds the processed pattern; each stick tap overwrites it, so only the last choice ever
     * appears in the capture.
     */
    ImageView imgstick;
    /**
     * Container whose current rendering becomes the new MainActivity.image1 when apply is tapped,
     * so everything drawn inside it at that moment is saved.
     */
    RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.background);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The emulator and one more device id are registered as test devices, and the ads SDK
        // serves test ads to those devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        mAdView.loadAd(adRequest);

        imgv=(ImageView)findViewById(R.id.imgv);
        // Touch handling is attached to the photo only, so the pattern view cannot be moved this
        // way.
        imgv.setOnTouchListener(new MultiTouchListener());

        stick1=(Button)findViewById(R.id.stick1);
        stick2=(Button)findViewById(R.id.stick2);
        stick3=(Button)findViewById(R.id.stick3);
        stick4=(Button)findViewById(R.id.stick4);
        stick5=(Button)findViewById(R.id.stick5);
        stick6=(Button)findViewById(R.id.stick6);
        stick7=(Button)findViewById(R.id.stick7);
        stick8=(Button)findViewById(R.id.stick8);
        stick9=(Button)findViewById(R.id.stick9);
        stick10=(Button)findViewById(R.id.stick10);
        stick11=(Button)findViewById(R.id.stick11);

        apply=(Button)findViewById(R.id.apply);
        imgstick=(ImageView)findViewById(R.id.imgstick);

        // The photo is shown unmodified; no pattern is applied until a stick button is tapped.
        imgv.setImageBitmap(MainActivity.image1);

        rel=(RelativeLayout)findViewById(R.id.rel);


        // Each handler decodes the full resource on every tap and keeps nothing cached, so
        // repeated taps repeat the decode and blur. For example, tapping stick3 and then stick1
        // leaves only the processed pattern1 in imgstick.
        stick1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern1);
                // Every handler passes the same value, 20, so the handlers differ only in their
                // source drawable.
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);
            }
        });
        stick2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern2);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern3);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern4);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern5);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern6);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern7);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern8);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern9);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern10);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        stick11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm;
                Bitmap blurImage;
                bm= BitmapFactory.decodeResource(getResources(),R.drawable.pattern11);
                blurImage= Blur.fastblur(getApplicationContext(), bm, 20);
                imgstick.setImageBitmap(blurImage);

            }
        });
        apply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // getDrawingCache only returns a rendering once caching is enabled on rel, so this
                // line must come first.
                rel.setDrawingCacheEnabled(true);
                // The captured bitmap shows rel's children as they are currently drawn, including
                // imgv at whatever position touch left it.
                MainActivity.image1=Bitmap.createBitmap(rel.getDrawingCache());
                Intent intent=new Intent(Background.this,OptionsActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving OptionsActivity
                // does not return here with the old state.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; the code then opens OptionsActivity without
        // touching MainActivity.image1, so any chosen pattern is discarded.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
        startActivity(i);
        finish();
    }
}
