/*
 * Static helpers for the table screen. One tests whether two recognised text lines share enough
 * height to sit on one row. The other shows or hides the selection box's handle layers depending
 * on edit mode.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public class Util {
    static final String TAG = Util.class.getSimpleName();
    /**
     * These handle numbers differ from SelectionResolver2's (MID_TOP is 1 here and 2 there), so
     * the two sets can't be mixed.
     */
    public static final int TOP_LEFT = 0, MID_TOP = 1, TOP_RIGHT = 2, BOTTOM_LEFT = 3, BOTTOM_MID = 4, BOTTOM_RIGHT = 5, MID_LEFT = 6, MID_RIGHT = 7;

    /**
     * Lines that don't overlap fail, and a line that spans the other vertically passes. Otherwise
     * the shared height must exceed a third of the height of the box that starts higher (line2
     * when tops are equal). Tops 0 and 15 with bottoms 30 and 45 share 15, more than 10, and pass;
     * tops 0 and 25 share only 5 and fail.
     */
    public static boolean overlapsVertically(SheetViewModel.Line line, SheetViewModel.Line line2) {
        Rect t1 = line.getBoundingBox(), t2 = line2.getBoundingBox();
        float top1 = t1.top;
        float bottom1 = t1.bottom;
        float top2 = t2.top;
        float bottom2 = t2.bottom;
        if(top1 > bottom2 || bottom1 < top2){
            return false;
        }
        if(top1 < top2) {
            if(bottom1 < bottom2){
                if(bottom1 - top2 > (bottom1-top1)/3){
                    return true;
                }
            }
            else {
                return true;
            }
        }
        else {
            if(bottom2< bottom1){
                if(bottom2 - top1 > (bottom2-top2)/3){
                    return true;
                }
            }
            else{
                return true;
            }
        }
        return false;
    }

    /**
     * In edit mode all six handle layers are hidden. Otherwise only the top-left and bottom-right
     * handles show at full alpha, the only two handles that SelectionResolver2.getPointAt assigns.
     */
    public static void showSelectionHandles(LayerDrawable selectionMarks) {
        Log.d(TAG, "showSelectionHandles: ineditmode "+TextLayoutManager.isInEditMode());
        if (TextLayoutManager.isInEditMode()) {
            selectionMarks.findDrawableByLayerId(R.id.left_top).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.right_bottom).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.top_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.bottom_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.left_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.right_mid).setAlpha(0);
        } else {
            selectionMarks.findDrawableByLayerId(R.id.left_top).setAlpha(255);
            selectionMarks.findDrawableByLayerId(R.id.right_bottom).setAlpha(255);
            selectionMarks.findDrawableByLayerId(R.id.top_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.bottom_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.left_mid).setAlpha(0);
            selectionMarks.findDrawableByLayerId(R.id.right_mid).setAlpha(0);
        }
    }
}
