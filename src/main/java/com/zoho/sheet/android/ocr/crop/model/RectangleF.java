/*
 * Float counterpart of Rectangle; both corners are null until assigned.
 */
package com.zoho.sheet.android.ocr.crop.model;

import android.graphics.PointF;

public class RectangleF {
    public PointF topleft, bottomright;
}
