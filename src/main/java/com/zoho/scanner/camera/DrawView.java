/*
 * Draws an overlay on the camera preview that shows either a focus circle at a touch point or a
 * four-corner outline, and shows the outline only when the stored camera mode is 2. Corner updates
 * from setDrawPoints either snap the outline into place or ease it toward the new corners. When
 * easing, targetPolygons holds the goal, and a Choreographer frame callback moves oldPolygons a
 * fixed fraction closer on each frame, rebuilding the Path and invalidating until every coordinate
 * is within the settle threshold. smoothTracking records whether a callback is pending, so only
 * one is posted at a time. A null update, detaching the view or stopSmoothTracking cancels it.
 */
package com.zoho.scanner.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zoho.scanner.R;
import com.zoho.scanner.model.PolygonBounds;
import com.zoho.scanner.zocr.ZohoOCRPreference;

public class DrawView extends View {
    /**
     * Corners currently drawn, changed in place on each animation frame; null means no outline is
     * shown.
     */
    private PolygonBounds oldPolygons;
    /**
     * Built from oldPolygons by invalidateRect; onDraw skips the outline while this is null.
     */
    private Path path;
    private Paint edgeBorderPaint;
    private Paint focusPaint;
    private int touchX, touchY;
    public static final int DEFAULT_ANIMATE_DURATION = 200;
    /**
     * Read from a dimension resource when the view is constructed, truncated to whole pixels.
     */
    private int indicatorRadius = (int) getContext().getResources().getDimension(R.dimen.indicator);
    /**
     * When true, onDraw draws only the focus circle and never the outline.
     */
    public boolean focusDraw = false;
    private ZohoOCRPreference prefUtils = new ZohoOCRPreference();

    /**
     * Corners the animation eases toward, kept in this view's own instance and filled by
     * copyBounds.
     */
    private PolygonBounds targetPolygons;
    private boolean smoothTracking;
    /**
     * Each frame closes 32% of the remaining gap: a 100px gap becomes 68, then 46.24, and falls
     * below the settle threshold after 13 frames.
     */
    private static final float SMOOTH_ALPHA = 0.32f;
    /**
     * All eight coordinates must be closer than this before the outline snaps exactly to the
     * target.
     */
    private static final float SETTLE_EPSILON_PX = 0.75f;

    // Moves the drawn polygon a step toward the target each frame until it settles.
    private final Choreographer.FrameCallback smoothCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Fields may have been cleared after this frame was posted, so the flag is reset and
            // the loop ends.
            if (!smoothTracking || oldPolygons == null || targetPolygons == null) {
                smoothTracking = false;
                return;
            }
            lerpTowardTarget(SMOOTH_ALPHA);
            // Rebuilds the path from the moved corners so each step becomes visible.
            invalidateRect();
            if (isSettled()) {
                // Snaps to the exact target so no sub-threshold offset is left behind.
                copyBounds(targetPolygons, oldPolygons);
                invalidateRect();
                smoothTracking = false;
                return;
            }
            // A frame callback fires only once, so it is posted again to keep the loop running.
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The outline uses a 15px stroke in a resource color; focusPaint gets its color later from
     * updateIndicatorColor.
     */
    private void init() {
        edgeBorderPaint = new Paint();
        edgeBorderPaint.setAntiAlias(true);
        edgeBorderPaint.setColor(getResources().getColor(R.color.rect_color));
        edgeBorderPaint.setStrokeWidth(15);
        edgeBorderPaint.setStyle(Paint.Style.STROKE);
        focusPaint = new Paint();
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(5);
    }

    /**
     * Requires oldPolygons to be non-null; the path runs top-left, top-right, bottom-right,
     * bottom-left and then closes.
     */
    private void invalidateRect() {
        path = new Path();
        path.moveTo(oldPolygons.getTopLeftX(), oldPolygons.getTopLeftY());
        path.lineTo(oldPolygons.getTopRightX(), oldPolygons.getTopRightY());
        path.lineTo(oldPolygons.getBottomRightX(), oldPolygons.getBottomRightY());
        path.lineTo(oldPolygons.getBottomLeftX(), oldPolygons.getBottomLeftY());
        path.close();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending frame so the animation does not keep driving a view that has been
        // removed.
        stopSmoothTracking();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusDraw) {
            setBackgroundColor(Color.TRANSPARENT);
            canvas.drawCircle(touchX, touchY, indicatorRadius, focusPaint);
        } else if (prefUtils.getCameraMode(getContext()) == 2) {
            if (path != null) {
                canvas.drawPath(path, edgeBorderPaint);
            }
        }
    }

    public void setEdgeBorderPaint(Paint edgeBorderPaint) {
        this.edgeBorderPaint = edgeBorderPaint;
    }

    /**
     * Resets the circle to its default color before pulsing it at the new point.
     */
    public void setFocusView(int touchX, int touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        updateIndicatorColor(getContext().getResources().getColor(R.color.indicator_default_color));
        startFocusIndicatorAnim();
    }

    /**
     * Easing is the default.
     */
    public void setDrawPoints(PolygonBounds polygonBounds) {
        setDrawPoints(polygonBounds, true);
    }

    /**
     * A null argument clears all state and the outline. Easing happens only when an outline is
     * already drawn; the first update, or one made after setPath(null), snaps instead.
     */
    public void setDrawPoints(PolygonBounds polygonBounds, boolean animate) {
        if (polygonBounds == null) {
            stopSmoothTracking();
            oldPolygons = null;
            targetPolygons = null;
            setPath(null);
            invalidate();
            return;
        }
        if (animate && oldPolygons != null && path != null) {
            if (targetPolygons == null) {
                targetPolygons = new PolygonBounds();
            }
            copyBounds(polygonBounds, targetPolygons);
            // While an animation is running, only the target changes, and the running callback
            // picks up the new corners on its next frame.
            if (!smoothTracking) {
                smoothTracking = true;
                Choreographer.getInstance().postFrameCallback(smoothCallback);
            }
        } else {
            // The snap branch copies into the existing object and sets the target to a fresh copy,
            // so a later eased update starts from these corners.
            stopSmoothTracking();
            if (oldPolygons == null) {
                oldPolygons = new PolygonBounds();
            }
            copyBounds(polygonBounds, oldPolygons);
            targetPolygons = copyOf(polygonBounds);
            invalidateRect();
        }
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * Scales the whole view from 1 to 1.5 around the touch point over 200ms, then back to 1 over
     * another 200ms.
     */
    public void startFocusIndicatorAnim() {
        ScaleAnimation outScale = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, touchX, touchY);
        outScale.setDuration(DEFAULT_ANIMATE_DURATION);

        final ScaleAnimation inScale = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, touchX, touchY);
        inScale.setDuration(DEFAULT_ANIMATE_DURATION);

        outScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the shrink so it starts only after the grow finishes.
                startAnimation(inScale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(outScale);
    }

    public void updateIndicatorColor(int color) {
        focusPaint.setColor(color);
        invalidate();
    }

    private void stopSmoothTracking() {
        // Removes the callback only when one is recorded as pending.
        if (smoothTracking) {
            Choreographer.getInstance().removeFrameCallback(smoothCallback);
            smoothTracking = false;
        }
    }

    /**
     * Assumes both polygons are non-null, as the frame callback checks before calling it.
     */
    private boolean isSettled() {
        return Math.abs(oldPolygons.getTopLeftX() - targetPolygons.getTopLeftX()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getTopLeftY() - targetPolygons.getTopLeftY()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getTopRightX() - targetPolygons.getTopRightX()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getTopRightY() - targetPolygons.getTopRightY()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getBottomRightX() - targetPolygons.getBottomRightX()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getBottomRightY() - targetPolygons.getBottomRightY()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getBottomLeftX() - targetPolygons.getBottomLeftX()) < SETTLE_EPSILON_PX
                && Math.abs(oldPolygons.getBottomLeftY() - targetPolygons.getBottomLeftY()) < SETTLE_EPSILON_PX;
    }

    private void lerpTowardTarget(float alpha) {
        oldPolygons.setTopLeftX(lerp(oldPolygons.getTopLeftX(), targetPolygons.getTopLeftX(), alpha));
        oldPolygons.setTopLeftY(lerp(oldPolygons.getTopLeftY(), targetPolygons.getTopLeftY(), alpha));
        oldPolygons.setTopRightX(lerp(oldPolygons.getTopRightX(), targetPolygons.getTopRightX(), alpha));
        oldPolygons.setTopRightY(lerp(oldPolygons.getTopRightY(), targetPolygons.getTopRightY(), alpha));
        oldPolygons.setBottomRightX(lerp(oldPolygons.getBottomRightX(), targetPolygons.getBottomRightX(), alpha));
        oldPolygons.setBottomRightY(lerp(oldPolygons.getBottomRightY(), targetPolygons.getBottomRightY(), alpha));
        oldPolygons.setBottomLeftX(lerp(oldPolygons.getBottomLeftX(), targetPolygons.getBottomLeftX(), alpha));
        oldPolygons.setBottomLeftY(lerp(oldPolygons.getBottomLeftY(), targetPolygons.getBottomLeftY(), alpha));
    }

    /**
     * For example, start 10, end 20 and alpha 0.32 gives 10 + 0.32 × 10 = 13.2.
     */
    private static float lerp(float start, float end, float alpha) {
        return start + alpha * (end - start);
    }

    /**
     * Overwrites all eight coordinates of dst and leaves src unchanged.
     */
    private static void copyBounds(PolygonBounds src, PolygonBounds dst) {
        dst.setTopLeftX(src.getTopLeftX());
        dst.setTopLeftY(src.getTopLeftY());
        dst.setTopRightX(src.getTopRightX());
        dst.setTopRightY(src.getTopRightY());
        dst.setBottomRightX(src.getBottomRightX());
        dst.setBottomRightY(src.getBottomRightY());
        dst.setBottomLeftX(src.getBottomLeftX());
        dst.setBottomLeftY(src.getBottomLeftY());
    }

    private static PolygonBounds copyOf(PolygonBounds src) {
        PolygonBounds dst = new PolygonBounds();
        copyBounds(src, dst);
        return dst;
    }
}
