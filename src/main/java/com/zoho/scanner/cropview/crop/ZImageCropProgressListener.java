package com.zoho.scanner.cropview.crop;

import android.graphics.Bitmap;

/**
 * Callbacks of the crop view (XCropper): image loaded, crop saved, current crop part made, filter
 * applied. Each is called once per request, from the cropper's worker thread.
 */
public interface ZImageCropProgressListener {

    interface ImageLoadedListener {
        void imageLoadedSuccess();

        void imageLoadedFailed(String reason);
    }

    interface ImageCroppedListener {
        void imageCroppedSuccess(CroppedImageInfo croppedImageInfo);

        void imageCroppedFailed();
    }

    interface ImageCurrentCroppingPart {
        void imageCroppedPartSuccess(Bitmap bitmap);

        void imageCroppedPartFailed();
    }

    interface ImageFilterListener {
        void imageFilterSuccess();

        void imageFilterFailed();
    }
}
