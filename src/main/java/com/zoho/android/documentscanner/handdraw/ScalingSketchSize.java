package com.zoho.android.documentscanner.handdraw;

/**
 * A sketch's size fitted into the space available for it, with the scale from its original size,
 * and the pixel size a markup render is asked for.
 */
public class ScalingSketchSize {
    private float width;
    private float height;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private int requiredWidth;
    private int requiredHeight;

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; }

    public float getHeight() { return height; }

    public void setHeight(float height) { this.height = height; }

    public float getScaleX() { return scaleX; }

    public void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public float getScaleY() { return scaleY; }

    public void setScaleY(float scaleY) { this.scaleY = scaleY; }

    public int getRequiredWidth() { return requiredWidth; }

    public void setRequiredWidth(int requiredWidth) { this.requiredWidth = requiredWidth; }

    public int getRequiredHeight() { return requiredHeight; }

    public void setRequiredHeight(int requiredHeight) { this.requiredHeight = requiredHeight; }
}
