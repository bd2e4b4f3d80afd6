/*
 * Shows the shared picture MainActivity.image1 over a blurred copy of itself, and opens each
 * editing screen from its buttons. Every editing button starts another activity and finishes this
 * one, so this screen always reads the picture fresh from the static MainActivity.image1 in
 * onCreate. A seek bar sets the background blur radius, and the image view gets a
 * MultiTouchListener for touch gestures. Two save paths write JPEG files into a folder under the
 * public DCIM directory; the apply path also opens a share chooser for the saved file.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;

import java.io.File;
import java.io.FileOutputStream;

public class OptionsActivity extends Activity {
	 ImageView myimg, imagebg,frameimg;
	 RelativeLayout toprel;
	 Button effects,frames,crop,apply,orient,enhance,frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,share,collage,pattern,sticker;
	 TextView text;
	 LinearLayout framerel1,framerel;
	 RelativeLayout innerel;
	 SeekBar brightscroll;
	 /**
	  * Absolute path of the last file written by either save path; savepic reads it back to build
	  * the share Uri.
	  */
	 String filename;
	 Bitmap framebmp1;
	 /**
	  * Static, so the snapshot taken by the frames button stays reachable after this activity
	  * finishes.
	  */
	 static Bitmap finalbm;
		static int i;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_options);
		 AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			 .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
			 .build();
			mAdView.loadAd(adRequest);
			
			frames=(Button)findViewById(R.id.frames);
			frameimg=(ImageView)findViewById(R.id.frameimg);
			apply=(Button)findViewById(R.id.apply);
			sticker=(Button)findViewById(R.id.sticker);
			share=(Button)findViewById(R.id.share);
			framerel1=(LinearLayout)findViewById(R.id.framerel1);
			innerel=(RelativeLayout)findViewById(R.id.innerel);
			text=(TextView)findViewById(R.id.text);
			enhance=(Button)findViewById(R.id.enhance);
			 effects=(Button)findViewById(R.id.effects);
			 orient=(Button)findViewById(R.id.orient);
			crop=(Button)findViewById(R.id.crop);
			 imagebg=(ImageView)findViewById(R.id.imagebg);
		// The starting blur radius of 10 matches the seek bar's starting progress set below.
		imagebg.setImageBitmap(Blur.fastblur(getApplicationContext(), MainActivity.image1, 10));
		 brightscroll=(SeekBar)findViewById(R.id.brightscroll);
		 // Progress runs from 0 to 22; with the clamp in the listener, the radius passed to
		 // fastblur is always between 1 and 22.
		 brightscroll.setMax(22);
		 brightscroll.setProgress(10);
		 brightscroll.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				// a blur radius of 0 is not allowed, so clamp to 1
				if(progress==0)
				{
					// Calling setProgress here fires onProgressChanged again with 1, so the radius
					// 1 blur also runs a second time through the else branch.
					brightscroll.setProgress(1);
				
					imagebg.setImageBitmap(Blur.fastblur(getApplicationContext(), MainActivity.image1, 1));
				}
				
				else{
					
				
				imagebg.setImageBitmap(Blur.fastblur(getApplicationContext(), MainActivity.image1, progress));	
				
				}
			}
		});
		 collage=(Button)findViewById(R.id.collage);
		 collage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resets both the foreground and the background blur to the shared picture at
				// radius 10; the seek bar keeps its current position.
				myimg.setImageBitmap(MainActivity.image1);
				imagebg.setImageBitmap(Blur.fastblur(getApplicationContext(), MainActivity.image1, 10));
				
			}
		});
		  pattern=(Button)findViewById(R.id.pattern);
		  pattern.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Background.class);
				startActivity(intent);
				finish();
				
			}
		});
		
			  share.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					File pictureFileDir = new File(sdDir,"/Insta Crop ");
			 		// The write happens only in the else branch, that is, when the folder already
			 		// exists or mkdirs has just created it; otherwise the click only logs.
			 		if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
			 			Log.d("", "Can't create directory to save image.");
			 			pictureFileDir.mkdir();
			 		}  else {
			 			
			 			
			 		
			 			 			// The millisecond count keeps each name distinct, giving
			 			 			// Selfie followed by that number and .jpg.
			 			 			String photoFile = "Selfie" + System.currentTimeMillis() + ".jpg";
			 		
			 			 			 			

			 			 					filename = pictureFileDir.getPath() + File.separator + photoFile;
			 			 			 			File pictureFile = new File(filename);

			 			 					try {
			 			 						FileOutputStream fos = new FileOutputStream(pictureFile);
			 			 						Matrix matrix = new Matrix();
			 			 						
			 			 						 // The identity Matrix leaves the pixels unchanged,
			 			 						 // and the copy is assigned back to the shared
			 			 						 // MainActivity.image1 field.
			 			 						 MainActivity.image1 = Bitmap.createBitmap(MainActivity.image1 , 0, 0, MainActivity.image1 .getWidth(),MainActivity.image1 .getHeight(), matrix, true);
			 			 						 // Quality 100 is the highest JPEG setting; any
			 			 						 // failure in the try block is only printed, and then
			 			 						 // no toast is shown.
			 			 						 MainActivity.image1.compress(CompressFormat.JPEG, 100, fos); 

			 			 						   
			 			 						   
			 			 						fos.close();
			 			 						Toast.makeText(getApplicationContext(),("File Saved "+photoFile),Toast.LENGTH_LONG).show();
			 			 				}	catch (Exception exception) {
			 			 					exception.printStackTrace();
			 			 				}
			 			 			 				
			 			 			 				}
			 			 			 			 			 					}
			 			 }); 
			  // Each navigation button starts its target screen and finishes this one, so this
			  // instance is not kept underneath it.
			  effects.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(),Effects.class);
					startActivity(intent);
					finish();
					
				}
			});
			  crop.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(),CropActivity.class);
						startActivity(intent);
						finish();
						
					}
				});
			  text.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(),TextActivity.class);
						startActivity(intent);
						finish();
						
					}
				});
		
		
		orient.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Orient.class);
				startActivity(intent);
				finish();
				
			}
		});
		enhance.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Enhance.class);
				startActivity(intent);
				finish();
				
				
			}
		});
		 // This is assigned after the collage listener is set, which works because that listener
		 // reads the field only when clicked.
		 myimg=(ImageView)findViewById(R.id.imgv);
		
		 myimg.setOnTouchListener(new MultiTouchListener());	
		
		 toprel=(RelativeLayout)findViewById(R.id.toprel);
		 sticker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Stickers.class);
				startActivity(intent);
				finish();
				
			}
		});
		
		 frames.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myimg.setDrawingCacheEnabled(true);
				// Copies the view's drawing cache into a new bitmap, so finalbm keeps the pixels
				// as the image view currently draws them.
				finalbm=Bitmap.createBitmap(myimg.getDrawingCache());
				
				Intent intent=new Intent(getApplicationContext(),FramesActivity.class);
				startActivity(intent);
				finish();
				
			}
		});
		 // Saves the inner layout as it is drawn, not just MainActivity.image1, and then offers
		 // the file for sharing.
		 apply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			innerel.buildDrawingCache();
				savepic();
	
			}
		});
		myimg.setImageBitmap(MainActivity.image1);
	}
	
	
			
	/**
	 * Renders innerel through its drawing cache and writes it as a quality 85 JPEG named Picture_
	 * plus the millisecond count, in the same DCIM folder the share button uses. It then opens a
	 * chooser to send the file. Nothing is written or shared when the folder is missing and cannot
	 * be created.
	 */
	public void savepic()
	{
		innerel.buildDrawingCache();
		Bitmap b = innerel.getDrawingCache();
		File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File pictureFileDir = new File(sdDir,"/Insta Crop ");
 		if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
 			Log.d("", "Can't create directory to save image.");
 			pictureFileDir.mkdir();
 		}  else {
 			
 			
 		
 			 			String photoFile = "Picture_" + System.currentTimeMillis() + ".jpg";
 		
 			 			 			 			

 			 					filename = pictureFileDir.getPath() + File.separator + photoFile;
 			 			 			 			File pictureFile = new File(filename);

 			 					try {
 			 						FileOutputStream fos = new FileOutputStream(pictureFile);
 			 						Matrix matrix = new Matrix();
 			 						 // Copies the cache into its own bitmap through an identity
 			 						 // Matrix before it is compressed.
 			 						 b= Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
 			 						 // If writing the file throws, the catch below returns so that
 			 						 // no Uri to a missing or partial file is shared.
 			 						 b.compress(CompressFormat.JPEG, 85, fos);
 			 						fos.close();
 			 				}	catch (Exception exception) {
 			 					exception.printStackTrace();
 			 					return;
 			 				}
 			 			 				// Uri.fromFile gives a file scheme Uri for the path just
 			 			 				// written, which is held in filename.
 			 			 				Uri uri = Uri.fromFile(new File(filename));

 			 						        Intent shareIntent = new Intent();
 			 						        shareIntent.setAction(Intent.ACTION_SEND);
 			 						        shareIntent.setType("image/*");
 			 						        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
 			 						        startActivity(Intent.createChooser(shareIntent, ""));
 			 			 				}
		
	}
		 
	@Override
	public void onBackPressed() {
	
		
		// Starts MainActivity and then ends the whole process with System.exit(1), so static
		// fields such as finalbm and MainActivity.image1 do not carry over.
		Intent intent=new Intent(getApplicationContext(),MainActivity.class);
		startActivity(intent);
		System.exit(1);
	}

	@Override
	protected void onResume() {
		

	
		super.onResume();
	}

	
}
