package com.zoho.sheet.android.tableview;

import android.graphics.Color;

/**
 * Colours the table uses when its attributes set none.
 */
public final class TableViewDefaultConfiguration {
    public static final int GRIDLINE_COLOR = Color.rgb(0xDA, 0xDC, 0xE0);
    public static final int GRID_BG_COLOR = Color.WHITE;
    public static final int GRID_TEXT_COLOR = Color.rgb(0x20, 0x21, 0x24);

    private TableViewDefaultConfiguration() {
    }
}
