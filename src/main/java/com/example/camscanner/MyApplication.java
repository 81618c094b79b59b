/*
 * Passes the SERIF key and a bundled font file to TypefaceUtil.setDefaultFont once, when the
 * application starts.
 */
package com.example.camscanner;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initFonts();
    }

    private void initFonts() {
        TypefaceUtil.setDefaultFont(getApplicationContext(), "SERIF", "BalooBhai2-Regular.ttf");
    }
}
