/*
 * Lets the user place one sticker over the current photo and save the combined picture. On
 * creation the screen shows the static MainActivity.image1 as the background and loads a banner
 * ad. Each sticker button swaps the image in the single movable sticker view. Apply renders the
 * layout rel into a bitmap, writes it back to MainActivity.image1 and hands over to
 * OptionsActivity, which is also where the back button leads.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;

public class Stickers extends Activity {
    /**
     * Buttons stick1 to stick13 each choose a sticker image, and apply saves the composed result;
     * imgv holds the photo, imgstick the movable sticker, and rel is the layout that gets
     * captured.
     */
    Button stick1, stick2, stick3, stick4, stick5, stick6, stick7, stick8, stick9, stick10, stick11, stick12, stick13, stick14, apply;
    ImageView imgv, imgstick;
    RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, so these two window
        // calls must stay ahead of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stickers);
        imgv = (ImageView) findViewById(R.id.imgv);
        stick1 = (Button) findViewById(R.id.stick1);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The request lists the emulator as a test device so that runs there get test ads.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();

        adView.loadAd(adRequest);
        stick2 = (Button) findViewById(R.id.stick2);
        stick3 = (Button) findViewById(R.id.stick3);
        stick4 = (Button) findViewById(R.id.stick4);
        stick5 = (Button) findViewById(R.id.stick5);
        stick6 = (Button) findViewById(R.id.stick6);
        stick7 = (Button) findViewById(R.id.stick7);
        stick8 = (Button) findViewById(R.id.stick8);
        stick9 = (Button) findViewById(R.id.stick9);
        stick10 = (Button) findViewById(R.id.stick10);
        stick11 = (Button) findViewById(R.id.stick11);
        stick12 = (Button) findViewById(R.id.stick12);
        stick13 = (Button) findViewById(R.id.stick13);
        apply = (Button) findViewById(R.id.apply);
        imgstick = (ImageView) findViewById(R.id.imgstick);
        // The photo comes from the static MainActivity.image1, which an earlier screen must have
        // set; if it is null, the view simply shows no image.
        imgv.setImageBitmap(MainActivity.image1);
        rel = (RelativeLayout) findViewById(R.id.rel);
        // Touches on the sticker view are passed to MultiTouchListener, so the sticker can be
        // repositioned over the photo before it is applied.
        imgstick.setOnTouchListener(new MultiTouchListener());
        // Every sticker button follows the same pattern: it decodes its drawable on each click and
        // replaces whatever imgstick showed, so only one sticker is on screen at a time.
        stick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st1));


            }
        });
        stick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st2));

            }
        });
        stick3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st3));

            }
        });
        stick4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st4));

            }
        });
        stick5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st5));

            }
        });
        stick6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st6));

            }
        });
        stick7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st7));

            }
        });
        stick8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st8));

            }
        });
        stick9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st9));

            }
        });
        stick10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st10));

            }
        });
        stick11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st11));

            }
        });
        stick12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st12));

            }
        });
        stick13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgstick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.st13));

            }
        });
        // Apply snapshots everything rel is drawing, which includes the sticker at its current
        // position, and makes that the new shared image.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache has to be enabled before getDrawingCache is called, because
                // the bitmap below is built from that cache.
                rel.setDrawingCacheEnabled(true);
                MainActivity.image1 = Bitmap.createBitmap(rel.getDrawingCache());
                Intent intent = new Intent(Stickers.this, OptionsActivity.class);
                startActivity(intent);
                // Finishing this screen keeps it off the back stack, so returning from
                // OptionsActivity does not land back here.
                finish();

            }
        });
    }

    /**
     * Pressing back returns to OptionsActivity without touching MainActivity.image1, so any
     * sticker placement is discarded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), OptionsActivity.class);
        startActivity(i);
        finish();
    }
}
