/*
 * Paints a scrollable, zoomable grid of cells onto a Canvas: cell backgrounds, grid lines and each
 * cell's text layout. drawTable does four passes in a fixed order, each painting over the last:
 * the scrolled body, then the frozen top rows, then the frozen left columns, then the corner where
 * both meet. Sizes are kept in dip and turned into pixels by multiplying by density and zoom.
 * Pixel steps are turned back into dip with Math.round to find the next row or column index. Every
 * pass shares one CalculationCache and the margin and viewport fields, so their values carry from
 * one pass to the next.
 */
package com.zoho.sheet.android.tableview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.util.Log;

import com.zoho.sheet.android.tableview.model.CellContent;

class DrawImpl {
    public static final String TAG = "DrawImpl";

    /**
     * Set by each drawCell call, so after drawTable they hold the values of the last cell drawn.
     */
    float allocatedHeight, actualHeight, diff;

    /**
     * Scroll position in pixels; drawTable first stores the raw scroll values, then clamps them at
     * zero before the passes run.
     */
    private float canvasTop, canvasLeft;


    /**
     * Pixel gaps between the board edges and the table; drawTable clamps each at zero, and the
     * right and bottom ones stop grid lines at the table's far edges.
     */
    private float marginTop = 0, marginLeft = 0, marginRight = 0, marginBottom = 0;
    /**
     * Dip positions of the table's right edge (last column) and bottom edge (last row), used to
     * work out marginRight and marginBottom.
     */
    private float lastColDipX, lastRowDipY;
    private float density;

    private TabularView tabularView;
    private TableViewAttrs viewAttrs;

    /**
     * The fill paint for cell backgrounds and the stroke paint for grid lines; drawTable re-reads
     * both colors on each call.
     */
    private Paint gridBgColor = new Paint(Paint.ANTI_ALIAS_FLAG),
            gridLinePaint = new Paint();

    /**
     * Visible area in dip; left and top are found from the scroll position, right and bottom are
     * where the body pass stopped.
     */
    private RectF viewPort = new RectF(0, 0, 0, 0);
    private CalculationCache calculation;

    /**
     * Reads the display density once and sets up both paints; the grid line stroke width is set
     * only here, while the colors are set again in drawTable.
     */
    public DrawImpl(TabularView tabularView, TableViewAttrs viewAttrs) {
        this.lastColDipX = 0;
        this.tabularView = tabularView;
        calculation = new CalculationCache();
        this.viewAttrs = viewAttrs;
        density = this.tabularView.getResources().getDisplayMetrics().density;

        gridBgColor.setStyle(Paint.Style.FILL);
        gridBgColor.setAntiAlias(true);
        gridBgColor.setColor(this.viewAttrs.getGridBackGroundColor());

        gridLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        gridLinePaint.setAntiAlias(true);
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setColor(this.viewAttrs.getGridLineColor());
        gridLinePaint.setStrokeWidth(this.viewAttrs.getGridLineSize());

    }

    /**
     * Sets the cell's text size for the current zoom, measures the layout, shifts down by the
     * vertical padding and draws the layout with its top-left at (x, y). A cell draw listener that
     * returns true from onDrawCell stops the drawing after the size and measurements are done.
     */
    public final void drawCell(CellContent cellContent, Canvas canvas, float x, float y) {


        // TextSizeSpan
        final TextSizeSpan textSizeSpan = cellContent.getSizeSpan();
        // Scales the stored font size by zoom and rounds it, e.g. font 11 at zoom 1.5 gives 16.5,
        // which rounds to 17.
        float fontSize = cellContent.getFontSize();

        textSizeSpan.size = Math.round(tabularView.getZoom() * fontSize);


        // Spans the whole value; the span is set before the layout is fetched below.
        cellContent.value.setSpan(cellContent.getSizeSpan(), 0, cellContent.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Layout layout = cellContent.getLayout();

        allocatedHeight = layout.getHeight();
        // Measured height is one line's top-to-bottom font metric span times the line count.
        actualHeight = (layout.getPaint().getFontMetrics().bottom - layout.getPaint().getFontMetrics().top) * layout.getLineCount();

        diff = (allocatedHeight - (actualHeight));

        float paddingTopLayout = this.viewAttrs.getVerticalPadding();

        // The vertical padding is doubled and scaled by zoom, e.g. padding 2 at zoom 1.5 moves the
        // text down 6 px.
        y = y + (paddingTopLayout * tabularView.getZoom() * 2);

        // A cell draw listener may take over the drawing of the cell.

        if (tabularView.getCellDrawListener() != null && tabularView.getCellDrawListener().onDrawCell())
            return;
        // translate moves the layout to the cell position, and restore undoes it so the next cell
        // starts from the same canvas state.
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Does nothing when the table has no rows or no columns. Each pass starts from a first row and
     * column, walks across one row until it passes the board width or runs out of columns, then
     * steps down until it passes the board height or runs out of rows.
     */
    public final void drawTable(Canvas canvas) {
        gridBgColor.setColor(viewAttrs.getGridBackGroundColor());
        gridLinePaint.setColor(viewAttrs.getGridLineColor());

        TableMetaData metaData = tabularView.getTableData();

        if (metaData.getColumnCount() != 0 && metaData.getRowCount() != 0) {
            // getColumnOffset plus getRowHeight of the last column, the same pair the cell loop
            // uses as a column's left edge and width.
            this.lastColDipX = metaData.getColumnOffset(metaData.getColumnCount() - 1) + metaData.getRowHeight(metaData.getColumnCount() - 1);
            // getColumnWidth plus getRowOffset of the last row, the same pair the cell loop uses
            // as a row's top and height.
            this.lastRowDipY = metaData.getColumnWidth(metaData.getRowCount() - 1) + metaData.getRowOffset(metaData.getRowCount() - 1);
            this.canvasLeft = tabularView.getScrollX();
            this.canvasTop = tabularView.getScrollY();
            // Example: scrollable padding 40 and scroll 15 leave a 25 px left margin; scroll 60
            // gives -20, which the clamp below turns into 0.
            this.marginLeft = tabularView.getScrollablePaddingLeft() - this.canvasLeft;
            this.marginTop = tabularView.getScrollablePaddingTop() - this.canvasTop;
            // Board width minus the table's right edge on screen, e.g. board 1000, last edge 300
            // dip, density 2, zoom 1, no scroll, padding 40: 1000 - (600 + 40) = 360.
            this.marginRight = (float) tabularView.getBoardWidth() - ((this.lastColDipX * density) * tabularView.getZoom() - this.canvasLeft + viewAttrs.getScrollablePaddingLeft());
            this.marginBottom = (float) tabularView.getBoardHeight() - ((this.lastRowDipY * density) * tabularView.getZoom() - this.canvasTop + viewAttrs.getScrollablePaddingTop());
            this.marginLeft = this.marginLeft < 0 ? 0 : this.marginLeft;
            this.marginTop = this.marginTop < 0 ? 0 : this.marginTop;
            this.marginRight = this.marginRight < 0 ? 0 : this.marginRight;
            this.marginBottom = this.marginBottom < 0 ? 0 : this.marginBottom;


            // Pixel top of the first unfrozen row, found with the same getColumnWidth call the
            // loops use for a row's top.
            calculation.freezeRowsPaintedHeight = ((metaData.getColumnWidth(viewAttrs.getFreezeRows()) * density) * tabularView.getZoom());
            // Left,top,right,bottom of the visible canvas in dip(value = total dip value of the viewport)


            // Finding the starting values of x and y
            this.canvasTop = tabularView.getScrollY();
            // From here the scroll values are clamped at zero, while the margins above used the
            // raw values.
            this.canvasTop = (this.canvasTop < 0) ? 0 : this.canvasTop;
            this.canvasLeft = tabularView.getScrollX();
            this.canvasLeft = (this.canvasLeft < 0) ? 0 : this.canvasLeft;

            // Example: scroll 300, padding 20, density 2, zoom 1.5: (300 - 20) / 3 = 93.3, which
            // rounds to 93 dip.
            viewPort.top = Math.round((this.canvasTop - viewAttrs.getScrollablePaddingTop()) / (density * tabularView.getZoom()));
            viewPort.top = viewPort.top < 0 ? 0 : viewPort.top;
            viewPort.left = Math.round((this.canvasLeft - viewAttrs.getScrollablePaddingLeft()) / (density * tabularView.getZoom()));
            viewPort.left = viewPort.left < 0 ? 0 : viewPort.left;
            // startXdip is the left edge of the column under the viewport's left edge, so a column
            // that is partly scrolled off is still drawn from its real edge.
            calculation.startCol = metaData.getRowIndexAt(viewPort.left);
            calculation.startXdip = metaData.getColumnOffset(calculation.startCol);
            // The frozen-row count is added so the body begins that many rows below the row found
            // at the viewport top.
            calculation.startRow = (metaData.getColumnIndexAt(viewPort.top) + viewAttrs.getFreezeRows());
            calculation.dipY = metaData.getColumnWidth(calculation.startRow);

            calculation.row = calculation.startRow;
            Log.d(TAG, "drawTable: painting after freeze rows start row "+calculation.row +" "+viewPort.top+" "+canvasTop +" "+ metaData.getColumnWidth(1));

            // Scrolled body pass: positions subtract the viewport's top-left, so cells move with
            // the scroll.
            do {
                calculation.rowTop = (metaData.getColumnWidth(calculation.row) * density) * tabularView.getZoom();
                calculation.rowHt = (metaData.getRowOffset(calculation.row) * density) * tabularView.getZoom();
                // Example: row top 100 dip and viewport top 93 dip at density 2, zoom 1.5 give 300
                // - 279 = 21 px, plus canvasTop and marginTop.
                calculation.pointerY = (this.canvasTop + calculation.rowTop + marginTop) - tabularView.getZoom() * (viewPort.top * density);
                calculation.dipX = calculation.startXdip;
                calculation.col = metaData.getRowIndexAt(calculation.dipX);

                do {
                    calculation.colWt = (metaData.getRowHeight(calculation.col) * density) * tabularView.getZoom();
                    calculation.colLeft = (metaData.getColumnOffset(calculation.col) * density) * tabularView.getZoom();
                    // Column left in pixels, minus the scrolled-off width, plus the scroll and
                    // left margin.
                    calculation.pointerX = (calculation.colLeft + canvasLeft) - tabularView.getZoom() * (viewPort.left * density) + marginLeft;


                    // Each cell paints its own background and then its right border, so a later
                    // cell's fill does not cover the border of the cell before it.
                    canvas.drawRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt,
                            calculation.pointerY + calculation.rowHt, gridBgColor);
                    canvas.drawLine(calculation.pointerX + calculation.colWt, calculation.pointerY, calculation.pointerX + calculation.colWt,
                            calculation.pointerY + calculation.rowHt, gridLinePaint);

                    // Moves the text in by the zoomed horizontal padding; the loop test below uses
                    // this moved position.
                    calculation.pointerX = calculation.pointerX + viewAttrs.getHorizontalPadding() * tabularView.getZoom();
                    CellContent cell = metaData.getCellContent(calculation.row, calculation.col);
                    if (cell != null) {
                        canvas.save();
                        // The clip's right edge is pulled in by the grid line size and the
                        // padding, so text cannot spill into the border or the next cell.
                        canvas.clipRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt - viewAttrs.getGridLineSize() - viewAttrs.getHorizontalPadding() * tabularView.getZoom(), calculation.pointerY + calculation.rowHt);
                        drawCell(cell, canvas, calculation.pointerX, calculation.pointerY);
                        canvas.restore();

                    }
                    // Turns the pixel width back into dip, e.g. 300 px at density 2, zoom 1.5
                    // gives 100, and getRowIndexAt finds the column that starts there.
                    calculation.dipX += Math.round((calculation.colWt / (density * tabularView.getZoom())));

                    calculation.col = metaData.getRowIndexAt(calculation.dipX);
                } while ((calculation.pointerX - canvasLeft) < tabularView.getBoardWidth() && calculation.col < metaData.getColumnCount());

                // the drawing of columns on each row has ended, draw horizontal line once now.
                calculation.pointerX = (calculation.startXdip * density * tabularView.getZoom() + canvasLeft) - (viewPort.left * density) * tabularView.getZoom() + marginLeft;
                // One bottom border per row, running from the start column's left edge to the
                // board's right edge minus marginRight, so it stops at the table's end.
                canvas.drawLine(calculation.pointerX, calculation.pointerY + calculation.rowHt,
                        ((canvasLeft + (float) tabularView.getBoardWidth())) - this.marginRight, calculation.pointerY + calculation.rowHt, gridLinePaint);

                calculation.pointerY += calculation.rowHt;
                // Same pixel-to-dip step as for columns; getColumnIndexAt then picks the next row.
                calculation.dipY += Math.round((calculation.rowHt / (density * tabularView.getZoom())));
                calculation.row = metaData.getColumnIndexAt(calculation.dipY);
            } while ((calculation.pointerY - canvasTop) < tabularView.getBoardHeight() && calculation.row < metaData.getRowCount());

            // Left border of the table, running from the top margin down to the board bottom minus
            // marginBottom.
            canvas.drawLine(canvasLeft + marginLeft, canvasTop + marginTop, canvasLeft + marginLeft,
                    this.canvasTop + (float) tabularView.getBoardHeight() - this.marginBottom, gridLinePaint);

            calculation.pointerX = (calculation.startXdip + canvasLeft) - (viewPort.left * density) * tabularView.getZoom() + marginLeft;
            // Top border of the table, running across to the board's right edge minus marginRight.
            canvas.drawLine(this.canvasLeft + marginLeft, this.canvasTop + marginTop, this.canvasLeft + (float) tabularView.getBoardWidth() - this.marginRight,
                    this.canvasTop + marginTop, gridLinePaint);
             // Kept as dip values so getViewPort reports how far the body pass reached.
             viewPort.right = calculation.dipX;
            viewPort.bottom = calculation.dipY;

            // DRAWING OF FROZEN ROWS.

            if (viewAttrs.getFreezeRows() > 0) {

                // Frozen-row pass: rows start at 0 and pointerY does not subtract the viewport
                // top, so these rows stay fixed at the top while columns still scroll sideways.
                viewPort.left = Math.round((canvasLeft - viewAttrs.getScrollablePaddingLeft()) / (density * tabularView.getZoom()));
                viewPort.left = viewPort.left < 0 ? 0 : viewPort.left;
                calculation.row=0;
                calculation.dipY=metaData.getColumnWidth(0);

                viewPort.top = Math.round((this.canvasTop - viewAttrs.getScrollablePaddingTop()) / (density * tabularView.getZoom()));
                viewPort.top = viewPort.top < 0 ? 0 : viewPort.top;


                do {
                    calculation.rowTop = (metaData.getColumnWidth(calculation.row) * density) * tabularView.getZoom();
                    calculation.rowHt = (metaData.getRowOffset(calculation.row) * density) * tabularView.getZoom();
                    // No viewport-top term, unlike the body pass, which keeps the frozen rows
                    // pinned vertically.
                    calculation.pointerY = (this.canvasTop + marginTop + calculation.rowTop);
                    calculation.dipX= calculation.startXdip;


                    calculation.col = metaData.getRowIndexAt(calculation.dipX);

                    do {
                        calculation.colWt = (metaData.getRowHeight(calculation.col) * density) * tabularView.getZoom();
                        calculation.colLeft = (metaData.getColumnOffset(calculation.col) * density) * tabularView.getZoom();
                        calculation.pointerX = (calculation.colLeft + canvasLeft) + marginLeft - tabularView.getZoom() * (viewPort.left * density);

                        canvas.drawRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridBgColor);

                        canvas.drawLine(calculation.pointerX + calculation.colWt, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridLinePaint);

                        calculation.pointerX = calculation.pointerX + viewAttrs.getHorizontalPadding() * tabularView.getZoom();
                        CellContent cell = metaData.getCellContent(calculation.row, calculation.col);

                        if (cell != null) {
                            canvas.save();
                            canvas.clipRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt - viewAttrs.getGridLineSize() - viewAttrs.getHorizontalPadding() * tabularView.getZoom(), calculation.pointerY + calculation.rowHt);
                            drawCell(cell, canvas, calculation.pointerX, calculation.pointerY);
                            canvas.restore();

                        }

                        calculation.dipX += Math.round((calculation.colWt / (density * tabularView.getZoom())));

                        calculation.col = metaData.getRowIndexAt(calculation.dipX);


                    } while ((calculation.pointerX - canvasLeft) < tabularView.getBoardWidth() &&
                            calculation.col < metaData.getColumnCount());


                    // draw vertical
                    canvas.drawLine(marginLeft + canvasLeft, canvasTop + marginTop,
                            marginLeft + canvasLeft, this.canvasTop + (float) tabularView.getBoardHeight() - this.marginBottom, gridLinePaint);

                    calculation.pointerX = (calculation.startXdip * density * tabularView.getZoom() + canvasLeft) - (viewPort.left * density) * tabularView.getZoom() + marginLeft;
                    canvas.drawLine(calculation.pointerX, calculation.pointerY + calculation.rowHt,
                            this.canvasLeft + (float) tabularView.getBoardWidth() - this.marginRight,
                            calculation.pointerY + calculation.rowHt, gridLinePaint);

                    calculation.pointerY += calculation.rowHt;
                    calculation.dipY+=Math.round(calculation.rowHt/(density *tabularView.getZoom()));
                    calculation.row = metaData.getColumnIndexAt(calculation.dipY);
                    // Stops after the last frozen row or once past the board's bottom edge.
                    if (calculation.pointerY - tabularView.getScrollY() >= tabularView.getBoardHeight() || calculation.row >= viewAttrs.getFreezeRows()) {
                        break;
                    }

                } while (true);

                calculation.pointerX = (calculation.startXdip + canvasLeft) - (viewPort.left * density) * tabularView.getZoom() + marginLeft;
                // Draws a line along the lower edge of the frozen band, at the bottom of the last
                // frozen row drawn.
                canvas.drawLine(this.canvasLeft + marginLeft, calculation.pointerY, this.canvasLeft + (float) tabularView.getBoardWidth() - marginRight,
                        calculation.pointerY, gridLinePaint);

            }

            // Plotting frozen columns

            if (viewAttrs.getFreezeColumns() > 0) {

                // Frozen-column pass: it always starts at column 0, and pointerX does not subtract
                // the viewport left, so these columns stay fixed at the left while rows scroll.
                viewPort.left = Math.round((canvasLeft - viewAttrs.getScrollablePaddingLeft()) / (density * tabularView.getZoom()));
                viewPort.left = viewPort.left < 0 ? 0 : viewPort.left;
                calculation.startCol = 0;
                // This startXdip is also what the corner pass below starts from, so the two passes
                // must run in this order.
                calculation.startXdip = metaData.getColumnOffset(calculation.startCol);

                viewPort.top = Math.round((canvasTop - viewAttrs.getScrollablePaddingTop()) / (density * tabularView.getZoom()));
                viewPort.top = viewPort.top < 0 ? 0 : viewPort.top;
                // Starts at the same row as the body pass, so the frozen columns line up with the
                // scrolled rows.
                calculation.startRow = (metaData.getColumnIndexAt(viewPort.top) + viewAttrs.getFreezeRows());
                calculation.dipY = metaData.getColumnWidth(calculation.startRow);


                calculation.row = calculation.startRow;

                do {
                    calculation.rowTop = (metaData.getColumnWidth(calculation.row) * density) * tabularView.getZoom();
                    calculation.rowHt = (metaData.getRowOffset(calculation.row) * density) * tabularView.getZoom();
                    calculation.pointerY = (canvasTop + marginTop + calculation.rowTop) - tabularView.getZoom() * (viewPort.top * density);
                    calculation.dipX = calculation.startXdip;
                    calculation.col = metaData.getRowIndexAt(calculation.dipX);

                    do {
                        calculation.colWt = (metaData.getRowHeight(calculation.col) * density) * tabularView.getZoom();
                        calculation.colLeft = (metaData.getColumnOffset(calculation.col) * density) * tabularView.getZoom();
                        // No viewport-left term, which keeps this band pinned horizontally.
                        calculation.pointerX = (calculation.colLeft + canvasLeft) + marginLeft;


                        canvas.drawRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridBgColor);

                        //vertical lines
                        canvas.drawLine(calculation.pointerX + calculation.colWt, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridLinePaint);

                        calculation.pointerX = calculation.pointerX + viewAttrs.getHorizontalPadding() * tabularView.getZoom();
                        CellContent cell = metaData.getCellContent(calculation.row, calculation.col);

                        if (cell != null) {
                            canvas.save();
                            canvas.clipRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt - viewAttrs.getGridLineSize() - viewAttrs.getHorizontalPadding() * tabularView.getZoom(), calculation.pointerY + calculation.rowHt);
                            drawCell(cell, canvas, calculation.pointerX, calculation.pointerY);
                            canvas.restore();

                        }
                        calculation.dipX += Math.round((calculation.colWt / (density * tabularView.getZoom())));

                        calculation.col = metaData.getRowIndexAt(calculation.dipX);


                    } while ((calculation.pointerX - canvasLeft) < tabularView.getBoardWidth() &&
                            calculation.col < viewAttrs.getFreezeColumns());


                    calculation.pointerX = canvasLeft + marginLeft;
                    //horizontal from LHS
                    canvas.drawLine(calculation.pointerX, calculation.pointerY + calculation.rowHt,
                            calculation.pointerX + (calculation.dipX) * density * tabularView.getZoom(),
                            calculation.pointerY + calculation.rowHt, gridLinePaint);

                    calculation.pointerY += calculation.rowHt;
                    calculation.dipY+=Math.round(calculation.rowHt/(density *tabularView.getZoom()));

                    calculation.row = metaData.getColumnIndexAt(calculation.dipY);

                } while ((calculation.pointerY - tabularView.getScrollY()) < tabularView.getBoardHeight() &&
                        calculation.row < metaData.getRowCount());
            }

            // Corner pass: the cells that are in both a frozen row and a frozen column are drawn
            // last, with neither scroll offset, so they cover both bands.
            if (viewAttrs.getFreezeRows() > 0 && viewAttrs.getFreezeColumns() > 0) {
                calculation.startRow = 0;
                calculation.dipY = metaData.getColumnWidth(calculation.startRow);
                calculation.row = calculation.startRow;
                calculation.col = 0;
                do {
                    calculation.rowTop = (metaData.getColumnWidth(calculation.row) * density) * tabularView.getZoom();
                    calculation.rowHt = (metaData.getRowOffset(calculation.row) * density) * tabularView.getZoom();
                    // Like the frozen-row pass, the top is fixed at canvasTop plus marginTop.
                    calculation.pointerY = (canvasTop + calculation.rowTop + marginTop);
                    calculation.dipX = calculation.startXdip;
                    calculation.col = (metaData.getRowIndexAt(calculation.dipX));
                    do {
                        calculation.colWt = (metaData.getRowHeight(calculation.col) * density) * tabularView.getZoom();
                        calculation.colLeft = (metaData.getColumnOffset(calculation.col) * density) * tabularView.getZoom();
                        // Like the frozen-column pass, the left is fixed at canvasLeft plus
                        // marginLeft.
                        calculation.pointerX = (calculation.colLeft + canvasLeft) + marginLeft;

                        canvas.drawRect(calculation.pointerX, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridBgColor);

                        //vertical rt
                        canvas.drawLine(calculation.pointerX + calculation.colWt, calculation.pointerY, calculation.pointerX + calculation.colWt,
                                calculation.pointerY + calculation.rowHt, gridLinePaint);

                        calculation.pointerX = calculation.pointerX + viewAttrs.getHorizontalPadding() * tabularView.getZoom();
                        CellContent cell = metaData.getCellContent(calculation.row, calculation.col);

                        if(cell != null){
                            canvas.save();
                            canvas.clipRect(calculation.pointerX, calculation.pointerY, calculation.pointerX+calculation.colWt - viewAttrs.getGridLineSize() - viewAttrs.getHorizontalPadding() * tabularView.getZoom(), calculation.pointerY + calculation.rowHt);
                            drawCell(cell,canvas ,calculation.pointerX, calculation.pointerY);
                            canvas.restore();

                        }
                        calculation.dipX += Math.round((calculation.colWt / (density * tabularView.getZoom())));

                        calculation.col = metaData.getRowIndexAt(calculation.dipX);
                    }while ((calculation.pointerX - canvasLeft) < tabularView.getBoardWidth() &&
                            calculation.col < viewAttrs.getFreezeColumns());


                    calculation.pointerX = canvasLeft + marginLeft;
                    //horizontal frm lhs
                    canvas.drawLine(calculation.pointerX, calculation.pointerY + calculation.rowHt,
                            calculation.pointerX + (calculation.dipX) * density * tabularView.getZoom(),
                            calculation.pointerY + calculation.rowHt, gridLinePaint);


                    calculation.pointerY += calculation.rowHt;
                    calculation.dipY+=Math.round(calculation.rowHt/(density *tabularView.getZoom()));
                    calculation.row = metaData.getColumnIndexAt(calculation.dipY);

                } while ((calculation.pointerY - canvasTop) < tabularView.getBoardHeight() &&
                        calculation.row < viewAttrs.getFreezeRows());
            }

        }
    }

    /**
     * The left margin clamped at zero by the last drawTable call.
     */
    public final float getMarginLeft() {
        return this.marginLeft;
    }

    /**
     * The top margin clamped at zero by the last drawTable call.
     */
    public final float getMarginTop() {
        return this.marginTop;
    }

    /**
     * Returns the RectF object itself, so callers see later drawTable updates; it holds dip
     * values.
     */
    public final RectF getViewPort() {
        return this.viewPort;
    }

    /**
     * Scratch state shared by all four drawTable passes: row and col are indices, dipX and dipY
     * are running positions in dip, and the pointer, width, height, top and left values are
     * pixels. Each pass resets the fields it reads before use, apart from startXdip, which the
     * corner pass takes from the frozen-column pass.
     */
    public class CalculationCache {
        float freezeRowsPaintedHeight = 0;
        float freezeColsPaintedWidth = 0;
        int startCol;
        float startXdip;
        int startRow;
        float dipY;
        int row;
        float dipX;
        int col;
        float colWt;
        float colLeft;
        float pointerX;
        float rowTop;
        float rowHt;
        float pointerY;
    }

}
