/*
 * Runs one focus attempt on a CameraSource during construction and reports the result through
 * AutoFocusListener. Depending on whether the device manufacturer matches a string resource, it
 * either cancels autofocus or switches to macro focus before calling autoFocus. On failure, the
 * callback tries fallback modes in a manufacturer-dependent order and keeps the first one
 * setFocusMode accepts. A null source, or an exception thrown during setup, reports false.
 */
package com.zoho.scanner.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.zoho.scanner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FocusListener {
    private Camera camera = null;
    public FocusListener(final Context context, CameraSource cameraSource,
                         final AutoFocusListener autoFocusListener) {
        final String manufacturer = Build.MANUFACTURER;
        // With no camera source there is nothing to focus, so failure is reported at once.
        if (cameraSource == null) {
            try {
                autoFocusListener.onAutoFocus(false);
            } catch (Exception e) {
                autoFocusListener.onAutoFocus(false);
                e.printStackTrace();
            }
            return;
        }
        try {
            // The manufacturer is compared without regard to case.
            if (manufacturer.equalsIgnoreCase(context.getResources().getString(R.string.samsung_device))) {
                cameraSource.cancelAutoFocus();
            } else {
                cameraSource.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            }
            cameraSource.autoFocus(new CameraSource.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success) {
                    if (!success) {
                        // Fall back to the first focus mode the camera accepts.
                        List<String> allFocusModes;
                        // Matching manufacturers try auto before continuous-picture; all others
                        // try continuous-picture first, and fixed comes last in both orders.
                        if (manufacturer.equalsIgnoreCase(context.getResources().getString(R.string.samsung_device)) || manufacturer.equalsIgnoreCase(context.getResources().getString(R.string.xiaomi_device))) {
                            allFocusModes = new ArrayList<>(Arrays.asList(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_FIXED));
                        } else {
                            allFocusModes = new ArrayList<>(Arrays.asList(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_FIXED));
                        }
                        for (String mode : allFocusModes) {
                            // setFocusMode returns whether the mode was applied, and the loop
                            // stops at the first one that is.
                            if (cameraSource.setFocusMode(mode)) {
                                break;
                            }
                        }
                    }
                    // Reports the result of the focus attempt itself, even when a fallback mode
                    // was applied.
                    autoFocusListener.onAutoFocus(success);
                }
            });
        } catch (Exception e) {
            // An exception thrown while changing focus mode or starting autoFocus is reported as
            // failure.
            autoFocusListener.onAutoFocus(false);
            e.printStackTrace();
        }
    }

    public interface AutoFocusListener {
        void onAutoFocus(boolean success);
    }
}
