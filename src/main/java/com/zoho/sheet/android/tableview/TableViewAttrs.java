/*
 * Mutable holder of table display settings: frozen row and column counts, zoom limits, padding,
 * scrollable padding and grid line look. Each field has one getter and one setter that store and
 * return it unchanged, with no validation or derived values, so any ordering among minZoom,
 * defaultZoom and maxZoom is up to whoever fills it.
 */
package com.zoho.sheet.android.tableview;

public class TableViewAttrs {

    /**
     * These start at 0 explicitly; every other field keeps Java's default of 0 or 0f until its
     * setter runs, so a fresh instance reports a zoom of 0.
     */
    private int freezeRows = 0, freezeColumns = 0;
    /**
     * Zoom values are plain floats; nothing here clamps defaultZoom between minZoom and maxZoom.
     */
    private float defaultZoom, maxZoom, minZoom;
    private float horizontalPadding, verticalPadding;
    /**
     * Scrollable padding is kept per side, unlike the single horizontal and vertical padding
     * values above.
     */
    private float scrollablePaddingTop, scrollablePaddingBottom;
    private float scrollablePaddingRight, scrollablePaddingLeft;
    /**
     * Stored as a float, so fractional line widths pass through unrounded.
     */
    private float gridLineSize;
    /**
     * Both colors are held as int values, exactly as passed to their setters.
     */
    private int gridLineColor, gridBackGroundColor;

    /**
     * Sits apart from the other setters but behaves the same: a direct field store.
     */
    public final void setVerticalPadding(float verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public final float getDefaultZoom() {
        return defaultZoom;
    }

    public final int getFreezeColumns() {
        return freezeColumns;
    }

    public final int getFreezeRows() {
        return freezeRows;
    }

    public final int getGridBackGroundColor() {
        return gridBackGroundColor;
    }

    public final int getGridLineColor() {
        return gridLineColor;
    }

    public final float getGridLineSize() {
        return gridLineSize;
    }

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public final float getMaxZoom() {
        return maxZoom;
    }

    public final float getMinZoom() {
        return minZoom;
    }

    public final float getScrollablePaddingBottom() {
        return scrollablePaddingBottom;
    }

    public final float getScrollablePaddingLeft() {
        return scrollablePaddingLeft;
    }

    public final float getScrollablePaddingRight() {
        return scrollablePaddingRight;
    }

    public final float getScrollablePaddingTop() {
        return scrollablePaddingTop;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }

    public final void setDefaultZoom(float defaultZoom) {
        this.defaultZoom = defaultZoom;
    }

    public final void setFreezeColumns(int freezeColumns) {
        this.freezeColumns = freezeColumns;
    }

    public final void setFreezeRows(int freezeRows) {
        this.freezeRows = freezeRows;
    }

    public final void setGridBackGroundColor(int gridBackGroundColor) {
        this.gridBackGroundColor = gridBackGroundColor;
    }

    public final void setGridLineColor(int gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public final void setGridLineSize(float gridLineSize) {
        this.gridLineSize = gridLineSize;
    }

    public final void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public final void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public final void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public final void setScrollablePaddingBottom(float scrollablePaddingBottom) {
        this.scrollablePaddingBottom = scrollablePaddingBottom;
    }

    public final void setScrollablePaddingLeft(float scrollablePaddingLeft) {
        this.scrollablePaddingLeft = scrollablePaddingLeft;
    }

    public final void setScrollablePaddingRight(float scrollablePaddingRight) {
        this.scrollablePaddingRight = scrollablePaddingRight;
    }

    public final void setScrollablePaddingTop(float scrollablePaddingTop) {
        this.scrollablePaddingTop = scrollablePaddingTop;
    }

}
