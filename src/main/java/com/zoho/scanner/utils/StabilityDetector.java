/*
 * Tracks whether the device is being held still using accelerometer readings, and reacts when that
 * state changes. onSensorChanged separates gravity from motion with a low-pass filter and averages
 * the remaining motion over a small window. It marks the device stable only after that average
 * stays at or below a threshold for a hold period. Entering or leaving the stable state toggles
 * edge detection through an EdgeDetectionController on the UI thread, notifies the stability
 * listener, and starts or stops a main-looper poll of a BlurStateProvider whose changes go to the
 * blur listener. start must be called before events arrive; stop unregisters the sensor and halts
 * polling.
 */
package com.zoho.scanner.utils;

import D.CameraStateUpdater;

import android.app.Activity;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.zoho.android.documentscanner.documentList.StabilityRunnable;
import com.zoho.scanner.listeners.CameraListener;

import java.lang.ref.WeakReference;

public class StabilityDetector implements SensorEventListener {

    // Accelerometer-based stability detection
    private static final float GRAVITY_FILTER_ALPHA = 0.8f;
    /**
     * Average linear-acceleration magnitude, in the accelerometer's m/s² units, above which the
     * device counts as moving.
     */
    private static final float STABILITY_THRESHOLD = 3.0f;
    /**
     * How long, in milliseconds, the average must stay at or below the threshold before the device
     * is marked stable.
     */
    private static final long STABLE_HOLD_MS = 500L;
    /**
     * Number of recent motion magnitudes that are averaged; until the window fills, only the
     * samples gathered so far are averaged.
     */
    private static final int MOTION_WINDOW_SIZE = 10;
    private static final long BLUR_POLL_INTERVAL_MS = 200L;
    private boolean sensorInitialized = false;
    private int motionSampleIndex = 0;

    private boolean lastBlurState = false;
    private Sensor accelerometer;
    private boolean blurStateInitialized = false;

    /**
     * Bound to the main looper, so blurPollRunnable and the provider calls it makes run on the UI
     * thread.
     */
    private final Handler blurPollHandler = new Handler(Looper.getMainLooper());
    private BlurStateProvider blurStateProvider;
    private float gravityX, gravityY, gravityZ;
    private static final String TAG = "StabilityDetector";
    /**
     * While true, stability and blur notifications are dropped and blur polling is halted;
     * volatile because it is read from sensor and handler callbacks.
     */
    private volatile boolean isCapturing = false;

    public interface EdgeDetectionController {
        void startEdgeDetection();

        void stopEdgeDetection();

        void setEdgeBorderPaint(Paint paint);

        int getCurrentCameraMode();
    }

    public interface BlurStateProvider {
        boolean isFrameBlurry();

        double getLastBlurScore();
    }

    private SensorManager sensorManager;
    private EdgeDetectionController edgeController;
    private CameraListener.DeviceStabilityListener stabilityListener;
    private CameraListener.BlurStateListener blurStateListener;
    /**
     * Circular buffer written at motionSampleIndex, which wraps to 0 after the last slot.
     */
    private final float[] motionSamples = new float[MOTION_WINDOW_SIZE];
    private int motionSampleCount = 0;
    /**
     * Time the current still period began, or 0 when no still period is being timed.
     */
    private long stableSinceMs = 0L;
    private volatile boolean isDeviceStable = false;

    private final WeakReference<Activity> activityRef;
    private Paint visibleEdgePaint;
    /**
     * Color 0 is fully transparent ARGB; with zero stroke width it hides the edge border while the
     * device is moving.
     */
    private static final Paint TRANSPARENT_PAINT;

    static {
        TRANSPARENT_PAINT = new Paint();
        TRANSPARENT_PAINT.setColor(0);
        TRANSPARENT_PAINT.setStrokeWidth(0.0f);
        TRANSPARENT_PAINT.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reports only on the first poll after the device became stable or when isFrameBlurry flips,
     * then reschedules itself every 200 ms. Once the device is unstable or the provider is null it
     * stops rescheduling, so the loop ends by itself or with one removeCallbacks.
     */
    private final Runnable blurPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDeviceStable && blurStateProvider != null) {
                boolean isBlurry = blurStateProvider.isFrameBlurry();
                if (!blurStateInitialized || isBlurry != lastBlurState) {
                    double score = blurStateProvider.getLastBlurScore();
                    android.util.Log.d(TAG, "Blur poll: changed \u2192 isBlurry=" + isBlurry + " score=" + score);
                    lastBlurState = isBlurry;
                    blurStateInitialized = true;
                    notifyBlurStateChanged(isBlurry, score);
                }
                blurPollHandler.postDelayed(this, BLUR_POLL_INTERVAL_MS);
            }
        }
    };

    /**
     * The activity is held weakly; every callback that needs it is skipped once it is collected or
     * finishing.
     */
    public StabilityDetector(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns true when already started or when registration succeeds, and false when the device
     * has no accelerometer. State is reset before registering, so a restart seeds the gravity
     * filter afresh.
     */
    public boolean start(SensorManager sensorManager) {
        if (accelerometer != null) {
            return true;
        }
        this.sensorManager = sensorManager;
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (accelerometer == null) {
            return false;
        }

        reset();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

        return true;
    }

    /**
     * Clearing accelerometer lets a later start register again instead of returning early.
     */
    public void stop() {
        stopBlurPolling();
        if (sensorManager != null && accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
        }
        sensorManager = null;
        accelerometer = null;
    }

    public void setDeviceStabilityListener(CameraListener.DeviceStabilityListener listener) {
        this.stabilityListener = listener;
    }

    public void setBlurStateListener(CameraListener.BlurStateListener listener) {
        this.blurStateListener = listener;
    }

    public boolean isDeviceStable() {
        return isDeviceStable;
    }

    /**
     * Needs stability and, when a provider is set, a frame it does not call blurry; with no
     * provider, stability alone is enough.
     */
    public boolean isQualityGoodForCapture() {
        if (!isDeviceStable) {
            return false;
        }
        if (blurStateProvider != null && blurStateProvider.isFrameBlurry()) {
            return false;
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Initialize gravity on first event
        if (!sensorInitialized) {
            gravityX = x;
            gravityY = y;
            gravityZ = z;
            sensorInitialized = true;
            // The first sample only seeds the filter and adds nothing to the window, since its
            // linear part would be zero.
            return;
        }

        // Low-pass filter to isolate gravity (low frequency)
        gravityX = GRAVITY_FILTER_ALPHA * gravityX + (1.0f - GRAVITY_FILTER_ALPHA) * x;
        gravityY = GRAVITY_FILTER_ALPHA * gravityY + (1.0f - GRAVITY_FILTER_ALPHA) * y;
        gravityZ = GRAVITY_FILTER_ALPHA * gravityZ + (1.0f - GRAVITY_FILTER_ALPHA) * z;

        // High-pass filter: remove gravity to get linear acceleration (motion only)
        float linearX = x - gravityX;
        float linearY = y - gravityY;
        float linearZ = z - gravityZ;
        // Example: with gravity settled at (0, 0, 9.8) and a reading of (1, 0, 9.8), gravityX
        // becomes 0.2 and linearX 0.8, giving a magnitude of 0.8, well under the 3.0 threshold.
        float motionMagnitude = (float) Math.sqrt(linearX * linearX + linearY * linearY + linearZ * linearZ);

        // Store in sliding window
        motionSamples[motionSampleIndex] = motionMagnitude;
        motionSampleIndex = (motionSampleIndex + 1) % MOTION_WINDOW_SIZE;
        if (motionSampleCount < MOTION_WINDOW_SIZE) {
            motionSampleCount++;
        }

        // Average motion magnitude over the window
        float totalDeviation = 0f;
        // Summing slots 0 to count-1 covers exactly the recent samples, because slots fill in
        // order from 0 and, once the window is full, every slot holds a recent value.
        for (int i = 0; i < motionSampleCount; i++) {
            totalDeviation += motionSamples[i];
        }
        // motionSampleCount is at least 1 here, so there is no division by zero.
        float averageDeviation = totalDeviation / motionSampleCount;
        boolean isMoving = averageDeviation > STABILITY_THRESHOLD;

        long nowMs = System.currentTimeMillis();

        if (isMoving) {
            // Any moving sample restarts the hold timer, even while the device is already
            // unstable.
            stableSinceMs = 0L;
            if (isDeviceStable) {
                isDeviceStable = false;
                blurStateInitialized = false; // Reset so first blur score after stable fires the listener
                stopBlurPolling();
                applyEdgeDetectionState(false);
                notifyStabilityChanged(false);
            }
            return;
        }

        if (!isDeviceStable) {
            // Example: a first still sample at t=1000 starts the timer, and the first still sample
            // at t=1500 or later marks the device stable.
            if (stableSinceMs == 0L) {
                stableSinceMs = nowMs;
            } else if (nowMs - stableSinceMs >= STABLE_HOLD_MS) {
                isDeviceStable = true;
                applyEdgeDetectionState(true);
                notifyStabilityChanged(true);
                // Polling starts only after the stable state is set, because the poll runnable
                // stops at once while isDeviceStable is false.
                startBlurPolling();
            }
        }
    }

    /**
     * The window array is not cleared; zeroing the count and index means stale slots are ignored
     * until they are overwritten.
     */
    private void reset() {
        sensorInitialized = false;
        isDeviceStable = false;
        motionSampleCount = 0;
        motionSampleIndex = 0;
        stableSinceMs = 0L;
        gravityX = gravityY = gravityZ = 0f;
        blurStateInitialized = false;
        lastBlurState = false;
        isCapturing = false; // Reset capturing flag
    }

    /**
     * Ending a capture resumes polling only if the device is still stable; otherwise the next
     * stable transition restarts it.
     */
    public void setCapturing(boolean capturing) {
        this.isCapturing = capturing;
        if (capturing) {
            stopBlurPolling();
        } else if (isDeviceStable) {
            startBlurPolling();
        }
    }

    private void startBlurPolling() {
        // Removing first keeps at most one poll loop queued, even when polling is started twice.
        blurPollHandler.removeCallbacks(blurPollRunnable);
        blurPollHandler.post(blurPollRunnable);
    }

    private void stopBlurPolling() {
        blurPollHandler.removeCallbacks(blurPollRunnable);
    }

    public void setBlurStateProvider(BlurStateProvider provider) {
        this.blurStateProvider = provider;
    }

    /**
     * Accepts a blur result pushed from outside the poll under the same rule: ignored unless
     * stable, forwarded only for the first result after becoming stable or when blurriness differs
     * from the last reported state. It shares lastBlurState with the poll.
     */
    public void onBlurScoreUpdated(boolean isBlurry, double score) {
        android.util.Log.d(TAG, "onBlurScoreUpdated: isBlurry=" + isBlurry + " score=" + score
                + " isDeviceStable=" + isDeviceStable
                + " lastBlurState=" + lastBlurState
                + " blurStateInitialized=" + blurStateInitialized);
        if (!isDeviceStable) {
            return;
        }
        if (blurStateInitialized && isBlurry == lastBlurState) {
            return;
        }
        android.util.Log.d(TAG, "Blur state CHANGED \u2192 notifying listener: isBlurry=" + isBlurry);
        lastBlurState = isBlurry;
        blurStateInitialized = true;
        notifyBlurStateChanged(isBlurry, score);
    }

    /**
     * Dropped when there is no listener, during capture, or when the activity is gone or
     * finishing. The listener is checked again on the UI thread because it can be cleared between
     * posting and running.
     */
    private void notifyBlurStateChanged(boolean isBlurry, double score) {
        if (blurStateListener != null && !isCapturing) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    if (blurStateListener != null) {
                        blurStateListener.onBlurStateChanged(isBlurry, score);
                    }
                });
            }
        }
    }

    public void setEdgeDetectionController(EdgeDetectionController controller, Paint visibleEdgePaint) {
        this.edgeController = controller;
        this.visibleEdgePaint = visibleEdgePaint;
    }

    /**
     * The camera mode is read on the calling thread, before the update is posted to the UI thread.
     */
    private void applyEdgeDetectionState(boolean enabled) {
        if (edgeController == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean isEdgeMode = isEdgeCameraMode();
        activity.runOnUiThread(new StabilityRunnable(this, isEdgeMode, enabled));
    }

    // Entry point used by the UI-thread runnable posted from applyEdgeDetectionState
    public static void runEdgeDetectionUpdate(StabilityDetector detector, boolean isEdgeCameraMode, boolean enabled) {
        detector.updateEdgeDetection(isEdgeCameraMode, enabled);
    }

    // Entry point used by the UI-thread runnable posted from notifyStabilityChanged
    public static void runStabilityDispatch(StabilityDetector detector, boolean isStable) {
        detector.dispatchStabilityChanged(isStable);
    }

    private boolean isEdgeCameraMode() {
        if (edgeController == null) {
            return false;
        }
        return edgeController.getCurrentCameraMode() == 2;
    }

    /**
     * Does nothing outside edge camera mode. Enabling applies the visible paint if one was given,
     * otherwise keeps the current paint, then starts detection; disabling swaps in the transparent
     * paint before stopping.
     */
    private void updateEdgeDetection(boolean isEdgeCameraMode, boolean enabled) {
        if (edgeController == null) {
            return;
        }
        if (!isEdgeCameraMode) {
            return;
        }

        if (enabled) {
            if (visibleEdgePaint != null) {
                edgeController.setEdgeBorderPaint(visibleEdgePaint);
            }
            edgeController.startEdgeDetection();
        } else {
            edgeController.setEdgeBorderPaint(TRANSPARENT_PAINT);
            edgeController.stopEdgeDetection();
        }
    }

    /**
     * Skipped when no listener is set, while capturing, or when the activity is gone or finishing.
     */
    private void notifyStabilityChanged(boolean isStable) {
        if (stabilityListener == null) {
            return;
        }
        if (isCapturing) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new CameraStateUpdater(5, this, isStable));
    }

    private void dispatchStabilityChanged(boolean isStable) {
        if (stabilityListener != null) {
            stabilityListener.onStabilityChanged(isStable);
        }
    }

    /** Runs {@link #dispatchStabilityChanged} for the UI-thread runnable that notifyStabilityChanged posts. */
    public static void forwardStabilityChanged(StabilityDetector detector, boolean isStable) {
        detector.dispatchStabilityChanged(isStable);
    }

    /**
     * Unlike the poll, this reports the provider's current state whether or not it changed or the
     * device is stable, and records it as the last reported state.
     */
    private void checkAndNotifyBlurState() {
        android.util.Log.d(TAG, "checkAndNotifyBlurState: provider=" + (blurStateProvider != null)
                + " listener=" + (blurStateListener != null));
        if (blurStateProvider == null || blurStateListener == null) {
            return;
        }

        boolean isBlurry = blurStateProvider.isFrameBlurry();
        double score = blurStateProvider.getLastBlurScore();
        android.util.Log.d(TAG, "checkAndNotifyBlurState: isBlurry=" + isBlurry + " score=" + score);
        this.lastBlurState = isBlurry;
        this.blurStateInitialized = true;

        notifyBlurStateChanged(isBlurry, score);
    }

}
