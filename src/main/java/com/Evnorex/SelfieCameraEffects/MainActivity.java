/*
 * Starts either the camera or the gallery picker for a result. In onActivityResult it turns the
 * reply into a bitmap, stores it in the static image1, hands over to OptionsActivity and finishes
 * itself. A failed or empty reply returns early and leaves both image1 and this screen as they
 * were.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;

/**
 * Start screen: brings in the photo from the camera or the gallery. image1 is the photo that every
 * other screen shows and replaces.
 */
public class MainActivity extends Activity {
	/**
	 * Static, so it survives from screen to screen; CropActivity and Enhance read it when they are
	 * created and replace it on Apply.
	 */
	static Bitmap image1;
	/**
	 * Request codes that tell the two replies apart in onActivityResult. Any code other than
	 * CAMERA is handled as a gallery pick.
	 */
	static final int CAMERA = 1, GALLERY = 2;
	Button camera,gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			 .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
			 .build();
			mAdView.loadAd(adRequest);
		camera=(Button)findViewById(R.id.camera);
		gallery=(Button)findViewById(R.id.gallery);
		camera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			}
		});
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one that brings no picture, leaves this screen as it was.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap picked;
		if (requestCode == CAMERA) {
			// When no output location is given, the camera returns its picture as a small bitmap
			// under the "data" extra.
			picked = data.getParcelableExtra("data");
		} else {
			try {
				picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
		}
		// decodeStream gives null when the stream does not hold an image it can decode.
		if (picked == null) {
			return;
		}
		image1 = picked;
		startActivity(new Intent(getApplicationContext(), OptionsActivity.class));
		finish();
	}
}
