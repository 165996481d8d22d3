package com.zoho.sheet.android.ocr.crop.model;

import android.graphics.Point;

/**
 * A crop outline of eight points: the four corners and the midpoints of the four edges.
 */
public class Polygon extends Rectangle {
    public Point midtop, midleft, midbottom, midright, topright, bottomleft;
}
