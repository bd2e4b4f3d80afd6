/*
 * Shows the shared photo beside ten filter previews, each produced by BitmapFilter.changeStyle
 * from the app icon with a style number and a parameter. Tapping a preview applies the same style
 * and parameter to MainActivity.image1 and shows the result in myimg. Every tap starts again from
 * the unchanged shared bitmap, so filters never stack and the last tap wins. Apply saves the
 * rendered mainrel layout into MainActivity.image1 and opens OptionsActivity. Back opens
 * OptionsActivity without saving.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.app.ProgressDialog;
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

import cn.Ragnarok.BitmapFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Effects extends Activity {

    /**
     * changeBitmap holds the most recent filtered result and is replaced on each preview tap.
     */
    Bitmap bm,changeBitmap;
    Button effect1,effect2,effect4,effect5,effect6,effect7,effect8,effect9,effect10,effect11,effect12,
            effect13,effect14,apply;
    ImageView myimg;
    RelativeLayout mainrel;
    ProgressDialog abhanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_effects);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Registers the emulator and one more device id as test devices, matching the other
        // screens.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        mAdView.loadAd(adRequest);

        // The layout rendered by apply; whatever myimg shows inside it at that moment becomes the
        // new shared image.
        mainrel=(RelativeLayout)findViewById(R.id.mainrel);

        apply=(Button)findViewById(R.id.apply);
        apply.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Caching must be enabled before getDrawingCache returns a rendering of mainrel.
                mainrel.setDrawingCacheEnabled(true);
                // The saved image is the rendered layout, which includes the filtered picture
                // currently in myimg, rather than changeBitmap itself.
                MainActivity.image1=Bitmap.createBitmap(mainrel.getDrawingCache());
                Intent intent=new Intent(getApplicationContext(),OptionsActivity.class);
                // finish only marks the activity to close after this handler returns, so the
                // startActivity call below still runs from this context.
                finish();
                startActivity(intent);
            }
        });

        myimg=(ImageView)findViewById(R.id.myimg);
        // myimg starts with the unfiltered shared photo; if no preview is tapped, apply saves the
        // layout around that photo.
        myimg.setImageBitmap(MainActivity.image1);

        ImageView frame0=(ImageView)findViewById(R.id.frame0),
                frame1=(ImageView)findViewById(R.id.frame1),
                frame2=(ImageView)findViewById(R.id.frame2),
                frame3=(ImageView)findViewById(R.id.frame3),
                frame4=(ImageView)findViewById(R.id.frame4),
                frame5=(ImageView)findViewById(R.id.frame5),
                frame6=(ImageView)findViewById(R.id.frame6),
                frame7=(ImageView)findViewById(R.id.frame7),
                frame8=(ImageView)findViewById(R.id.frame8),
                frame9=(ImageView)findViewById(R.id.frame9);

        // Preview thumbnails of each filter style, rendered from the app icon
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        // Each preview uses the same style and parameter as its click handler below, so a preview
        // matches its result only while both calls are changed together. frame0 is the only one
        // passing 4 instead of 0.6 as the parameter.
        frame0.setImageBitmap(BitmapFilter.changeStyle(bitmap, 4,4));
        frame1.setImageBitmap(BitmapFilter.changeStyle(bitmap, 14,0.6));
        frame2.setImageBitmap(BitmapFilter.changeStyle(bitmap, 11,0.6));
        frame3.setImageBitmap(BitmapFilter.changeStyle(bitmap, 17,0.6));
        frame4.setImageBitmap(BitmapFilter.changeStyle(bitmap, 5,0.6));
        frame5.setImageBitmap(BitmapFilter.changeStyle(bitmap, 12,0.6));
        frame6.setImageBitmap(BitmapFilter.changeStyle(bitmap, 1,0.6));
        frame7.setImageBitmap(BitmapFilter.changeStyle(bitmap, 10,0.6));
        frame8.setImageBitmap(BitmapFilter.changeStyle(bitmap, 16,0.6));
        frame9.setImageBitmap(BitmapFilter.changeStyle(bitmap, 19,0.6));

        frame0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The source is MainActivity.image1, not the previously shown result, so choosing
                // frame0 after any other preview replaces that effect instead of adding to it.
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 4, 4);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // As with every preview, this starts from the shared bitmap. For example, tapping
                // frame2 and then frame5 shows only style 12 applied with 0.6.
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 14, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 11, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 17, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 5, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 12, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 1, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 10, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 16, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
        frame9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeBitmap = BitmapFilter.changeStyle(
                        MainActivity.image1, 19, 0.6);
                myimg.setImageBitmap(changeBitmap);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Returns to OptionsActivity without capturing mainrel, so MainActivity.image1 keeps its
        // value from before this screen.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
        startActivity(i);
        finish();
    }
}
