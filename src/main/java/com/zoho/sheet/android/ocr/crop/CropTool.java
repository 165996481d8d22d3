/*
 * Abstract base for a crop overlay over an image view: subclasses draw the rectangle, turn touch
 * events into edits of cropRect, and clamp it against the view's image matrix. State lives in
 * protected fields that subclasses read and write, so cropRect and cropView2 must be set before
 * any size, draw or touch call.
 */
package com.zoho.sheet.android.ocr.crop;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.zoho.sheet.android.ocr.crop.model.Rectangle;

import java.util.List;

public abstract class CropTool {

    public static final String TAG = CropTool.class.getSimpleName();

    protected CropView2 cropView2;

    protected float evX, evY, prevX, prevY;

    protected float[] vals = new float[9];

    /**
     * Index of the handle picked on touch-down, -1 for none; see Straightened.handleTouch for the
     * codes.
     */
    protected int point;

    protected float slop; // distance from point to be considered a contact

    protected Rect cropRect; //crop rectangle

    protected int bgColor; // color of the region outside the crop rectangle

    protected float minHeight, minWidth;

    protected boolean cropEnabled = false;

    protected boolean scaling = false;

    public CropTool(){}


    public final int getCropHeight() {
        return cropRect.bottom - cropRect.top;
    }

    public final int getCropWidth() {
        return cropRect.right - cropRect.left;
    }

    public abstract Rectangle getCropRectangle();

    public abstract void updateCropRect(List<Point> points);

    public abstract void draw(Canvas canvas);

    public abstract boolean handleTouch(MotionEvent event);

    public abstract void checkBounds(Matrix matrix);

}
