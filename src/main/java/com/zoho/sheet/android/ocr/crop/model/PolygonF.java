/*
 * Adds the other two corners and four edge midpoints as PointF fields.
 */
package com.zoho.sheet.android.ocr.crop.model;

import android.graphics.PointF;

public class PolygonF extends RectangleF {

    public PointF midtop, midleft, midbottom, midright, topright, bottomleft;

}
