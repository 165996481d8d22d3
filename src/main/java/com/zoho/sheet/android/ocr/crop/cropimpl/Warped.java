/*
 * Lets the user reshape a four-cornered crop outline by dragging eight handles, four corners and
 * four edge midpoints, and draws that outline with its handles. handleTouch picks a handle on
 * ACTION_DOWN and caches the on-screen rectangle from computeDisplayRect. It then feeds each
 * ACTION_MOVE to onMove, which moves the chosen corner or edge, clamps it to the view padding and
 * that cached rectangle, and keeps it apart from, and on the right side of, the other corners.
 * updateCropRect, checkBounds and onMove each end their polygon changes in updatePath, which
 * rebuilds cropPath and asks cropView2 to redraw; draw then paints the path and a recoloured
 * handle drawable at every point. The geometry helpers share the intersection array and the
 * newx/newy fields as scratch state, so each result must be read before the next call.
 */
package com.zoho.sheet.android.ocr.crop.cropimpl;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.MotionEvent;

import com.zoho.sheet.android.ocr.crop.CropTool;
import com.zoho.sheet.android.ocr.crop.model.Polygon;
import com.zoho.sheet.android.ocr.crop.model.Rectangle;
import com.zoho.sheet.android.ocr.sheetview.R;

import java.util.List;

/**
 * Handle codes used by handleTouch and onMove are 0 topleft, 1 midtop, 2 topright, 3 bottomleft, 4
 * midbottom, 5 bottomright, 6 midleft, 7 midright; they are not the list positions that
 * updateCropRect reads.
 */
public class Warped extends CropTool {

    /**
     * The crop quadrilateral. updateCropRect replaces it, while onMove and checkBounds change its
     * points in place, and each of them calls updatePath afterwards so the drawn outline matches.
     */
    Polygon polygon;

    /**
     * Outline rebuilt from polygon by updatePath and painted by draw with pathPaint, whose colour
     * onMove and ACTION_UP set.
     */
    Path cropPath;
    Paint pathPaint;

    Paint topEdgePaint;
    Paint rightEdgePaint;
    Paint bottomEdgePaint;
    Paint leftEdgePaint;

    /**
     * Static, so all Warped instances share one handle size; it scales the touch boxes, the handle
     * offset in draw and the minimum corner spacing slop.
     */
    static float handleRadius, handleSize;

    private double temp4,temp5,temp6;

    private double lineCoefA1,lineCoefA2,lineConstC1,lineConstC2,lineSlope,lineDeltaX,temp3,lineOriginX,lineOriginY,lineBaseX,lineBaseY,temp,temp2;
    /**
     * test is a reused scratch point holding the candidate position of the dragged corner or edge
     * end for the distance and side tests in onMove.
     */
    Point test,tempPoint;


    Matrix supp;
    float[] bitmapCorners;
    /**
     * Screen rectangle from computeDisplayRect, captured on ACTION_DOWN when a handle is hit;
     * onMove and validateAgainstImageBounds clamp against these values, so they describe the
     * picture as it was when the drag began.
     */
    float imgHt,imgWt,imgX,imgY;
    /**
     * newx and newy carry the candidate corner position between onMove, clampToViewport and
     * validateAgainstImageBounds.
     */
    float newx,newy,slope,distance;
    float tx,ty;
    float lineThickness;

    /**
     * Colour ints; each *CirclePaint value is the colour its handle is drawn with, and ACTION_UP
     * resets them all to green.
     */
    int red,green,midleftCirclePaint,midrightCirclePaint,toprightCirclePaint,midtopCirclePaint,topleftCiclePaint,bottomleftCirclePaint,bottommidCirclePaint,bottomrightCirclePaint;

    GradientDrawable gradd,grad2;

    /**
     * Destination rectangle fetched in checkBounds, against which corners are slid back.
     */
    RectF displayRect;

    /**
     * Result of handleTouch, reset to false at the start of each call.
     */
    boolean moved;
    // stroke width of the handle's outer ring
    int handleOuterCircleStroke;


    /**
     * The drawable drawn at every handle; drawHandle recolours its outerStroke and innerFill
     * layers before each draw.
     */
    LayerDrawable handle;
    float rotationAngleAtOnDown;
    private double x,y;
    /**
     * Shared output buffer returned by getPointOfIntersection and getPointAtDistance; each call
     * overwrites it, so onMove copies the values into newx/newy or deltaX/deltaY straight away.
     */
    float[] intersection;

    /**
     * Allocates the scratch point, the intersection buffer, the path, its paint and an empty
     * polygon. handle is not created here and must be set before updateCropRect or draw runs,
     * since both dereference it.
     */
    public Warped() {
        test = new Point();
        tempPoint = new Point();
        rightEdgePaint = new Paint(); leftEdgePaint = new Paint(); topEdgePaint = new Paint(); bottomEdgePaint = new Paint();

        supp = new Matrix();
        bitmapCorners = new float[2];
        intersection = new float[2];

        cropPath = new Path();
        pathPaint = new Paint();

        polygon = new Polygon();
    }


    /**
     * Returns the live polygon rather than a copy, so callers see later drags.
     */
    @Override
    public final Rectangle getCropRectangle() {
        return polygon;
    }

    /**
     * Expects at least eight points ordered topleft, midtop, topright, midright, bottomright,
     * midbottom, bottomleft, midleft; fewer makes List.get throw. The Point objects themselves
     * become the polygon's points, so later drags change the caller's list entries too.
     */
    @Override
    public final void updateCropRect(List<Point> cropPoints) {

        cropPath.reset();

        Point topleftPoint = cropPoints.get(0);
        Point midtopPoint = cropPoints.get(1);
        Point toprightPoint = cropPoints.get(2);
        Point midrightPoint = cropPoints.get(3);
        Point bottomrightPoint = cropPoints.get(4);
        Point midbottomPoint = cropPoints.get(5);
        Point bottomleftPoint = cropPoints.get(6);
        Point midleftPoint = cropPoints.get(7);
        Polygon rot1 = new Polygon();
        rot1.topleft = topleftPoint;
        rot1.bottomright = bottomrightPoint;
        rot1.midtop = midtopPoint;
        rot1.topright = toprightPoint;
        rot1.midbottom = midbottomPoint;
        rot1.bottomleft = bottomleftPoint;
        rot1.midleft = midleftPoint;
        rot1.midright = midrightPoint;

        polygon = rot1;

        updatePath(polygon);

        // Gives the handle drawable its intrinsic size with its origin at 0,0; drawHandle relies
        // on this by translating the canvas to each handle position instead of moving the bounds.
        handle.setBounds(0, 0, handle.getIntrinsicWidth(), handle.getIntrinsicHeight());


        cropView2.invalidate();

    }

    /**
     * Paints the outline first, then the eight handles over it; each handle's drawable origin is
     * placed handleSize/2 up and left of its point.
     */
    @Override
    public final void draw(Canvas canvas) {

        canvas.drawPath(cropPath,pathPaint);

        drawHandle(canvas, polygon.topleft.x - handleSize / 2, polygon.topleft.y - handleSize / 2, topleftCiclePaint);
        drawHandle(canvas, polygon.midtop.x - handleSize / 2, polygon.midtop.y - handleSize / 2, midtopCirclePaint);
        drawHandle(canvas, polygon.topright.x - handleSize / 2, polygon.topright.y - handleSize / 2, toprightCirclePaint);

        drawHandle(canvas, polygon.midright.x - handleSize / 2, polygon.midright.y - handleSize / 2, midrightCirclePaint);

        drawHandle(canvas, polygon.bottomright.x - handleSize / 2, polygon.bottomright.y - handleSize / 2, bottomrightCirclePaint);
        drawHandle(canvas, polygon.midbottom.x - handleSize / 2, polygon.midbottom.y - handleSize / 2, bottommidCirclePaint);
        drawHandle(canvas, polygon.bottomleft.x - handleSize / 2, polygon.bottomleft.y - handleSize / 2, bottomleftCirclePaint);
        drawHandle(canvas, polygon.midleft.x - handleSize / 2, polygon.midleft.y - handleSize / 2, midleftCirclePaint);
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {

        // moved starts false, so any action not listed below, such as a second pointer going down,
        // returns false.
        moved  = false;

        // ACTION_MASK strips the pointer index bits before the action is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                float x = event.getX();
                float y = event.getY();

                // find the handle under the touch point
                if (x >= polygon.topleft.x - 2*handleSize && x <= polygon.topleft.x + handleSize && y >= polygon.topleft.y - 2*handleSize && y <= polygon.topleft.y + handleSize) {
                    // The hit box runs from 2*handleSize before the point to handleSize after it
                    // on each axis, so it reaches further up and left; with handleSize 20 and
                    // topleft at (100,100), any touch in x 60..120 and y 60..120 selects it.
                    // Handles are tested in this order and the first match wins where boxes
                    // overlap.
                    point = 0;
                } else if (x >= polygon.midtop.x - 2*handleSize && x <= polygon.midtop.x + handleSize && y >= polygon.midtop.y - 2*handleSize && y <= polygon.midtop.y + handleSize) {
                    point = 1;
                }
                else if (x >= polygon.topright.x - 2*handleSize && x <= polygon.topright.x + handleSize && y >= polygon.topright.y - 2*handleSize && y <= polygon.topright.y + handleSize) {
                    point = 2;
                }
                else if (x >= polygon.midright.x - 2*handleSize && x <= polygon.midright.x + handleSize && y >= polygon.midright.y - 2*handleSize && y <= polygon.midright.y + handleSize) {
                    point = 7;
                }
                else if (x >= polygon.bottomright.x - 2*handleSize && x <= polygon.bottomright.x + handleSize && y >= polygon.bottomright.y - 2*handleSize && y <= polygon.bottomright.y + handleSize) {
                    point = 5;
                }
                else if (x >= polygon.midbottom.x - 2*handleSize && x <= polygon.midbottom.x + handleSize && y >= polygon.midbottom.y - 2*handleSize && y <= polygon.midbottom.y + handleSize) {
                    point = 4;
                }
                else if (x >= polygon.bottomleft.x - 2*handleSize && x <= polygon.bottomleft.x + handleSize && y >= polygon.bottomleft.y - 2*handleSize && y <= polygon.bottomleft.y + handleSize) {
                    point = 3;
                }
                else if (x >= polygon.midleft.x - 2*handleSize && x <= polygon.midleft.x + handleSize && y >= polygon.midleft.y - 2*handleSize && y <= polygon.midleft.y + handleSize) {
                    point = 6;
                }

                else {
                    // -1 means no handle; onMove ignores every move until a later ACTION_DOWN hits
                    // one.
                    point = -1;
                }
                Log.d(TAG, "onTouchEvent: handle point " + point);
                // prevX/prevY start the delta chain that ACTION_MOVE advances on each event.
                prevX = x;
                prevY = y;

                // Every down returns true, whether or not a handle was hit.
                moved  = true;
                if(point!=-1)
                {
                    // The screen rectangle is captured once per drag from the current draw matrix;
                    // pans or zooms during the drag do not change imgX, imgY, imgWt or imgHt.
                    cropView2.getDrawMatrix().getValues(vals);
                    RectF r = cropView2.computeDisplayRect(cropView2.getDrawMatrix());

                    imgWt = r.width();
                    imgHt = r.height();
                    imgX = r.left;
                    imgY = r.top;

                    Log.d(TAG, "onTouchEvent: XY check matrix "+imgX+" "+imgY+" "+vals[Matrix.MTRANS_X]+" "+vals[Matrix.MTRANS_Y]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Releasing or cancelling turns the outline and every handle green, clearing the
                // red that onMove shows while a drag is being constrained.
                pathPaint.setColor(green);

                midrightCirclePaint = green;
                toprightCirclePaint = green;
                midtopCirclePaint = green;
                topleftCiclePaint = green;
                midleftCirclePaint = green;
                bottomleftCirclePaint = green;
                bottommidCirclePaint = green;
                bottomrightCirclePaint = green;

                scaling = false;
                moved  = true;

                Log.d(TAG, "onTouchEvent: ACTION UP "+scaling);

                break;
            case MotionEvent.ACTION_MOVE:
                evX = event.getX();
                evY = event.getY();
                // onMove returns false when no handle is selected or scaling is set, and that
                // becomes handleTouch's result.
                moved = onMove(prevX, prevY, evX, evY);
                // prev is advanced to the finger even when onMove clamped the handle, so the next
                // delta is measured from the finger, not from the handle.
                prevX = evX;
                prevY = evY;
                break;

        }

        return  moved;
    }

    /**
     * Slides the top and bottom edges back inside cropView2's destination rectangle. When a corner
     * lies outside, its partner on the same top or bottom edge is moved by the same amount and the
     * corner is snapped to the border, so the edge is shifted rather than squashed. With top 100,
     * topleft.y 90 and topright.y 95, topright.y becomes 105 and topleft.y 100.
     */
    @Override
    public final void checkBounds(Matrix matrix) {


        matrix.getValues(vals);

        // onMove clamps against the rectangle cached on touch down, while this method uses
        // getDstRect; the two are fetched independently.
        displayRect = cropView2.getDstRect();

        if(polygon.topleft.y  < displayRect.top) {
            Log.d(TAG, "trimBounds: polygon.topleft.y < displayRect.top" );
            polygon.topright.y = (int) (polygon.topright.y+displayRect.top-polygon.topleft.y);
            polygon.topleft.y = Math.round(displayRect.top);

        }

        if(polygon.topright.y < displayRect.top) {
            Log.d(TAG, "trimBounds: polygon.topright.y < displayRect.top" );
            polygon.topleft.y  = (int) (polygon.topleft.y+displayRect.top-polygon.topright.y);
            polygon.topright.y = Math.round(displayRect.top);

        }

        if(polygon.bottomleft.y  < displayRect.top) {
            Log.d(TAG, "trimBounds: polygon.bottomleft.y < displayRect.top" );
            polygon.bottomright.y = (int) (polygon.bottomright.y+displayRect.top-polygon.bottomleft.y);
            polygon.bottomleft.y = Math.round(displayRect.top);

        }

        if(polygon.bottomright.y < displayRect.top) {
            Log.d(TAG, "trimBounds: polygon.bottomright.y < displayRect.top" );
            polygon.bottomleft.y = (int) (polygon.bottomleft.y+displayRect.top-polygon.bottomright.y);
            polygon.bottomright.y = Math.round(displayRect.top);

        }

        // Horizontal checks also pair corners along the top and bottom edges, so pulling topleft
        // right by the overshoot moves topright right by the same amount.
        if(polygon.topleft.x  < displayRect.left) {
            Log.d(TAG, "trimBounds: polygon.topleft.x < displayRect.left" );
            polygon.topright.x  = (int) (polygon.topright.x+(displayRect.left-polygon.topleft.x));
            polygon.topleft.x =  Math.round(displayRect.left);
        }

        if(polygon.topright.x  < displayRect.left) {
            Log.d(TAG, "trimBounds: polygon.topright.x < displayRect.left" );
            polygon.topleft.x  = (int) (polygon.topleft.x+(displayRect.left-polygon.topright.x));
            polygon.topright.x =  Math.round(displayRect.left);
        }

        if(polygon.bottomleft.x < displayRect.left) {
            Log.d(TAG, "trimBounds: polygon.bottomleft.x < displayRect.left" );
            polygon.bottomright.x  = (int) (polygon.bottomright.x+(displayRect.left-polygon.bottomleft.x));
            polygon.bottomleft.x =  Math.round(displayRect.left);
        }

        if(polygon.bottomright.x < displayRect.left) {
            Log.d(TAG, "trimBounds: polygon.bottomright.x < displayRect.left" );
            polygon.bottomleft.x  = (int) (polygon.bottomleft.x+(displayRect.left-polygon.bottomright.x));
            polygon.bottomright.x =  Math.round(displayRect.left);
        }

        // Right-hand checks shift the partner left by the overshoot past displayRect.right.
        if(polygon.topleft.x > displayRect.right) {
            Log.d(TAG, "trimBounds: polygon.topleft.x > displayRect.right" );
            polygon.topright.x = (int) (polygon.topright.x-(polygon.topleft.x-displayRect.right));
            polygon.topleft.x = Math.round(displayRect.right);

        }
        if(polygon.topright.x > displayRect.right) {
            Log.d(TAG, "trimBounds: polygon.topright.x > displayRect.right " );
            polygon.topleft.x = (int) (polygon.topleft.x-(polygon.topright.x-displayRect.right));
            polygon.topright.x = Math.round(displayRect.right);

        }
        if(polygon.bottomleft.x > displayRect.right) {
            Log.d(TAG, "trimBounds: polygon.bottomleft.x > displayRect.right" );
            polygon.bottomright.x = (int) (polygon.bottomright.x-(polygon.bottomleft.x-displayRect.right));
            polygon.bottomleft.x = Math.round(displayRect.right);

        }
        if(polygon.bottomright.x > displayRect.right) {
            Log.d(TAG, "trimBounds: polygon.bottomright.x > displayRect.right " );
            polygon.bottomleft.x = (int) (polygon.bottomleft.x-(polygon.bottomright.x-displayRect.right));
            polygon.bottomright.x = Math.round(displayRect.right);

        }
        // Each check reads values already changed by earlier ones, so order matters: a pair pushed
        // down by the top checks can then be caught by these bottom checks.
        if(polygon.topleft.y > displayRect.bottom) {
            Log.d(TAG, "trimBounds: polygon.topleft.y > displayRect.bottom" );
            polygon.topright.y = (int) (polygon.topright.y-(polygon.topleft.y-displayRect.bottom));
            polygon.topleft.y = Math.round(displayRect.bottom);

        }
        if(polygon.topright.y > displayRect.bottom) {
            Log.d(TAG, "trimBounds: polygon.topright.y > displayRect.bottom" );
            polygon.topleft.y = (int) (polygon.topleft.y-(polygon.topright.y-displayRect.bottom));
            polygon.topright.y = Math.round(displayRect.bottom);

        }

        if(polygon.bottomleft.y > displayRect.bottom) {
            Log.d(TAG, "trimBounds: polygon.bottomleft.y > displayRect.bottom" );
            polygon.bottomright.y = (int) (polygon.bottomright.y-(polygon.bottomleft.y-displayRect.bottom));
            polygon.bottomleft.y = Math.round(displayRect.bottom);

        }
        if(polygon.bottomright.y > displayRect.bottom) {
            Log.d(TAG, "trimBounds: polygon.bottomright.y > displayRect.bottom" );
            polygon.bottomleft.y = (int) (polygon.bottomleft.y-(polygon.bottomright.y-displayRect.bottom));
            polygon.bottomright.y = Math.round(displayRect.bottom);

        }

        // Midpoints are rebuilt as integer averages of the adjusted corners so the edge handles
        // sit between their corners again; without this they would keep their pre-trim positions.
        polygon.midtop.set((polygon.topleft.x + polygon.topright.x)/2,(polygon.topleft.y + polygon.topright.y)/2);
        polygon.midright.set((polygon.topright.x + polygon.bottomright.x)/2,(polygon.topright.y + polygon.bottomright.y)/2);
        polygon.midbottom.set((polygon.bottomleft.x + polygon.bottomright.x)/2,(polygon.bottomleft.y + polygon.bottomright.y)/2);
        polygon.midleft.set((polygon.topleft.x + polygon.bottomleft.x)/2,(polygon.topleft.y + polygon.bottomleft.y)/2);

        updatePath(polygon);
    }

    /**
     * Translating before drawing lets the handle keep bounds at 0,0, and the reverse translate
     * afterwards restores the canvas so the offsets of successive handles do not add up. The
     * layers are recoloured on the one shared drawable each time, so the colour passed in holds
     * only for this draw.
     */
    public final void drawHandle(Canvas canvas, float xOffset, float yOffset, int color) {
        canvas.translate(xOffset, yOffset);
        gradd = (GradientDrawable)handle.findDrawableByLayerId(R.id.outerStroke);
        gradd.setStroke(handleOuterCircleStroke, color);
        grad2 = (GradientDrawable)handle.findDrawableByLayerId(R.id.innerFill);
        grad2.setColor(color);
        handle.draw(canvas);
        canvas.translate(-xOffset, -yOffset);
    }

    /**
     * Euclidean distance in pixels, compared against slop in onMove; (0,0) to (30,40) gives 50.
     */
    public static double getDistance(Point p1, Point p2) {
        // calculating distance between two points
        double x = Math.pow(p2.x - p1.x, 2);
        double y = Math.pow(p2.y- p1.y, 2);
        double distance = Math.sqrt(x + y);

        return distance;
    }

    /**
     * Returns (B.y-A.y)(C.x-A.x) - (B.x-A.x)(C.y-A.y), the negated usual cross product of AB and
     * AC, so its sign tells which side of line AB point C lies on and zero means collinear. With A
     * (0,100), B (100,100) and C (50,150), below AB on screen, the result is 0*50 - 100*50 =
     * -5000. The products are computed in int before the float cast and rounding.
     */
    public static int crossProduct(Point A, Point B, Point C) {
        return Math.round((float) ((B.y - A.y) * (C.x - A.x)
                - (B.x - A.x) * (C.y - A.y)));
    }

    // foot of the perpendicular from D onto the line AB
    public final float[] getPointOfIntersection(Point A,Point B,Point D)
    {
        // Line AB is written as lineCoefA1*x + lineDeltaX*y = lineConstC1, which A satisfies by
        // construction.
        lineCoefA1 = (float)(B.y-A.y);
        lineDeltaX = (float)(A.x-B.x);
        lineConstC1 = A.y*lineDeltaX + A.x*lineCoefA1;

        lineCoefA2 = (float)(B.x-A.x);

        // The perpendicular through D uses the direction of AB as its normal, so a vertical AB
        // needs no division; only A and B coinciding leaves no solution.
        lineSlope = (float)(B.y-A.y);
        lineConstC2 = D.y*lineSlope + D.x*lineCoefA2;

        // temp3 is the determinant of the two line equations, which works out to the squared
        // length of AB.
        temp3 = lineCoefA1*lineSlope -lineCoefA2*lineDeltaX;

        // Cramer's rule gives the x numerator with its sign flipped, and Math.abs turns it back,
        // so the result is the foot only while both foot coordinates are non-negative. For A
        // (100,0), B (100,100), D (120,50): lineConstC1 10000, lineConstC2 5000, temp3 10000,
        // giving (100,50).
        intersection[0] = (float)Math.abs((lineDeltaX*lineConstC2 - lineSlope*lineConstC1)/temp3);
        intersection[1] = (float)Math.abs((lineCoefA1*lineConstC2 - lineCoefA2*lineConstC1)/temp3);

        Log.d(TAG, "getPointOfIntersection: A= "+A+" B= "+B+" O= "+D+" intersection="+intersection[0]+","+intersection[1]);

        return intersection;
    }

    /**
     * Returns the point distance pixels from A along the ray toward B, A + (B-A)*distance/|AB|, in
     * the shared intersection array; A and B must differ or the division yields NaN. For A
     * (100,0), B (0,0) and distance 30 it gives (70,0).
     */
    public final float[] getPointAtDistance(Point A,Point B,float distance)
    {
        temp6 = Math.sqrt(Math.pow(B.x- A.x, 2) + Math.pow(B.y- A.y, 2));
        intersection[0] = (float) (A.x + (B.x-A.x)*distance/temp6);
        intersection[1] = (float) (A.y + (B.y-A.y)*distance/temp6 );

        return intersection;
    }

    /**
     * Draws eight segments through the handle points in the order topleft, midtop, topright,
     * midright, bottomright, midbottom, bottomleft, midleft and back to topleft; each moveTo
     * starts a new subpath, so the outline is eight open segments rather than one closed contour.
     * Ends by invalidating cropView2, so every caller triggers a redraw.
     */
    public final void updatePath(Polygon polygon)
    {
        cropPath.reset();
        cropPath.moveTo(polygon.topleft.x,polygon.topleft.y);
        cropPath.lineTo(polygon.midtop.x,polygon.midtop.y);
        cropPath.moveTo(polygon.midtop.x,polygon.midtop.y);
        cropPath.lineTo(polygon.topright.x,polygon.topright.y);
        cropPath.moveTo(polygon.topright.x,polygon.topright.y);
        cropPath.lineTo(polygon.midright.x,polygon.midright.y);
        cropPath.moveTo(polygon.midright.x,polygon.midright.y);
        cropPath.lineTo(polygon.bottomright.x,polygon.bottomright.y);
        cropPath.moveTo(polygon.bottomright.x,polygon.bottomright.y);
        cropPath.lineTo(polygon.midbottom.x,polygon.midbottom.y);
        cropPath.moveTo(polygon.midbottom.x,polygon.midbottom.y);
        cropPath.lineTo(polygon.bottomleft.x,polygon.bottomleft.y);
        cropPath.moveTo(polygon.bottomleft.x,polygon.bottomleft.y);
        cropPath.lineTo(polygon.midleft.x,polygon.midleft.y);
        cropPath.moveTo(polygon.midleft.x,polygon.midleft.y);
        cropPath.lineTo(polygon.topleft.x,polygon.topleft.y);
        cropView2.invalidate();

    }
    /**
     * Moves the selected handle by the finger movement from (prevX,prevY) to (currentX,currentY)
     * and returns true, or returns false without change when no handle is selected or scaling is
     * set. deltaX and deltaY are previous minus current, so positions become old minus delta.
     * Corners move on both axes under viewport, image, spacing and side rules; edge midpoints move
     * their edge along one axis only. isTraversed records whether a spacing or side rule changed
     * the position.
     */
    public final boolean onMove(float prevX, float prevY, float currentX, float currentY) {

        int cursorColor = green;
        boolean isTraversed = false;

        if(point!=-1 && !scaling) {
            float deltaX = prevX - currentX;
            float deltaY = prevY - currentY;

            // Minimum spacing in pixels between corners; with handleSize 20 it is 60.
            slop = 3.0f * handleSize;

            switch (point) {
                case 0:
                    // start traversing
                    newx = polygon.topleft.x-deltaX;
                    newy = polygon.topleft.y-deltaY;

                    // The viewport clamp runs first and the image clamp second, so the image
                    // bounds win where they are tighter; the spacing and side corrections below
                    // run after both.
                    clampToViewport();
                    validateAgainstImageBounds();

                    test.set(Math.round(newx),Math.round(newy));
                    // When the corner is too close to a neighbour, the new position becomes the
                    // point slop along the edge from that neighbour toward the current corner.
                    // Only the first close neighbour is handled.
                    if(getDistance(test,polygon.topright)<slop)
                    {
                        // With topright (100,0), topleft (0,0) and slop 30 this is (70,0),
                        // whatever the finger position.
                        intersection = getPointAtDistance(polygon.topright,polygon.topleft,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }

                    else if(getDistance(test,polygon.bottomleft)<slop)
                    {
                        intersection =getPointAtDistance(polygon.bottomleft,polygon.topleft,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    // test is refreshed because the spacing step may have moved the candidate.
                    test.set(Math.round(newx),Math.round(newy));


                    // For corners (0,0), (100,0), (100,100), (0,100): temp4 positive means topleft
                    // is right of the right edge, temp5 negative means it is past the
                    // bottomleft–topright diagonal (temp5 is 100*(100 - x - y)), and temp6
                    // negative means it is below the bottom edge. A drag to (70,60) gives temp5
                    // -3000 and projects the corner onto that diagonal.
                    temp4 = crossProduct(polygon.topright, polygon.bottomright, test);

                    temp5 = crossProduct(polygon.bottomleft, polygon.topright, test);
                    temp6 = crossProduct(polygon.bottomleft, polygon.bottomright, test);

                    Log.d(TAG, "onMove: check check check "+temp6);

                    // The right-edge test takes priority; the diagonal and bottom tests run only
                    // when it passes, and a failing test replaces the candidate with its
                    // perpendicular foot on that line.
                    if(temp4>0)
                    {
                        intersection = getPointOfIntersection(polygon.topright,polygon.bottomright,test);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    else
                    {
                        if(temp5<0)
                        {
                            intersection = getPointOfIntersection(polygon.bottomleft,polygon.topright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                        else  if(temp6<0)
                        {
                            intersection = getPointOfIntersection(polygon.bottomleft,polygon.bottomright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                    }


                    // Only the two midpoints on edges touching topleft are recomputed; the others
                    // do not depend on it.
                    polygon.topleft.set(Math.round(newx),Math.round(newy));

                    polygon.midleft.x = (polygon.bottomleft.x+polygon.topleft.x)/2;
                    polygon.midleft.y = (polygon.bottomleft.y+polygon.topleft.y)/2;

                    polygon.midtop.x = (polygon.topleft.x+polygon.topright.x)/2;
                    polygon.midtop.y = (polygon.topleft.y+polygon.topright.y)/2;

                    break;
                case 1: // midtop
                    // The whole top edge moves vertically by deltaY. Each end is first tested at
                    // its shifted position against the corner below it, and deltaY is changed so
                    // that end stops slop along the side from it. For topleft (0,0) over
                    // bottomleft (0,100) and slop 30, the point is (0,30), deltaY becomes -70 and
                    // topleft ends at y 70.
                    test.set(Math.round(polygon.topleft.x),Math.round(polygon.topleft.y-deltaY));

                    //start traversing
                    if(getDistance(test,polygon.bottomleft)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.bottomleft,slop);

                        deltaY = intersection[1] - polygon.bottomleft.y;

                        Log.d(TAG, "onMove: midtop topleft "+deltaY);
                        isTraversed = true;
                    }
                    // The topright test uses deltaY as the topleft test may have changed it.
                    test.set(Math.round(polygon.topright.x),Math.round(polygon.topright.y-deltaY));
                    if(getDistance(test,polygon.bottomright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topright,polygon.bottomright,slop);

                        deltaY = intersection[1] - polygon.bottomright.y;

                        Log.d(TAG, "onMove: midtop topright "+deltaY+" "+slop);
                        isTraversed = true;
                    }

                    // Clamps run in sequence and each may overwrite deltaY, so the last applicable
                    // one wins: image top and bottom first, then the viewport bottom margin, then
                    // the horpad top margin. All three top-edge points are checked so none leaves
                    // the range.
                    if(polygon.midtop.y-deltaY<imgY)
                        deltaY = polygon.midtop.y-imgY;
                    if(polygon.topleft.y-deltaY<imgY)
                        deltaY = polygon.topleft.y-imgY;
                    if(polygon.topright.y-deltaY<imgY)
                        deltaY = polygon.topright.y-imgY;

                    if(polygon.midtop.y-deltaY>imgY+imgHt)
                        deltaY = polygon.midtop.y-imgY-imgHt;
                    if(polygon.topleft.y-deltaY>imgY+imgHt)
                        deltaY = polygon.topleft.y-imgY-imgHt;
                    if(polygon.topright.y-deltaY>imgY+imgHt)
                        deltaY = polygon.topright.y-imgY-imgHt;

                    if(polygon.midtop.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.midtop.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();
                    if(polygon.topleft.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.topleft.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();
                    if(polygon.topright.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.topright.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();

                    if(polygon.midtop.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.midtop.y-cropView2.getHorpad();
                    if(polygon.topleft.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.topleft.y-cropView2.getHorpad();
                    if(polygon.topright.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.topright.y-cropView2.getHorpad();

                    // (int) truncates; midtop.x is left as is because the edge moves only
                    // vertically.
                    polygon.midtop.y = (int) (polygon.midtop.y-deltaY);
                    polygon.topleft.y = (int) (polygon.topleft.y-deltaY);
                    polygon.topright.y = (int) (polygon.topright.y-deltaY);

                    // Side midpoints follow the new top ends; their x is unchanged.
                    polygon.midleft.y = (polygon.bottomleft.y+ polygon.topleft.y)/2;
                    polygon.midright.y = (polygon.bottomright.y + polygon.topright.y)/2;

                    break;
                case 2:
                    // start traversing
                    newx = polygon.topright.x-deltaX;
                    newy = polygon.topright.y-deltaY;

                    // Same sequence as the topleft corner: viewport clamp, image clamp, spacing
                    // from the two neighbours, then side tests.
                    clampToViewport();
                    validateAgainstImageBounds();
                    test.set(Math.round(newx),Math.round(newy));
                    if(getDistance(polygon.topleft, test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.topright,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }

                    else  if(getDistance(test,polygon.bottomright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.bottomright,polygon.topright,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    test.set(Math.round(newx),Math.round(newy));


                    // For the same square, temp4 negative means left of the left edge, temp5
                    // negative means past the topleft–bottomright diagonal (y > x), temp6 negative
                    // means below the bottom edge; each case projects the corner onto that line.
                    temp4 = crossProduct(polygon.topleft, polygon.bottomleft, test);

                    temp5 = crossProduct(polygon.topleft, polygon.bottomright, test);
                    temp6 = crossProduct(polygon.bottomleft, polygon.bottomright, test);

                    if(temp4<0)
                    {
                        intersection = getPointOfIntersection(polygon.topleft,polygon.bottomleft,test);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    else {
                        if(temp5<0)
                        {
                            intersection = getPointOfIntersection(polygon.topleft,polygon.bottomright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                        else if(temp6<0)
                        {
                            intersection = getPointOfIntersection(polygon.bottomleft,polygon.bottomright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                    }
                    // Only midright and midtop touch topright, so only they are recomputed.
                    polygon.topright.set(Math.round(newx),Math.round(newy));

                    polygon.midright.x = (polygon.bottomright.x+polygon.topright.x)/2;
                    polygon.midright.y = (polygon.bottomright.y+polygon.topright.y)/2;

                    polygon.midtop.x = (polygon.topleft.x+polygon.topright.x)/2;
                    polygon.midtop.y = (polygon.topleft.y+polygon.topright.y)/2;

                    break;
                case 3:
                    newx = polygon.bottomleft.x-deltaX;
                    newy = polygon.bottomleft.y-deltaY;

                    clampToViewport();
                    validateAgainstImageBounds();
                    test.set(Math.round(newx),Math.round(newy));
                    if(getDistance(polygon.topleft, test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.bottomleft,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }

                    else  if(getDistance(test,polygon.bottomright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.bottomright,polygon.bottomleft,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }


                    test.set(Math.round(newx),Math.round(newy));

                    // For the same square, temp4 positive means past the topleft–bottomright
                    // diagonal toward topright (x > y), temp5 positive means right of the right
                    // edge, temp6 positive means above the top edge; the signs differ from the
                    // topleft case because the lines run in other directions.
                    temp4 = crossProduct(polygon.topleft, polygon.bottomright, test);

                    temp5 = crossProduct(polygon.topright, polygon.bottomright, test);
                    temp6 = crossProduct(polygon.topleft, polygon.topright, test);

                    if(temp4>0)
                    {
                        intersection = getPointOfIntersection(polygon.topleft,polygon.bottomright,test);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    else {
                        if(temp5>0)
                        {
                            intersection = getPointOfIntersection(polygon.topright,polygon.bottomright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                        else if(temp6>0)
                        {
                            intersection = getPointOfIntersection(polygon.topleft,polygon.topright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                    }

                    // midleft and midbottom are the two midpoints touching bottomleft.
                    polygon.bottomleft.set(Math.round(newx),Math.round(newy));
                    polygon.midleft.x = (polygon.bottomleft.x+polygon.topleft.x)/2;
                    polygon.midleft.y = (polygon.bottomleft.y+polygon.topleft.y)/2;

                    polygon.midbottom.x = (polygon.bottomleft.x+polygon.bottomright.x)/2;
                    polygon.midbottom.y = (polygon.bottomleft.y+polygon.bottomright.y)/2;

                    break;
                case 4:
                    // Moves the bottom edge vertically; each end is limited to slop along its side
                    // from the corner above it. For topleft (0,0), bottomleft (0,100) and slop 30,
                    // the point is (0,30), deltaY becomes 70 and bottomleft ends at y 30.
                    test.set(Math.round(polygon.bottomleft.x),Math.round(polygon.bottomleft.y-deltaY));
                    if(getDistance(polygon.topleft, test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.bottomleft,slop);
                        deltaY = polygon.bottomleft.y-intersection[1];
                        isTraversed = true;
                    }

                    test.set(Math.round(polygon.bottomright.x),Math.round(polygon.bottomright.y-deltaY));
                    if(getDistance(polygon.topright, test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topright,polygon.bottomright,slop);

                        deltaY = polygon.bottomright.y-intersection[1];

                        isTraversed = true;
                    }

                    // Clamp order is image range, then the viewport bottom margin, then the horpad
                    // top margin; later limits overwrite earlier ones.
                    if(polygon.bottomleft.y-deltaY<imgY)
                        deltaY = polygon.bottomleft.y-imgY;

                    if(polygon.midbottom.y-deltaY<imgY)
                        deltaY = polygon.midbottom.y-imgY;

                    if(polygon.bottomright.y-deltaY<imgY)
                        deltaY = polygon.bottomright.y-imgY;

                    if(polygon.bottomleft.y-deltaY>imgY+imgHt)
                        deltaY = polygon.bottomleft.y-imgY-imgHt;

                    if(polygon.midbottom.y-deltaY>imgY+imgHt)
                        deltaY = polygon.midbottom.y-imgY-imgHt;

                    if(polygon.bottomright.y-deltaY>imgY+imgHt)
                        deltaY = polygon.bottomright.y-imgY-imgHt;


                    if(polygon.bottomleft.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.bottomleft.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();

                    if(polygon.midbottom.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.midbottom.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();

                    if(polygon.bottomright.y-deltaY>cropView2.getViewportMetrics().getHeight()-cropView2.getHorpad())
                        deltaY = polygon.bottomright.y-cropView2.getViewportMetrics().getHeight()+cropView2.getHorpad();


                    if(polygon.bottomleft.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.bottomleft.y-cropView2.getHorpad();

                    if(polygon.midbottom.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.midbottom.y-cropView2.getHorpad();

                    if(polygon.bottomright.y-deltaY<cropView2.getHorpad())
                        deltaY = polygon.bottomright.y-cropView2.getHorpad();

                    polygon.midbottom.y =  (int) (polygon.midbottom.y-deltaY);
                    polygon.bottomleft.y = (int) (polygon.bottomleft.y-deltaY);
                    polygon.bottomright.y = (int) (polygon.bottomright.y-deltaY);

                    polygon.midleft.y = (polygon.bottomleft.y + polygon.topleft.y)/2;
                    polygon.midright.y = (polygon.bottomright.y +polygon.topright.y)/2;
                    break;
                case 5:
                    newx = polygon.bottomright.x-deltaX;
                    newy = polygon.bottomright.y-deltaY;

                    clampToViewport();
                    validateAgainstImageBounds();
                    test.set(Math.round(newx),Math.round(newy));

                    if(getDistance(polygon.bottomleft, test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.bottomleft,polygon.bottomright,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }

                    else  if(getDistance(test,polygon.topright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topright,polygon.bottomright,slop);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }

                    test.set(Math.round(newx),Math.round(newy));

                    // For the same square, temp4 positive means past the bottomleft–topright
                    // diagonal toward topleft (x + y < 100), temp5 negative means left of the left
                    // edge, temp6 positive means above the top edge.
                    temp4 = crossProduct(polygon.bottomleft, polygon.topright, test);

                    temp5 = crossProduct(polygon.topleft, polygon.bottomleft, test);
                    temp6 = crossProduct(polygon.topleft, polygon.topright, test);
                    if(temp4>0)
                    {
                        intersection = getPointOfIntersection(polygon.bottomleft,polygon.topright,test);
                        newx = intersection[0];
                        newy = intersection[1];
                        isTraversed = true;
                    }
                    else {
                        if(temp5<0)
                        {
                            intersection = getPointOfIntersection(polygon.topleft,polygon.bottomleft,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                        else if(temp6>0)
                        {
                            intersection = getPointOfIntersection(polygon.topleft,polygon.topright,test);
                            newx = intersection[0];
                            newy = intersection[1];
                            isTraversed = true;
                        }
                    }
                    // midright and midbottom are the two midpoints touching bottomright.
                    polygon.bottomright.set(Math.round(newx),Math.round(newy));
                    polygon.midright.x = (polygon.bottomright.x+polygon.topright.x)/2;
                    polygon.midright.y = (polygon.bottomright.y+polygon.topright.y)/2;

                    polygon.midbottom.x = (polygon.bottomleft.x+polygon.bottomright.x)/2;
                    polygon.midbottom.y = (polygon.bottomleft.y+polygon.bottomright.y)/2;

                    break;
                case 6:
                    // Moves the left edge horizontally; each end is tested at its shifted x
                    // against the corner to its right, and deltaX is changed so that end stops
                    // slop along the edge from it. For topleft (0,0), topright (100,0) and slop
                    // 30, the point is (30,0), deltaX becomes -70 and topleft ends at x 70.
                    test.set(Math.round(polygon.topleft.x-deltaX),Math.round(polygon.topleft.y));

                    //crossing not at topright
                    if(getDistance(test,polygon.topright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.topright,slop);
                        deltaX = intersection[0]-polygon.topright.x;
                        isTraversed = true;
                    }

                    test.set(Math.round(polygon.bottomleft.x-deltaX),Math.round(polygon.bottomleft.y));
                    //crossing not at bottomright
                    if(getDistance(test,polygon.bottomright)<slop)
                    {
                        intersection = getPointAtDistance(polygon.bottomleft,polygon.bottomright,slop);
                        deltaX = intersection[0]-polygon.bottomright.x;
                        isTraversed = true;
                    }

                    // Horizontal clamps use the horpad margins of the view width first, then the
                    // image's left and right, so the image limits win when they conflict.
                    if(polygon.topleft.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.topleft.x-cropView2.getHorpad();

                    if(polygon.midleft.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.midleft.x-cropView2.getHorpad();

                    if(polygon.bottomleft.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.bottomleft.x-cropView2.getHorpad();

                    if(polygon.topleft.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.topleft.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();

                    if(polygon.midleft.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.midleft.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();

                    if(polygon.bottomleft.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.bottomleft.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();


                    if(polygon.topleft.x-deltaX<imgX)
                        deltaX = polygon.topleft.x-imgX;

                    if(polygon.midleft.x-deltaX<imgX)
                        deltaX = polygon.midleft.x-imgX;

                    if(polygon.bottomleft.x-deltaX<imgX)
                        deltaX = polygon.bottomleft.x-imgX;

                    if(polygon.topleft.x-deltaX>imgX+imgWt)
                        deltaX = polygon.topleft.x-imgX-imgWt;

                    if(polygon.midleft.x-deltaX>imgX+imgWt)
                        deltaX = polygon.midleft.x-imgX-imgWt;

                    if(polygon.bottomleft.x-deltaX>imgX+imgWt)
                        deltaX = polygon.bottomleft.x-imgX-imgWt;

                    // (int) truncates; midtop and midbottom x are recomputed because both left
                    // corners moved, while all y values stay as they were.
                    polygon.midleft.x = (int)(polygon.midleft.x-deltaX);
                    polygon.topleft.x = (int)(polygon.topleft.x-deltaX);

                    polygon.bottomleft.x = (int)(polygon.bottomleft.x-deltaX);

                    polygon.midtop.x = (polygon.topleft.x+polygon.topright.x)/2;

                    polygon.midbottom.x = (polygon.bottomleft.x+polygon.bottomright.x)/2;

                    break;
                case 7:
                    // Mirror of the left-edge case for the right edge: for topleft (0,0), topright
                    // (100,0) and slop 30, deltaX becomes 70 and topright ends at x 30.
                    test.set(Math.round(polygon.topright.x-deltaX),Math.round(polygon.topright.y));

                    //crossing not at topleft
                    if(getDistance(polygon.topleft,test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.topleft,polygon.topright,slop);
                        deltaX = polygon.topright.x-intersection[0];
                        isTraversed = true;
                    }

                    test.set(Math.round(polygon.bottomright.x-deltaX),Math.round(polygon.bottomright.y));
                    //crossing not at bottomleft
                    if(getDistance(polygon.bottomleft,test)<slop)
                    {
                        intersection = getPointAtDistance(polygon.bottomleft,polygon.bottomright,slop);
                        deltaX = polygon.bottomright.x-intersection[0];
                        isTraversed = true;
                    }

                    // Clamp order here is the view's right margin, the horpad left margin, the
                    // image right, then the image left, so the image left edge has the final say.
                    if(polygon.topright.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.topright.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();

                    if(polygon.midright.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.midright.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();

                    if(polygon.bottomright.x-deltaX>cropView2.getMeasuredWidth()-cropView2.getHorpad())
                        deltaX = polygon.bottomright.x-cropView2.getMeasuredWidth()+cropView2.getHorpad();


                    if(polygon.topright.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.topright.x-cropView2.getHorpad();

                    if(polygon.midright.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.midright.x-cropView2.getHorpad();

                    if(polygon.bottomright.x-deltaX<cropView2.getHorpad())
                        deltaX = polygon.bottomright.x-cropView2.getHorpad();


                    if(polygon.topright.x-deltaX>imgX+imgWt)
                        deltaX = polygon.topright.x-imgX-imgWt;

                    if(polygon.midright.x-deltaX>imgX+imgWt)
                        deltaX = polygon.midright.x-imgX-imgWt;

                    if(polygon.bottomright.x-deltaX>imgX+imgWt)
                        deltaX = polygon.bottomright.x-imgX-imgWt;

                    if(polygon.topright.x-deltaX<imgX)
                        deltaX = polygon.topright.x-imgX;

                    if(polygon.midright.x-deltaX<imgX)
                        deltaX = polygon.midright.x-imgX;

                    if(polygon.bottomright.x-deltaX<imgX)
                        deltaX = polygon.bottomright.x-imgX;

                    polygon.midright.x = (int)(polygon.midright.x-deltaX);
                    polygon.topright.x = (int)(polygon.topright.x-deltaX);

                    polygon.bottomright.x = (int)(polygon.bottomright.x-deltaX);


                    polygon.midtop.x = (polygon.topleft.x+polygon.topright.x)/2;

                    polygon.midbottom.x = (polygon.bottomleft.x+polygon.bottomright.x)/2;

                    break;
                default:
                    break;

            }
            // Red signals that a spacing or side rule adjusted this step, and ACTION_UP turns it
            // back to green. true is returned whenever a handle was active, even if the clamps
            // left it in place.
            cursorColor = isTraversed?red:green;
            pathPaint.setColor(cursorColor);
            updatePath(polygon);

            return true;
        }
        return false;
    }

    /**
     * Limits the candidate to horpad inside the view: x within [horpad, measured width - horpad]
     * and y within [horpad, viewport height - horpad], with horpad as the margin on both axes.
     * With width 1080 and horpad 40, x 1100 becomes 1040. It works on newx/newy, so it must follow
     * their assignment.
     */
    public final void clampToViewport()
    {
        newx = newx < cropView2.getHorpad() ? cropView2.getHorpad() : newx;
        newx = newx > cropView2.getMeasuredWidth() - cropView2.getHorpad() ? cropView2.getMeasuredWidth() - cropView2.getHorpad() : newx;
        newy = newy < cropView2.getHorpad() ? cropView2.getHorpad() : newy;
        newy = newy > cropView2.getViewportMetrics().getHeight() - cropView2.getHorpad() ? cropView2.getViewportMetrics().getHeight() - cropView2.getHorpad() : newy;
    }

    /**
     * Clamps newx into [imgX, imgX+imgWt] and newy into [imgY, imgY+imgHt], with an extra lower
     * limit of handleSize/2 on y applied before imgY. It relies on the rectangle cached on
     * ACTION_DOWN. For imgX 40 and imgWt 500, x 600 becomes 540.
     */
    public final void validateAgainstImageBounds()
    {

        Log.d(TAG, "validateAgainstImageBounds: validation before"+newx+" "+newy);

        // keep the point inside the image bounds
        newx = newx > imgX+imgWt ? imgX+imgWt : newx;
        newx = newx < imgX ? imgX  : newx;
        newy = newy < handleSize/2 ? handleSize/2 : newy;
        newy = newy < imgY ? imgY : newy;
        // Comparing the offset from imgY with imgHt is the same test as newy > imgY + imgHt.
        newy = newy-imgY > imgHt ? imgY + imgHt : newy;

        Log.d(TAG, "validateAgainstImageBounds: validation after "+newx+" "+newy+" width = "+(imgX+imgWt));

    }

}
