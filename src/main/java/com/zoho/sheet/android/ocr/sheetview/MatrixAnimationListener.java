/*
 * Per-frame update listener that turns four animated values (translation and scale on each axis)
 * into an image matrix for a crop view. It writes them into a shared nine-value array, so every
 * other matrix entry stays as the caller filled it. It then builds a new Matrix from the array and
 * applies it to the view.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.zoho.sheet.android.ocr.crop.CropView2;

class MatrixAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final PhoneBottomSheet owner;
    /**
     * Changed in place on every frame; the five entries other than translation and scale are never
     * written here.
     */
    final float[] matrixValues;
    final CropView2 cropView;

    public MatrixAnimationListener(PhoneBottomSheet phoneBottomSheet, float[] animMatValues, CropView2 referenceView) {
        owner = phoneBottomSheet;
        matrixValues = animMatValues;
        cropView = referenceView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float translateX = (Float) animation.getAnimatedValue("translationX");
        Float translateY = (Float) animation.getAnimatedValue("translationY");
        Float scaleX = (Float) animation.getAnimatedValue("scaleX");
        Float scaleY = (Float) animation.getAnimatedValue("scaleY");
        matrixValues[Matrix.MTRANS_X] = translateX;
        matrixValues[Matrix.MTRANS_Y] = translateY;
        matrixValues[Matrix.MSCALE_X] = scaleX;
        matrixValues[Matrix.MSCALE_Y] = scaleY;
        Matrix animMatrix = new Matrix();
        animMatrix.setValues(matrixValues);
        cropView.setImageMatrix(animMatrix);
    }

}
