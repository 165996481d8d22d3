/*
 * Groups the camera views' callback interfaces under one name. The outer interface declares no
 * methods, so a class implements only the nested interfaces whose events it needs. Each nested
 * interface has a single method except DocumentChangeListener, which reports both a document
 * leaving the frame and a document staying unchanged.
 */
package com.zoho.scanner.listeners;

import android.util.Size;

import java.util.List;

/**
 * Listeners of the camera views: auto-capture trigger, flash, stability, blur and capture state.
 */
public interface CameraListener {

    interface CameraAutoFrameTrigger {
        void OnFrameTrigger();
    }

    interface CameraFlashListener {
        void onFlashStateChanged(boolean isFlashOn);
    }

    interface CameraManualModeListener {
        void onManualModeSwitched();
    }

    interface PictureSizeListener {
        void onPictureSizes(List<Size> sizes);
    }

    interface DeviceStabilityListener {
        void onStabilityChanged(boolean isStable);
    }

    interface BlurStateListener {
        void onBlurStateChanged(boolean isBlurry, double score);
    }

    interface BlurScoreListener {
        void onBlurScoreUpdated(boolean isBlur, double score);
    }

    interface CaptureStateListener {
        void onCaptureStarted();
    }

    interface DocumentChangeListener {
        void onDocumentLeft();

        void onDocumentUnchanged();
    }

    interface CameraFrameReadyListener {
        void onFrameReady();
    }
}
