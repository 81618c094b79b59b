/*
 * Home screen: it lists every file in the app's external files folder through SaveDocumentAdapter
 * and sets up ads only when ConnectionDetector reports a network. Picking an image starts a scan.
 * The picked image is decoded into the static ScannerConstants.selectedImageBitmap, which
 * ImageCropActivity reads in onCreate, so it is set before that activity starts. The list is built
 * on create and rebuilt on resume only when FinalActivity has set isSave.
 */
package com.example.camscanner.activtiy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.camscanner.AdManager;
import com.example.camscanner.ConnectionDetector;
import com.example.camscanner.R;
import com.example.camscanner.adapter.SaveDocumentAdapter;
import com.example.camscanner.scanner.helpers.ScannerConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    // Set by FinalActivity when a document was saved; the list is reloaded on the next resume.
    public static boolean isSave;

    private static final int PICK_IMAGE = 1;

    RecyclerView recyclerView;
    Button pickImageBtn;
    LinearLayout bannerLayout;
    /**
     * loadDocuments clears and refills this list, then notifies the adapter that was given it at
     * construction.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    SaveDocumentAdapter saveDocumentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        pickImageBtn = findViewById(R.id.pickImageBtn);
        bannerLayout = findViewById(R.id.bannerLayout);

        saveDocumentAdapter = new SaveDocumentAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(saveDocumentAdapter);
        loadDocuments();

        // ConnectionDetector returns "not" when no network is connected; any other value, such as
        // "WIFI", sets up the interstitial and the banner, with AdManager constructed before its
        // static calls.
        if (!new ConnectionDetector(this).isConnectingToInternet().equals("not")) {
            new AdManager(this);
            AdManager.interstitialAds();
            AdManager.bannerAds(bannerLayout);
        }

        pickImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSave) {
            isSave = false;
            loadDocuments();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no intent leaves the user on this screen.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                ScannerConstants.selectedImageBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
                // Reset, so ImageCropActivity does not show a bitmap left over from an earlier
                // pick but shows its error and closes.
                ScannerConstants.selectedImageBitmap = null;
            }
            startActivity(new Intent(this, ImageCropActivity.class));
        }
    }

    // The files in the app's external files folder, where ImageCropActivity saves documents.
    private void loadDocuments() {
        arrayList.clear();
        // listFiles gives null when the folder cannot be listed, which leaves the list empty; the
        // files keep the order listFiles returns, with no sorting.
        File[] files = getExternalFilesDir(null).listFiles();
        if (files != null) {
            for (File file : files) {
                arrayList.add(file.getAbsolutePath());
            }
        }
        saveDocumentAdapter.notifyDataSetChanged();
    }
}
