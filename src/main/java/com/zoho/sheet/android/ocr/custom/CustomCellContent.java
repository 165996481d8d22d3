package com.zoho.sheet.android.ocr.custom;

import android.graphics.RectF;
import android.text.SpannableStringBuilder;

import com.zoho.sheet.android.tableview.model.CellContent;

/**
 * A grid cell read from the scanned image: its text and its box on the image. A box of -1 on
 * every side means the cell has no box of its own (empty, or absorbed by a merged cell).
 */
public class CustomCellContent extends CellContent {
    private float left = -1;
    private float top = -1;
    private float right = -1;
    private float bottom = -1;

    public CustomCellContent() {
        super();
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean hasNoBounds() {
        return left < 0 && top < 0 && right < 0 && bottom < 0;
    }

    /** True when the cell was absorbed into a merged cell and kept no box. */
    public boolean isMerged() {
        return hasNoBounds();
    }

    /** A new rectangle of the cell's box. */
    public RectF getRect() {
        return new RectF(left, top, right, bottom);
    }

    /** The cell's box grown by {@code padding} on every side. */
    public RectF getPaddedRect(float padding) {
        return new RectF(left - padding, top - padding, right + padding, bottom + padding);
    }

    /** A copy with its own text and the same box. */
    @Override
    public CustomCellContent clone() {
        CustomCellContent copy = new CustomCellContent();
        copy.value = new SpannableStringBuilder(value);
        copy.setBounds(left, top, right, bottom);
        return copy;
    }
}
