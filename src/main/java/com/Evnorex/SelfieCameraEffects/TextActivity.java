/*
 * Lets the user add a line of styled text over the current photo and save the result. The photo is
 * read from the static MainActivity.image1 and a banner ad is loaded. Typing in edt is mirrored
 * live into the movable label txtv, and txtv takes its font from a dialog and its colour from a
 * colour picker. Apply renders the layout mainrel into a bitmap, stores it back in
 * MainActivity.image1 and opens OptionsActivity, which is also where the back button goes.
 */
package com.Evnorex.SelfieCameraEffects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextActivity extends Activity{
    /**
     * The color, font and apply buttons open the colour picker, open the font dialog and save the
     * result; edt is the input, txtv the draggable label, and mainrel the layout that gets
     * captured.
     */
    Button color,apply,font;
    EditText edt;
    ImageView imgv;
    RelativeLayout mainrel;
    TextView txtv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request has to come before setContentView, so the window setup must stay in
        // this order.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);

        AdView adView = (AdView) this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")

                .build();
        // The ad is requested with the emulator listed as a test device.
        adView.loadAd(adRequest);
        imgv=(ImageView)findViewById(R.id.imgv);
        txtv=(TextView)findViewById(R.id.txtv);
        // The background photo is the shared MainActivity.image1, which an earlier screen must set
        // before this activity starts.
        imgv.setImageBitmap(MainActivity.image1);
        edt=(EditText)findViewById(R.id.edt);
        color=(Button) findViewById(R.id.color);
        apply=(Button) findViewById(R.id.apply);
        font=(Button)findViewById(R.id.font);
       // The font dialog is built fresh on each click; its typefaces are loaded from assets every
       // time, and each of the six labels is drawn in its own font as a preview.
       font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d=new Dialog(TextActivity.this);

                d.setContentView(R.layout.dialog);
                TextView txt1,txt2,txt3,txt4,txt5,txt6;
                txt1=(TextView)d.findViewById(R.id.txt1);
                txt2=(TextView)d.findViewById(R.id.txt2);
                txt3=(TextView)d.findViewById(R.id.txt3);
                txt4=(TextView)d.findViewById(R.id.txt4);
                txt5=(TextView)d.findViewById(R.id.txt5);
                txt6=(TextView)d.findViewById(R.id.txt6);

                final Typeface tf1=Typeface.createFromAsset(getAssets(), "fonts/alix.ttf");
                final Typeface tf2=Typeface.createFromAsset(getAssets(), "fonts/almargo.ttf");
                final Typeface tf3=Typeface.createFromAsset(getAssets(), "fonts/chlorinap.ttf");
                final Typeface tf4=Typeface.createFromAsset(getAssets(), "fonts/circulate.ttf");
                final Typeface tf5=Typeface.createFromAsset(getAssets(), "fonts/ghostmeat.ttf");
                final Typeface tf6=Typeface.createFromAsset(getAssets(), "fonts/hilo.ttf");
                Typeface.createFromAsset(getAssets(), "fonts/hobby.ttf");
                Typeface.createFromAsset(getAssets(), "fonts/intuitive.ttf");

                txt1.setTypeface(tf1);
                txt2.setTypeface(tf2);
                txt3.setTypeface(tf3);
                txt4.setTypeface(tf4);
                txt5.setTypeface(tf5);
                txt6.setTypeface(tf6);

                // Every option does the same thing: it applies its typeface to txtv and then
                // closes the dialog, so one tap both picks the font and ends the selection.
                txt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      txtv.setTypeface(tf1);
                        d.dismiss();
                    }
                });
                txt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       txtv.setTypeface(tf2);
                        d.dismiss();
                    }
                });
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       txtv.setTypeface(tf3);
                        d.dismiss();
                    }
                });
                txt4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtv.setTypeface(tf4);
                        d.dismiss();
                    }
                });
                txt5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtv.setTypeface(tf5);
                        d.dismiss();
                    }
                });
                txt6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtv.setTypeface(tf6);
                        d.dismiss();
                    }
                });
                d.setTitle("Select a Font:");
                d.show();
            }
        });
        mainrel=(RelativeLayout)findViewById(R.id.rel);
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               colorpicker();
            }
        });
        // Only the label text is synced here; the font and colour are kept on txtv and are not
        // affected by edits.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This call and the one in afterTextChanged both copy the full current text into
                // txtv, so every edit sets the same string twice, which ends in the same state.
                txtv.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                txtv.setText(s.toString());
            }
        });
        // Apply captures whatever mainrel is drawing, which includes the label at its dragged
        // position, font and colour, and makes that the new shared image.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache must be enabled before getDrawingCache is called, because the
                // bitmap is created from that cache.
                mainrel.setDrawingCacheEnabled(true);


                MainActivity.image1 = Bitmap.createBitmap(mainrel.getDrawingCache());
                Intent intent = new Intent(TextActivity.this, OptionsActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack once its result has been
                // stored.
                finish();
            }
        });
        // Touches on the label are handled by MultiTouchListener, so the text can be positioned
        // over the photo before it is applied.
        txtv.setOnTouchListener(new MultiTouchListener());

    }
    /**
     * Opens a colour picker that starts at blue; choosing OK sets the chosen colour on txtv, and
     * cancelling leaves the current colour as it is.
     */
    public void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {

            public void onCancel(AmbilWarnaDialog dialog) {
            }

            public void onOk(AmbilWarnaDialog dialog, int color) {
                txtv.setTextColor(color);
            }
        });
        dialog.show();
    }

    /**
     * Back discards the text overlay and returns to OptionsActivity with MainActivity.image1
     * unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),OptionsActivity.class);
        startActivity(i);
        finish();
    }
}
