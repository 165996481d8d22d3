/*
 * Wraps one camera backend in a FrameLayout and forwards configuration, capture and lifecycle
 * calls to it. The backend is chosen once, at construction: a CameraX manager when video mode is
 * on, otherwise the Camera2 view when the device supports it, otherwise the Camera1 view. Most
 * setters cache the value in a field, then dispatch by checking whether child 0 is a
 * ZCameraTwoView. start() starts the backend, then lazily builds a StabilityDetector (Activity
 * contexts only), wires blur scores and edge-detection control into it, and starts its sensors.
 * Manual and automatic captures both mark the detector as capturing, and a wrapped image callback
 * clears that state and can reject automatic shots that fail the quality check.
 */
package com.zoho.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import com.zoho.scanner.camera.ZCameraView;
import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.listeners.CameraListener;
import com.zoho.scanner.listeners.ZCameraCallback;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.AspectRatio;
import com.zoho.scanner.utils.CameraUtils;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.utils.StabilityDetector;
import com.zoho.scanner.xcamera.CameraXManager;
import com.zoho.scanner.zocr.ZohoOCRPreference;

import java.io.IOException;
import java.util.ArrayList;

public class ZCameraViewManager extends FrameLayout {

    private static final String TAG = "ZCameraViewManager";

    /**
     * Fixed for the lifetime of the view: only the (Context, Boolean) constructor sets it, and it
     * must be set before init() reads it to choose the backend.
     */
    private Boolean isVideoModeOn = false;
    private CameraXManager cameraXManager;
    private CameraListener.CameraAutoFrameTrigger mAutoFrameTrigger;
    private ZCameraCallback.CameraImageCallback mImageCaptureCallback;
    private ZCameraCallback.CameraRawImageCallBack mRawImageCallback;
    private ZCameraCallback.BarcodeDataCallback mBarcodeCallback;
    private CameraListener.CameraFlashListener mCameraFlashListener;
    private ZohoOCRPreference prefUtils;
    /**
     * Cached copy of the last value given to setEdgeFrameQueue; getmEdgeFrameQueueCountAutoMode
     * returns this copy, while getEdgeFrameQueue asks the attached view instead.
     */
    private int mEdgeFrameQueueCountAutoMode;
    /**
     * Stays 0 until setCameraFacing accepts a value; 1 is treated as the front camera.
     */
    private int mCameraFacing;
    private String mCaptionText;
    private boolean mDoIconAnimate;
    private boolean mCaptionLayoutVisible;
    private boolean doImagePreviewAnimation;

    // Auto-capture / stability
    private int intervalSeconds = 5;
    /**
     * frame and intervalSeconds are local copies with defaults 10 and 5; the backend only receives
     * its own values when one of the autoSwitchToManualMode methods is called.
     */
    private int frame = 10;
    private boolean autoSwitchManual = false;
    private boolean needAutoCapture;
    /**
     * Null until start() runs with an Activity context, so every use below null-checks it.
     */
    private StabilityDetector stabilityDetector;
    /**
     * Kept so initStabilityDetector can hand the caller's paint to the detector even when it was
     * set before start().
     */
    private Paint edgeBorderPaint;
    /**
     * Listeners registered before the detector exists are held here and applied in
     * initStabilityDetector.
     */
    private CameraListener.DeviceStabilityListener pendingStabilityListener;
    private CameraListener.CaptureStateListener captureStateListener;
    private CameraListener.BlurStateListener pendingBlurStateListener;
    /**
     * Set by onAutoFrameTrigger and read-then-cleared in the wrapped image callback, so a
     * delivered image can be told apart as automatic or manual; volatile makes the writes visible
     * across threads.
     */
    private volatile boolean isAutoCaptureInFlight = false;
    //for v1
    private ZCameraView zCameraView;
    //for v2
    private ZCameraTwoView zCameraTwoView;

    public ZCameraViewManager(Context context) {
        super(context);
        init();
    }

    /**
     * The flag is stored before init() so that init picks the CameraX backend.
     */
    public ZCameraViewManager(Context context, Boolean mIsVideoModeOn) {
        super(context);
        setIsVideoModeOn(mIsVideoModeOn);
        init();
    }

    public ZCameraViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZCameraViewManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public ZCameraViewManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Adds exactly one backend view as child 0, in priority order video mode, Camera2, Camera1;
     * every later dispatch depends on that child's type. Without a camera feature nothing is added
     * and initObject is skipped.
     */
    private void init() {
        if (hasCamera()) {
            initObject();
            if (getIsVideoModeOn()) {
                Log.d(TAG, "ZCameraX  initiated");
                addView(getCameraXManager());
            } else if (CameraUtils.isCamera2ApiSupported(getContext())) {
                Log.d(TAG, "ZCamera v2 initiated");
                addView(getzCameraTwoView());
            } else {
                Log.d(TAG, "ZCamera v1 initiated");
                addView(getzCameraView());
            }
            // Asks for a new layout pass so the freshly added backend view gets measured and
            // positioned.
            requestLayout();
        } else {
            Log.e(TAG, "Camera feature not found in your device");
        }
    }

    /**
     * Created on first use and reused after that; the video flag is fixed at creation.
     */
    private CameraXManager getCameraXManager() {
        if (cameraXManager == null) {
            cameraXManager = new CameraXManager(getContext(), getIsVideoModeOn());
        }
        return cameraXManager;
    }

    /**
     * Child 0 is the backend view added in init; the dispatch methods test its type.
     */
    private View getCurrentAttachedView() {
        return getChildAt(0);
    }

    private Boolean getIsVideoModeOn() {
        return isVideoModeOn;
    }

    /**
     * Resets the stored camera mode to 1 and flash to off each time a manager is built, so a new
     * view does not pick up a previous session's stored state; getCurrentCameraMode reads this
     * stored mode back.
     */
    private void initObject() {
        prefUtils = new ZohoOCRPreference();
        prefUtils.putCameraMode(getContext(), 1);
        prefUtils.putCameraFlashMode(getContext(), false);
    }

    private void setIsVideoModeOn(Boolean isVideoModeOn) {
        this.isVideoModeOn = isVideoModeOn;
    }

    /**
     * Caches the flag and frame limit, then forwards them; any attached view other than
     * ZCameraTwoView is sent to the Camera1 view.
     */
    public void autoSwitchToManualModeInFrame(boolean auto, int maxFrame, CameraListener.CameraManualModeListener cameraManualModeListener) {
        this.autoSwitchManual = auto;
        this.frame = maxFrame;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().autoSwitchToManualModeInFrame(auto, maxFrame, cameraManualModeListener);
        } else {
            getzCameraView().autoSwitchToManualModeInFrame(auto, maxFrame, cameraManualModeListener);
        }
    }

    public void setFlashListener(CameraListener.CameraFlashListener flashListener) {
        this.mCameraFlashListener = flashListener;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setFlashListener(flashListener);
        } else {
            getzCameraView().setFlashListener(flashListener);
        }
    }

    /**
     * The sizes are delivered through the listener rather than returned.
     */
    public void getAvailableSize(final CameraListener.PictureSizeListener sizeListener) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().getAvailableSize(sizeListener);
        } else {
            getzCameraView().getAvailableSize(sizeListener);
        }
    }

    /**
     * Caches the flag and the seconds limit, then forwards them the same way as the frame-based
     * variant.
     */
    public void autoSwitchToManualModeInSeconds(boolean auto, int maxSec, CameraListener.CameraManualModeListener cameraManualModeListener) {
        this.autoSwitchManual = auto;
        this.intervalSeconds = maxSec;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().autoSwitchToManualModeInSec(auto, maxSec, cameraManualModeListener);
        } else {
            getzCameraView().autoSwitchToManualModeInSec(auto, maxSec, cameraManualModeListener);
        }
    }

    /**
     * Marks the detector as capturing and fires the capture-state listener before the picture is
     * taken, so manual shots are reported too. isAutoCaptureInFlight is left alone, so the wrapped
     * callback never rejects a manual capture.
     */
    public void captureImage() {
        if (stabilityDetector != null) {
            stabilityDetector.setCapturing(true);
        }
        notifyCaptureStarted();
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().takePicture();
        } else {
            getzCameraView().takePicture();
        }
    }

    /**
     * Releases the camera source of the Camera1 or Camera2 view; the CameraX manager is not
     * touched here.
     */
    public void destroy() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().destroyCamera2Source();
        } else {
            getzCameraView().destroyCameraSource();
        }
    }

    public void enableCameraCropImage(boolean isCrop) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().enableCameraCropImage(isCrop);
        } else {
            getzCameraView().enableCameraCropImage(isCrop);
        }
    }

    public boolean focusOnTouch(final MotionEvent event, float previewWidth, float previewHeight) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().focusOnTouch(event, previewWidth, previewHeight);
        }
        return getzCameraView().focusOnTouch(event, previewWidth, previewHeight);
    }

    /**
     * Reads the stored mode, which initObject set to 1 at construction.
     */
    public int getCurrentCameraMode() {
        return prefUtils.getCameraMode(getContext());
    }

    public int getEdgeFrameQueue() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().getEdgeFrameQueue();
        } else {
            return getzCameraView().getEdgeFrameQueue();
        }
    }

    public int getFrame() {
        return frame;
    }

    /**
     * Only Camera2 produces blur scores; every other backend reports 0.0.
     */
    public double getLastBlurScore() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().getLastBlurScore();
        }
        return 0.0;
    }

    public CameraListener.CameraAutoFrameTrigger getmAutoFrameTrigger() {
        return mAutoFrameTrigger;
    }

    public int getmCameraFacing() {
        return mCameraFacing;
    }

    public CameraListener.CameraFlashListener getmCameraFlashListener() {
        return mCameraFlashListener;
    }

    public String getmCaptionText() {
        return mCaptionText;
    }

    public int getmEdgeFrameQueueCountAutoMode() {
        return mEdgeFrameQueueCountAutoMode;
    }

    public ZCameraCallback.CameraImageCallback getmImageCaptureCallback() {
        return mImageCaptureCallback;
    }

    public ZCameraCallback.CameraRawImageCallBack getmRawImageCallback() {
        return mRawImageCallback;
    }

    public ZCameraTwoView getzCameraTwoView() {
        if (zCameraTwoView == null) {
            zCameraTwoView = new ZCameraTwoView(getContext());
        }
        return zCameraTwoView;
    }

    public ZCameraView getzCameraView() {
        if (zCameraView == null) {
            zCameraView = new ZCameraView(getContext());
        }
        return zCameraView;
    }

    /**
     * Camera feature is available in your device or not
     *
     * @return true if camera is present or false if the camera unavailable
     */
    public boolean hasCamera() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public boolean hasFrontCamera() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public boolean isAutoSwitchManual() {
        return autoSwitchManual;
    }

    /**
     * Camera2-only query; any other backend reports false.
     */
    public boolean isAwaitingDocumentLeave() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().isAwaitingDocumentLeave();
        }
        return false;
    }

    /**
     * Stays false until start() has created a detector.
     */
    public boolean isDeviceStable() {
        return stabilityDetector != null && stabilityDetector.isDeviceStable();
    }

    public boolean isDoImagePreviewAnimation() {
        return doImagePreviewAnimation;
    }

    public boolean isDocumentChangeGateEnabled() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().isDocumentChangeGateEnabled();
        }
        return false;
    }

    /**
     * Camera2-only; other backends always report not blurry.
     */
    public boolean isFrameBlurry() {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            return getzCameraTwoView().isFrameBlurry();
        }
        return false;
    }

    public boolean isNeedAutoCapture() {
        return needAutoCapture;
    }

    public boolean isNeedFocusBeforeCapture() {
        return needAutoCapture;
    }

    public boolean isVideoRecording() {
        return getCameraXManager().isVideoRecording();
    }

    public boolean ismCaptionLayoutVisible() {
        return mCaptionLayoutVisible;
    }

    public boolean ismDoIconAnimate() {
        return mDoIconAnimate;
    }

    /**
     * Only requests a garbage collection; the camera is not stopped or released here, so callers
     * still need stop() and destroy().
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        System.gc();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Pauses CameraX in video mode, otherwise the attached Camera2 or Camera1 source.
     */
    public void pause() {
        if (getIsVideoModeOn()) {
            getCameraXManager().pauseCamera();
        } else {
            if (getCurrentAttachedView() instanceof ZCameraTwoView) {
                getzCameraTwoView().pauseCamera2Source();
            } else {
                getzCameraView().pauseCameraSource();
            }
        }
    }

    public void pauseVideoRecording() {
        if (getIsVideoModeOn())
            getCameraXManager().pauseVideoRecording();
    }

    /**
     * In video mode the CameraX camera is started again. Camera1 uses resumeCameraSource, where
     * start() uses startCameraSource. The stability detector is not restarted here; only start()
     * starts it.
     */
    public void resume() {
        if (getIsVideoModeOn()) {
            getCameraXManager().startCamera();
        } else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().startCamera2Source();
        } else {
            getzCameraView().resumeCameraSource();
        }
    }

    public void resumeVideoRecording() {
        if (getIsVideoModeOn())
            getCameraXManager().resumeVideoRecording();
    }

    /**
     * The ratio string is parsed by AspectRatio.parse, and the parsed value goes to whichever view
     * is attached.
     */
    public void setAspectRatio(String ratio) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setCameraRatio(AspectRatio.parse(ratio));
            return;
        }
        getzCameraView().setCameraRatio(AspectRatio.parse(ratio));
    }

    /**
     * Caches the flag, which isNeedAutoCapture and isNeedFocusBeforeCapture both return.
     */
    public void setAutoCapture(boolean isAutoCapture) {
        this.needAutoCapture = isAutoCapture;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setAutoCapture(isAutoCapture);
        } else {
            getzCameraView().setAutoCapture(isAutoCapture);
        }
    }

    /**
     * The backend gets a wrapping lambda instead of the caller's trigger, so every automatic
     * trigger passes through onAutoFrameTrigger's quality gate first.
     */
    @SuppressLint("NewApi")
    public void setAutoFrameListener(final CameraListener.CameraAutoFrameTrigger mAutoFrameTrigger) {
        this.mAutoFrameTrigger = mAutoFrameTrigger;
        CameraListener.CameraAutoFrameTrigger callback = () -> onAutoFrameTrigger(mAutoFrameTrigger);
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setAutoFrameListener(callback);
        } else {
            getzCameraView().setAutoFrameListener(callback);
        }
    }

    /**
     * When a detector exists and reports poor quality, the trigger is dropped silently: the
     * caller's trigger is not called and no capture state is set. With no detector, every trigger
     * passes. The in-flight flag is set before the caller is notified, so the image that results
     * is known to be automatic.
     */
    private void onAutoFrameTrigger(CameraListener.CameraAutoFrameTrigger mAutoFrameTrigger) {
        if (stabilityDetector != null && !stabilityDetector.isQualityGoodForCapture()) return;
        isAutoCaptureInFlight = true;
        if (stabilityDetector != null) {
            stabilityDetector.setCapturing(true);
        }
        notifyCaptureStarted();
        mAutoFrameTrigger.OnFrameTrigger();
    }

    public void setBarcodeResultCallback(ZCameraCallback.BarcodeDataCallback mBarCodeCallback) {
        this.mBarcodeCallback = mBarCodeCallback;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setBarcodeCallback(mBarCodeCallback);
        } else {
            getzCameraView().setBarcodeCallback(mBarCodeCallback);
        }
    }

    /**
     * Register a listener to receive blur score updates from the camera.
     * Only works when using Camera2 (ZCameraTwoView). No-op for Camera1/CameraX.
     */
    public void setBlurScoreListener(CameraListener.BlurScoreListener listener) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setBlurScoreListener(listener);
        }
    }

    /**
     * Set a listener for blur state changes.
     * Consolidates blur flow through StabilityDetector.
     */
    public void setBlurStateListener(CameraListener.BlurStateListener listener) {
        // Kept as pending, so initStabilityDetector can apply it if the detector does not exist
        // yet; if it does exist, the listener is applied now and blur forwarding is connected.
        this.pendingBlurStateListener = listener;
        if (stabilityDetector != null) {
            stabilityDetector.setBlurStateListener(listener);
            connectBlurScoreForwarding();
        }
    }

    /**
     * Connect the camera's blur score stream to StabilityDetector (Camera2 only).
     */
    private void connectBlurScoreForwarding() {
        // Wires the blur stream only when the Camera2 view is attached and a detector exists;
        // otherwise it only logs. The detector is captured in a final local, so the installed
        // listener keeps feeding that instance. Each call installs a new forwarding listener.
        boolean isCam2 = getCurrentAttachedView() instanceof ZCameraTwoView;
        Log.d(TAG, "connectBlurScoreForwarding: isCam2=" + isCam2 + " detector=" + (stabilityDetector != null));
        if (isCam2 && stabilityDetector != null) {
            final StabilityDetector detector = stabilityDetector;
            getzCameraTwoView().setBlurScoreListener(new CameraListener.BlurScoreListener() {
                @Override
                public void onBlurScoreUpdated(boolean isBlur, double score) {
                    detector.onBlurScoreUpdated(isBlur, score);
                }
            });
        }
    }

    /**
     * A request for the front camera (1) on a device without one is only logged, and both the
     * field and the backend stay unchanged.
     */
    public void setCameraFacing(int mCameraFacing) {
        // 1 is the front camera
        if (mCameraFacing == 1 && !hasFrontCamera()) {
            Log.e(TAG, "Front Camera not found in your device");
        } else {
            this.mCameraFacing = mCameraFacing;
            if (getCurrentAttachedView() instanceof ZCameraTwoView) {
                getzCameraTwoView().setCameraFacing(this.mCameraFacing);

            } else {
                getzCameraView().setCameraFacing(this.mCameraFacing);
            }
        }
    }

    /**
     * Does nothing when the stored mode already equals the request. The Camera1 view is used only
     * when Camera2 is unsupported and the Camera1 view is attached; otherwise the Camera2 view is
     * used.
     */
    public void setCameraMode(int scanMode) {
        if (getCurrentCameraMode() == scanMode) return;
        if (!(CameraUtils.isCamera2ApiSupported(getContext())) && getCurrentAttachedView() instanceof ZCameraView) {
            getzCameraView().setScanMode(scanMode);
        } else {
            getzCameraTwoView().setScanMode(scanMode);
        }
    }

    public void setCameraRawImageCallBack(ZCameraCallback.CameraRawImageCallBack mRawImageCallback) {
        this.mRawImageCallback = mRawImageCallback;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setCameraRawImageCallBack(mRawImageCallback);
        } else {
            getzCameraView().setCameraRawImageCallBack(mRawImageCallback);
        }
    }

    /**
     * Caches the animate flag for ismDoIconAnimate before forwarding the icon.
     */
    public void setCaptionIcon(Drawable drawable, boolean isConstantAnimate) {
        this.mDoIconAnimate = isConstantAnimate;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setCaptionIcon(drawable, isConstantAnimate);
        } else {
            getzCameraView().setCaptionIcon(drawable, isConstantAnimate);
        }
    }

    /**
     * Caches visibility for ismCaptionLayoutVisible, then forwards it.
     */
    public void setCaptionLayoutVisible(boolean visible) {
        this.mCaptionLayoutVisible = visible;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setCaptionLayout(visible);
        } else {
            getzCameraView().setCaptionLayout(visible);
        }
    }

    /**
     * Caches the title for getmCaptionText, then forwards it.
     */
    public void setCaptionTitle(String title) {
        this.mCaptionText = title;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setCaptionTitle(title);
        } else {
            getzCameraView().setCaptionTitle(title);
        }
    }

    /**
     * Set a listener for capture state notifications.
     * Called on every capture attempt, regardless of auto or manual mode.
     */
    public void setCaptureStateListener(CameraListener.CaptureStateListener listener) {
        // Only stored; notifyCaptureStarted reads it on each manual or automatic capture.
        this.captureStateListener = listener;
    }

    /**
     * Set a listener to be notified of device stability changes.
     * Can be called before start() - the listener is stored and applied
     * when the StabilityDetector is initialized in start().
     */
    public void setDeviceStabilityListener(CameraListener.DeviceStabilityListener listener) {
        // Applied at once if the detector exists; otherwise initStabilityDetector picks it up from
        // the pending field.
        this.pendingStabilityListener = listener;
        if (stabilityDetector != null) {
            stabilityDetector.setDeviceStabilityListener(listener);
        }
    }

    /**
     * Camera2 only: enable or disable the document-change gate.
     */
    public void setDocumentChangeGateEnabled(boolean enabled) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setDocumentChangeGateEnabled(enabled);
        }
    }

    /**
     * Camera2 only: register a listener for document changes.
     */
    public void setDocumentChangeListener(CameraListener.DocumentChangeListener listener) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setDocumentChangeListener(listener);
        }
    }

    /**
     * Caches the caller's paint so the detector receives it at initialization, then applies it to
     * the view.
     */
    public void setEdgeBorderPaint(Paint paint) {
        this.edgeBorderPaint = paint;
        setEdgeBorderPaintInternal(paint);
    }

    /**
     * Used by the detector's edge controller as well as by setEdgeBorderPaint. It does not touch
     * the cached field, so paint changes the detector makes never overwrite the caller's paint.
     */
    public void setEdgeBorderPaintInternal(Paint paint) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setEdgeBorderPaint(paint);
        } else {
            getzCameraView().setEdgeBorderPaint(paint);
        }
    }

    public void setEdgeFrameQueue(int count) {
        this.mEdgeFrameQueueCountAutoMode = count;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setEdgeFrameQueue(count);
        } else {
            getzCameraView().setEdgeFrameQueue(count);
        }
    }

    /**
     * Video mode goes to CameraX; otherwise the attached Camera2 or Camera1 view.
     */
    public void setFlashEnable(boolean enable) {
        if (getIsVideoModeOn()) {
            getCameraXManager().setFlashEnabled(enable);
        } else {
            if (getCurrentAttachedView() instanceof ZCameraTwoView) {
                getzCameraTwoView().setCamera2FlashEnable(enable);
            } else {
                getzCameraView().setCameraFlash(enable);
            }
        }
    }

    /**
     * Camera2 only: register a listener notified when a frame is ready.
     */
    public void setFrameReadyListener(CameraListener.CameraFrameReadyListener listener) {
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setFrameReadyListener(listener);
        }
    }

    /**
     * The backend receives a wrapper, not the caller's callback, so capture state is cleared on
     * every outcome, and automatic shots are checked again for quality before delivery.
     */
    public void setImageCaptureCallback(final ZCameraCallback.CameraImageCallback callback) {
        this.mImageCaptureCallback = callback;
        ZCameraCallback.CameraImageCallback wrapper = new ZCameraCallback.CameraImageCallback() {
            @Override
            public void onImageCaptured(ImageBitmapModel imageModel) {
                // The flag is read and then cleared before the check, so the next capture starts
                // clean whatever happens below.
                boolean wasAutoCapture = isAutoCaptureInFlight;
                isAutoCaptureInFlight = false;
                if (stabilityDetector != null) {
                    stabilityDetector.setCapturing(false);
                }
                // Double-check quality at camera level before delivering
                if (wasAutoCapture && stabilityDetector != null && !stabilityDetector.isQualityGoodForCapture()) {
                    // Rejected images have both bitmaps recycled before the failure callback, so
                    // the caller never receives them; a manual capture (wasAutoCapture false) is
                    // always delivered.
                    if (imageModel.getCroppedBitmap() != null) imageModel.getCroppedBitmap().recycle();
                    if (imageModel.getUnCroppedBitmap() != null) imageModel.getUnCroppedBitmap().recycle();
                    callback.onImageFailed("Auto-capture rejected: quality check failed");
                    return;
                }
                callback.onImageCaptured(imageModel);
            }

            @Override
            public void onPreviewImageCaptured(ImageBitmapModel imageModel) {
                // Preview images pass straight through and leave the in-flight flag and capturing
                // state unchanged.
                callback.onPreviewImageCaptured(imageModel);
            }

            @Override
            public void onImageFailed(String error) {
                // Failure clears the same state as success, so the detector is never left marked
                // as capturing.
                isAutoCaptureInFlight = false;
                if (stabilityDetector != null) {
                    stabilityDetector.setCapturing(false);
                }
                callback.onImageFailed(error);
            }
        };
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setImageCaptureCallback(wrapper);
        } else {
            getzCameraView().setImageCaptureCallback(wrapper);
        }
    }

    /**
     * The rect list is passed through unchanged; its element type is up to the backend view.
     */
    public void setImagePreviewAnimate(boolean doAnimate, ArrayList rectList) {
        this.doImagePreviewAnimation = doAnimate;
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().setImagePreviewAnimate(doAnimate, rectList);
        } else {
            getzCameraView().setImagePreviewAnimate(doAnimate, rectList);
        }
    }

    /**
     * Only takes effect in video mode; the still-camera backends use setCameraFacing.
     */
    public void setLenceFacing(int lenseFacing) {
        if (getIsVideoModeOn()) {
            getCameraXManager().setCameraFacing(lenseFacing);
        }
    }

    /**
     * Always goes to the CameraX manager, which is created on first use even outside video mode.
     */
    public Chronometer setUpChronometer(LayoutParams layoutParams) {
        return getCameraXManager().setupChronoMeter(layoutParams);
    }

    public void setVideoRecordCallBack(ZCameraCallback.CameraxVideoCallBack videoCapturecallback) {
        if (getIsVideoModeOn())
            getCameraXManager().setVideoCaptureCallBack(videoCapturecallback);
    }

    /**
     * Order matters: the backend starts first, then the detector is created (once), blur scores
     * are forwarded to it, and finally its sensor listening begins. A later start() reuses the
     * same detector and starts its sensors again.
     */
    public void start() {

        if (isVideoModeOn) {
            getCameraXManager().startCamera();
        } else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            getzCameraTwoView().startCamera2Source();
        } else {
            getzCameraView().startCameraSource();
        }
        // Initialize stability detection (shared between v1 and v2)
        initStabilityDetector();
        // Connect blur scores to StabilityDetector
        connectBlurScoreForwarding();
        if (stabilityDetector != null) {
            // If no sensor service is available, the detector exists but is never started.
            SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                stabilityDetector.start(sensorManager);
            }
        }
    }

    /**
     * Runs at most once: it returns early when a detector exists or when the context is not an
     * Activity. Only Camera2 gets a blur-state provider; the edge controller routes back to this
     * manager's own methods.
     */
    private void initStabilityDetector() {
        if (stabilityDetector != null) return;
        Context context = getContext();
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        stabilityDetector = new StabilityDetector(activity);
        // Wire v2 blur state provider if using Camera2
        if (getCurrentAttachedView() instanceof ZCameraTwoView) {
            final ZCameraTwoView cam2 = getzCameraTwoView();
            stabilityDetector.setBlurStateProvider(new StabilityDetector.BlurStateProvider() {
                @Override
                public boolean isFrameBlurry() {
                    return cam2.isFrameBlurry();
                }

                @Override
                public double getLastBlurScore() {
                    return cam2.getLastBlurScore();
                }
            });
        }
        // Wire edge detection controller
        final ZCameraViewManager self = this;
        stabilityDetector.setEdgeDetectionController(new StabilityDetector.EdgeDetectionController() {
            @Override
            public void startEdgeDetection() {
                self.startEdgeDetection();
            }

            @Override
            public void stopEdgeDetection() {
                self.stopEdgeDetection();
            }

            @Override
            public void setEdgeBorderPaint(Paint paint) {
                self.setEdgeBorderPaintInternal(paint);
            }

            @Override
            public int getCurrentCameraMode() {
                return self.getCurrentCameraMode();
            }
        }, edgeBorderPaint);
        // Apply any listener set before initialization
        if (pendingStabilityListener != null) {
            stabilityDetector.setDeviceStabilityListener(pendingStabilityListener);
        }
        if (pendingBlurStateListener != null) {
            stabilityDetector.setBlurStateListener(pendingBlurStateListener);
            connectBlurScoreForwarding();
        }
    }

    /**
     * Uses the same backend choice as setCameraMode: Camera1 only when Camera2 is unsupported and
     * the Camera1 view is attached.
     */
    public void startEdgeDetection() {
        if (!CameraUtils.isCamera2ApiSupported(getContext()) && getCurrentAttachedView() instanceof ZCameraView) {
            getzCameraView().isEdgeEnabled(true);
        } else {
            getzCameraTwoView().isEdgeEnabled(true);
        }
    }

    /**
     * Ignored outside video mode; an IOException from the manager goes to the caller.
     */
    public void startVideoRecording(String absolutePath) throws IOException {
        if (getIsVideoModeOn()) {
            Log.e(TAG, "CameraX Capture Video");
            getCameraXManager().startVideoRecording(absolutePath);
        }
    }

    /**
     * The detector's sensors are stopped before the camera. The detector is kept, not cleared, so
     * the next start() reuses it. In video mode, recording is stopped before the camera.
     */
    public void stop() {
        if (stabilityDetector != null) {
            stabilityDetector.stop();
        }
        if (getIsVideoModeOn()) {
            getCameraXManager().stopVideoRecording();
            getCameraXManager().stopCamera();
        } else {
            if (getCurrentAttachedView() instanceof ZCameraTwoView) {
                getzCameraTwoView().stopCamera2Source();
            } else {
                getzCameraView().stopCameraSource();
            }
        }
    }

    /**
     * Mirrors startEdgeDetection's backend choice, turning edge detection off.
     */
    public void stopEdgeDetection() {
        if (!CameraUtils.isCamera2ApiSupported(getContext()) && getCurrentAttachedView() instanceof ZCameraView) {
            getzCameraView().isEdgeEnabled(false);
        } else {
            getzCameraTwoView().isEdgeEnabled(false);
        }
    }

    /**
     * Ignored outside video mode.
     */
    public void stopVideoRecording() {
        if (getIsVideoModeOn()) {
            Log.e(TAG, "CameraX stop Video");
            getCameraXManager().stopVideoRecording();
        }
    }

    /**
     * Shared by captureImage and onAutoFrameTrigger; does nothing when no listener is set.
     */
    private void notifyCaptureStarted() {
        if (captureStateListener != null) {
            captureStateListener.onCaptureStarted();
        }
    }
}
