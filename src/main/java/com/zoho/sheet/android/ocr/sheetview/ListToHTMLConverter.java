/*
 * Builds an HTML table string, or a JSONObject keyed by each row's first entry, from recognized
 * cell text. toHtml picks its source by the static flag CompatUtil.isRecyclerView: either the flat
 * values list, read spanCount entries per row, or the nested gridData rows. values and spanCount
 * are read but never assigned in this class, so they must be set before toJsonObject, or before
 * toHtml in the flat mode.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.text.TextUtils;
import android.util.Log;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListToHTMLConverter {
    static final String TABLE_START = "<table>";
    static final String TABLE_END = "</table>";
    static final String HTML_START = "<html>";
    static final String HTML_END = "</html>";
    static final String DOCTYPE_TAG = "<!DOCTYPE html>";
    static final String ROW_START = "<tr>";
    static final String ROW_END = "</tr>";
    static final String ROW_SPAN_PROP = "rowspan=";
    static final String COL_SPAN_PROP = "colspan";
    static final String CELL_START = "<td>";
    static final String CELL_END = "</td>";
    public static final String TAG = ListToHTMLConverter.class.getSimpleName();
    static final String SPACE_CHAR = "&nbsp;";
    List<String> values;
    int spanCount;
    List<List<CustomCellContent>> gridData;
    List<Range> mergelist;

    /**
     * The first argument is stored as mergelist and the second as gridData, which is the grid that
     * the non-flat branch of toHtml reads.
     */
    public ListToHTMLConverter(ArrayList list, List mergedDetails) {
        super();
        this.gridData = mergedDetails;
        this.mergelist = list;
    }

    public ListToHTMLConverter() {
    }

    public final String toHtml() {
        if (CompatUtil.isRecyclerView) {
            StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append(DOCTYPE_TAG).append(HTML_START).append(TABLE_START).append(ROW_START);
            // the first row is skipped; the opening row tag is already written above
            for (int i = spanCount + 1; i < values.size(); i++) {
                // Column 0 of each row opens a row instead of writing a cell. With spanCount 4 and
                // 12 values, indices 5, 6, 9 and 10 become cells, and index 8 opens the second
                // row.
                if (i % spanCount == 0) {
                    htmlBuilder.append(ROW_START);
                } else {
                    htmlBuilder.append(CELL_START);
                    if (TextUtils.isEmpty(values.get(i))) {
                        htmlBuilder.append(SPACE_CHAR);
                    } else {
                        htmlBuilder.append(values.get(i));
                    }
                    htmlBuilder.append(CELL_END);
                    // After the second-to-last column the row closes and i steps over the last
                    // column, so that entry is never written.
                    if (i % spanCount == spanCount - 2) {
                        htmlBuilder.append(ROW_END);
                        i = i + 1;
                    }
                }
            }
            htmlBuilder.append(TABLE_END).append(HTML_END);
            Log.d(TAG, "execute: " + htmlBuilder.toString());
            return htmlBuilder.toString();
        } else {
            StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append(DOCTYPE_TAG).append(HTML_START).append(TABLE_START);
            for (int row = 0; row < gridData.size(); row++) {
                htmlBuilder.append(ROW_START);
                List<CustomCellContent> cells = gridData.get(row);
                for (int col = 0; col < cells.size(); col++) {
                    htmlBuilder.append(CELL_START);
                    // Empty or null text is written as a non-breaking space entity; any other text
                    // is appended as it stands, with no escaping.
                    if (TextUtils.isEmpty(cells.get(col).value)) {
                        htmlBuilder.append(SPACE_CHAR);
                    } else {
                        htmlBuilder.append(cells.get(col).value);
                    }
                    htmlBuilder.append(CELL_END);
                }
                htmlBuilder.append(ROW_END);
            }
            htmlBuilder.append(TABLE_END).append(HTML_END);
            Log.d(TAG, "execute: " + htmlBuilder.toString());
            return htmlBuilder.toString();
        }
    }

    /**
     * Row 0 is skipped and the cells of row 1 go under key "0". Each later row is stored under its
     * own first entry, leaving out the first and last columns. With spanCount 4 and 12 values the
     * result is {"0":[v5,v6], v8:[v9,v10]}. A repeated first entry replaces the earlier row's
     * array.
     */
    public final JSONObject toJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        object.put("0", array);
        for (int i = spanCount + 1; i < values.size(); i++) {
            if (i % spanCount == 0) {
                array = new JSONArray();
                // A trailing partial row, when the size is not a multiple of spanCount, gets a
                // fresh array that is never put into the object, so its cells are dropped.
                if (i / spanCount == values.size() / spanCount) {
                    continue;
                }
                object.put(values.get(i), array);
            } else {
                if (TextUtils.isEmpty(values.get(i))) {
                    array.put(SPACE_CHAR);
                } else {
                    array.put(values.get(i));
                }
                if (i % spanCount == spanCount - 2) {
                    i = i + 1;
                }
            }
        }
        return object;
    }
}
