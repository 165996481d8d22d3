/*
 * Integer action codes, numbered consecutively from 0 to 4.
 */
package com.zoho.sheet.android.ocr.sheetview;

public interface Action {
    int STRING_LEFT = 0;
    int STRING_RIGHT = 1;
    int CLEAR = 2;
    int REMOVE = 3;
    int EDIT = 4;
}
