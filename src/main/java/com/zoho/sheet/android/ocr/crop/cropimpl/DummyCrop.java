/*
 * No-op crop tool: getCropRectangle returns null, handleTouch returns false so no event is
 * reported as consumed, and the update, draw and bounds methods do nothing.
 */
package com.zoho.sheet.android.ocr.crop.cropimpl;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zoho.sheet.android.ocr.crop.CropTool;
import com.zoho.sheet.android.ocr.crop.model.Rectangle;

import java.util.List;

public class DummyCrop extends CropTool {

    public DummyCrop () {}

    @Override
    public final Rectangle getCropRectangle () {
        return null;
    }

    @Override
    public final void updateCropRect(List<Point> points) {

    }

    @Override
    public final void draw(Canvas canvas) {

    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        return false;
    }

    @Override
    public final void checkBounds(Matrix matrix) {

    }
}
