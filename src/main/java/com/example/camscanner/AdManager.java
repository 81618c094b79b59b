/*
 * Loads and shows Google Mobile Ads banner and interstitial ads through static methods that share
 * one Activity and one InterstitialAd. The constructor sets both and must run before any other
 * call. bannerAds attaches a hidden adaptive banner that appears once an ad loads. interstitialAds
 * loads the interstitial and reloads it after each close, and interstitialShow decides at random
 * whether to display it. SDK exceptions are printed and swallowed.
 */
package com.example.camscanner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AdManager {

    /**
     * Static, so each new AdManager replaces the Activity that every method uses.
     */
    private static Activity context;
    public AdManager(Activity context) {
        AdManager.context = context;
        interstitialAd = new InterstitialAd(context);
    }

    private static InterstitialAd interstitialAd = null;

    public static void bannerAds(final ViewGroup linAdView)
    {

        try
        {

            AdView adView = new AdView(context);
             adView.setAdUnitId(context.getResources().getString(R.string.banner));
             AdRequest ad_request = new AdRequest.Builder()
                    .addTestDevice("1C232BC0334E6E19AD1D9DA1D6AC4C25")
                    .build();



             Display display = context.getWindowManager().getDefaultDisplay();
             DisplayMetrics outMetrics = new DisplayMetrics();
             display.getMetrics(outMetrics);

             float density  = outMetrics.density;

             // Example: a screen 1080 px wide at density 2.75 gives 392 dp, because the int cast
             // truncates 392.7.
             float adWidthPixels = outMetrics.widthPixels;

             // Screen width in dp for the adaptive banner
             int adWidth = (int) (adWidthPixels / density);


             AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
             adView.setAdSize(adSize);

             // Kept GONE so the container takes up no space unless an ad actually loads.
             adView.setVisibility(View.GONE);
             linAdView.addView(adView);

             adView.setAdListener(new AdListener() {
                 @Override
                 public void onAdLoaded() {
                     // Show the banner once an ad has loaded.
                     adView.setVisibility(View.VISIBLE);
                 }

             });

            adView.loadAd(ad_request);
        }
        catch (Exception t)
        {
            t.printStackTrace();
        }

    }


    public static void interstitialAds()
    {
        try
        {
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial));
            interstitialAd.loadAd(new AdRequest.Builder()
                    .addTestDevice("2FDCA6975ADB634427B6C454C5BEC878")
                    .build());
            // Requesting a new ad on close means the next show can find one already loaded.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder()
                            .addTestDevice("2FDCA6975ADB634427B6C454C5BEC878")
                            .build());
                }
            });
        }
        catch (Exception t)
        {
            t.printStackTrace();
        }
    }


    public static void interstitialShow(int adCount) {
        // Shows the ad roughly once in every adCount calls
        Random random = new Random();
        // For adCount 3, nextInt gives 0, 1 or 2, and 0 is raised to 1, so only a 2 skips the
        // show. An adCount below 1 makes nextInt throw, and this call sits outside the try.
        int rand = random.nextInt(adCount);
        if (rand == 0) {
            rand += 1;
        }
        if (rand != 1) {
            return;
        }


        try {
            // interstitialAd stays null until the constructor runs, and isLoaded prevents showing
            // before a load has finished.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
