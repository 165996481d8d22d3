package com.zoho.scanner.model;

import android.graphics.Bitmap;

/**
 * A captured picture: the bitmap cropped to the detected page and the whole uncropped frame.
 */
public class ImageBitmapModel {
    private Bitmap croppedBitmap;
    private Bitmap unCroppedBitmap;

    public ImageBitmapModel(Bitmap croppedBitmap, Bitmap unCroppedBitmap) {
        this.croppedBitmap = croppedBitmap;
        this.unCroppedBitmap = unCroppedBitmap;
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    public void setCroppedBitmap(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    public Bitmap getUnCroppedBitmap() {
        return unCroppedBitmap;
    }

    public void setUnCroppedBitmap(Bitmap unCroppedBitmap) {
        this.unCroppedBitmap = unCroppedBitmap;
    }
}
