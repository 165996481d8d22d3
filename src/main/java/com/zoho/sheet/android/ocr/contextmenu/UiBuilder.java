/*
 * Holds the static sizes and typeface used to build context menu views; ContextMenu's constructor
 * fills them from resources, and until then they are zero or null.
 */
package com.zoho.sheet.android.ocr.contextmenu;

import android.graphics.Typeface;

class UiBuilder {
    static int bopTop, morebottom, bopBottom, paddingTop, paddingStart;
    static Typeface robotoMedium;
    static int bopStart, bopEnd, bopiconHt, bopiconWt, moretop, moreStart, moreEnd, moreWt, paddingBottom, paddingEnd, firstItemPaddingStart, elevation, primaryMenuHeight, textSize;

    public UiBuilder() {}
}
