/*
 * Groups the camera views' result callbacks as nested interfaces; the outer interface has no
 * methods. CameraImageCallback delivers a captured or preview image as a cropped and uncropped
 * pair, or an error message. CameraxVideoCallBack reports a saved file path or an error message.
 */
package com.zoho.scanner.listeners;

import android.graphics.Bitmap;

import com.zoho.scanner.model.BarcodeDataModel;
import com.zoho.scanner.model.ImageBitmapModel;

/**
 * Results the camera views deliver: captured images, raw frames, barcodes and recorded video.
 */
public interface ZCameraCallback {

    interface CameraImageCallback {
        void onImageCaptured(ImageBitmapModel imageModel);

        void onPreviewImageCaptured(ImageBitmapModel imageModel);

        void onImageFailed(String error);
    }

    interface CameraRawImageCallBack {
        void onRawImageCaptured(Bitmap bitmap);
    }

    interface BarcodeDataCallback {
        void barcodeSuccess(BarcodeDataModel barcodeData);
    }

    interface CameraxVideoCallBack {
        void onVideoSaved(String path);

        void onVideoError(String message);
    }
}
