package com.zoho.scanner.edgev2.crop;

/**
 * Callbacks of the edge-v2 crop view (ZCropper): image loaded and crop saved, each called once per
 * request on the main thread.
 */
public interface ZImageCropProgressListener {

    interface ImageLoadedListener {
        void imageLoadedSuccess();

        void imageLoadedFailed(String errorMessage);
    }

    interface ImageCroppedListener {
        void imageCroppedSuccess(CroppedImageInfo croppedImageInfo);

        void imageCroppedFailed();
    }
}
