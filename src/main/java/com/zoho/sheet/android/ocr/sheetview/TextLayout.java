/*
 * Marker type with no members, implemented by TextLayoutManager.
 */
package com.zoho.sheet.android.ocr.sheetview;

public interface TextLayout {

}
