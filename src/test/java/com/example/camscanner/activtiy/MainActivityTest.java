/*
 * Tests the home screen end to end under Robolectric with native graphics. They cover the launcher
 * named in the manifest, the saved-file rows and what each row opens or shares, ads only with a
 * network, and the path from pick through ImageCropActivity's save and FinalActivity's Done back
 * to a home list with one more document. setUp puts one JPEG and one empty PDF in the external
 * files folder, clears the static flags, and turns Wi-Fi on so ads are set up. writeScan is shared
 * with FinalActivityTest.
 */
package com.example.camscanner.activtiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.camscanner.ConnectionDetectorTest;
import com.example.camscanner.R;
import com.example.camscanner.scanner.helpers.ScannerConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void setUp() throws IOException {
        folder = app.getExternalFilesDir(null);
        writeScan(new File(folder, "scan.jpg"));
        // An empty file named .pdf; with scan.jpg it makes the two rows the tests expect.
        new FileOutputStream(new File(folder, "scan.pdf")).close();
        MainActivity.isSave = false;
        ImageCropActivity.backActivity = false;
        // With Wi-Fi up, ConnectionDetector returns something other than "not", so MainActivity
        // sets up ads.
        ConnectionDetectorTest.wifi(true);
    }

    /** A real JPEG; FileProvider's cached roots are dropped, as each test has folders of its own. */
    static void writeScan(File file) throws IOException {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough for a decodable JPEG; the pick test checks that width, 8,
            // after decoding.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The README's start: MyApplication, then the launcher that the manifest names. */
    @Test
    public void startListsSavedDocumentsInTheAssetFontAndOpensEach() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts whichever activity the manifest marks as launcher, so the test follows the
        // manifest rather than naming MainActivity.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Runs posted work, such as the banner's load callback, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.SERIF, ((TextView) main.findViewById(R.id.pickImageBtn)).getTypeface());
        // The button uses the very object in Typeface.SERIF, and the platform's own serif is a
        // different object, so SERIF was replaced, as TypefaceUtil.setDefaultFont does by
        // reflection.
        assertNotSame(Typeface.create("serif", Typeface.NORMAL), Typeface.SERIF);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Two laid-out rows, one for each file from setUp.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            boolean pdf = row.findViewById(R.id.pdf_image).getVisibility() == View.VISIBLE;
            // A row's kind is read from which icon is visible, and the two icons must be exact
            // opposites.
            assertEquals(pdf, row.findViewById(R.id.gallery_image).getVisibility() == View.GONE);
            row.findViewById(pdf ? R.id.pdf_image : R.id.gallery_image).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // A PDF opens in another app through ACTION_VIEW with a content URI and a read grant.
            // An image opens FinalActivity with its plain path and BtnShow "no", so that screen
            // shows no Done and asks nothing on back.
            if (pdf) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals("application/pdf", opened.getType());
                assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
                assertEquals("content://com.camscanner.docscanner.provider/documents/scan.pdf", opened.getData().toString());
            } else {
                assertEquals(FinalActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(new File(folder, "scan.jpg").getPath(), opened.getStringExtra("FinalImage"));
                assertEquals("no", opened.getStringExtra("BtnShow"));
            }
            row.findViewById(R.id.shareIcon).performClick();
            // The share starts a chooser; the send intent in its EXTRA_INTENT is typed by the
            // file's kind.
            Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(pdf ? "application/pdf" : "image/*", share.getType());
        }
    }

    @Test
    public void bannerOnlyWithANetwork() {
        ViewGroup banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bannerLayout);
        // One child, the ad view, while Wi-Fi is up; none after it is turned off.
        assertEquals(1, banner.getChildCount());
        ConnectionDetectorTest.wifi(false);
        banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bannerLayout);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void pickSaveAndDoneListsTheNewDocumentAtHome() throws IOException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.findViewById(R.id.pickImageBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File picked = new File(app.getCacheDir(), "photo.jpg");
        writeScan(picked);
        // Delivers the pick result directly with a file URI, so onActivityResult decodes the JPEG
        // written just above.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(8, ScannerConstants.selectedImageBitmap.getWidth());
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // Home is paused and stopped as it would be behind the crop screen, so restarting it later
        // runs onResume.
        home.pause().stop();

        ActivityController<ImageCropActivity> cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup();
        cropper.get().findViewById(R.id.saveBtn).performClick();
        Intent done = shadowOf(cropper.get()).getNextStartedActivity();
        assertEquals("yes", done.getStringExtra("BtnShow"));
        File saved = new File(done.getStringExtra("FinalImage"));
        // The saved file is in the folder that home lists, so it will appear there.
        assertEquals(folder, saved.getParentFile());
        try (FileInputStream in = new FileInputStream(saved)) {
            // 0xFFD8 is the start-of-image marker that begins every JPEG.
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }
        cropper.pause().stop();

        // Done has to set both static flags: the crop screen then finishes on resume and home
        // reloads.
        Robolectric.buildActivity(FinalActivity.class, done).setup().get().findViewById(R.id.doneTxt).performClick();
        cropper.restart().resume();
        assertTrue(cropper.get().isFinishing());
        home.restart().resume();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Three: scan.jpg, scan.pdf and the JPEG just saved.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void cropWithoutAnImageSaysSoAndCloses() {
        ScannerConstants.selectedImageBitmap = null;
        // With no bitmap, ImageCropActivity finishes during onCreate and toasts
        // ScannerConstants.imageError.
        assertTrue(Robolectric.buildActivity(ImageCropActivity.class).setup().get().isFinishing());
        assertEquals(ScannerConstants.imageError, ShadowToast.getTextOfLatestToast());
    }
}
