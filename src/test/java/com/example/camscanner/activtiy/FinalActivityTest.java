/*
 * Drives FinalActivity from an intent that carries FinalImage, a file path, and BtnShow. With "no"
 * it shows the image, hides the Done text, shares through each app button, and closes on back with
 * no question asked. With "yes" the back arrow and the back key open a dialog: the positive answer
 * only finishes, and the negative answer also sets MainActivity.isSave and
 * ImageCropActivity.backActivity. setUp writes a real JPEG and resets those static flags, which
 * outlive each activity and each test.
 */
package com.example.camscanner.activtiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.camscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalActivityTest {

    private File image;

    @Before
    public void setUp() throws IOException {
        // A file in the external files folder, which the FileProvider maps under its documents
        // path.
        image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "scan.jpg");
        MainActivityTest.writeScan(image);
        MainActivity.isSave = false;
        ImageCropActivity.backActivity = false;
    }

    private FinalActivity open(String btnShow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)
                .putExtra("FinalImage", image.getPath()).putExtra("BtnShow", btnShow);
        return Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheImageAndSharesItToEachApp() {
        FinalActivity activity = open("no");
        assertNotNull(((ImageView) activity.findViewById(R.id.finalImageview)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.doneTxt).getVisibility());
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.messanger, R.id.inastagram, R.id.more};
        // Each button starts a chooser whose EXTRA_INTENT is the send; More sets no package, so
        // that send is not tied to one app.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            // The share carries a content URI, not a file path: the provider authority, the
            // documents path and the file name.
            assertEquals("content://com.camscanner.docscanner.provider/documents/scan.jpg",
                    send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
    }

    @Test
    public void backAsksAfterANewScanOnly() {
        FinalActivity reEdit = open("yes");
        reEdit.findViewById(R.id.iv_arrowBack).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(reEdit.isFinishing());
        // Neither flag is set, so MainActivity does not reload and ImageCropActivity does not
        // close on its next resume.
        assertFalse(MainActivity.isSave || ImageCropActivity.backActivity);

        FinalActivity home = open("yes");
        home.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
        // Both flags are set, so on their next resume MainActivity reloads its list and
        // ImageCropActivity closes.
        assertTrue(MainActivity.isSave && ImageCropActivity.backActivity);

        FinalActivity fromList = open("no");
        // Taken before the back press: if a question dialog appeared, the latest dialog would
        // differ.
        Dialog latest = ShadowDialog.getLatestDialog();
        fromList.onBackPressed();
        assertTrue(fromList.isFinishing());
        assertSame(latest, ShadowDialog.getLatestDialog());
    }
}
