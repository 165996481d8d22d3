package com.zoho.sheet.android.tableview;

import android.content.Context;
import android.graphics.Rect;

/**
 * Holds the Context and the indices of the rows and columns that need to be displayed.
 * */

public class ViewportMetrics {

    TableMetaData metaData;// Holds the information about the contents' dimensions that are required for drawing the table.
    Context context;
    Rect indices;
    int rowCount, colCount;
    float colWidth, rowHeight;
}
