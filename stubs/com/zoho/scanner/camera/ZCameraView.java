/*
 * The start, resume, pause, stop and destroy calls are all empty, focusOnTouch always returns
 * false, and getAvailableSize answers at once, on the caller's thread, with an empty list, so code
 * can drive the view through its usual lifecycle with no camera. Both autoSwitchToManualMode calls
 * keep only the listener and ignore the flag and limit, and setCaptionIcon and
 * setImagePreviewAnimate ignore their arguments.
 */
package com.zoho.scanner.camera;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zoho.scanner.listeners.CameraListener;
import com.zoho.scanner.listeners.ZCameraCallback;
import com.zoho.scanner.ratio.AspectRatio;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the scanner SDK's camera (v1 API) preview view, a device. It keeps the settings
 * and listeners it is given; with no camera behind it, a picture request is answered with
 * onImageFailed.
 */
public class ZCameraView extends FrameLayout {
    protected CameraListener.CameraAutoFrameTrigger autoFrameTrigger;
    protected CameraListener.CameraFlashListener flashListener;
    protected CameraListener.CameraManualModeListener manualModeListener;
    protected ZCameraCallback.CameraImageCallback imageCaptureCallback;
    protected ZCameraCallback.CameraRawImageCallBack rawImageCallback;
    protected ZCameraCallback.BarcodeDataCallback barcodeDataCallback;
    protected AspectRatio cameraRatio;
    protected Paint edgeBorderPaint;
    protected String captionTitle;
    protected boolean autoCapture;
    protected boolean cropImage;
    protected boolean edgeEnabled;
    protected boolean captionLayoutVisible;
    protected boolean flashEnabled;
    protected int edgeFrameQueue;
    protected int cameraFacing;
    protected int scanMode;

    public ZCameraView(Context context) {
        super(context);
    }

    public void startCameraSource() {
    }

    public void resumeCameraSource() {
    }

    public void pauseCameraSource() {
    }

    public void stopCameraSource() {
    }

    public void destroyCameraSource() {
    }

    public void takePicture() {
        if (imageCaptureCallback != null) {
            imageCaptureCallback.onImageFailed("Camera is not available");
        }
    }

    public boolean focusOnTouch(MotionEvent event, float previewWidth, float previewHeight) {
        return false;
    }

    public void getAvailableSize(CameraListener.PictureSizeListener sizeListener) {
        sizeListener.onPictureSizes(Collections.emptyList());
    }

    public void autoSwitchToManualModeInFrame(boolean auto, int maxFrame, CameraListener.CameraManualModeListener listener) {
        this.manualModeListener = listener;
    }

    public void autoSwitchToManualModeInSec(boolean auto, int maxSec, CameraListener.CameraManualModeListener listener) {
        this.manualModeListener = listener;
    }

    public void setFlashListener(CameraListener.CameraFlashListener flashListener) {
        this.flashListener = flashListener;
    }

    public void setCameraFlash(boolean enable) {
        this.flashEnabled = enable;
    }

    public void enableCameraCropImage(boolean isCrop) {
        this.cropImage = isCrop;
    }

    public int getEdgeFrameQueue() {
        return edgeFrameQueue;
    }

    public void setEdgeFrameQueue(int count) {
        this.edgeFrameQueue = count;
    }

    public void isEdgeEnabled(boolean enabled) {
        this.edgeEnabled = enabled;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }

    public void setAutoFrameListener(CameraListener.CameraAutoFrameTrigger trigger) {
        this.autoFrameTrigger = trigger;
    }

    public void setBarcodeCallback(ZCameraCallback.BarcodeDataCallback callback) {
        this.barcodeDataCallback = callback;
    }

    public ZCameraCallback.BarcodeDataCallback getBarcodeDataCallback() {
        return barcodeDataCallback;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setCameraRatio(AspectRatio ratio) {
        this.cameraRatio = ratio;
    }

    public void setCameraRawImageCallBack(ZCameraCallback.CameraRawImageCallBack callback) {
        this.rawImageCallback = callback;
    }

    public void setCaptionIcon(Drawable drawable, boolean isConstantAnimate) {
    }

    public void setCaptionLayout(boolean visible) {
        this.captionLayoutVisible = visible;
    }

    public void setCaptionTitle(String title) {
        this.captionTitle = title;
    }

    public void setEdgeBorderPaint(Paint paint) {
        this.edgeBorderPaint = paint;
    }

    public void setImageCaptureCallback(ZCameraCallback.CameraImageCallback callback) {
        this.imageCaptureCallback = callback;
    }

    public void setImagePreviewAnimate(boolean doAnimate, ArrayList rectList) {
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }
}
