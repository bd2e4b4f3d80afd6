/*
 * Shows image1 in imgv and, whenever either bar moves, rebuilds one colour matrix from both bars
 * and sets it as a filter on the view only. Apply captures rel's drawing cache, filter included,
 * as the new image1 and reopens OptionsActivity. Back reopens OptionsActivity with image1
 * unchanged.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Brightness and contrast of the shared photo. Both bars run from 0 to 200, with 100 leaving the
 * photo as it is; Apply keeps what rel shows.
 */
public class Enhance extends Activity {
	ImageView imgv;
	SeekBar bright,contrast;
	Button apply;
	RelativeLayout rel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_enhance);
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			 .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
			 .build();
			mAdView.loadAd(adRequest);
		rel=(RelativeLayout)findViewById(R.id.rel);
		imgv=(ImageView)findViewById(R.id.imgv);
		imgv.setImageBitmap(MainActivity.image1);
		bright=(SeekBar)findViewById(R.id.bright);
		contrast=(SeekBar)findViewById(R.id.contrast);
		// One listener serves both bars and reads both current values, so the result does not
		// depend on which bar moved. Until a bar moves, no filter is set at all.
		OnSeekBarChangeListener listener=new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Contrast scales each channel around mid-grey, brightness then adds to all three.
				float scale = contrast.getProgress() / 100f;
				// Worked example: brightness 150 and contrast 100 give scale 1 and offset 50, so
				// grey 60 becomes 110. Brightness 100 and contrast 200 give scale 2 and offset
				// -128, so 160 becomes 192 and 60 becomes -8, which the colour matrix clamps to 0.
				float offset = 128 * (1 - scale) + bright.getProgress() - 100;
				// The last row passes alpha through unchanged, so transparent areas stay
				// transparent.
				imgv.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
						scale, 0, 0, 0, offset,
						0, scale, 0, 0, offset,
						0, 0, scale, 0, offset,
						0, 0, 0, 1, 0 })));
			}
		};
		bright.setOnSeekBarChangeListener(listener);
		contrast.setOnSeekBarChangeListener(listener);
		apply=(Button)findViewById(R.id.apply);
		apply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The result is captured from rel rather than taken from a bitmap, because the
				// filter lives only on imgv and image1 itself has not been changed.
				rel.setDrawingCacheEnabled(true);
				MainActivity.image1=Bitmap.createBitmap(rel.getDrawingCache());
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
