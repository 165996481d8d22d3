/*
 * Carries one crop result from XCropper's saveCrop to its ImageCroppedListener. The corner points,
 * rotation and scale ratio describe how the crop was made. The saved path and bitmap hold the
 * output. The edge-v2 ZCropper copies it into that package's read-only info.
 */
package com.zoho.scanner.cropview.crop;

import android.graphics.Bitmap;

import java.util.List;

import georegression.struct.point.Point2D_F64;

/**
 * One saved crop: its corner points in the image file's pixels, the clockwise rotation applied,
 * the scale ratio the image was shown at, the file it was written to and the cropped bitmap.
 */
public class CroppedImageInfo {
    private List<Point2D_F64> cropPoints;
    /**
     * In 0 to 359 when set by XCropper, which wraps the loaded rotation; for example, -90 becomes
     * 270.
     */
    private int rotatedDegree;
    /**
     * Stays 1, meaning no scaling, under the no-argument constructor; with no setter, only the
     * full constructor changes it.
     */
    private float scaleRatio = 1f;
    /**
     * Null when XCropper had no save path, and then no file was written.
     */
    private String savedPath;
    private Bitmap bitmap;
    private boolean cropped;

    public CroppedImageInfo() {
    }

    public CroppedImageInfo(List<Point2D_F64> cropPoints, int rotatedDegree, float scaleRatio, String savedPath, Bitmap bitmap, boolean cropped) {
        this.cropPoints = cropPoints;
        this.rotatedDegree = rotatedDegree;
        this.scaleRatio = scaleRatio;
        this.savedPath = savedPath;
        this.bitmap = bitmap;
        this.cropped = cropped;
    }

    public List<Point2D_F64> getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(List<Point2D_F64> cropPoints) {
        this.cropPoints = cropPoints;
    }

    public int getRotatedDegree() {
        return rotatedDegree;
    }

    public void setRotatedDegree(int rotatedDegree) {
        this.rotatedDegree = rotatedDegree;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }
}
