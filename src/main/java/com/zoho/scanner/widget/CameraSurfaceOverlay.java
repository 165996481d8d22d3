/*
 * Draws a camera viewfinder guide over its children: four L-shaped corner brackets, or in the
 * other mode a horizontal bar near the bottom edge with short ends rising from it. The
 * constructors read the default colour and then call init, which sets up one shared Paint and the
 * dp insets. onMeasure records the view size, and onDraw places every line from those stored width
 * and height values through dpToPx. setRectColor later recolours the same Paint.
 */
package com.zoho.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.scanner.R;

public class CameraSurfaceOverlay extends FrameLayout {
    private static final int OVERLAY_TYPE_RECTANGLE_CORNERS = 0;
    private static final int OVERLAY_TYPE_LINE = 1;

    private Paint mPaint;
    private int rectColor;
    /**
     * Arm length of each corner bracket in dp, converted through dpToPx at draw time.
     */
    private final int lineLength =50;
    private int xOffset = 20;
    private int yOffset = 20;
    private int width;
    private int height;
    private Context context;

    /**
     * Stays -1 until init finishes, so the branch init takes during construction matches neither
     * mode; init then switches to corner mode.
     */
    private int overlayType = -1;

    public CameraSurfaceOverlay(Context context) {
        super(context);
        rectColor = getResources().getColor(R.color.camera_caption_primary_color);
        this.context = context;
        init();
    }

    public CameraSurfaceOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectColor = getResources().getColor(R.color.camera_caption_primary_color);
        this.context = context;
        init();
    }

    public CameraSurfaceOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rectColor = getResources().getColor(R.color.camera_caption_primary_color);
        this.context = context;
        init();
    }

    private void drawTopToBottomLine(Canvas canvas) {
        // Bottom horizontal line
        canvas.drawLine(dpToPx(xOffset), height - dpToPx(yOffset), width - dpToPx(xOffset), height - dpToPx(yOffset), mPaint);

        // Left end line
        canvas.drawLine(dpToPx(xOffset + 1), height - dpToPx(yOffset), dpToPx(xOffset + 1), height - dpToPx(yOffset + 10), mPaint);

        // Right end line
        canvas.drawLine(width - dpToPx(xOffset + 1), height - dpToPx(yOffset), width - dpToPx(xOffset + 1), height - dpToPx(yOffset + 10), mPaint);
    }


    /**
     * The horizontal arm starts one dp left of the vertical arm so the two strokes meet at the
     * corner; at density 3 with insets 60 and 15, the vertical runs at x 180 from y 45 to 195 and
     * the horizontal runs from x 177 to 330.
     */
    private void drawTopLeftLine(Canvas canvas) {
        // Left vertical line
        canvas.drawLine(dpToPx(xOffset), dpToPx(yOffset), dpToPx(xOffset), dpToPx(yOffset + lineLength), mPaint);

        // Top horizontal line
        canvas.drawLine(dpToPx(xOffset - 1), dpToPx(yOffset), dpToPx(xOffset + lineLength), dpToPx(yOffset), mPaint);
    }

    private void drawTopRightLine(Canvas canvas) {
        // The right corners are measured from rightX rather than width, so they sit 30 dp further
        // in: at width 1080 and density 3 the vertical arm lands at 990 - 180 = 810.
        int rightX = width - dpToPx(30); // Adjusting right side margin

        // Right vertical line
        canvas.drawLine(rightX - dpToPx(xOffset), dpToPx(yOffset), rightX - dpToPx(xOffset), dpToPx(yOffset + lineLength), mPaint);

        // Top horizontal line
        canvas.drawLine(rightX - dpToPx(xOffset - 1), dpToPx(yOffset), rightX - dpToPx(xOffset + lineLength), dpToPx(yOffset), mPaint);
    }


    private void drawBottomRightLine(Canvas canvas) {
        int rightX = width - dpToPx(30); // Adjusting right side margin

        // Right vertical line
        canvas.drawLine(rightX - dpToPx(xOffset), height - dpToPx(yOffset), rightX - dpToPx(xOffset), height - dpToPx(yOffset + lineLength), mPaint);

        // Bottom horizontal line
        canvas.drawLine(rightX - dpToPx(xOffset - 1), height - dpToPx(yOffset), rightX - dpToPx(xOffset + lineLength), height - dpToPx(yOffset), mPaint);
    }


    private void drawBottomLeftLine(Canvas canvas) {
        // Left vertical line
        canvas.drawLine(dpToPx(xOffset), height - dpToPx(yOffset), dpToPx(xOffset), height - dpToPx(yOffset + lineLength), mPaint);

        // Bottom horizontal line
        canvas.drawLine(dpToPx(xOffset - 1), height - dpToPx(yOffset), dpToPx(xOffset + lineLength), height - dpToPx(yOffset), mPaint);
    }

    private void init() {
        mPaint = new Paint();
        if (getResources() != null) {
            // Constructors reach this while overlayType is still -1, so the else branch applies:
            // rectColor with 60 dp horizontal and 15 dp vertical insets.
            if (overlayType == OVERLAY_TYPE_RECTANGLE_CORNERS){
                mPaint.setColor(getResources().getColor(R.color.camera_alpha_black));
                mPaint.setStrokeWidth(dpToPx(2));
                xOffset = 20;
                yOffset = 20;
            }else {
                mPaint.setColor(rectColor);
                mPaint.setStrokeWidth(dpToPx(2));
                xOffset = 60;
                yOffset = 15;
            }

        }
        mPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        overlayType = OVERLAY_TYPE_RECTANGLE_CORNERS;
    }

    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) ((dp * density) + 0.5);
    }

    public int getRectColor() {
        return rectColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (overlayType == OVERLAY_TYPE_RECTANGLE_CORNERS) {
            drawTopLeftLine(canvas);
            drawTopRightLine(canvas);
            drawBottomRightLine(canvas);
            drawBottomLeftLine(canvas);
        } else {
            drawTopToBottomLine(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The draw helpers read these stored fields rather than getWidth or getHeight, so they
        // must be set here.
        int wm = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int hm = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        width = wm;
        height = hm;
        setMeasuredDimension(width, height);
    }

    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        // Only the Paint colour changes and no invalidate is issued, so the new colour appears on
        // the next draw pass.
        mPaint.setColor(rectColor);
    }
}
