package com.zoho.sheet.android.ocr.sort;

/**
 * Arranges the recognised text blocks of a scanned table into its grid of cells.
 */
public interface BlockSwapper {
    void buildTable();
}
