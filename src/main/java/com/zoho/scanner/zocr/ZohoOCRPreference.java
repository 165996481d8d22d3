/*
 * Keeps two camera settings in a private SharedPreferences file: an int camera mode and a boolean
 * flash flag. Each getter and setter opens the file through the Context it is given. Writes go
 * through apply, so the new value is readable at once and reaches disk later.
 */
package com.zoho.scanner.zocr;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scanner SDK's stored camera settings: the camera mode and whether the flash is on.
 */
public class ZohoOCRPreference {
    private static final String PREF_NAME = "zoho_ocr_preference";
    private static final String KEY_CAMERA_MODE = "camera_mode";
    private static final String KEY_CAMERA_FLASH = "camera_flash";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getCameraMode(Context context) {
        // A mode never stored reads as 0.
        return prefs(context).getInt(KEY_CAMERA_MODE, 0);
    }

    public void putCameraMode(Context context, int mode) {
        prefs(context).edit().putInt(KEY_CAMERA_MODE, mode).apply();
    }

    public boolean getCameraFlashMode(Context context) {
        return prefs(context).getBoolean(KEY_CAMERA_FLASH, false);
    }

    public void putCameraFlashMode(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_CAMERA_FLASH, on).apply();
    }
}
