package com.example.camscanner;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /**
     * Loads fontAssetName from the assets and puts it in place of Typeface's static field named
     * defaultFontNameToOverride (such as "SERIF"), so every view using that family shows it.
     */
    public static void setDefaultFont(Context context, String defaultFontNameToOverride, String fontAssetName) {
        Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
