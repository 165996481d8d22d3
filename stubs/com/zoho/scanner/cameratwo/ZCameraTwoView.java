/*
 * The Camera2 lifecycle calls are empty, and flash goes through the inherited setCameraFlash. The
 * listeners and the gate flag are only stored, the blur score is always 0.0, and getTransformImage
 * returns null.
 */
package com.zoho.scanner.cameratwo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import com.zoho.scanner.camera.ZCameraView;
import com.zoho.scanner.listeners.CameraListener;

/**
 * Stand-in for the scanner SDK's Camera2 preview view, a device: the v1 stand-in under the
 * Camera2 names. No frame is ever seen, so nothing is blurry and no document is awaited.
 */
public class ZCameraTwoView extends ZCameraView {
    private CameraListener.BlurScoreListener blurScoreListener;
    private CameraListener.DocumentChangeListener documentChangeListener;
    private CameraListener.CameraFrameReadyListener frameReadyListener;
    private boolean documentChangeGateEnabled;

    public ZCameraTwoView(Context context) {
        super(context);
    }

    /** Orders sizes by their pixel count. */
    public static int compareSizesByPixelCount(Size lhs, Size rhs) {
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
    }

    public void startCamera2Source() {
    }

    public void pauseCamera2Source() {
    }

    public void stopCamera2Source() {
    }

    public void destroyCamera2Source() {
    }

    public void setCamera2FlashEnable(boolean enable) {
        setCameraFlash(enable);
    }

    public boolean isFrameBlurry() {
        return false;
    }

    public double getLastBlurScore() {
        return 0.0;
    }

    public boolean isAwaitingDocumentLeave() {
        return false;
    }

    public boolean isDocumentChangeGateEnabled() {
        return documentChangeGateEnabled;
    }

    public void setDocumentChangeGateEnabled(boolean enabled) {
        this.documentChangeGateEnabled = enabled;
    }

    public void setDocumentChangeListener(CameraListener.DocumentChangeListener listener) {
        this.documentChangeListener = listener;
    }

    public void setBlurScoreListener(CameraListener.BlurScoreListener listener) {
        this.blurScoreListener = listener;
    }

    public void setFrameReadyListener(CameraListener.CameraFrameReadyListener listener) {
        this.frameReadyListener = listener;
    }

    public Bitmap getTransformImage() {
        return null;
    }
}
