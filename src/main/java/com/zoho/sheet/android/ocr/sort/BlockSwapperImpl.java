/*
 * Turns OCR text blocks into a grid of cell strings stored in gridData. buildTable first flattens
 * the blocks into non-empty lines and groups lines that overlap vertically into rows, keyed by top
 * y. It can then shrink word boxes to contours they mostly cover, and it picks one reference row
 * whose word gaps set the column boundaries. Next it puts each row's words into columns by their
 * left edges. It reports placement metrics through OcrAnalytics, merges cells that touch
 * vertically, and drops empty rows and columns. applyBounds grows each cell's box as words are
 * added.
 */
package com.zoho.sheet.android.ocr.sort;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.ocr.sheetview.OcrAnalytics;
import com.zoho.sheet.android.ocr.sheetview.SheetViewModel;
import com.zoho.sheet.android.ocr.sheetview.SheetViewModel.Element;
import com.zoho.sheet.android.ocr.sheetview.SheetViewModel.Line;
import com.zoho.sheet.android.ocr.sheetview.SheetViewModel.TextBlock;
import com.zoho.sheet.android.ocr.sheetview.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps the constructor's inputs and exposes the result in gridData, which is valid only after
 * buildTable has run; each call to buildTable replaces gridData with a new list.
 */
public class BlockSwapperImpl implements BlockSwapper {
    List<Rect> textPoints;
    Activity activity;
    List<SheetViewModel.TextBlock> textBlocks;
    List<SheetViewModel.ContourRect> textContours;
    public List<String> rows;
    public List<List<CustomCellContent>> gridData;
    public static final String TAG = "BlockSwapperImpl";
    /**
     * One column span between two consecutive x boundaries; colst is below colend because both
     * come from ascending, distinct SparseIntArray keys.
     */
    public class Colums {
        int colst, colend;
        public Colums(int colst, int colend) {
            this.colst = colst;
            this.colend = colend;
        }
    }
    /**
     * Per-row statistics used to choose the reference row: index is the row's position in
     * top-to-bottom order, dxcount is one plus the number of wide gaps between neighbouring words,
     * and width is the span from the leftmost left edge to the rightmost right edge.
     */
    public class RowMeta {
        int wordCount;
        int index;
        int dxcount;
        String text;
        int width;
        public RowMeta(int wordCount, int index, int dxcount, String text, int width) {
            this.wordCount = wordCount;
            this.index = index;
            this.dxcount = dxcount;
            this.text = text;
            this.width = width;
        }
    }

    /**
     * Stores the given lists by reference; either list may be null, which buildTable handles by
     * producing an empty grid or skipping the contour step.
     */
    public BlockSwapperImpl(Activity activity, List<SheetViewModel.TextBlock> textBlocks, List<SheetViewModel.ContourRect> textContours) {
        this.activity = activity;
        this.textBlocks = textBlocks;
        this.textContours = textContours;
    }

    @Override
    public final void buildTable() {
        // gridData is reset before any early return, so null blocks or blocks without text leave
        // an empty grid rather than a stale one.
        gridData = new ArrayList<>();
        if(textBlocks == null) {
            return;
        }

        //Step 0: Debug logging
        StringBuilder sb = new StringBuilder();
        for( TextBlock line: textBlocks) {
            if (line == null) continue;
            sb.append(line.getText());
            sb.append("\n");
        }
            Log.d(TAG, "BlockSwapper: untouched text \n"+sb);

        //Step 1: non-empty text blocks
        ArrayList<TextBlock> legitBlocks = new ArrayList<>();
        for(TextBlock textBlock : textBlocks) {
            if(textBlock == null)continue;
            if(TextUtils.isEmpty(textBlock.getText()))continue;
            legitBlocks.add(textBlock);
        }
//Step 2. Legit lines separated into an ArrayList
        ArrayList<Line> legitLines = new ArrayList<>();
        for(TextBlock legitBlock : legitBlocks){
            if(legitBlock.getLines() == null)continue;
            if(legitBlock.getLines().size() > 0 ){
                for(Line lineofText : (List<Line>) legitBlock.getLines()){
                    if(lineofText == null)continue;
                    if(TextUtils.isEmpty(lineofText.getText()))continue;
                    legitLines.add(lineofText);
                }
            }
        }
        if(legitLines.size() == 0){
            return;
        }
//Step 3.  Sorted lines of text ArrayList, so y=increasing from top to bottom.
        Collections.sort( legitLines, new Comparator<Line>() {
            @Override
            public int compare(Line o1, Line o2) {
                // Integer tops are widened to float; only ascending order matters here, so the
                // grouping below meets higher lines first.
                return Float.compare(o1.getBoundingBox().top, o2.getBoundingBox().top);
            }
        });
//Step 4: Grouping vertically overlapping lines into rows, keyed by their top.
        TreeMap<Integer,ArrayList<Line>> subBlkMaps = new TreeMap<>(); //( top, ArrayList<lines>)
        // The topmost line seeds the first row group under its own top value.
        Line first = legitLines.get(0);
        Rect firstBound = first.getBoundingBox();
        ArrayList<Line> firstSubBlkLine = new ArrayList<>();
        firstSubBlkLine.add(first);
        subBlkMaps.put(firstBound.top,firstSubBlkLine);
        for(int i = 1; i < legitLines.size(); i++){
            Line line = legitLines.get(i);
            Set<Integer> topSet = subBlkMaps.keySet();
            boolean foundBlock = false;
            // Each new line is tested only against the first line of each existing group, in
            // ascending top order, and joins the first group it overlaps; new keys are added only
            // after this loop, so the key set is not changed while it is iterated.
            for(Integer topY : topSet){
                Line linesAddedTopBlkFirst = subBlkMaps.get(topY).get(0);
                if(Util.overlapsVertically(linesAddedTopBlkFirst, line)){
                    subBlkMaps.get(topY).add(line);
                    foundBlock = true;
                    break;
                }
            }

            if(!foundBlock){
                ArrayList<Line> currentSubBlkLines = new ArrayList<>();
                currentSubBlkLines.add(line);
                subBlkMaps.put( line.getBoundingBox().top, currentSubBlkLines );
            }
            if(line.getText().contains("DESCRIPTION")){
                Log.d(TAG, "BlockSwapper: DESCRIPTION Y "+line.getBoundingBox().top);
            }
            if(line.getText().contains("OTY RATE ANQUNT")){
                Log.d(TAG, "BlockSwapper: OTY RATE ANQUNT "+line.getBoundingBox().top);
            }
        }
//Step 5:   Sorting lines of each block based on their left edges
        Collection<ArrayList<Line>> venn = subBlkMaps.values();
        // Ordering each group left to right gives the reading order that the gap counting and the
        // column assignment below depend on.
        for(ArrayList<Line> l : venn){
            Collections.sort(l, new Comparator<Line>() {
                @Override
                public int compare(Line o1, Line o2) {
                    return Float.compare(o1.getBoundingBox().left, o2.getBoundingBox().left);
                }
            });
        }
//Step 6: A tree map containing list of elements on each row  ( top,[ listOfElements ])
        TreeMap<Integer, ArrayList<Element>> listColumnSortedSubBlks = new TreeMap<>();
        ArrayList<Element> elementsOfAllRows = new ArrayList<>();
        // Elements of a row follow the left-sorted line order, each line contributing its elements
        // in getElements order; elementsOfAllRows is a flat copy used only by the contour step.
        for(Map.Entry<Integer, ArrayList<Line>> e : subBlkMaps.entrySet()){
            ArrayList<Line> currentSubBlockLiness = e.getValue();
            ArrayList<Element> currentSubBlockElements = new ArrayList<>();
            for( Line lineOfText : currentSubBlockLiness){
                currentSubBlockElements.addAll(lineOfText.getElements());
                elementsOfAllRows.addAll(lineOfText.getElements());
            }
            listColumnSortedSubBlks.put(e.getKey(), currentSubBlockElements);
        }

        //Step 7 : Merging word bounding boxes with 60% overlap with the text contours
        if(textContours != null && textContours.size() > 0){
            StringBuilder sbf = new StringBuilder();
            for(Element element : elementsOfAllRows) {
                Rect elementBounds = element.getBoundingBox();
                for (SheetViewModel.ContourRect rect : textContours) {
                    // Skips contours whose box does not touch the element box; boxes that only
                    // share an edge still pass and are then rejected by the zero-area check below.
                    if(rect.x > elementBounds.right || rect.y > elementBounds.bottom || rect.x + rect.width < elementBounds.left || rect.y + rect.height < elementBounds.top )continue;

                    sbf.delete(0, sbf.length());

                    int x,y, x1, y1;
                    x1 = rect.x + rect.width;
                    y1 = rect.y + rect.height;
                    x = rect.x;
                    y = rect.y;
                    // Intersection area of the two boxes. Example: an element at x 0..100, y 0..20
                    // (area 2000) and a contour at x 10..120, y 2..30 give an overlap of
                    // 90*18=1620, which is above 0.6*2000=1200, so the element is clipped to
                    // 10..100, 2..20.
                    float overlapRegion = (float) Math.max(0, Math.min(elementBounds.right, x1) - Math.max(elementBounds.left, x)) *
                            Math.max(0, Math.min(elementBounds.bottom, y1) - Math.max(elementBounds.top, y));

                    if(overlapRegion > 0 && overlapRegion > ( 0.6f * elementBounds.width() * elementBounds.height() )){
                            // elementBounds is the same Rect through the inner loop, so later
                            // contours are tested against the already clipped box; the order of
                            // textContours can therefore change the result.
                            elementBounds.left = Math.round(Math.max(elementBounds.left, x));
                            elementBounds.top = Math.round( Math.max(elementBounds.top, y) );
                            elementBounds.right = Math.round( Math.min(elementBounds.right, x1) );
                            elementBounds.bottom = Math.round( Math.min(elementBounds.bottom, y1) );

                            sbf.append(" MERGED!!!    ");
                    }
                    sbf.append("["+rect.x + "," + rect.y + ", " + (rect.x + rect.width) + "," + (rect.y + rect.height) );
                    sbf.append("]     ");
                    sbf.append(elementBounds.toShortString());
                    Log.d(TAG, "sort: merging Text contours "+element.getText()+"  "+ sbf);
                }
            }
        }
//Step 8: Metadata of each row (word count, gap count, text, width)
        this.rows = new ArrayList<>();
        int index = 0;

        ArrayList<RowMeta> aboutRows = new ArrayList<>();
        StringBuilder strb = new StringBuilder();
        for(Map.Entry<Integer, ArrayList<Element>> e: listColumnSortedSubBlks.entrySet()) {
            ArrayList<Element> subList = e.getValue();
            // localMax ends as the largest top and localMin as the smallest bottom, so
            // localMin-localMax is the height of the band shared by every element in the row; it
            // is negative when the elements do not overlap vertically.
            int localMax = subList.get(0).getBoundingBox().top;
            int localMin = subList.get(0).getBoundingBox().bottom;
            for(Element block : subList) {
                if(block.getBoundingBox().top > localMax)
                    localMax = block.getBoundingBox().top;
                if(block.getBoundingBox().bottom < localMin)
                    localMin = block.getBoundingBox().bottom;
            }
            int localPreceedingGap = 1;
            int cloumnLeftBound = subList.get(0).getBoundingBox().left;
            int columnRightBound = subList.get(0).getBoundingBox().right;
            // Works out to band height divided by 1.5. Example: a shared band of 30 gives 20, so
            // only gaps wider than 20 count as column breaks; a negative band makes every gap
            // count.
            float estimatedSpace = ((localMin-localMax)/1.5f)*0.25f*4f;
            int localWordCount = subList.size();
            strb.delete(0, strb.length());
            for (int i = 0; i < subList.size(); i++) {
                if(subList.get(i).getBoundingBox().left < cloumnLeftBound)
                    cloumnLeftBound = subList.get(i).getBoundingBox().left;
                if(subList.get(i).getBoundingBox().right > columnRightBound)
                    columnRightBound = subList.get(i).getBoundingBox().right;
                int preceedingGap = 0;
                if(i < subList.size() - 1){
                    // The absolute value means overlapping neighbours also give a positive gap.
                    preceedingGap = Math.abs(subList.get(i).getBoundingBox().right - (subList.get(i+1).getBoundingBox().left));
                    if(preceedingGap > estimatedSpace){
                        localPreceedingGap += 1;
                    }
                }
                strb.append(subList.get(i).getText());
                strb.append(SPACE);
            }
            aboutRows.add(new RowMeta(localWordCount, index, localPreceedingGap, strb.toString(), (columnRightBound - cloumnLeftBound)));
            index++;
        }

        // Stable ascending sort by width, so rows of equal width keep their top-to-bottom order
        // and the widest row ends up last.
        Collections.sort(aboutRows, new Comparator<RowMeta>() {
            @Override
            public int compare(RowMeta o1, RowMeta o2) {
                return Integer.compare(o1.width, o2.width);
            }
        });

        // The tolerance is fixed at 10% of the widest row's width, even though maxm moves as the
        // candidate changes.
        float gapError = ((float)aboutRows.get(aboutRows.size()-1).width * 0.1f);
        RowMeta candidate = aboutRows.get(aboutRows.size()-1);
        int  maxm = aboutRows.get(aboutRows.size()-1).width;
        // Walks from the next widest row down. A row replaces the candidate when its width is
        // within the tolerance of maxm and it has at least as many gap clusters and words and sits
        // no lower. Example: with widest width 1000 the tolerance is 100; a row of width 950 with
        // more clusters, more words and a smaller index wins, and later rows are then compared to
        // 950.
        for(int p = aboutRows.size()-2; p >= 0; p--){
            int candMax = aboutRows.get(p).width;
            if( (maxm  < candMax+gapError) && ( maxm > candMax-gapError) ) {
                if(aboutRows.get(p).dxcount >= candidate.dxcount && aboutRows.get(p).wordCount >= candidate.wordCount && aboutRows.get(p).index <= candidate.index){
                    candidate = aboutRows.get(p);
                    maxm = candMax;
                }
            }
        }
        //Step 9:  Column boundaries (X values) measured on the widest row
        SparseIntArray xValues = new SparseIntArray();
        SparseIntArray interVals = new SparseIntArray();
        int pivotY = candidate.index;
        // RowMeta.index was counted in the same TreeMap iteration order, so it selects the
        // matching row's elements here.
        ArrayList<Element> pivotList = new ArrayList<>(listColumnSortedSubBlks.values()).get(pivotY);
        int min_ele_height = Integer.MAX_VALUE;
        for(Element b : pivotList){
            if(min_ele_height > (b.getBoundingBox().bottom - b.getBoundingBox().top)){
                min_ele_height = b.getBoundingBox().bottom - b.getBoundingBox().top;
            }
        }
        // Same factor as the row metadata, but based on the shortest element height in the
        // reference row.
        float min_space = ((min_ele_height/1.5f) * 0.25f) * 4f;
        Element prev = pivotList.get(0);
        xValues.put(prev.getBoundingBox().left, 1);
        for(int  i = 1; i < pivotList.size(); i++){
            Element e = pivotList.get(i);

            // A new column starts at an element whose gap from the previous element's right edge
            // is larger than min_space. Example: elements at 10..60, 70..120 and 200..260 with
            // min_space 20 give gaps of 10 and 80, so the boundaries are 10, 200 and 260 (the last
            // right edge).
            if(Math.abs( (e.getBoundingBox().left - prev.getBoundingBox().right) ) > min_space){
                xValues.put(e.getBoundingBox().left, 1);
            }
            prev = e;
        }
        xValues.put(prev.getBoundingBox().right, 1);
        StringBuilder Xcords = new StringBuilder();
        for(int j = 0; j < xValues.size(); j++){
            Xcords.append(xValues.keyAt(j)).append(SPACE);
        }
        Log.d(TAG, "sort3: X values measured at "+ Xcords);

        Log.d(TAG, "sort3: ESTIMATED SPACE WIDTH for fattest row "+min_space);

        //Step 10:  --------Checking if the number of columns exceeds the limit------
        if(xValues.size() > 20){
            Log.d(TAG, "sort3: WARNING ! NUMBER OF COLUMNS EXCEEDS LIMIT 20");
        }

        //Step 11: column break values stored into an ArrayList Custom Class "Columns"
        int index2 = 0;
        StringBuilder sizedOutFails = new StringBuilder();
        ArrayList<Colums> intervals = new ArrayList<>();
        // n sorted boundaries give n-1 consecutive intervals, e.g. 10, 200, 260 give [10,200] and
        // [200,260].
        while(index2 < xValues.size() - 1){
            int i1 = xValues.keyAt(index2);
            int i2 = xValues.keyAt( ++index2 );
            intervals.add(new Colums(i1,i2));
        }

        //Step 12 : creation of gridData List<CustomRowContent>
        for( Map.Entry<Integer, ArrayList<Element>> row : listColumnSortedSubBlks.entrySet()){
            ArrayList<CustomCellContent> rowElements = new ArrayList<>();
            for(int eachColin = 0; eachColin < intervals.size(); eachColin++){
                rowElements.add(new CustomCellContent());
            }
            gridData.add(rowElements);
        }
        //Step 13: inserting rows and columns for elements
        int elementLeftOut = 0;
        int xIntervalIndex = 0;
        // Index of the last interval; once xIntervalIndex reaches it, the remaining elements of
        // the row all go into the last cell.
        int INTERVAL_COUNT = intervals.size() - 1;

        int rowIndex = 0;
        for ( ArrayList<Element> row : listColumnSortedSubBlks.values()) {
            List<CustomCellContent> currentRow = gridData.get(rowIndex);
            // xIntervalIndex only moves forward within a row, so cells fill left to right;
            // branches that decrement i retry the same element against the next interval, and
            // because the index grows on each retry the loop ends.
            xIntervalIndex = 0;
            for (int i = 0; i < row.size(); i++) {
                Element currEle = row.get(i);
                if(xIntervalIndex >= INTERVAL_COUNT){
                    // Overflow past the last interval adds a space before the text only when the cell already has text.
                    currentRow.get(currentRow.size()-1).value.append(currentRow.get(currentRow.size()-1).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                    applyBounds(currEle, currentRow.get(currentRow.size()-1));
                }else if (intervals.get(xIntervalIndex).colend - (currEle.getBoundingBox().bottom - currEle.getBoundingBox().top) * 0.25f < currEle.getBoundingBox().left) {
                    //left lies past the end of current interval, try the next one
                    xIntervalIndex += 1;
                    if(xIntervalIndex >= INTERVAL_COUNT){
                        currentRow.get(INTERVAL_COUNT).value.append(currentRow.get(INTERVAL_COUNT).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                        // The row has INTERVAL_COUNT+1 cells, so the last cell and index
                        // INTERVAL_COUNT are the same cell.
                        applyBounds(currEle, currentRow.get(currentRow.size()-1));
                    }else{
                        i -= 1;
                    }
                }else if ((intervals.get(xIntervalIndex).colst <= currEle.getBoundingBox().left)
                        && (currEle.getBoundingBox().left <= intervals.get(xIntervalIndex).colend)) {
                    //left falls in current interval
                    if (intervals.get(xIntervalIndex).colend - currEle.getBoundingBox().left > currEle.getBoundingBox().right - intervals.get(xIntervalIndex).colend ){
                        // The element stays in this column only if more of its width lies before
                        // colend than after it. Example: for interval [100,200], an element at
                        // 150..280 has 50 before and 80 after, so it is retried on the next
                        // interval.
                        currentRow.get(xIntervalIndex).value.append(currentRow.get(xIntervalIndex).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                        applyBounds(currEle, currentRow.get(xIntervalIndex));
                        // Moving on after placing means the following element is tested against
                        // the next column first.
                        xIntervalIndex += 1;
                    }else{
                        xIntervalIndex += 1;
                        i -= 1;
                    }
                } else if (currEle.getBoundingBox().left <= intervals.get(xIntervalIndex).colst
                        && ( currEle.getBoundingBox().right <= intervals.get(xIntervalIndex).colend )) {
                    // left on left, right before end of current col
                    if (currEle.getBoundingBox().right - intervals.get(xIntervalIndex).colst > intervals.get(xIntervalIndex).colst - currEle.getBoundingBox().left) {
                        // An element straddling colst goes into the current column if most of it
                        // lies right of colst, otherwise into the previous column, or into the
                        // first one when there is no previous column.
                        currentRow.get(xIntervalIndex).value.append(currentRow.get(xIntervalIndex).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                        applyBounds(currEle, currentRow.get(xIntervalIndex));
                    } else {
                        if(xIntervalIndex - 1 < 0){
                            currentRow.get(0).value.append(currentRow.get(0).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                            applyBounds(currEle, currentRow.get(0));
                        }else{
                            currentRow.get(xIntervalIndex - 1).value.append(currentRow.get(xIntervalIndex - 1).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                            applyBounds(currEle, currentRow.get(xIntervalIndex - 1));
                        }
                    }
                } else if ( (currEle.getBoundingBox().left < intervals.get(xIntervalIndex).colst ) && (currEle.getBoundingBox().right > intervals.get(xIntervalIndex).colend)) {
                    //left on left, right on right
                    currentRow.get(xIntervalIndex).value.append(currentRow.get(xIntervalIndex).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                    applyBounds(currEle, currentRow.get(xIntervalIndex));
                    // An element wider than the whole interval fills it, and the next element
                    // starts at the following interval.
                    xIntervalIndex += 1;
                } else if ((intervals.get(xIntervalIndex).colst < currEle.getBoundingBox().left ) && (currEle.getBoundingBox().right < intervals.get(xIntervalIndex).colend) ) {
                    // left on right and right on left
                    currentRow.get(xIntervalIndex).value.append(currentRow.get(xIntervalIndex).value.length() == 0 ? "" : "" + SPACE).append(currEle.getText());
                    applyBounds(currEle, currentRow.get(xIntervalIndex));
                } else {
                    // Elements that match no case are left out of gridData; they are counted and
                    // described for the metrics bundle.
                    StringBuilder sbb = new StringBuilder();
                    sbb.append("sort: ELEMENT NOT INSERTED failure case for ").append(currEle.getText()).append(" ").append(currEle.getBoundingBox().left).append(" ").append(currEle.getBoundingBox().right)
                            .append(" ").append(intervals.get(xIntervalIndex).colst).append(" ").append(intervals.get(xIntervalIndex).colend);
                    Log.d(TAG, sbb.toString());
                    elementLeftOut++;
                    StringBuilder founded = new StringBuilder();
                    founded.append("{value=").append(currEle.getText()).append(", element_left=").append(currEle.getBoundingBox().left)
                            .append(" element_right=").append(currEle.getBoundingBox().right).append(" colst=").append(intervals.get(xIntervalIndex).colst)
                            .append(" colend=").append(intervals.get(xIntervalIndex).colend);
                    founded.append("}").append(" ");
                    sizedOutFails.append(founded.toString());
                }
            }
            rowIndex += 1;
        }
        // adding metrics data
        Bundle extraData = new Bundle();
        // The metrics report the number of dropped elements, their details, the chosen reference
        // row and the detected boundaries.
        extraData.putInt("ELEMENT_LEFT_OUT_COUNT", elementLeftOut);
        extraData.putString("ELEMENT_LEFT_OUT_INDICES", sizedOutFails.toString());
        StringBuilder ocrWidestRow = new StringBuilder();
        ocrWidestRow.append("{ text=").append(candidate.text).append(" row_index=").append(candidate.index).append(" dxes=").append(candidate.dxcount)
                .append(" words=").append(candidate.wordCount).append(" width=").append(candidate.width).append(" }");

        extraData.putString("WIDEST_ROW_DETAILS", ocrWidestRow.toString());
        StringBuilder ocrGridLinesTable = new StringBuilder();
        for(int j = 0; j < xValues.size(); j++){
            ocrGridLinesTable.append(xValues.keyAt(j)).append(SPACE);
        }
        extraData.putString("GRIDLINES_DETECTED", ocrGridLinesTable.toString());
        // Sent before the merge and removal steps, so the reported grid state is the placement
        // result before cells are merged or emptied.
        OcrAnalytics.broadcastEvent(activity, "GRIDLINES_MERGED_AND_TABLE_SORTED", extraData);
        // Step 14:  Merging a cell into the cell above it when the upper cell's bottom meets its top.
        for( int i = 0; i < gridData.size() - 1; i++){
            List<CustomCellContent>  firstRow = gridData.get(i);
            List<CustomCellContent> secondRow = gridData.get(i+1);
            for(int idx = 0; idx < firstRow.size() && idx < secondRow.size(); idx++){
                if(firstRow.get(idx).hasNoBounds() )continue;
                float fCenter = firstRow.get(idx).getBottom();
                float sCenter = secondRow.get(idx).getTop();

                if(fCenter - 0f <= sCenter && sCenter <= fCenter + 0f  ){
                    CustomCellContent fRowCell = firstRow.get(idx);
                    CustomCellContent sRowCell = secondRow.get(idx);

                    fRowCell.value.append( NEW_LINE ).append(sRowCell.value.toString());
                    fRowCell.setLeft( sRowCell.getLeft() < fRowCell.getLeft() ? sRowCell.getLeft() : fRowCell.getLeft() );
                    fRowCell.setRight( sRowCell.getRight() > fRowCell.getRight() ? sRowCell.getRight() : fRowCell.getRight() );
                    fRowCell.setBottom( sRowCell.getBottom() );
                    sRowCell.value.clear();
                    sRowCell.setLeft(-1);
                    sRowCell.setRight(-1);
                    sRowCell.setTop(-1);
                    sRowCell.setBottom(-1);
                    Log.d(TAG, "sort: merging "+firstRow.get(idx).value);
                }
            }
        }

        // Removing the newly emptied rows.
        int columnCount = 0;
        // Drops rows in which every cell is blank after trimming; the iterator's remove keeps the
        // traversal valid. columnCount ends as the longest surviving row.
        for ( Iterator<List<CustomCellContent>> it = gridData.iterator(); it.hasNext(); ) {
            List<CustomCellContent> row = it.next();
            boolean flag = true;
            for(CustomCellContent cell : row){
                if(cell.value != null && cell.value.toString().trim().length() != 0){
                    flag = false;
                }
            }
            if(flag) {
                it.remove();
            } else if(row.size() > columnCount) {
                columnCount = row.size();
            }
        }

        // Step 15 : removing empty intermediate columns
        int removedCount = 0;
        // A column is removed only when no row has any text in it. TextUtils.isEmpty does not
        // trim, so whitespace-only cells keep a column even though they would not keep a row.
        for( int j = 0; j < columnCount; j++){
            boolean flag = true;
            for ( int i = 0; i < gridData.size(); i++){
                if(j < gridData.get(i).size()){
                    if(!TextUtils.isEmpty(gridData.get(i).get(j).value)) {
                        flag = false;
                        break;
                    }
                }
            }

            if(flag) {
                for (int i = 0; i < gridData.size(); i++) {
                    if(j < gridData.get(i).size()){
                        gridData.get(i).remove(j);
                    }
                }
                removedCount += 1;
                // the next column has shifted into index j, check it again
                j -= 1;
                columnCount -= 1;
                continue;
            }
        }
        Log.d(TAG, "sort: removed empty columns " + removedCount);
    }

    /**
     * Left and top come from the first element placed in the cell, while right and bottom are
     * overwritten by each later element, so they reflect the most recently added element rather
     * than a maximum.
     */
    public static void applyBounds(Element element, CustomCellContent data){
        // left and top are taken only from the first element placed in the cell
        if(data.hasNoBounds()) {
            data.setLeft( element.getBoundingBox().left );
            data.setTop( element.getBoundingBox().top );
        }
        data.setRight( element.getBoundingBox().right );
        data.setBottom( element.getBoundingBox().bottom );
    }

    /**
     * NEW_LINE joins the text of vertically merged cells; SPACE separates words inside a cell and
     * the logged boundary values.
     */
    public static char NEW_LINE = '\n';
    public static char SPACE = ' ';
    public static String mCOL_SEPARATOR = "|";
}
