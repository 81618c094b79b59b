/*
 * Shows the finished image whose file path arrives in the FinalImage extra, and lets the user
 * share it to one chosen app or through a general chooser. The BtnShow extra must be present and
 * switches between two modes. With "yes", the done button appears, an interstitial is always
 * attempted, and back asks whether to re-edit or go home. Otherwise the button is hidden, the ad
 * is attempted two times in three, and back simply finishes. Going home sets the static flags
 * ImageCropActivity.backActivity and MainActivity.isSave before finishing.
 */
package com.example.camscanner.activtiy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.camscanner.AdManager;
import com.example.camscanner.R;

import java.io.File;

public class FinalActivity extends AppCompatActivity {


    ImageView iv_arrowBack, whatsapp, facebook, messanger, inastagram, more;
    ImageView finalImageview;
    TextView doneTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);



        iv_arrowBack = findViewById(R.id.iv_arrowBack);
        doneTxt = findViewById(R.id.doneTxt);


        // A missing BtnShow extra makes equals throw here, and again in onBackPressed.
        if(getIntent().getStringExtra("BtnShow").equals("yes")){
            AdManager.interstitialShow(1);
            doneTxt.setVisibility(View.VISIBLE);
        }else{
            // With 3, the ad is attempted when the random draw is 0 or 1, so two calls in three.
            AdManager.interstitialShow(3);
            doneTxt.setVisibility(View.GONE);
        }


        whatsapp = findViewById(R.id.whatsapp);
        facebook = findViewById(R.id.facebook);
        messanger = findViewById(R.id.messanger);
        inastagram = findViewById(R.id.inastagram);
        more = findViewById(R.id.more);
        finalImageview = findViewById(R.id.finalImageview);


        // A file Uri is enough for this app's own ImageView; sharing with other apps needs the
        // content Uri built in shareImage.
        Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("FinalImage")));
        finalImageview.setImageURI(uri);


        doneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the same flag pair as the Home choice in onBackPressed, and both are static
                // fields set before finish.
                ImageCropActivity.backActivity = true;
                MainActivity.isSave = true;
                finish();

            }
        });



        iv_arrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });


        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("whatsapp");


            }
        });


        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("facebook");


            }
        });

        messanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "messenger" must match the case label in shareImage letter for letter. Any
                // unmatched string falls through to the unrestricted chooser.
                shareImage("messenger");


            }
        });

        inastagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("instagram");


            }
        });


        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name matches no case, so the chooser opens with no target package.
                shareImage("");
            }
        });


    }

    /**
     * Builds one ACTION_SEND intent that carries the image and a line of text. When shareAp names
     * a known app, the intent is limited to a fixed package; any other value opens an unrestricted
     * chooser.
     */
    public void shareImage (String shareAp){


        // getUriForFile throws IllegalArgumentException if no provider has this authority or if
        // the file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(this, "com.camscanner.docscanner.provider", new File(getIntent().getStringExtra("FinalImage")));


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey please check this application \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("image/*");
        // setPackage limits the chooser to the activities of that single package.
        switch (shareAp){
            case "facebook":
                intent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(intent,"Share with"));
                break;
            case "whatsapp":
                intent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(intent,"Share with"));
                break;
            case "instagram":
                intent.setPackage("com.instagram.android");
                startActivity(Intent.createChooser(intent,"Share with"));
                break;
            case "messenger":
                intent.setPackage("com.facebook.orca");
                startActivity(Intent.createChooser(intent,"Share with"));
                break;
            default:

                startActivity(Intent.createChooser(intent,"Share with"));
                break;


        }


    }

    @Override
    public void onBackPressed() {
        // Yes only finishes this screen, while Home also sets the two static flags before
        // finishing, just as the done button does.
        if(getIntent().getStringExtra("BtnShow").equals("yes")){
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage("Are you sure you want to Re-Edit ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            finish();
                        }


                    }).setNegativeButton("Home", new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {

                    ImageCropActivity.backActivity = true;
                    MainActivity.isSave = true;
                    finish();
                }


            }).create().show();


        }else{
            // Without BtnShow "yes" there is nothing to confirm, so back closes the screen at
            // once.
            finish();
        }
    }
}
