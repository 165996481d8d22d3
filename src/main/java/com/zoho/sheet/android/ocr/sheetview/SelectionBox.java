/*
 * A View subclass adding nothing beyond the framework's single-argument constructor.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.Context;
import android.view.View;

public class SelectionBox extends View {
    public SelectionBox(Context context) {
        super(context);
    }


}
