package com.zoho.scanner.edgev2.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.zoho.scanner.engine.core.android.PageExporter;
import com.zoho.scanner.engine.core.render.LegacyFilterIds;

/**
 * Applies the scanner's image filters to one bitmap. Filter types are the legacy filter ids
 * (1 original, 2 grey, 3 black and white, ...), mapped onto the engine's filters.
 */
public class ImageSegmentation {
    private Bitmap mBitmap;
    private Bitmap filtered;
    private int currentFiler = LegacyFilterIds.ORIGINAL;
    private int textThickness = 1;

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public Bitmap getFiltered() {
        return filtered;
    }

    public int getCurrentFiler() {
        return currentFiler;
    }

    public void setCurrentFiler(int filterType) {
        this.currentFiler = filterType;
    }

    public int getTextThickness() {
        return textThickness;
    }

    public void setTextThickness(int textThickness) {
        this.textThickness = textThickness;
    }

    /** Turns the source bitmap by the given degrees; 0 leaves it as it is. */
    public void rotateFilterImage(int degrees) {
        if (mBitmap == null || degrees % 360 == 0) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
    }

    /** Returns the source bitmap with the given filter type applied; the source is kept. */
    public Bitmap setConvertImage(int filterType) {
        currentFiler = filterType;
        filtered = PageExporter.INSTANCE.applyFilter(mBitmap, LegacyFilterIds.INSTANCE.toFilter(filterType));
        return filtered;
    }

    /** Lets go of the source and the last result; recycling them is the caller's. */
    public void clearImage() {
        mBitmap = null;
        filtered = null;
    }
}
