/*
 * Axis-aligned crop tool: a touch-down near an edge or corner of cropRect picks one of eight
 * handles, and each move resizes the rectangle from that handle. Each move is clamped to the
 * scaled image read from cropView2's draw matrix, to the minimum sizes, and to the view's padding
 * and bar limits. draw paints the handle drawable over cropRect and fills the rest with bgColor,
 * while checkBounds clamps the view's crop rectangle after the matrix changes. prevX and prevY
 * carry the last touch position between events.
 */
package com.zoho.sheet.android.ocr.crop.cropimpl;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.MotionEvent;

import com.zoho.sheet.android.ocr.crop.CropTool;
import com.zoho.sheet.android.ocr.crop.model.Rectangle;

import java.util.List;

public class Straightened extends CropTool {

    protected LayerDrawable cropToolDrawable;

    public Straightened() {

    }

    @Override
    public final Rectangle getCropRectangle () {
        return null;
    }

    /**
     * Needs at least two points: the first gives the top-left corner, while the second's x and y
     * are added to it as width and height rather than used as a corner. For example, (10,20) and
     * (100,50) give left 10, top 20, right 110, bottom 70.
     */
    @Override
    public final void updateCropRect(List<Point> points) {
        int leftX = points.get(0).x;
        int leftY = points.get(0).y;
        int rightX = points.get(1).x;
        int rightY = points.get(1).y;
        cropRect.left = leftX;
        cropRect.top = leftY;
        cropRect.right = cropRect.left + rightX;
        cropRect.bottom = cropRect.top + rightY;
        cropView2.invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        if(cropEnabled) {
            // The save/restore pair limits the clip below to this call, so later drawing on the
            // canvas is not clipped.
            canvas.save();
            cropToolDrawable.setBounds(cropRect);
            cropToolDrawable.draw(canvas);
            // Clipping out cropRect makes drawColor tint only the area around the rectangle, after
            // the handles are drawn inside it.
            canvas.clipOutRect(cropRect);
            canvas.drawColor(bgColor);
            canvas.restore();
        }
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        // Masking keeps only the action code and drops the pointer index bits, so the switch sees
        // plain down, move, up and cancel.
        final int pointerIndex = event.getAction() & MotionEvent.ACTION_MASK;
        switch (pointerIndex) {
            case MotionEvent.ACTION_DOWN: {
                scaling = false;
                float x = event.getX() - cropView2.getX();
                float y = event.getY() - cropView2.getY();
                float left = x - cropRect.left;
                float top = y - cropRect.top;
                int right = getCropWidth();
                int bottom = getCropHeight();
                // Each flag tests a band 2*slop wide around an edge, and the Mid flags cover the
                // span strictly between the two bands. With slop 20 and a 200-wide rectangle at
                // left 100, x 110 gives left 10, which is near the left edge, while x 200 gives
                // left 100, which is in the middle.
                boolean isNearleft = left >= -slop && left <= slop;
                boolean isNearRight = left >= right - slop && left <= right + slop;
                boolean isNearMidX = left > slop && left < right - slop;
                boolean isNearTop = top >= -slop && top <= slop;
                boolean isNearBottom = top >= bottom - slop && top <= bottom + slop;
                boolean isNearMidY = top > slop && top < bottom - slop;

                // Handle codes are 0 top-left, 1 top-middle, 2 top-right, 3 bottom-left, 4
                // bottom-middle, 5 bottom-right, 6 middle-left and 7 middle-right. A touch well
                // inside or outside the rectangle stays -1, so later moves do nothing. Left is
                // tested first, so on a rectangle narrower than 2*slop a touch in the overlap
                // picks a left handle.
                point = -1;
                if (isNearleft) {
                    if (isNearTop) {
                        point = 0;
                    } else if (isNearBottom) {
                        point = 3;
                    } else if (isNearMidY) {
                        point = 6;
                    }
                } else if (isNearRight) {
                    if (isNearTop) {
                        point = 2;
                    } else if (isNearMidY) {
                        point = 7;
                    } else if (isNearBottom) {
                        point = 5;
                    }
                } else if (isNearMidX) {
                    if (isNearTop) {
                        point = 1;
                    } else if (isNearBottom) {
                        point = 4;
                    }
                }
                prevX = x;
                prevY = y;
                Log.d(TAG, "onTouchEvent: point " + point);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                evX = event.getX() - cropView2.getX();
                evY = event.getY() - cropView2.getY();
                // Deltas are previous minus current, so dragging right or down makes them negative
                // and the fields below subtract them. For example, dragging handle 0 right by 10
                // gives dX -10, left +10 and width -10, which keeps the right edge fixed.
                float dX = prevX - evX;
                float dY = prevY - evY;
                float dL, dT, dW, dH;
                dL = dT = dW = dH = 0;
                if (point != -1 && !scaling) {
                    switch (point) {
                        case 0://. 0 1 2
                            dL = Math.round(dX);
                            dT = Math.round(dY);
                            dW = -dL;
                            dH = -dT;
                            break;
                        case 1:
                            dT = Math.round(dY);
                            dH = -dT;
                            break;
                        case 2:
                            dW = Math.round(dX);
                            dT = Math.round(dY);
                            dH = -dT;
                            break;
                        case 3: //. 3.  4.   5
                            dL = Math.round(dX);
                            dH = Math.round(dY);
                            dT = 0;
                            dW = -dL;
                            break;
                        case 4:
                            dH = Math.round(dY);
                            dT = 0;
                            dW = 0;
                            break;
                        case 5:
                            dW = Math.round(dX);
                            dH = Math.round(dY);
                            dT = 0;
                            break;
                        case 6:
                            dL = Math.round(dX);
                            dW = -dL;
                            dT = 0;
                            dH = 0;
                            break;
                        case 7:
                            dW = Math.round(dX);
                            dT = 0;
                            dH = 0;
                            break;
                    }
                    float top = cropRect.top - dT;
                    float left = cropRect.left - dL;
                    float width = getCropWidth() - dW;
                    float height = getCropHeight() - dH;

                    // By Android's matrix layout, indices 0 and 4 are the x and y scale, and 2 and
                    // 5 are the translation. For example, base width 400, scale 2 and base scale 1
                    // give maxWidth 800.
                    cropView2.getDrawMatrix().getValues(vals);
                    float transY = vals[5];
                    float transX = vals[2];
                    float maxWidth = cropView2.getBaseWidth() * vals[0] / cropView2.getBaseScaleX();
                    float maxHeight = cropView2.getBaseHeight() * vals[4] / cropView2.getBaseScaleY();

                    // keep the left and top edges on the image and inside the view's padding
                    if (left < transX) {
                        // Width grows by how far the old left edge sat right of the image, which
                        // keeps the right edge where it was; this drops the move's own width
                        // change.
                        width = getCropWidth() + (cropRect.left - transX);
                        left = transX;
                    } else if (left < cropView2.getHorpad()) {
                        left = cropView2.getHorpad();
                        width = getCropWidth() + (cropRect.left - cropView2.getHorpad());
                    }
                    if (top < transY) {
                        height = getCropHeight() + (cropRect.top - transY);
                        top = transY;
                    } else if (top < cropView2.getTopBarLimit()) {
                        top = cropView2.getTopBarLimit();
                        height = getCropHeight() + (cropRect.top - cropView2.getTopBarLimit());
                    }

                    // clamp the size between the minimum and the scaled image size
                    if (width < minWidth) {
                        // Only a moving left edge is pushed back, so the right edge stays put. For
                        // example, right at 300, left dragged to 250 and minWidth 80 give left 220
                        // and width 80.
                        if (dL != 0) {
                            left += width - minWidth;
                        }
                        width = minWidth;
                    } else if (width > maxWidth) {
                        width = maxWidth;
                    }
                    if (height < minHeight) {
                        if (dT != 0) {
                            top += height - minHeight;
                        }
                        height = minHeight;
                    } else if (height > maxHeight) {
                        height = maxHeight;
                    }

                    // These caps keep the rectangle within the view minus horizontal padding on
                    // both sides, and within the top bar and bottom limits.
                    if (width > cropView2.getViewWidth() - cropView2.getHorpad() * 2.0F) {
                        width = cropView2.getViewWidth() - cropView2.getHorpad() * 2.0F;
                    }
                    if (height > cropView2.getViewHeight() - cropView2.getTopBarLimit()
                            - cropView2.getBottomCropLimit()) {
                        height = cropView2.getViewHeight() - cropView2.getTopBarLimit()
                                - cropView2.getBottomCropLimit();
                    }

                    // a move past the view's limits keeps the previous position and size
                    if (top + height > cropView2.getViewHeight() - cropView2.getBottomCropLimit()) {
                        top = cropRect.top;
                        height = getCropHeight();
                    }
                    if (left + width > cropView2.getViewWidth() - cropView2.getHorpad()) {
                        left = cropRect.left;
                        width = getCropWidth();
                    }
                    if (left < transX) {
                        left = transX;
                    }
                    if (top < transY) {
                        top = transY;
                    }
                    // a move past the image keeps the previous position and size
                    if (top + height > transY + maxHeight) {
                        top = cropRect.top;
                        height = getCropHeight();
                    }
                    if (left + width > transX + maxWidth) {
                        left = cropRect.left;
                        width = getCropWidth();
                    }
                    Log.d(TAG, "onMove: validation " + top + " " + height + " :// " + transY + " " + maxHeight);

                    // Left and width are truncated separately before summing, so left 10.6 and
                    // width 20.6 give right 30, not 31.
                    cropRect.left = (int) left;
                    cropRect.top = (int) top;
                    cropRect.right = (int) left + (int) width;
                    cropRect.bottom = (int) top + (int) height;
                    cropView2.invalidate();
                }
                prevX = evX;
                prevY = evY;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scaling = false;
                Log.d(TAG, "onTouchEvent: ACTION UP " + scaling);
                break;
        }
        return true;
    }

    @Override
    public final void checkBounds(Matrix matrix) {
        matrix.getValues(vals);
        float x = vals[2];
        float y = vals[5];
        float width = (cropView2.getBaseWidth() * vals[0]) / cropView2.getBaseScaleX();
        float height = (cropView2.getBaseHeight() * vals[4]) / cropView2.getBaseScaleY();
        // Works on the view's rectangle from getCropRect, which shadows the field of the same
        // name.
        Rect cropRect = cropView2.getCropRect();
        // Left and top move onto the image without moving right or bottom, so the rectangle
        // shrinks. For example, with x 50 and left 30, left becomes 50 and width drops by 20.
        if(cropRect.left < x){
            cropRect.left =  Math.round(x);
        }
        if(cropRect.top < y){
            cropRect.top =  Math.round(y);
        }
        if (cropRect.width() > width) {
            cropRect.right = cropRect.left + (int) width;
        }
        if (cropRect.height() > height) {
            cropRect.bottom = cropRect.top + (int) height;
        }

        // After the size caps, any remaining overhang past the image's bottom or right edge is cut
        // by moving that edge in.
        if (cropRect.top + cropRect.height() > height + y) {
            cropRect.bottom = (int) (height + y);
        }
        if (cropRect.left + cropRect.width() > width + x) {
            cropRect.right = (int) (width + x);
        }
        Log.d(TAG, "checkCropToolBounds: " + cropRect +" /// x = " + x + " y = " + y);
    }

}
