/*
 * Turns touches on a table's selection box into cell ranges. getPointAt runs on touch-down. It
 * decides which handle, if any, was grabbed, stores it in point and anchors the opposite corner in
 * fixedRow and fixedColumn. resolveRange runs on each move: it reads the cell under the finger,
 * rebuilds the range between that cell and the anchor, and may switch point when the finger
 * crosses the anchor. resolveRangeAt picks a single cell when no handle is held. Every resolved
 * range is grown over merged ranges, and getRangeBounds turns a range into pixel bounds for
 * placing the box.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.sheet.android.tableview.TabularView;
import com.zoho.sheet.android.tableview.model.CellMeta;

import java.util.List;

public class SelectionResolver2 implements SelectionResolver {
    public static final String TAG = SelectionResolver2.class.getSimpleName();
    // touch points of the selection box
    protected static final int NO_POINT = -1;
    protected static final int TOP_LEFT = 0;
    protected static final int BOTTOM_RIGHT = 1;
    protected static final int MID_TOP = 2;
    protected static final int MID_RIGHT = 3;
    protected static final int MID_BOTTOM = 4;
    protected static final int MID_LEFT = 5;

    /**
     * Handle grabbed at the last touch-down, one of the constants above. It is shared by
     * getPointAt, resolveRange and getCurrentPoint, and it changes mid-drag when the finger
     * crosses the anchored corner.
     */
    int point;

    /**
     * Scratch rectangle reused by getRangeBounds; it is not created in this class, so it must
     * exist before the first call.
     */
    RectF rectF;
    /**
     * Cell picked by the last resolveRangeAt tap.
     */
    int activeRow, activeColumn;
    /**
     * Corner of the range that stays put while a handle is dragged. getPointAt sets it from the
     * range at touch-down, so resolveRange depends on getPointAt having run first.
     */
    int fixedRow, fixedColumn;

    int slop; /* distance enough to register touch points on selection box */
    /**
     * Set to one fifth of the box size in getPointAt, then overwritten with slop and zero in
     * resolveRange's corner cases.
     */
    int horizontalSlop;
    int verticalSlop;

    /* diameter of the selection box handle.*/
    int diameter;
    /**
     * Reused four-value result of getRangeBounds (left, top, width, height); like rectF, it must
     * be created before use.
     */
    float[] bounds;

    View selectionBox;
    /**
     * Touch-down position, recorded at the end of getPointAt.
     */
    float onDownX;
    float onDownY;

    /**
     * Supplies the grid's metadata, zoom, merged ranges and the activity's resources, while
     * tabularView maps a touch position to its cell.
     */
    TextLayoutManager manager;
    TabularView tabularView;

    /**
     * Reworks originalRange in place for a move event and returns the same object. If the cell
     * found has no content, the range is left as it was but is still grown over merges; with
     * NO_POINT nothing else changes.
     */
    @Override
    public Range resolveRange(Range originalRange, MotionEvent event) {
        Log.d(TAG, "onMove: called ");
        float rawX = event.getX();
        float rawY = event.getY();
        manager.gridManager.getSpanCount();
        int endRow;
        int startRow;
        int endColumn;
        int startColumn;
        switch (point) {
            case NO_POINT:
                break;
            // The cell is looked up slop pixels to the right of the finger, with no vertical
            // shift.
            case TOP_LEFT:
                horizontalSlop = slop;
                verticalSlop = 0;
                CellMeta cellMeta = tabularView.getCellAt(rawX + horizontalSlop, rawY + verticalSlop);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();
                    Log.d(TAG, "onMove: point" + point + "row=" + endRow + " col=" + endColumn);
                    // Dragging past the anchor both down and right hands control to the
                    // bottom-right handle; otherwise the handle stays top-left.
                    if (!((fixedRow < endRow) && fixedColumn < endColumn)) {
                    } else {
                        point = BOTTOM_RIGHT;
                    }
                    startRow = fixedRow;
                    startColumn = fixedColumn;
                    // Swap so start never exceeds end. The sum uses the old values, then the
                    // assignment yields the old end: start 5 and end 2 give end 5+2-2=5 and start
                    // 2.
                    if (startRow > endRow) {
                        endRow = startRow + endRow - (startRow = endRow);
                    }
                    if (startColumn > endColumn) {
                        endColumn = startColumn + endColumn - (startColumn = endColumn);
                    }
                    originalRange.stRow = startRow;
                    originalRange.stCol = startColumn;
                    originalRange.enRow = endRow;
                    originalRange.enCol = endColumn;
                }
                break;
            case BOTTOM_RIGHT:
                horizontalSlop = slop;
                verticalSlop = 0;
                // Mirror of the top-left case: the cell is looked up slop pixels to the left of
                // the finger.
                cellMeta = tabularView.getCellAt(rawX - horizontalSlop, rawY - verticalSlop);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();

                    startRow = fixedRow;
                    startColumn = fixedColumn;
                    // Crossing above or left of the anchor hands control to the top-left handle;
                    // the swaps below keep the range ordered.
                    if ((startRow > endRow || startColumn > endColumn)) {
                        point = TOP_LEFT;
                    }
                    if (startRow > endRow) {
                        endRow = startRow + endRow - (startRow = endRow);
                    }
                    if (startColumn > endColumn) {
                        endColumn = startColumn + endColumn - (startColumn = endColumn);
                    }

                    originalRange.stRow = startRow;
                    originalRange.stCol = startColumn;
                    originalRange.enRow = endRow;
                    originalRange.enCol = endColumn;
                    Log.d(TAG, "onMove: point " + point + " after eval " + originalRange + " " + cellMeta.getRow() + " " + cellMeta.getColumn());
                }
                break;
            // Only rows change and the columns are kept. Moving below the anchor row turns this
            // into the bottom edge.
            case MID_TOP:
                cellMeta = tabularView.getCellAt(rawX, rawY);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();

                    Log.d(TAG, "onMove: point" + point + "row=" + endRow + " col=" + endColumn);

                    startRow = fixedRow;
                    if (startRow < endRow) {
                        point = MID_BOTTOM;
                    }
                    if (startRow > endRow) {
                        endRow = startRow + endRow - (startRow = endRow);
                    }
                    originalRange.stRow = startRow;
                    originalRange.enRow = endRow;
                }
                break;
            // Only columns change. Moving left of the anchor column turns this into the left edge,
            // and the swap keeps stCol at or below enCol.
            case MID_RIGHT:
                cellMeta = tabularView.getCellAt(rawX, rawY);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();

                    Log.d(TAG, "onMove: " + endRow + " " + endColumn + " " + " incoming " + originalRange.stRow + " " + originalRange.stCol +
                            " " + originalRange.enRow + " " + originalRange.enCol + " ");

                    startColumn = fixedColumn;
                    if (startColumn > endColumn) {
                        point = MID_LEFT;
                    }
                    if (startColumn > endColumn) {
                        endColumn = startColumn + endColumn - (startColumn = endColumn);
                    }
                    originalRange.stCol = startColumn;
                    originalRange.enCol = endColumn;
                }
                break;
            // Only rows change: stRow takes the anchor row and enRow the hit row. Moving above the
            // anchor turns this into the top edge.
            case MID_BOTTOM:
                cellMeta = tabularView.getCellAt(rawX, rawY);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();

                    Log.d(TAG, "onMove: point" + point + "row " + endRow + " col " + endColumn);

                    startRow = fixedRow;
                    if (startRow > endRow) {
                        point = MID_TOP;
                    }
                    originalRange.stRow = startRow;
                    originalRange.enRow = endRow;
                }
                break;
            case MID_LEFT:
                cellMeta = tabularView.getCellAt(rawX, rawY);
                if (cellMeta.getContent() != null) {
                    endRow = cellMeta.getRow();
                    endColumn = cellMeta.getColumn();

                    Log.d(TAG, "onMove: " + endRow + " " + endColumn + " " + " incoming " + originalRange.stRow + " " + originalRange.stCol +
                            " " + originalRange.enRow + " " + originalRange.enCol + " ");
                    // A hit in column 0 is read as the range's current start column.
                    if (endColumn == 0) {
                        endColumn = originalRange.stCol;
                    }
                    startColumn = fixedColumn;
                    if (startColumn < endColumn) {
                        point = MID_RIGHT;
                    }
                    if (startColumn > endColumn) {
                        endColumn = startColumn + endColumn - (startColumn = endColumn);
                    }
                    originalRange.stCol = startColumn;
                    originalRange.enCol = endColumn;
                }
                break;
        }
        // Runs for every case, so even an unchanged range is widened to whole merged ranges.
        expandToMergedRanges(originalRange);
        return originalRange;
    }

    /**
     * Each edge is the metadata offset scaled by zoom and display density, plus a margin of 8
     * times the density. With density 2, zoom 1.5 and a column offset of 100, left is 100*2*1.5+16
     * = 316. Right and bottom add the last column's width or the last row's height before scaling.
     * The shared bounds array is returned, and the next call overwrites it.
     */
    @Override
    public float[] getRangeBounds(Range currentRange) {
        float zoom = manager.gridManager.getZoom();
        float density = manager.activity.getResources().getDisplayMetrics().density;
        OcrTableMetaDataImpl metaData = manager.gridManager.getMetaData();
        rectF.left = (manager.gridManager.getMetaData().getColumnOffset(currentRange.stCol) * density * zoom)
                + (8.0F * density);
        rectF.top =  (manager.gridManager.getMetaData().getRowOffset(currentRange.stRow) * density * zoom)
                + (8.0F * density);
        rectF.right = (metaData.getColumnOffset(currentRange.enCol) + metaData.getColumnWidth(currentRange.enCol)) *
                density * zoom + (8.0F * density);
        rectF.bottom = (metaData.getRowOffset(currentRange.enRow) + metaData.getRowHeight(currentRange.enRow)) *
                density * zoom + (8.0F * density);
        Log.d(TAG, "getViewBoundsForRange: " + currentRange.stRow + " " + currentRange.stCol + " " + currentRange.enRow + " " + currentRange.enCol + " " + rectF);

        bounds[0] = rectF.left;
        bounds[1] = rectF.top;
        // Entries 2 and 3 hold width and height, each reduced by the edge_width dimension.
        bounds[2] = rectF.right - rectF.left - manager.activity.getResources().getDimension(R.dimen.edge_width);
        bounds[3] = rectF.bottom - rectF.top - manager.activity.getResources().getDimension(R.dimen.edge_width);
        return bounds;
    }

    @Override
    public void reset() {
        point = NO_POINT;
    }

    @Override
    public int getCurrentPoint() {
        return point;
    }

    /**
     * Works out which handle a touch-down hits, stores it in point and anchors the opposite
     * corner. Returns NO_POINT in edit mode, when there is no range, or when the touch misses
     * every handle.
     */
    @Override
    public int getPointAt(Range range, MotionEvent event) {
        point = NO_POINT;
        if (TextLayoutManager.isInEditMode()) {
            return point;
        }
        if (range == null) {
            return point;
        }
        // Half-width of each touch band: the handle diameter plus the box's start padding.
        slop = diameter + selectionBox.getPaddingStart();
        horizontalSlop = selectionBox.getMeasuredWidth()/5;
        verticalSlop = selectionBox.getMeasuredHeight()/5;

        float rawX = event.getX();
        float rawY = event.getY();
        int[] loc = new int[2];
        int[] tvLoc = new int[2];
        selectionBox.getLocationInWindow(loc);
        tabularView.getLocationInWindow(tvLoc);
        // left stays in window coordinates, while top is made relative to the tabular view by
        // subtracting that view's window y.
        float left = loc[0];
        float top = loc[1] - tvLoc[1];
        float width = selectionBox.getMeasuredWidth();
        float height = selectionBox.getMeasuredHeight();

        // With left 100 and slop 30, x from 70 to 130 matches the left edge.
        boolean matchLeft = rawX >= left - slop && rawX <= left + slop;
        boolean matchRight = rawX >= left + width - slop && rawX <= left + width + slop;

        // Unlike the other edges, the top band reaches only inward, from top to top + slop.
        boolean matchTop = rawY >= top && rawY <= top + slop;
        boolean matchBottom = rawY >= top + height - slop && rawY <= top + height + slop;

        if (matchLeft && matchTop) {
            point = TOP_LEFT;
        } else if (matchRight && matchBottom) {
            point = BOTTOM_RIGHT;
        }
        int stCol = range.stCol;
        int stRow = range.stRow;
        // For a range starting in column 0, the middle of the top edge also grabs top-left and the
        // middle of the bottom edge grabs bottom-right, overriding the corner result. Otherwise,
        // for a range starting in row 0, the middles of the left and right edges do the same.
        if (stCol == 0) {
            boolean matchMidHor = rawX >= left + width / 2 - slop && rawX <= left + width / 2 + slop;
            if (matchMidHor && matchTop) {
                point = TOP_LEFT;
            } else if (matchMidHor && matchBottom) {
                point = BOTTOM_RIGHT;
            }
        } else if (stRow == 0) {
            boolean matchMidVer = rawY >= top + height / 2 - slop && rawY <= top + height / 2 + slop;
            if (matchLeft && matchMidVer) {
                point = TOP_LEFT;
            } else if (matchRight && matchMidVer) {
                point = BOTTOM_RIGHT;
            }
        }
        int enRow = range.enRow;
        int enCol = range.enCol;
        // The anchor is the corner opposite the grabbed handle; for NO_POINT the previous anchor
        // is kept.
        switch (point) {
            case TOP_LEFT:
                fixedRow = enRow;
                fixedColumn = enCol;
                break;
            case BOTTOM_RIGHT:
                fixedRow = stRow;
                fixedColumn = stCol;
                break;
            case MID_TOP:
                fixedRow = enRow;
                fixedColumn = stCol;
                break;
            case MID_RIGHT:
            case MID_BOTTOM:
                fixedRow = stRow;
                fixedColumn = stCol;
                break;
            case MID_LEFT:
                fixedRow = stRow;
                fixedColumn = enCol;
                break;
        }
        Log.d(TAG, "onDown: touchpoint  point "  + point);
        onDownX = rawX;
        onDownY = rawY;
        return point;
    }

    /**
     * Tap selection. When no handle is held, returns a one-cell range at the touch, grown over
     * merges, and stores it as the active cell. Returns null when a handle is held or the cell has
     * no content.
     */
    @Override
    public Range resolveRangeAt(MotionEvent event) {
        if (point == NO_POINT) {
            CellMeta cellMeta = tabularView.getCellAt(event.getX(), event.getY());
            if (cellMeta.getContent() != null) {
                int r = cellMeta.getRow();
                int c = cellMeta.getColumn();
                activeRow = r;
                activeColumn = c;
                Range range = new Range(activeRow, activeColumn, activeRow,activeColumn);
                expandToMergedRanges(range);
                return range;
            }
            return null;
        }
        return null;
    }

    /**
     * Widens range in place, repeating passes until one changes nothing, because growing over one
     * merge can bring another into reach. With range (2,2)-(2,2) and merges (1,1)-(2,3) and
     * (0,3)-(1,4), the first merge gives (1,1)-(2,3), which now meets the second and gives
     * (0,1)-(2,4). The loop ends because the range only grows and every bound comes from a merge.
     */
    public void expandToMergedRanges(Range range) {
        /* grow the selection over every merged range that intersects it */
        List<Range> cells = manager.gridManager.getCells();
        boolean grown;
        do {
            grown = false;
            for (Range merge : cells) {
                // A merge counts only if it intersects the range and sticks out past at least one
                // side, so a pass with no growth ends the loop.
                if (merge.intersects(range)
                        && (merge.stRow < range.stRow || merge.stCol < range.stCol
                        || merge.enRow > range.enRow || merge.enCol > range.enCol)) {
                    range.stRow = merge.stRow < range.stRow ? merge.stRow : range.stRow;
                    range.stCol = merge.stCol < range.stCol ? merge.stCol : range.stCol;
                    range.enRow = merge.enRow > range.enRow ? merge.enRow : range.enRow;
                    range.enCol = merge.enCol > range.enCol ? merge.enCol : range.enCol;
                    grown = true;
                }
            }
        } while (grown);
    }

}
