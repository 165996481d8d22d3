/*
 * Runs one of two actions on an EngineCameraView as a Runnable chosen by variant: 0 passes the
 * view to reportCameraNotReady, and any other value calls clearStandIn on it. The view is read
 * from the final field when run executes.
 */
package com.zoho.android.documentscanner.scanengine;

public final class EngineCameraViewRunnable implements Runnable {
    public final int variant;

    public final EngineCameraView cameraView;

    public EngineCameraViewRunnable(EngineCameraView engineCameraView, int variant) {
        this.variant = variant;
        this.cameraView = engineCameraView;
    }

    @Override
    public final void run() {
        EngineCameraView engineCameraView = this.cameraView;
        switch (this.variant) {
            case 0:
                EngineCameraView.reportCameraNotReady(engineCameraView);
                return;
            default:
                int stableFlags = EngineCameraView.$stable;
                engineCameraView.clearStandIn();
                return;
        }
    }
}
