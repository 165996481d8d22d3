/*
 * Drives the phone layout's bottom sheet, which shows the parsed table beneath the scanned image,
 * and keeps the image view in step with it. The methods here move the sheet's MultiScrollBehavior
 * between hidden, half-expanded, expanded and collapsed states. PhoneBottomSheetCallback reacts to
 * those states by resizing the table board and fading the header. Opening the sheet half way
 * records the half and full heights, fits the image into the space above the sheet and confines it
 * there through a viewport-metrics object. Selecting a cell zooms and pans the image so the cell's
 * region is in view, then outlines it with a highlighter drawable whose stroke depends on the
 * image's dominant colour.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.sheet.android.ocr.crop.CropView2;
import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.tableview.TabularView;
import com.zoho.sheet.android.tableview.model.CellContent;
import com.zoho.sheet.android.tableview.model.CellMeta;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public class PhoneBottomSheet implements BottomSheetManager {
    public static final String TAG = PhoneBottomSheet.class.getSimpleName();
    /**
     * Peek height used while the sheet is half-expanded; read from a dimension in hide().
     */
    int collapsedHeight;
    TextPaint textPaint = new TextPaint();
    SheetViewActivity activity;
    ViewGroup bottomSheetLayout;
    View rootView;
    View appbarLayout;
    View topbar;
    MultiScrollBehavior behavior;
    ImageView gridCollapseIcon;
    int fullScreenHeight;
    /**
     * Height the half-expanded sheet covers: the root height minus the behaviour's half-expanded
     * offset. It is zero until hide() runs, and it is subtracted wherever the visible image area
     * is measured.
     */
    int halfScreenHeight;
    /**
     * Set by collapse() and cleared by show() and hide().
     */
    boolean sheetClosed = false;
    TextLayoutManager textLayoutManager;

    /**
     * Image view that shows the scanned picture and draws the cell outline over it.
     */
    CropView2 referenceView;
    View parsedImgContainer;
    /**
     * One outline drawable shared by all placements; setState changes its stroke, so every later
     * placement uses the new colour and width.
     */
    GradientDrawable highlighter;
    int dominantImageColor;
    float[] cornerRadii;

    TabularView tabularView;
    int brightOrange;
    int greenishYellow;
    int highlighterStrokeWidth;

    float prevSf = 0;
    int shortAnimation;

    /**
     * Looks up the views and resources this class works with and starts the sheet hidden. The
     * state callback is registered last, after every field it reads has been set.
     */
    public PhoneBottomSheet(SheetViewActivity activity, TextLayoutManager textLayoutManager) {
        this.activity = activity;
        this.textLayoutManager = textLayoutManager;
        rootView = activity.findViewById(R.id.content_main);
        topbar = activity.findViewById(R.id.topbar);
        appbarLayout = activity.findViewById(R.id.appbarLayout);
        bottomSheetLayout = (ViewGroup) activity.findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams params = bottomSheetLayout.getLayoutParams();
        // The sheet's layout params must be CoordinatorLayout's and must carry a MultiScrollBehavior. Either
        // mismatch fails here, at construction, not on the first state change.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behaviorParam = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (behaviorParam instanceof MultiScrollBehavior) {
            behavior = (MultiScrollBehavior) behaviorParam;
        } else {
            throw new IllegalArgumentException("The view is not associated with MultiScrollBehavior");
        }
        parsedImgContainer = activity.findViewById(R.id.parsed_image_container);
        // The sheet starts hidden until show() or hide() opens it.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        gridCollapseIcon = (ImageView) activity.findViewById(R.id.collapse_ic);
        referenceView = (CropView2) activity.findViewById(R.id.highlighterView);

        highlighter = (GradientDrawable) activity.getDrawable(R.drawable.ocr_text_highlighter);
        // Rounded once to whole pixels; setState adds to this base width for light images.
        highlighterStrokeWidth = Math.round(activity.getResources().getDimension(R.dimen.ocr_highlighter_stroke_width));

        brightOrange = activity.getColor(R.color.bright_orange);
        greenishYellow = activity.getColor(R.color.greenish_yellow);

        float cr = activity.getResources().getDimension(R.dimen.bottom_sheet_corner_radius);
        // GradientDrawable corner radii come as x,y pairs for top-left, top-right, bottom-right
        // and bottom-left, so only the top two corners are rounded.
        cornerRadii = new float[]{cr, cr, cr, cr, 0, 0, 0, 0};

        tabularView = (TabularView) activity.findViewById(R.id.tabular_view);

        behavior.setBottomSheetCallback(new PhoneBottomSheetCallback(this));

    }


    /**
     * Fades the sheet header using the platform's short animation duration. The second animate()
     * call on the same view ends at alpha 1, and its HeaderShownListener makes the header VISIBLE
     * when the fade ends, undoing an earlier HeaderHiddenListener.
     */
    public static void animateHeaders(PhoneBottomSheet thiz) {
        thiz.shortAnimation = thiz.activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        thiz.bottomSheetLayout.findViewById(R.id.header).animate().alpha(0f).setDuration(thiz.shortAnimation).setListener(null);
        thiz.bottomSheetLayout.findViewById(R.id.header).animate().alpha(1f).setDuration(thiz.shortAnimation).setListener(new HeaderShownListener(thiz));
    }

    /**
     * Viewport used while the sheet is open. It shrinks the image view's height by the half-sheet
     * height, so clamping keeps the image inside the part of the view left above the sheet.
     */
    private CropView2.ViewportMetrics cropViewMetrics = new CropView2.ViewportMetrics() {

        @Override
        public boolean applyBounds(Matrix drawMatrix) {

            // Image bounds under the given matrix, in view coordinates; without them no correction
            // can be made.
            RectF keyLine = referenceView.computeDisplayRect(drawMatrix);
            if (keyLine == null) return false;

            float dx = 0f;
            float dy = 0f;
            referenceView.getCropRect();
            float cropheight = keyLine.height();
            float cropwidth = keyLine.width();
            float viewHeight = (float) referenceView.getMeasuredHeight() - halfScreenHeight;
            float viewWidth = referenceView.getMeasuredWidth();
            // Vertical rule: an image shorter than the viewport is centred in it, while a taller
            // one is only nudged so no gap shows above or below. E.g. viewport 600 and image 300
            // tall with top 50 gives dy = 150 − 50 = 100, putting its top at 150.
            if (cropheight <= viewHeight) {
                float vdif = viewHeight - cropheight;
                dy = vdif / 2 - keyLine.top;
            } else {
                if (keyLine.top > 0) {
                    dy = -keyLine.top;
                    Log.d(TAG, "applyMatrixWithValidation: rect.top > 0");
                } else if (keyLine.bottom < viewHeight) {
                    dy = viewHeight - keyLine.bottom;
                    Log.d(TAG, "applyMatrixWithValidation: rect.bottom < viewHeight ");
                }
            }

            // The same rule across the width: centre the image when it is narrower, otherwise pull
            // the nearer edge back to the view edge.
            if (cropwidth <= viewWidth) {
                float hdif = (viewWidth - cropwidth) / 2f;
                dx = hdif - keyLine.left;
            } else {
                if (keyLine.left > 0) {
                    dx = -keyLine.left;
                } else if (keyLine.right < viewWidth) {
                    dx = viewWidth - keyLine.right;
                }
            }

            Log.d(TAG, "applyMatrixWithValidation: deltaY = " + dy + " " + halfScreenHeight + " " + keyLine);
            // The correction goes through the view's translate; placeHighlighter then reads
            // getDrawMatrix for the result.
            referenceView.translate(dx, dy);
            return true;
        }

        @Override
        public int getHeight() {
            return referenceView.getMeasuredHeight() - halfScreenHeight;
        }

        @Override
        public int getWidth() {
            return referenceView.getMeasuredWidth();
        }
    };

    /**
     * Brings the selected cell's image region into view and outlines it. It returns early for
     * indices outside the selection grid and clears the outline for merged or empty cells.
     * Otherwise it zooms if the text would be cramped, pans the cell into view and clamps with
     * cropViewMetrics. Finally it either sets the new matrix at once or animates to it.
     */
    public final void placeHighlighter(CropView2 referenceView, int rowIndex, int columnIndex, boolean matrixAnimation) {
        List<List<CustomCellContent>> structure = activity.textLayoutManager.gridManager.getSelection();
        // -1 means no cell; both indices must also fall inside the grid's row count and that row's
        // width.
        if (rowIndex == -1 || rowIndex >= structure.size()) return;
        if (columnIndex == -1 || columnIndex >= structure.get(rowIndex).size()) return;
        CustomCellContent currentCell = (CustomCellContent) ((List) activity.textLayoutManager.gridManager.getSelection().get(rowIndex)).get(columnIndex);
        Log.d(TAG, "placeHighlighter: " + currentCell.getRect());
        if (currentCell.isMerged()) {
            //absorbed by another cell, ignore
            referenceView.setUserDrawable(null, null);
        } else {

            CellContent cell = tabularView.getTableData().getCellContent(rowIndex, columnIndex);

            // Nothing to point at, so any earlier outline is removed.
            if (TextUtils.isEmpty(cell.value)) {
                referenceView.setUserDrawable(null, null);
            } else {
                Rect bound_rect = new Rect();
                textPaint.getTextBounds(cell.value.toString(), 0, cell.value.length(), bound_rect);
                textPaint.setTypeface(Typeface.SANS_SERIF);
                // Average width per character in pixels; integer division drops the fraction, e.g.
                // "abcd" measuring 42 px gives 10.
                int textWidth = (bound_rect.right - bound_rect.left) / cell.value.length();
                FontMetrics metrics = textPaint.getFontMetrics();
                // Full line height from the font's top to bottom extent; used only in the log
                // below.
                float textHeight = metrics.bottom - metrics.top;
                Matrix imageMatrix = referenceView.getDrawMatrix();

                RectF rect = currentCell.getRect();
                // Rewrites rect from image coordinates into view coordinates, using the matrix the
                // view currently draws with.
                imageMatrix.mapRect(rect);
                Log.d(TAG, "placeHighlighter: rect coords " + rect + "     text width, height " + textWidth + ", " + textHeight);

                // zoom in when the cell is narrower per character than the rendered text
                float rx = rect.width() / cell.value.length();
                float scale = 1;
                // E.g. a 4-character cell 20 px wide gives rx 5; with textWidth 10 the scale
                // becomes 2, doubling the image around the cell's centre.
                if (rx < textWidth) {
                    scale = textWidth / rx;
                } else {
                    scale = 1;
                }

                Log.d(TAG, "placeHighlighter: scale check " + scale + " " + textWidth + " " + rx);
                // A NaN scale falls back to 1 so the matrix stays finite.
                referenceView.scaleBy(Float.isNaN(scale) || Float.isNaN(scale) ? 1 : scale, rect.centerX(), rect.centerY());

                // Height visible below the app bar and above the half-open sheet.
                float availableHeight = ((float) rootView.getMeasuredHeight()) - halfScreenHeight - appbarLayout.getMeasuredHeight();
                // A cell that spills past an edge is centred on that axis, and one already inside
                // is not moved. E.g. view width 1080 and a cell 200 wide at left −50 gives tx =
                // 440 + 50 = 490.
                float tx = (rect.left < 0 || rect.right > referenceView.getMeasuredWidth()) ? (referenceView.getMeasuredWidth() - rect.width()) / 2 - rect.left : 0;
                float ty = (rect.top < 0 || rect.bottom > availableHeight) ? (availableHeight - rect.height()) / 2 - rect.top : 0;
                Log.d(TAG, "placeHighlighter: ty = " + ty);
                referenceView.translate(tx, ty);

                // Read before clamping, so it is the matrix currently on screen and serves as the
                // animation's start.
                Matrix currentMatrix = referenceView.getImageMatrix();
                // The draw matrix is read back only when applyBounds returns true, which needs a
                // display rect.
                if (cropViewMetrics.applyBounds(referenceView.getDrawMatrix())) {
                    Matrix newMatrix = referenceView.getDrawMatrix();
                    if (matrixAnimation) {
                        // animMatValues starts as a copy of the current matrix, so entries that
                        // are not animated keep their current values. MatrixAnimationListener
                        // rewrites translation and scale on each frame, over ValueAnimator's
                        // default duration.
                        float[] currMatValues = new float[9];
                        float[] toMatValues = new float[9];
                        float[] animMatValues = new float[9];
                        currentMatrix.getValues(currMatValues);
                        currentMatrix.getValues(animMatValues);
                        newMatrix.getValues(toMatValues);
                        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", currMatValues[Matrix.MTRANS_X], toMatValues[Matrix.MTRANS_X]);
                        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", currMatValues[Matrix.MTRANS_Y], toMatValues[Matrix.MTRANS_Y]);
                        PropertyValuesHolder pvhSx = PropertyValuesHolder.ofFloat("scaleX", currMatValues[Matrix.MSCALE_X], toMatValues[Matrix.MSCALE_X]);
                        PropertyValuesHolder pvhSy = PropertyValuesHolder.ofFloat("scaleY", currMatValues[Matrix.MSCALE_Y], toMatValues[Matrix.MSCALE_Y]);

                        ValueAnimator animator = new ValueAnimator();
                        animator.setValues(pvhX, pvhY, pvhSx, pvhSy);
                        animator.addUpdateListener(new MatrixAnimationListener(this, animMatValues, referenceView));
                        animator.start();
                    } else {
                        referenceView.setImageMatrix(newMatrix);
                    }
                }
                // The outline uses the cell's padded rectangle, not the mapped rect above. It is
                // set only after any matrix change has been applied or started.
                rect = currentCell.getPaddedRect(activity.getResources().getDimension(R.dimen.ocr_highlighter_padding));
                referenceView.setUserDrawable(highlighter, rect);
            }

        }
    }


    /**
     * Writes the sheet state, peek height and dominant colour into the bundle, under the keys
     * saveState reads back.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        savedInstanceState.putInt("bottomsheet_state", behavior.getState());
        savedInstanceState.putInt("bottomsheet_peek_height", behavior.getPeekHeight());
        savedInstanceState.putInt("dominant_color", dominantImageColor);
    }

    /**
     * Highlights a tapped cell with animation when the selection grid is non-empty and the indices
     * pass a loose check against the row count and the first row's width. placeHighlighter repeats
     * a strict check, so an index equal to the size still returns there.
     */
    @Override
    public void showCellDetails(CellMeta cellMeta) {
        List<List<CustomCellContent>> structure = textLayoutManager.gridManager.getSelection();
        Log.d(TAG, "onSingleTap: called " + cellMeta.getRow() + " " + cellMeta.getColumn() + " " + structure.size() + " " + (structure.isEmpty() ? 0 : structure.get(0).size()));
        if (structure.size() != 0 && cellMeta.getRow() <= structure.size() && cellMeta.getColumn() <= structure.get(0).size())
            placeHighlighter(referenceView, cellMeta.getRow(), cellMeta.getColumn(), true);
    }

    @Override
    public void setState(int dominantImageColor) {
        this.dominantImageColor = dominantImageColor;
        int r = Color.red(dominantImageColor);
        int g = Color.green(dominantImageColor);
        int b = Color.blue(dominantImageColor);
        Log.d(TAG, "setDominantColor: red green blue " + r + " " + g + " " + b);
        // light images get a thicker black outline, everything else a white one
        if (r >= 190 && g >= 190 && b >= 190) {
            Log.d(TAG, "setDominantColor: setting dominant color");
            // Each channel must reach 190 for this branch. E.g. base width 3 px at density 2 gives
            // round(3 + 1.4) = 4 px.
            highlighter.setStroke(Math.round(highlighterStrokeWidth + 0.7f * activity.getResources().getDisplayMetrics().density), Color.BLACK);
        } else {
            Log.d(TAG, "setDominantColor: setting white");
            highlighter.setStroke(highlighterStrokeWidth, Color.WHITE);
        }
    }

    @Override
    public void setImage(Bitmap croppedImageBitmap) {
        int bitmapWidth = croppedImageBitmap.getWidth();
        int bitmapHeight = croppedImageBitmap.getHeight();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // fit the image to the screen width first
        double w = displayMetrics.widthPixels - referenceView.getHorpad() * 2;
        // E.g. screen 1080 px and padding 40 gives w 1000; a 2000 × 3000 bitmap then gives h 1500.
        double h = w * bitmapHeight / bitmapWidth;

        float paddingV = 2 * referenceView.getHorpad();
        float bottomBarHeight = activity.getResources().getDimension(R.dimen.ocr_bottom_bar_height);
        float appBarHeight = activity.getResources().getDimension(R.dimen.ocr_app_bar_height);
        referenceView.setBottomCropLimit(bottomBarHeight);
        referenceView.setTopBarBreach(appBarHeight);
        float availableHeight = ((float) rootView.getMeasuredHeight()) - bottomBarHeight - appBarHeight;

        float left = referenceView.getHorpad();
        // paddingV is already twice the padding and is doubled again, so 4 × horpad of vertical
        // margin is left.
        double maxHeight = availableHeight - paddingV * 2;
        // too tall: fit to the available height and center horizontally
        if (h > maxHeight) {
            w = bitmapWidth * maxHeight / bitmapHeight;
            left = rootView.getMeasuredWidth() / 2f - (float) w / 2f;
            h = maxHeight;
        }

        int[] loc = new int[2];
        rootView.getLocationInWindow(loc);
        // Centres the image vertically within the available height.
        int top = Math.round((availableHeight - (float) h) / 2);

        referenceView.setVisibility(View.VISIBLE);
        // left is rounded, while width and height are truncated toward zero.
        referenceView.init(Math.round(left), top, (int) w, (int) h, croppedImageBitmap);
        referenceView.setCropEnabled(false);
        Log.d(TAG, "fadeAway: " + croppedImageBitmap + " " + left + " " + top + " " + w + " " + h);
    }

    @Override
    public void show() {
        sheetClosed = false;
        activity.findViewById(R.id.table_not_found_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.bottom_sheet_content_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.btn_insert_table).setAlpha(0.38f);
        activity.findViewById(R.id.btn_insert_table).setEnabled(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        activity.textLayoutManager.gridManager.setEmptyState(true);
        Bundle params = new Bundle();
        params.putLong("CURRENT_TIME", System.currentTimeMillis());
        OcrAnalytics.broadcastEvent(activity,"SHOWING_TABLE_EMPTY_STATE", params);
    }

    @Override
    public int getState() {
        return behavior.getState();
    }

    @Override
    public void hide() {
        collapsedHeight = Math.round(activity.getResources().getDimension(R.dimen.ocr_bottom_sheet_collapsed_height));
        halfScreenHeight = rootView.getMeasuredHeight() - behavior.halfExpandedOffset;
        fullScreenHeight = rootView.getMeasuredHeight() - appbarLayout.getMeasuredHeight();
        bottomSheetLayout.getLayoutParams().height = fullScreenHeight;
        Log.d(TAG, "showSheet: heights " + halfScreenHeight + " " + fullScreenHeight);
        sheetClosed = false;
        behavior.setPeekHeight(collapsedHeight);
        bottomSheetLayout.getLayoutParams().height = fullScreenHeight;
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        Rect cropFrame = referenceView.getCropRect();
        Log.d(TAG, "showSheet: cropFrame.top " + cropFrame.top);
        // Clears any earlier zoom, and installs the viewport so that later clamping keeps the
        // image above the half sheet.
        referenceView.resetTransform();
        referenceView.setViewportMetrics(cropViewMetrics);
        // Shifts the image up so the crop frame's top edge lands at the view's horizontal padding.
        float cropTop = - cropFrame.top + referenceView.getHorizontalPadding();
        referenceView.translate(0, cropTop);
        Log.d(TAG, "showSheet: tx ty " + 0f  + " " + cropTop);
        referenceView.setImageMatrix(referenceView.getDrawMatrix());
        int width = referenceView.getMeasuredWidth();
        // The image is sized to fill the viewport: full view width, unless that leaves it shorter
        // than the viewport, then full viewport height. E.g. width 1080 at aspect 2 gives 540;
        // with a 1000 px viewport it becomes 2000 × 1000.
        int height = (int) (width / referenceView.getAspectRatio());
        if (height < cropViewMetrics.getHeight()) {
            height = cropViewMetrics.getHeight();
            width = (int) (referenceView.getAspectRatio() * height);
        }
        SheetViewActivity activity = this.activity;
        Bitmap croppedImageBitmap = SheetViewModel.getInstance().croppedImageBitmap;
        Log.d(TAG, "showSheet: width height " + width + " " + height);
        referenceView.init(0, 0, width, height, croppedImageBitmap);

        // placeHighlighter measures cell text with textPaint, so the size must be set before it
        // runs; showCellDetails relies on it having been set here.
        textPaint.setTextSize(activity.getResources().getDimension(R.dimen.font_size_16));
        Range range = textLayoutManager.selectionManager.curRange;
        if (range != null) {
            // No animation here, since the image was just laid out.
            placeHighlighter(referenceView, range.stRow, range.stCol, false);
        }

        Bundle params = new Bundle();
        params.putLong("CURRENT_TIME", System.currentTimeMillis());
        OcrAnalytics.broadcastEvent(activity,"TABLE_DISPLAYED", params);
    }

    @Override
    public void expand() {
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
        this.dominantImageColor = savedInstanceState.getInt("dominant_color");
        int state = savedInstanceState.getInt("bottomsheet_state");
        int peekHeight = savedInstanceState.getInt("bottomsheet_peek_height");
        behavior.setPeekHeight(peekHeight);
        behavior.setState(state);
        setState(dominantImageColor);
    }

    @Override
    public void collapse() {
        sheetClosed = true;
        bottomSheetLayout.requestLayout();
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        appbarLayout.setVisibility(View.VISIBLE);
        referenceView.setUserDrawable(null, null);
        referenceView.setViewportMetrics(null);
        prevSf = 0;
        referenceView.animate().alpha(0).setDuration(250).setListener(new ReferenceHiddenListener(this)).start();

    }

    @Override
    public void dismiss() {
        CropView2 referenceView = this.referenceView;
        Range curRange = activity.textLayoutManager.selectionManager.curRange;
        if (curRange != null) {
            placeHighlighter(referenceView, curRange.stRow, curRange.stCol, false);
        }
    }

    @Override
    public void reset() {
        activity.findViewById(R.id.table_not_found_layout).setVisibility(View.GONE);
        activity.textLayoutManager.gridManager.setEmptyState(false);
        activity.findViewById(R.id.btn_insert_table).setAlpha(1f);
        activity.findViewById(R.id.btn_insert_table).setEnabled(true);
        activity.findViewById(R.id.btn_insert_table).setClickable(true);
    }
}
