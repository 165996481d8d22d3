/*
 * Draws one dot per adapter page of an attached ViewPager, plus a filled dot for the current page,
 * and listens to that pager for page changes. setViewPager links the view to the pager and reads
 * its current item. onPageScrolled and onPageSelected store the page and the scroll fraction, then
 * redraw. onDraw spaces the dots 3 radii apart, centred in the padded area. The colour and stroke
 * setters change the shared Paint objects, and setRadius changes the radius; each then redraws,
 * and setRadius also asks for a new layout because the measured size depends on the radius.
 */
package com.zoho.android.documentscanner.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of page dots for a ViewPager: a filled dot marks the current page, the others are drawn
 * in the page colour with an optional stroke. With snap on, the filled dot jumps from page to page
 * instead of following the scroll.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * The constructor makes this paint fully transparent, so onDraw skips the page discs until
     * setPageColor gives it some alpha.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float radius;
    private boolean snap;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and stroke width are in pixels: at density 2 the radius is 6 px and the stroke is
        // 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        strokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        // Setting the same pager again returns early, so the view is not added as its listener
        // twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // The old pager stops reporting to this view before the new one is linked, so only one
            // pager moves the dot.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public boolean isSnap() {
        return snap;
    }

    public int getFillColor() {
        return fillPaint.getColor();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public int getPageColor() {
        return pagePaint.getColor();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * With no pager or no adapter the count is zero, and onDraw then draws nothing.
     */
    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float stroke = strokePaint.getStrokeWidth();
        // The dots span 3·radius·count − radius, the same span onDraw uses. For 3 pages, radius 6,
        // stroke 2 and no padding: 36 + 12 + 4 + 1 = 53 px wide, and 12 + 4 + 1 = 17 px high.
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 2 * stroke + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 2 * stroke + 1);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Dots are 3 radii apart and centred in the view.
        float step = radius * 3;
        float total = (count - 1) * step;
        // startX is the centre of the first dot. With width 53, step 18 and 3 pages, total is 36,
        // so startX = 26.5 − 18 = 8.5.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - total / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Taking half the stroke off keeps the filled page disc inside the stroke ring. With
        // stroke width 0 the two radii are equal, and the ring is skipped below.
        float pageRadius = radius - strokePaint.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * step;
            // A fully transparent page colour is not drawn at all.
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, pageRadius, pagePaint);
            }
            if (pageRadius != radius) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        // Without snap, position 1 with offset 0.5 puts the filled dot at startX + 1.5·step,
        // halfway between dots 1 and 2. With snap, it stays on the dot of the reported position.
        float offset = snap ? 0f : pageOffset;
        canvas.drawCircle(startX + (currentPage + offset) * step, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the leftmost visible page and the fraction, from 0 to 1, scrolled
        // toward the next page.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Clearing the offset puts the filled dot exactly on the selected page, even before the
        // next scroll callback arrives.
        pageOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
