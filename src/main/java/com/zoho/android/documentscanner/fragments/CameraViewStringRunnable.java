/*
 * Runnable that carries one string into CameraViewFragment: code 0 passes it to displayInfoText
 * and any other code to updateInfoText. The string is fixed at construction, so the text used is
 * the value at posting time, not at run time.
 */
package com.zoho.android.documentscanner.fragments;

public final class CameraViewStringRunnable implements Runnable {
    public final int action;
    public final String str;
    public final CameraViewFragment fragment;

    public CameraViewStringRunnable(CameraViewFragment cameraViewFragment, String string, int i) {
        this.action = i;
        this.fragment = cameraViewFragment;
        this.str = string;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CameraViewFragment.displayInfoText(this.fragment, this.str);
                break;
            default:
                CameraViewFragment.updateInfoText(this.fragment, this.str);
                break;
        }
    }
}
