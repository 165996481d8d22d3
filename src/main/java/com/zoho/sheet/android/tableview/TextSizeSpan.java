/*
 * Text size span whose size can be changed after construction; draw and measure apply the same
 * size, keeping layout and rendering in step.
 */
package com.zoho.sheet.android.tableview;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

public class TextSizeSpan extends AbsoluteSizeSpan {
    boolean mDip;
    int size;

    public TextSizeSpan(int size) {
        super(size);
        this.size = size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // With mDip set, size is in dp and scaled by the paint's density, e.g. 12 at density 2.0
        // gives 24 px; otherwise it is used as pixels.
        if (mDip) {
            textPaint.setTextSize(size * textPaint.density);
        } else {
            textPaint.setTextSize(size);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        if (mDip) {
            textPaint.setTextSize(size * textPaint.density);
        } else {
            textPaint.setTextSize(size);
        }
    }

}
