/*
 * Lets the user choose one of fifteen frame images to show in frameimg alongside the shared photo,
 * then saves the composed layout. Each frame button decodes its drawable on every tap and replaces
 * the previous choice in frameimg. The photo in imgv receives touch events through
 * MultiTouchListener and so can be positioned before saving. Apply sets OptionsActivity.i to 1,
 * renders innerel into MainActivity.image1, and opens OptionsActivity. Back opens OptionsActivity
 * without changing either static value.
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

public class FramesActivity extends Activity {

    static Bitmap bm1;
    /**
     * frameimg shows the chosen frame; imgv shows the shared photo and takes touch input.
     */
    ImageView frameimg,imgv;
    Bitmap framebmp1;
    Bitmap framebmp2;
    Bitmap framebmp3;
    Bitmap framebmp4;
    Bitmap framebmp5;
    Bitmap framebmp6;
    Bitmap framebmp7;
    Bitmap framebmp8;
    Bitmap framebmp9;
    /**
     * The layout rendered on apply; both imgv and frameimg must be inside it to appear in the
     * saved image.
     */
    RelativeLayout innerel;
    /**
     * Fifteen frame buttons plus apply; each frame button's handler differs only in which drawable
     * resource it decodes.
     */
    Button frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,frame10,frame11,frame12,frame13,frame14,frame15,apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_frames);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Uses the same test-device setup as the other ad-showing screens.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        mAdView.loadAd(adRequest);

        imgv=(ImageView)findViewById(R.id.imgv);
        apply=(Button)findViewById(R.id.apply);
        frameimg=(ImageView)findViewById(R.id.frameimg);
        frame1=(Button)findViewById(R.id.frame1);
        frame2=(Button)findViewById(R.id.frame2);
        frame3=(Button)findViewById(R.id.frame3);
        frame4=(Button)findViewById(R.id.frame4);
        frame5=(Button)findViewById(R.id.frame5);
        frame6=(Button)findViewById(R.id.frame6);
        frame7=(Button)findViewById(R.id.frame7);
        frame8=(Button)findViewById(R.id.frame8);
        frame9=(Button)findViewById(R.id.frame9);
        frame10=(Button)findViewById(R.id.frame10);
        frame11=(Button)findViewById(R.id.frame11);
        frame12=(Button)findViewById(R.id.frame12);
        frame13=(Button)findViewById(R.id.frame13);
        frame14=(Button)findViewById(R.id.frame14);
        frame15=(Button)findViewById(R.id.frame15);
        innerel=(RelativeLayout)findViewById(R.id.innerel);

        // The photo is shown unmodified; frameimg stays empty until a frame button is tapped.
        imgv.setImageBitmap(MainActivity.image1);
        frame1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The resource is decoded again on every tap, so switching back and forth between
                // frames repeats the decode each time.
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame1));
            }
        });
        frame2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame2));
            }
        });
        frame3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame3));
            }
        });
        frame4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame4));
            }
        });
        frame5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame5));
            }
        });
        frame6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame6));
            }
        });
        frame7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame7));
            }
        });
        frame8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame8));
            }
        });
        frame9.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame9));
            }
        });
        frame10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame10));
            }
        });
        frame11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame11));
            }
        });
        frame12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame12));
            }
        });
        frame13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame13));
            }
        });
        frame14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame14));
            }
        });
        frame15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // frame15 is the last handler; tapping it after any other frame button leaves
                // frame15 in frameimg, as in every case.
                frameimg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.frame15));
            }
        });
        apply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the apply path in this activity sets this static flag to 1; the back path
                // leaves it unchanged, so its value shows which way the user left this screen.
                OptionsActivity.i=1;
                // Caching must be enabled before getDrawingCache can return a rendering of
                // innerel.
                innerel.setDrawingCacheEnabled(true);
                // The saved image is innerel as currently drawn, including the frame and the photo
                // at whatever position touch left it.
                MainActivity.image1=Bitmap.createBitmap(innerel.getDrawingCache());
                Intent intent=new Intent(getApplicationContext(),OptionsActivity.class);
                // finish only schedules closing, so the following startActivity still runs
                // normally.
                finish();
                startActivity(intent);
            }
        });

        // Attached last, but no touch event is delivered until onCreate returns, so the order
        // among these setup steps does not matter.
        imgv.setOnTouchListener(new MultiTouchListener());

    }
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; OptionsActivity is then opened with
        // MainActivity.image1 and OptionsActivity.i left as they were.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
        startActivity(i);
        finish();
    }
}
