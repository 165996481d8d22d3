package com.zoho.scanner.edgev2.crop;

import android.graphics.Bitmap;

import java.util.List;

import georegression.struct.point.Point2D_F64;

/**
 * One crop saved by ZCropper: its corner points in the image file's pixels, the clockwise rotation,
 * the file it was written to and the cropped bitmap.
 */
public class CroppedImageInfo {
    private final List<Point2D_F64> cropPoints;
    private final int rotatedDegree;
    private final String savedPath;
    private final Bitmap bitmap;
    private final boolean cropped;

    public CroppedImageInfo(List<Point2D_F64> cropPoints, int rotatedDegree, String savedPath, Bitmap bitmap, boolean cropped) {
        this.cropPoints = cropPoints;
        this.rotatedDegree = rotatedDegree;
        this.savedPath = savedPath;
        this.bitmap = bitmap;
        this.cropped = cropped;
    }

    public List<Point2D_F64> getCropPoints() {
        return cropPoints;
    }

    public int getRotatedDegree() {
        return rotatedDegree;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isCropped() {
        return cropped;
    }
}
