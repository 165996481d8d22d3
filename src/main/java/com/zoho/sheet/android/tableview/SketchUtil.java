/*
 * Package-private class holding no state, with only an empty public constructor.
 */
package com.zoho.sheet.android.tableview;

class SketchUtil {

    public SketchUtil() {
    }
}
