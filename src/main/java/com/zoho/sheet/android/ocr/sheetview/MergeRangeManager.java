/*
 * Reports whether a range matches any entry of mergeList using Range.isSameRange; an empty list
 * gives false.
 */
package com.zoho.sheet.android.ocr.sheetview;

import java.util.List;

public class MergeRangeManager {
    List<Range> mergeList;

    public final boolean isInMergedRange(Range range) {
        for (Range mergedRange : mergeList) {
            if (mergedRange.isSameRange(range)) {
                return true;
            }
        }
        return false;
    }
}
