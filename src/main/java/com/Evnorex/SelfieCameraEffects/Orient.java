/*
 * Turns the shared picture MainActivity.image1 by quarter or half turns and shows the result. Each
 * button replaces MainActivity.image1 with a rotated copy, so turns add up; for example, two
 * clockwise clicks equal one reverse click. OptionsActivity, opened by apply or by back, then
 * loads the rotated picture.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Orient extends Activity {
ImageView orimg;
Button clock,anticlock,reverse,apply;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_orient);
		
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			 .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
			 .build();
			mAdView.loadAd(adRequest);
			 clock=(Button)findViewById(R.id.clock);
			 anticlock=(Button)findViewById(R.id.anticlock);
			 reverse=(Button)findViewById(R.id.reverse);
			 orimg=(ImageView)findViewById(R.id.orimg);
			 apply=(Button)findViewById(R.id.apply);
			 apply.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent aint=new Intent(getApplicationContext(),OptionsActivity.class);
					startActivity(aint);
					finish();
				}
			});
			 
		orimg.setImageBitmap(MainActivity.image1);
		clock.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Matrix.postRotate treats positive degrees as clockwise on screen; width and
				// height swap on each 90 degree turn.
				MainActivity.image1=rotate(MainActivity.image1, 90);
				orimg.setImageBitmap(MainActivity.image1);
				
				
			}
		});
		anticlock.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A value of -90 turns the picture counterclockwise, so one click of each
				// direction cancels out.
				MainActivity.image1=rotate(MainActivity.image1, -90);
				orimg.setImageBitmap(MainActivity.image1);
				
			}
		});
		reverse.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A half turn keeps the width and height as they were.
				MainActivity.image1=rotate(MainActivity.image1, 180);
				orimg.setImageBitmap(MainActivity.image1);
				
			}
		});
		
	}
	 /**
	  * Returns a new bitmap of bm transformed by a rotation Matrix. createBitmap sizes the result
	  * to the rotated bounds, and the true flag filters the pixels. bm itself is not changed, so
	  * callers must assign the result.
	  */
	 Bitmap rotate(Bitmap bm, int degree){
	       Matrix matrix = new Matrix();
	       matrix.postRotate(degree);
	       bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	       return bm;
	   }
	 @Override
	public void onBackPressed() {
	 
		 // super.onBackPressed finishes this activity, and OptionsActivity is then started anyway,
		 // so back behaves like apply.
		 super.onBackPressed();
		 Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
			startActivity(i);
			finish();
	
	}

}
