package com.zoho.sheet.android.ocr.sheetview;

/**
 * Holds a static flag that is package-private and starts false.
 */
public class CompatUtil {

    /**
     * Whether a RecyclerView is in use.
     */
    static boolean isRecyclerView;
}
