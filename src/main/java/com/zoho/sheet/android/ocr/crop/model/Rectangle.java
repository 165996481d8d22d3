package com.zoho.sheet.android.ocr.crop.model;

import android.graphics.Point;

/**
 * Holds the top-left and bottom-right corners of a rectangle as integer points.
 */
public class Rectangle {

    /**
     * Both points are null until assigned, and they can be changed directly.
     */
    public Point topleft, bottomright;

}
