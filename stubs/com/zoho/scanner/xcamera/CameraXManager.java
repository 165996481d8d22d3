/*
 * The camera and recording controls and the static view hooks are empty, isVideoRecording is
 * always false, startVideoRecording always throws IOException, and getPreviewBitmap returns null.
 * A null isVideoMode counts as false, and setupChronoMeter adds a real Chronometer to this layout.
 */
package com.zoho.scanner.xcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import com.zoho.scanner.listeners.ZCameraCallback;

import java.io.IOException;

/**
 * Stand-in for the scanner SDK's CameraX preview and video recorder, a device. It keeps its
 * settings; with no camera behind it nothing is recorded and a recording request fails.
 */
public class CameraXManager extends FrameLayout {
    private final boolean videoMode;
    private ZCameraCallback.CameraxVideoCallBack videoCallBack;
    private ZCameraCallback.BarcodeDataCallback barcodeDataCallback;
    private boolean flashEnabled;
    private int cameraFacing;

    public CameraXManager(Context context, Boolean isVideoMode) {
        super(context);
        this.videoMode = Boolean.TRUE.equals(isVideoMode);
    }

    public static DisplayManager getDisplayManagerOf(CameraXManager manager) {
        return (DisplayManager) manager.getContext().getSystemService(Context.DISPLAY_SERVICE);
    }

    public static CameraXLifecycle createCameraXLifecycle() {
        return new CameraXLifecycle();
    }

    public static void onViewPosted(CameraXManager manager) {
    }

    public static void clearFocusIndicator(CameraXManager manager) {
    }

    public static void resetCaptureFlags(CameraXManager manager) {
    }

    public void startCamera() {
    }

    public void pauseCamera() {
    }

    public void stopCamera() {
    }

    public boolean isVideoRecording() {
        return false;
    }

    public void startVideoRecording(String absolutePath) throws IOException {
        throw new IOException("Camera is not available");
    }

    public void pauseVideoRecording() {
    }

    public void resumeVideoRecording() {
    }

    public void stopVideoRecording() {
    }

    public void setVideoCaptureCallBack(ZCameraCallback.CameraxVideoCallBack callBack) {
        this.videoCallBack = callBack;
    }

    public void setFlashEnabled(boolean enable) {
        this.flashEnabled = enable;
    }

    public void setCameraFacing(int lensFacing) {
        this.cameraFacing = lensFacing;
    }

    public Chronometer setupChronoMeter(FrameLayout.LayoutParams layoutParams) {
        Chronometer chronometer = new Chronometer(getContext());
        addView(chronometer, layoutParams);
        return chronometer;
    }

    public Bitmap getPreviewBitmap() {
        return null;
    }

    public ZCameraCallback.BarcodeDataCallback getBarcodeDataCallback() {
        return barcodeDataCallback;
    }
}
