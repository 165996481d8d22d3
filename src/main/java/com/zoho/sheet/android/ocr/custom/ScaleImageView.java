/*
 * An image view that draws its image scaled about the top-left corner by an accumulated factor;
 * setScaleFactor multiplies rather than replaces, so calls with 2 and then 1.5 give 3.
 */
package com.zoho.sheet.android.ocr.custom;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends androidx.appcompat.widget.AppCompatImageView {
    float scaleFactor = 1f;

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);

        super.onDraw(canvas);

        canvas.restore();
    }

    public void setScaleFactor(float factor) {
        this.scaleFactor *= factor;
    }

    protected ScaleImageView() {
        super(null, null);
    }
}
