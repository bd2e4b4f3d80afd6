/*
 * Shows MainActivity.image1 in imgv, which the user can move by touch inside croprel. Apply stores
 * a bitmap of croprel's drawing cache as the new image1 and reopens OptionsActivity. Back reopens
 * OptionsActivity and leaves image1 untouched.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;

/**
 * Crops the shared photo to a square: the photo is moved and scaled inside croprel, and Apply
 * keeps what the square shows.
 */
public class CropActivity extends Activity {
	ImageView imgv;
	Button apply;
	RelativeLayout croprel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // The window feature must be requested before setContentView is called, or the platform
		 // throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_crop);
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			 .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
			 .build();
			mAdView.loadAd(adRequest);
		croprel=(RelativeLayout)findViewById(R.id.croprel);
		imgv=(ImageView)findViewById(R.id.imgv);
		// image1 must already hold the photo, because it is read only once, when the screen is
		// created.
		imgv.setImageBitmap(MainActivity.image1);
		imgv.setOnTouchListener(new MultiTouchListener());
		apply=(Button)findViewById(R.id.apply);
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawing cache holds croprel as it is laid out on screen. The new image1
				// therefore has croprel's size and keeps only the part of the moved photo that
				// lies inside it.
				croprel.setDrawingCacheEnabled(true);
				MainActivity.image1=Bitmap.createBitmap(croprel.getDrawingCache());
				startActivity(new Intent(getApplicationContext(),OptionsActivity.class));
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
		startActivity(i);
		finish();
	}
}
