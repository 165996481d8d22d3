/*
 * Runs one of three static CameraXManager callbacks on a given manager, chosen by a selector fixed
 * at construction, so each can be passed wherever a Runnable is accepted.
 */
package com.zoho.scanner.xcamera;

public final class CameraXRunnable implements Runnable {
    public final int selector;
    public final CameraXManager manager;

    public CameraXRunnable(CameraXManager cameraXManager, int i) {
        this.selector = i;
        this.manager = cameraXManager;
    }

    @Override
    public final void run() {
        CameraXManager cameraXManager = this.manager;
        switch (this.selector) {
            case 0:
                CameraXManager.onViewPosted(cameraXManager);
                return;
            case 1:
                CameraXManager.clearFocusIndicator(cameraXManager);
                return;
            // Any selector other than 0 or 1 ends up here and resets the capture flags.
            default:
                CameraXManager.resetCaptureFlags(cameraXManager);
                return;
        }
    }
}
