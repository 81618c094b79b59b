/*
 * Shows the image picked on the home screen, read from the static
 * ScannerConstants.selectedImageBitmap rather than from the intent. On Save it writes that image
 * as a JPEG to the app's external files folder, then opens FinalActivity with the file's path and
 * BtnShow "yes". With no image it shows ScannerConstants.imageError and closes. FinalActivity
 * closes this screen through the static backActivity flag, which is checked and cleared on each
 * resume.
 */
package com.example.camscanner.activtiy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.camscanner.R;
import com.example.camscanner.scanner.helpers.ScannerConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends AppCompatActivity {

    // Set by FinalActivity (Done, or Home in its dialog); this screen then closes on resume.
    public static boolean backActivity;

    ImageView cropImageview;
    Button saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        final Bitmap bitmap = ScannerConstants.selectedImageBitmap;
        // The bitmap is null when the earlier pick could not be opened or decoded; returning here
        // keeps the views below from being set up.
        if (bitmap == null) {
            Toast.makeText(this, ScannerConstants.imageError, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        cropImageview = findViewById(R.id.cropImageview);
        saveBtn = findViewById(R.id.saveBtn);
        cropImageview.setImageBitmap(bitmap);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved where MainActivity lists documents and the FileProvider shares them.
                File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write failure FinalActivity is not opened, so no path to a missing or
                    // partial file is passed on.
                    return;
                }
                startActivity(new Intent(ImageCropActivity.this, FinalActivity.class)
                        .putExtra("FinalImage", file.getAbsolutePath()).putExtra("BtnShow", "yes"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (backActivity) {
            // The flag is cleared before finishing, so a later instance of this screen does not
            // close as soon as it resumes.
            backActivity = false;
            finish();
        }
    }
}
