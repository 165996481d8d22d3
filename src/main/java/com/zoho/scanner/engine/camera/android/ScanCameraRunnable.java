/*
 * Defers binding the camera's use cases for a lifecycle owner, texture view and observer, all
 * captured at construction. kind chooses between binding after initialization and deferred
 * binding, and the same four values are passed to either method.
 */
package com.zoho.scanner.engine.camera.android;

import observer.ScanCameraObserver;

import androidx.lifecycle.A_2;

import view.AutoFitTextureView;

public final class ScanCameraRunnable implements Runnable {
    public final int kind;
    public final ScanCamera camera;
    /**
     * Held as given and passed unchanged as the lifecycle-owner argument of whichever bind method
     * runs.
     */
    public final A_2 owner;
    public final AutoFitTextureView textureView;
    public final ScanCameraObserver observer;

    /**
     * kind is the last parameter, after the four values passed through to ScanCamera.
     */
    public ScanCameraRunnable(ScanCamera scanCamera, A_2 lifecycleOwner, AutoFitTextureView autoFitTextureView, ScanCameraObserver scanCameraObserver, int i) {
        this.kind = i;
        this.camera = scanCamera;
        this.owner = lifecycleOwner;
        this.textureView = autoFitTextureView;
        this.observer = scanCameraObserver;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ScanCameraObserver scanCameraObserver = this.observer;
        AutoFitTextureView autoFitTextureView = this.textureView;
        A_2 lifecycleOwner = this.owner;
        ScanCamera scanCamera = this.camera;
        // 0 calls bindUseCasesAfterInit; every other value calls bindUseCasesDeferred.
        switch (i) {
            case 0:
                ScanCamera.bindUseCasesAfterInit(scanCamera, lifecycleOwner, autoFitTextureView, scanCameraObserver);
                return;
            default:
                ScanCamera.bindUseCasesDeferred(scanCamera, lifecycleOwner, autoFitTextureView, scanCameraObserver);
                return;
        }
    }
}
