/*
 * Runs AdManager's banner and interstitial calls on a plain activity. The banner it adds to the
 * container stays hidden until the loaded callback posted to the main looper runs. After the
 * interstitial dialog is dismissed, the next show call opens a new dialog.
 */
package com.example.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void bannerShowsOnceLoadedAndInterstitialReloadsAfterClosing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        new AdManager(activity);
        AdManager.bannerAds(container);
        View banner = container.getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        // Idling the main looper runs the posted onAdLoaded, which makes the banner visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdManager.interstitialAds();
        AdManager.interstitialShow(1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Lets the dismiss handling, and so onAdClosed, run before the second show; a different
        // latest dialog proves a new ad was shown.
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.interstitialShow(1);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
    }
}
