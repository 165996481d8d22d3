/*
 * Runnable that defers one CameraViewFragment task chosen by the action code given at
 * construction. Codes 0 to 3 each run their own step, 0 calling updateDocumentProcessor with 0,
 * and every other code runs finishListenerSetup. The fragment is read when run executes, not when
 * the runnable is built.
 */
package com.zoho.android.documentscanner.fragments;

public final class CameraViewRunnable implements Runnable {
    public final int action;
    public final CameraViewFragment fragment;

    public CameraViewRunnable(CameraViewFragment cameraViewFragment, int i) {
        this.action = i;
        this.fragment = cameraViewFragment;
    }

    @Override
    public final void run() {
        CameraViewFragment cameraViewFragment = this.fragment;
        switch (this.action) {
            case 0:
                cameraViewFragment.updateDocumentProcessor(0);
                break;
            case 1:
                CameraViewFragment.displayAutoUploadTooltip(cameraViewFragment);
                break;
            case 2:
                CameraViewFragment.postListenerSetup(cameraViewFragment);
                break;
            case 3:
                CameraViewFragment.refreshReminders(cameraViewFragment);
                break;
            default:
                CameraViewFragment.finishListenerSetup(cameraViewFragment);
                break;
        }
    }
}
