/*
 * Draws a scrollable, zoomable table on a FrameLayout and maps touch points to cells. The
 * constructor reads styled attributes into a TableViewAttrs object that it shares with DrawImpl,
 * which paints the table in onDraw. onTouchEvent lets an optional TouchEventCallback take the
 * event first, stops any running fling, and then passes the event to a ScaleGestureDetector and a
 * GestureDetector. Their listeners either defer to an external listener or move the view through
 * scrollByClamped, which keeps the scroll inside the table extent scaled by zoom and density plus
 * the scrollable paddings. A Scroller drives flings, computeScroll advances it on each frame, and
 * GestureCompleteListener receives the applied deltas and the zoom.
 */
package com.zoho.sheet.android.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zoho.sheet.android.ocr.sheetview.R;
import com.zoho.sheet.android.tableview.model.CellMeta;

public class TabularView extends FrameLayout {
    public static final String TAG = "TabularView";
    /**
     * Display density, cached once. Table sizes from TableMetaData are multiplied by it and by
     * zoom to get pixels, so the table's own units behave as dp.
     */
    private final float density;
    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    TableViewAttrs viewAttrs = new TableViewAttrs();
    DrawImpl drawImpl;
    /**
     * View size in pixels, set by onSizeChanged or the setters. scrollByClamped subtracts it from
     * the scaled table extent to get the largest allowed scroll position.
     */
    int boardWidth, boardHeight;

    GestureDetector.SimpleOnGestureListener gestureListener;
    ScaleGestureDetector scaleGestureDetector;
    GestureDetector gestureDetector;

    /**
     * Last computed scroll position in pixels. getCellAt and scrollByClamped overwrite it from
     * getScrollX/getScrollY. In getCellAt it may be replaced by a DrawImpl margin when the touch
     * is inside a frozen area.
     */
    float canvasLeft = 0, canvasTop = 0, canvasRight = 0, canvasBottom = 0;
    /**
     * True while more than one pointer is down or a scale step is running. It stops onScroll and
     * computeScroll from moving the view, so a pinch does not also pan.
     */
    boolean isScaling = false;
    /**
     * Set when a fling starts and cleared by the next touch, which aborts the scroller.
     */
    boolean isOnFling = false;
    TouchEventCallback touchEventCallback;
    /**
     * Reused result of getScreenLocationOfRange. Every call overwrites this same instance, so a
     * RectF kept from an earlier call changes too.
     */
    RectF r = new RectF();
    /**
     * Scale factor applied on top of density. onScale keeps it between 0.5 and 2, resetView sets
     * it back to 1, and it is saved and restored with the instance state.
     */
    float zoom = 1.f;
    TableMetaData tableData;
    ViewportMetrics viewportMetrics;
    int freezeRowCount = 1;
    int freezeColCount = 1;
    /**
     * Filled by scrollByClamped with the delta actually applied, in pixels, after clamping and
     * rounding. This delta, not the requested one, is what GestureCompleteListener receives.
     */
    float[] scrollDistances = {0f, 0f};
    /**
     * Bottom extent of the font metrics of textPaint, measured once in the constructor.
     */
    private float minBottomDx;


    public TabularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getContext().getResources().getDisplayMetrics().density;

        // Every dimension default is in dp scaled by density. For example, the 8 dp side paddings
        // become 16 px at density 2, and the bottom padding defaults to 56 dp. Freeze counts
        // default to 0.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TabularView, 0, 0);
        try {
            viewAttrs.setScrollablePaddingLeft(typedArray.getDimension(R.styleable.TabularView_scrollablePaddingLeft, 8 * density));
            viewAttrs.setScrollablePaddingTop(typedArray.getDimension(R.styleable.TabularView_scrollablePaddingTop, 8 * density));
            viewAttrs.setScrollablePaddingRight(typedArray.getDimension(R.styleable.TabularView_scrollablePaddingRight, 8 * density));
            viewAttrs.setScrollablePaddingBottom(typedArray.getDimension(R.styleable.TabularView_scrollablePaddingBottom, 56 * density));
            viewAttrs.setHorizontalPadding(typedArray.getDimension(R.styleable.TabularView_cellTextPaddingHorizontal, 15 * density));
            viewAttrs.setVerticalPadding(typedArray.getDimension(R.styleable.TabularView_cellTextPaddingVertical, 3 * density));
            viewAttrs.setGridLineSize(typedArray.getDimension(R.styleable.TabularView_gridLineWidth, 2 * density));
            viewAttrs.setGridLineColor(typedArray.getColor(R.styleable.TabularView_gridLineColor, TableViewDefaultConfiguration.GRIDLINE_COLOR));
            viewAttrs.setGridBackGroundColor(typedArray.getColor(R.styleable.TabularView_gridBackgroundColor, TableViewDefaultConfiguration.GRID_BG_COLOR));
            viewAttrs.setFreezeRows(typedArray.getInteger(R.styleable.TabularView_freezeRows, 0));
            viewAttrs.setFreezeColumns(typedArray.getInteger(R.styleable.TabularView_freezeColumns, 0));
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            typedArray.recycle();
        }

        // DrawImpl receives the same viewAttrs instance. Later setters such as setGridLineColor
        // therefore reach the drawing code through that shared object.
        drawImpl = new DrawImpl(this, viewAttrs);
        // A FrameLayout skips onDraw by default. Without this call the table would never be
        // painted.
        setWillNotDraw(false);
        scroller = new Scroller(getContext());
        scrollTo(0, 0);

        textPaint.setColor(TableViewDefaultConfiguration.GRID_TEXT_COLOR);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.SANS_SERIF);

        Rect textRect = new Rect();
        textPaint.getTextBounds("SyqHgT'}|_LJQ", 0, 13, textRect);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        minBottomDx = fm.bottom;

        // The viewport starts with empty indices and placeholder metadata. setTableMetaData keeps
        // viewportMetrics.metaData in step with tableData.
        viewportMetrics = new ViewportMetrics();
        viewportMetrics.indices = new Rect(0, 0, 0, 0);
        viewportMetrics.context = getContext();
        tableData = new DummyMetaData();
        viewportMetrics.metaData = tableData;

        // Both listener fields are field initializers, so Java runs them before this constructor
        // body, and the detectors receive non-null listeners.
        gestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);
    }

    /**
     * Each callback first offers the event to the external gestureListener, when one is set,
     * before running the view's own handling.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (gestureListener != null) {
                gestureListener.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (gestureListener != null) {
                gestureListener.onDown(e);
            }
            // Returning true from onDown makes GestureDetector keep delivering scroll and fling
            // events for the rest of the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (gestureListener != null) {
                // When an external listener is set, its result alone decides whether the tap is
                // consumed.
                return gestureListener.onSingleTapUp(event);
            } else
                return super.onSingleTapUp(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (gestureListener != null) {
                gestureListener.onSingleTapConfirmed(e);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (gestureListener != null) {
                gestureListener.onLongPress(e);
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (gestureListener != null) {
                // An external listener that returns true replaces the built-in fling entirely.
                boolean result = gestureListener.onFling(e1, e2, velocityX, velocityY);
                if (result) {
                    return true;
                }
            }

            if (e2 == null || e1 == null) {
                return false;
            }

            // The horizontal extent, in table units, is getColumnOffset plus getRowHeight at the
            // last column index. The vertical one pairs getColumnWidth and getRowOffset at the
            // last row index. scrollByClamped uses the same pairing.
            float maxWidth = tableData.getColumnOffset(tableData.getColumnCount() - 1) + tableData.getRowHeight(tableData.getColumnCount() - 1);
            float maxHeight = tableData.getColumnWidth(tableData.getRowCount() - 1) + tableData.getRowOffset(tableData.getRowCount() - 1);

            Log.d(TAG, "onFling: velocity " + velocityX + " " + velocityY + " maxX=" + (Math.round(getDensity() * maxWidth) - boardWidth) + " maxY=" + (Math.round(getDensity() * maxHeight) - boardHeight));

            // small drags along an axis do not fling on that axis
            float dx = Math.abs(e2.getX() - e1.getX()) < 100 ? 0 : velocityX;
            // The threshold is the total travel between the down event and the current event, not
            // the velocity. For example, a swipe of 40 px sideways and 300 px down flings only
            // vertically.
            float dy = Math.abs(e2.getY() - e1.getY()) < 100 ? 0 : velocityY;

            // Stopping any earlier fling makes the new one start from the current scroll position.
            scroller.forceFinished(true);
            // Velocities are negated because a finger moving left must increase scrollX. The limit
            // is the scaled extent plus both paddings minus the board size. For example, 500 units
            // × zoom 1 × density 2 = 1000, plus 32 px of padding, minus a 720 px board, gives 312.
            scroller.fling(getScrollX(), getScrollY(), (int) (dx * -1), (int) (dy * -1), 0, Math.round((maxWidth * getZoom() * getDensity()) + viewAttrs.getScrollablePaddingRight() + viewAttrs.getScrollablePaddingLeft() - boardWidth), 0, Math.round((maxHeight * getZoom() * getDensity()) + viewAttrs.getScrollablePaddingBottom() + viewAttrs.getScrollablePaddingTop() - boardHeight));
            isOnFling = true;
            // The redraw leads the framework into computeScroll, which advances the fling one step
            // at a time.
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While scaling, drag steps are swallowed but still report true, so they do not pan.
            if (!isScaling) {
                if (null != gestureListener && gestureListener.onScroll(e1, e2, distanceX, distanceY)) {
                    return true;
                }
                Log.d(TAG, "onScroll: " + "distanceX=" + distanceX + " distanceY=" + distanceY + " isMove " + (e2.getAction() == MotionEvent.ACTION_MOVE) + " isDown " + (e2.getAction() == MotionEvent.ACTION_DOWN) + " canvasLeft " + canvasLeft + " canvasTop " + canvasTop);
                // The distances run from the previous event to this one and are positive when the
                // finger moves left or up, matching the direction of the scroll.
                scrollByClamped(Math.round(distanceX), Math.round(distanceY));
                postInvalidate();
                Log.d(TAG, "onScroll: final scroll values " + getScrollX() + " " + canvasLeft);
                if (gestureCompleteListener != null) {
                    // At an edge the reported delta may be smaller than the drag, or zero.
                    gestureCompleteListener.onScroll(scrollDistances[0], scrollDistances[1]);
                }
            }
            return true;
        }
    };

    public float getDensity() {
        return density;
    }

    public TableMetaData getTableData() {
        return tableData;
    }

    public void setDefaultZoom(float fitToBoundZoom) {
        viewAttrs.setDefaultZoom(fitToBoundZoom);
    }

    public float getDefaultZoom() {
        return viewAttrs.getDefaultZoom();
    }

    public float getScrollablePaddingLeft() {
        return viewAttrs.getScrollablePaddingLeft();
    }

    public void setScrollablePaddingLeft(float scrollablePaddingLeft) {
        viewAttrs.setScrollablePaddingLeft(scrollablePaddingLeft);
    }

    public float getScrollablePaddingRight() {
        return viewAttrs.getScrollablePaddingRight();
    }

    public void setScrollablePaddingRight(float scrollablePaddingRight) {
        viewAttrs.setScrollablePaddingRight(scrollablePaddingRight);
    }

    public float getScrollablePaddingTop() {
        return viewAttrs.getScrollablePaddingTop();
    }

    public void setScrollablePaddingTop(float scrollablePaddingTop) {
        viewAttrs.setScrollablePaddingTop(scrollablePaddingTop);
    }

    public float getScrollablePaddingBottom() {
        return viewAttrs.getScrollablePaddingBottom();
    }

    public void setScrollablePaddingBottom(float scrollablePaddingBottom) {
        viewAttrs.setScrollablePaddingBottom(scrollablePaddingBottom);
    }

    public int getGridLineColor() {
        return viewAttrs.getGridLineColor();
    }

    public void setGridLineColor(int color) {
        viewAttrs.setGridLineColor(color);
    }

    public float getGridLineSize() {
        return viewAttrs.getGridLineSize();
    }

    public void setGridLineSize(float gridLineSize) {
        viewAttrs.setGridLineSize(gridLineSize);
    }

    public int getGridBackGroundColor() {
        return viewAttrs.getGridBackGroundColor();
    }

    public void setGridBackGroundColor(int color) {
        viewAttrs.setGridBackGroundColor(color);
    }

    public float getHorizontalPadding() {
        return viewAttrs.getHorizontalPadding();
    }

    public void setHorizontalPadding(float padding) {
        viewAttrs.setHorizontalPadding(padding);
    }

    public float getVerticalPadding() {
        return viewAttrs.getVerticalPadding();
    }

    public void setVerticalPadding(float padding) {
        viewAttrs.setVerticalPadding(padding);
    }

    /**
     * Converts view coordinates to table units. It adds the scroll offset, divides by density ×
     * zoom, then subtracts the padding divided only by density. For example, x=100, scrollX=200,
     * density 2, zoom 1 and padding 16 px give 300/2 − 8 = 142. As a side effect it overwrites the
     * canvasLeft and canvasTop fields.
     */
    public final CellMeta getCellAt(float x, float y) {
        canvasLeft = getScrollX();
        canvasTop = getScrollY();

        // touches inside the frozen panes are resolved without the scroll offset
        if (viewAttrs.getFreezeColumns() > 0) {
            // The frozen boundary is the padding plus the scaled offset of the first unfrozen
            // column. A touch left of it uses the DrawImpl margin instead of the scroll position.
            float basePadding = viewAttrs.getScrollablePaddingLeft();
            float colWidth = tableData.getColumnOffset(viewAttrs.getFreezeColumns()) * density;
            if (x < basePadding + (colWidth * zoom))
                canvasLeft = drawImpl.getMarginLeft();
        }

        if (viewAttrs.getFreezeRows() > 0) {
            float basePadding = viewAttrs.getScrollablePaddingTop();
            // The vertical boundary of the frozen rows is taken from getColumnWidth at the freeze
            // row count, which matches the vertical pairing used elsewhere in this class.
            float rowHeight = tableData.getColumnWidth(viewAttrs.getFreezeRows()) * density;
            if (y < basePadding + (rowHeight * zoom))
                canvasTop = drawImpl.getMarginTop();
        }

        int col;
        int row;

        float tableX = (x + canvasLeft) / (density * zoom);
        float tableY = (y + canvasTop) / (density * zoom);
        tableX = tableX - (viewAttrs.getScrollablePaddingLeft() / density);
        tableY = tableY - (viewAttrs.getScrollablePaddingTop() / density);
        // tableY goes to getColumnIndexAt and tableX to getRowIndexAt. The resulting pair is
        // passed to CellMeta as (col, row).
        col = tableData.getColumnIndexAt(tableY);
        row = tableData.getRowIndexAt(tableX);
        CellMeta cell = new CellMeta(tableData.getCellContent(col, row), col, row);

        Log.d(TAG, "findCellUnderXY: " + x + " " + y + " " + col + " " + row + " " + cell.getCoordinateToString() + " " + drawImpl.getMarginLeft() + " " + drawImpl.getMarginTop());
        return cell;
    }

    /**
     * Adds only the scrollable paddings and no scroll offset, so the rect is in the content
     * coordinates of the scrolled view. The local canvasLeft shadows the field, and the log prints
     * the field.
     */
    public final RectF getScreenLocationOfRange(int startRow, int startCol, int endRow, int endCol) {
        Log.d(TAG, "getScreenLocationOfRange: incoming=" + startRow + "," + startCol + ":" + endRow + "," + endCol);
        r.set(0, 0, 0, 0);
        float canvasLeft = viewAttrs.getScrollablePaddingLeft();
        float canvasTop = viewAttrs.getScrollablePaddingTop();
        r.left = (tableData.getColumnOffset(startCol) * density * zoom) + canvasLeft;
        r.top = (tableData.getColumnWidth(startRow) * density * zoom) + canvasTop;
        // The right edge is the offset of the end column plus its size, so the rect covers the
        // whole end cell rather than stopping at its start.
        r.right = ((tableData.getColumnOffset(endCol) + tableData.getRowHeight(endCol)) * density * zoom) + canvasLeft;
        r.bottom = ((tableData.getColumnWidth(endRow) + tableData.getRowOffset(endRow)) * density * zoom) + canvasTop;
        Log.d(TAG, "getScreenLocationOfRange: determining rect " + r + " canvasLeft " + this.canvasLeft);
        return r;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (!isScaling) {
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                scrollByClamped(Math.round(scroller.getCurrX() - getScrollX()), Math.round(scroller.getCurrY() - getScrollY()));
                // Requesting another frame keeps the loop going until the scroller reports that it
                // has finished.
                postInvalidate();
                if (gestureCompleteListener != null) {
                    // Called once per fling frame with that frame's applied delta, not with the
                    // total distance.
                    gestureCompleteListener.onScrollSettled(scrollDistances[0], scrollDistances[1]);
                }
            } else Log.d(TAG, "computeScroll() scroller finished " + scroller.getCurrX() + " " + scroller.getCurrY());
        }
    }

    /**
     * Restores zoom 1 and the origin. The default zoom kept in viewAttrs is left unchanged.
     */
    public final void resetView() {
        zoom = 1.f;
        canvasLeft = 0;
        canvasTop = 0;
        setScrollX(0);
        setScrollY(0);
    }

    // scrolls by the given amount, kept inside the table bounds; scrollDistances receives the applied delta
    public final void scrollByClamped(int x, int y) {
        // Same extent as in onFling, in table units before zoom and density are applied.
        float maxWidth = tableData.getColumnOffset(tableData.getColumnCount() - 1) + tableData.getRowHeight(tableData.getColumnCount() - 1);

        float maxHeight = tableData.getColumnWidth(tableData.getRowCount() - 1) + tableData.getRowOffset(tableData.getRowCount() - 1);
        canvasLeft = getScrollX();
        canvasTop = getScrollY();
        // The starting position is kept so the delta can be computed after clamping and rounding.
        scrollDistances[0] = canvasLeft;
        scrollDistances[1] = canvasTop;
        float sdwidth = maxWidth * zoom;
        // Largest allowed right edge. For example, extent 400, zoom 1.5, density 2 and paddings of
        // 16+16 px give (600 + 16) × 2 = 1232 px. With a 720 px board, scrollX 500 and x = 30,
        // 1250 is not below 1232, so canvasLeft becomes 512.
        float maxLeftValueDP = sdwidth + (viewAttrs.getScrollablePaddingLeft() + viewAttrs.getScrollablePaddingRight()) / density;
        float maxLeftValue = maxLeftValueDP * density;
        if (canvasLeft + boardWidth + x < maxLeftValue) canvasLeft += x;
        else
            canvasLeft = maxLeftValue - boardWidth;
        float sdheight = maxHeight * zoom;
        float maxTopValueDP = sdheight + (viewAttrs.getScrollablePaddingTop() + viewAttrs.getScrollablePaddingBottom()) / density;
        float maxTopValue = maxTopValueDP * density;
        if (canvasTop + boardHeight + y < maxTopValue) canvasTop += y;
        else
            canvasTop = maxTopValue - boardHeight;
        // The lower clamp runs after the upper one. When the content is smaller than the board the
        // upper limit is negative, so the position ends at 0.
        canvasLeft = canvasLeft < 0 ? 0 : canvasLeft;
        canvasTop = canvasTop < 0 ? 0 : canvasTop;
        setScrollX(Math.round(canvasLeft));
        setScrollY(Math.round(canvasTop));
        // The delta is measured against the rounded values actually set, so listeners see whole
        // pixels.
        scrollDistances[0] = Math.round(canvasLeft) - scrollDistances[0];
        scrollDistances[1] = Math.round(canvasTop) - scrollDistances[1];
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The table is painted before the superclass draws, so child views appear on top of it.
        drawImpl.drawTable(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the clamping limits in step with the real view size.
        boardWidth = w;
        boardHeight = h;
        Log.d(TAG, "onSizeChanged: board size " + boardWidth + " " + boardHeight + " " + getContext().getResources().getDisplayMetrics().widthPixels);
    }

    public void setGestureEventCallback(GestureDetector.SimpleOnGestureListener gestureCallback) {
        this.gestureListener = gestureCallback;
    }

    public void setBoardWidth(int boardWidth) {
        this.boardWidth = boardWidth;
    }

    public void setBoardHeight(int boardHeight) {
        this.boardHeight = boardHeight;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Log.d(TAG, "onRestoreInstanceState: ");
        // Only a Bundle carries these keys, and they must match those written in
        // onSaveInstanceState. Scroll values are applied directly, without clamping.
        if (state instanceof Bundle) {
            Bundle extras = (Bundle) state;
            this.zoom = extras.getFloat("zoom");
            setScrollX(extras.getInt("scrollX"));
            setScrollY(extras.getInt("scrollY"));
            setBoardHeight(extras.getInt("boardHeight"));
            super.onRestoreInstanceState(extras.getParcelable("super"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Log.d(TAG, "onSaveInstanceState: ");
        Bundle extras = new Bundle();
        // The superclass state is nested under "super" so the restore step can hand it back
        // unchanged.
        extras.putParcelable("super", super.onSaveInstanceState());
        extras.putFloat("zoom", this.zoom);
        extras.putInt("scrollX", getScrollX());
        extras.putInt("scrollY", getScrollY());
        extras.putInt("boardHeight", boardHeight);
        return extras;
    }

    /**
     * getCellAt reads the freeze counts from viewAttrs, not from this field.
     */
    public void setFreezeRows(int freezeRows) {
        this.freezeRowCount = freezeRows;
    }

    public void setFreezeCols(int freezeCols) {
        this.freezeColCount = freezeCols;
    }

    public float getZoom() {
        return zoom;
    }

    public float getCanvasLeft() {
        return canvasLeft;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public float getCanvasTop() {
        return canvasTop;
    }

    /**
     * Also updates viewportMetrics so both refer to the same metadata.
     */
    public void setTableMetaData(TableMetaData tableMetaData) {
        this.tableData = tableMetaData;
        viewportMetrics.metaData = tableData;
    }

    public void setCellDrawListener(CellDrawListener cellDrawListener) {
        this.cellDrawListener = cellDrawListener;
    }

    public int getBoardWidth() {
        return boardWidth;
    }

    public CellDrawListener getCellDrawListener() {
        return cellDrawListener;
    }

    public void setTouchEventCallback(TouchEventCallback touchEventCallback) {
        this.touchEventCallback = touchEventCallback;
    }

    public float getMinZoom() {
        return viewAttrs.getMinZoom();
    }

    public float getMaxZoom() {
        return viewAttrs.getMaxZoom();
    }

    public void setMinZoom(float minZoom) {
        viewAttrs.setMinZoom(minZoom);
    }

    public void setMaxZoom(float maxZoom) {
        viewAttrs.setMaxZoom(maxZoom);
    }

    CellDrawListener cellDrawListener;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // An intercepted event skips everything below, including stopping a fling and updating
        // isScaling.
        if (touchEventCallback != null && touchEventCallback.interceptTouch(event)) return true;

        // A second finger sets this true; the next event with a single pointer sets it back to
        // false.
        isScaling = event.getPointerCount() > 1;

        // Any new touch stops a running fling so the finger catches the moving content.
        if (isOnFling && !scroller.isFinished()) {
            scroller.abortAnimation();
            scroller.forceFinished(true);
            isOnFling = false;
        }


        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);


        // Always consuming the event keeps the whole gesture stream coming to this view.
        return true;
    }

    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Focus point and finger spans from the previous scale step. onScaleBegin seeds them so
        // the first step scales relative to the starting spread.
        float lastfx, lastfy = 0f;
        float lastSpanX, lastSpanY = 0f;
        RectF srcRect = new RectF();

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            lastSpanX = scaleGestureDetector.getCurrentSpanX();
            lastSpanY = scaleGestureDetector.getCurrentSpanY();
            lastfx = scaleGestureDetector.getFocusX();
            lastfy = scaleGestureDetector.getFocusY();
            return super.onScaleBegin(scaleGestureDetector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            isScaling = true;

            // Copies the viewport from DrawImpl as it was before this step.
            srcRect.set(drawImpl.getViewPort());

            float fx = scaleGestureDetector.getFocusX();
            float fy = scaleGestureDetector.getFocusY();

            float spanx = scaleGestureDetector.getCurrentSpanX();
            float spany = scaleGestureDetector.getCurrentSpanY();


            zoom *= scaleGestureDetector.getScaleFactor();

            // outside the zoom limits the previous focus and span are reused
            if ((zoom > 2f || zoom < 0.5f)) {
                fx = lastfx;
                fy = lastfy;
                spanx = lastSpanX;
                spany = lastSpanY;
            }

            zoom = Math.max(0.5f, Math.min(zoom, 2f));

            float xSF = lastSpanX / spanx;
            float sdwidth = srcRect.width() * xSF;
            float ySF = lastSpanY / spany;
            float sdheight = srcRect.height() * ySF;

            // keep the focus point fixed on screen while the viewport is resized
            float jmpX1 = srcRect.left + (fx - drawImpl.getMarginLeft()) * srcRect.width() / boardWidth;
            float jmpY1 = srcRect.top + (fy - drawImpl.getMarginTop()) * srcRect.height() / boardHeight;
            float jmpX2 = jmpX1 - (fx - drawImpl.getMarginLeft()) * sdwidth / boardWidth;
            float jmpY2 = jmpY1 - (fy - drawImpl.getMarginTop()) * sdheight / boardHeight;

            // The viewport shift is converted to pixels with density and the already clamped zoom,
            // then kept in bounds.
            scrollByClamped(Math.round((jmpX2 - srcRect.left) * getDensity() * zoom), Math.round((jmpY2 - srcRect.top) * getDensity() * zoom));

            // Stored so the next step measures its change against this one.
            this.lastSpanX = spanx;
            this.lastSpanY = spany;
            this.lastfx = fx;
            this.lastfy = fy;

            postInvalidate();

            if (gestureCompleteListener != null) {
                gestureCompleteListener.onScale(zoom);
            }
            return true;
        }
    };

    /**
     * Assigned in the constructor before any touch can arrive.
     */
    Scroller scroller;
    GestureCompleteListener gestureCompleteListener;

    public void setGestureCompleteListener(GestureCompleteListener gestureCompleteListener) {
        this.gestureCompleteListener = gestureCompleteListener;
    }

    /**
     * onScroll fires after each drag step, onScrollSettled after each fling frame, and onScale
     * after each scale step with the clamped zoom. The scroll callbacks receive the applied deltas
     * from scrollDistances.
     */
    public interface GestureCompleteListener {
        void onScroll(float distanceX, float distanceY);

        void onScrollSettled(float distanceX, float distanceY);

        void onScale(float scale);
    }

    /**
     * Returning true consumes the event before either gesture detector sees it.
     */
    public interface TouchEventCallback {
        boolean interceptTouch(MotionEvent event);
    }

    /**
     * Only stored and returned by this view.
     */
    public interface CellDrawListener {
        boolean onDrawCell();
    }

}
