/*
 * Shows the table recognized from a cropped photo as an editable grid and returns it to the caller
 * as HTML and JSON. onCreate wires the text layout, grid, selection and bottom sheet managers by
 * direct field assignment. It then builds the grid from the scan model's text blocks and contours
 * and applies color and label overrides from intent extras. Revealing the grid is deferred along a
 * chain: root layout starts DominantColorTask, which posts RevealRunnable, which calls
 * revealScannedText, which posts PlaceSelectionBoxRunnable. The savedInstanceState field is shared
 * with those steps to choose between the default and the restored selection.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.sheet.android.ocr.contextmenu.ContextMenu;
import com.zoho.sheet.android.ocr.crop.CropView2;
import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.ocr.custom.CustomEditText;
import com.zoho.sheet.android.ocr.sort.BlockSwapperImpl;
import com.zoho.sheet.android.tableview.TabularView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SheetViewActivity extends AppCompatActivity {
    /**
     * Keys of the result extras filled by insertTableOnclick: the HTML table, JSON rows of cell
     * strings, the row count and the column count.
     */
    public static final String SCAN_DATA_HTML = "data";
    public static final String SCAN_DATA_JSON = "json";
    public static final String NUM_ROWS = "num_rows";
    public static final String NUM_COLUMNS = "num_cols";
    public static final String TAG = SheetViewActivity.class.getSimpleName();
    /**
     * Intent extra that replaces the insert button's label when non-empty; a later
     * insert_button_text extra overrides it.
     */
    public static final String INSERT_TITLE = "insert_title";
    public static final int SCAN_REQUEST_CODE = 6765;
    /**
     * Passed to setResult instead of RESULT_OK, so callers must check for this code to read the
     * result.
     */
    public static final int SCAN_RESULT_CODE = 7897;
    /* ================================== FIELDS ==============================================*/
    TextLayoutManager textLayoutManager;
    BottomSheetManager bottomSheetManager;
    /**
     * Confirmation dialog shown only from handleBackPress. Its buttons route to
     * KeepEditingDialogListener and DiscardDialogListener, and BackDialogShowListener recolors
     * them.
     */
    AlertDialog backDialog;
    TextView activityTitle;
    View tabularView;
    View fxbar;
    View insertTableBtn;
    boolean isDark;
    /**
     * Bundle received in onCreate, null on a fresh start and cleared by handleBackPress.
     * revealScannedText uses it to choose the default or the restored selection, and
     * PlaceSelectionBoxRunnable uses it to restore edit mode.
     */
    Bundle savedInstanceState;
    View rootView;
    CropView2 highlighterView;

    /* ================================ CALLBACKS ============================================ */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands outState to the bottom sheet and grid managers, then stores the current selection
        // under cur_selection and the edit-mode flag under is_in_edit_mode, both read back through
        // savedInstanceState.
        bottomSheetManager.restoreState(outState);
        textLayoutManager.gridManager.restoreState(outState);
        outState.putParcelable("cur_selection", textLayoutManager.selectionManager.curRange);
        outState.putBoolean("is_in_edit_mode", TextLayoutManager.isInEditMode());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Grid data is reloaded from the static OcrTableMetaDataImpl.data before the grid manager
        // reads the bundle, so grid state is applied to a populated grid. curRange can come back
        // null, in which case revealScannedText keeps its top-left default.
        super.onRestoreInstanceState(savedInstanceState);
        bottomSheetManager.saveState(savedInstanceState);
        textLayoutManager.setGridData(OcrTableMetaDataImpl.data);
        textLayoutManager.gridManager.saveState(savedInstanceState);
        textLayoutManager.selectionManager.curRange = (Range) savedInstanceState.getParcelable("cur_selection");
        // The reveal runs again after the highlighter view lays out. The RootLayoutListener
        // registered in onCreate also still fires, so revealScannedText can run on both paths.
        highlighterView.setVisibility(View.VISIBLE);
        highlighterView.getViewTreeObserver().addOnGlobalLayoutListener(new HighlighterLayoutListener(this));
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);// Light navigation bar with dark icons
        // A white bar background keeps the dark navigation icons requested above visible.
        getWindow().setNavigationBarColor(Color.WHITE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheetview);
        // Kept for revealScannedText and PlaceSelectionBoxRunnable, which run after onCreate has
        // returned.
        this.savedInstanceState = savedInstanceState;
        rootView = findViewById(R.id.content_main);
        activityTitle = findViewById(R.id.tv_sheetview_title);
        highlighterView = findViewById(R.id.highlighterView);
        tabularView = findViewById(R.id.tabular_view);
        fxbar = findViewById(R.id.fxbar);
        // Built once here; BackDialogShowListener colors its buttons each time it is shown.
        backDialog = new AlertDialog.Builder(this, R.style.OcrAlertDialogCustom)
                .setTitle(R.string.discard_table)
                .setMessage(R.string.table_not_saved_msg)
                .setNegativeButton(R.string.keep_editing, new KeepEditingDialogListener(this))
                .setPositiveButton(R.string.discard, new DiscardDialogListener(this))// Discarding clears the table and closes this activity.
                .create();
        backDialog.setOnShowListener(new BackDialogShowListener(this));
        insertTableBtn = findViewById(R.id.btn_insert_table);
        // A non-empty INSERT_TITLE relabels the insert button. If insert_button_text is also
        // non-empty, that later check wins and its text is shown.
        String str = getIntent().getStringExtra(INSERT_TITLE);
        if (!TextUtils.isEmpty(str))
            ((Button) insertTableBtn.findViewById(R.id.insert_btn_og)).setText(str);
        insertTableBtn.setOnClickListener(insertTableOnclick);
        // Managers are wired by assigning fields directly, and the order matters because later
        // objects read earlier ones. For example, selectionManager.activity is copied from
        // textLayoutManager.activity, which must already be set.
        textLayoutManager = new TextLayoutManager();
        textLayoutManager.interceptTouchListener = new TextLayoutManager$1(textLayoutManager);
        textLayoutManager.activity = this;

        // The grid manager starts with no merges, no last edited or selected cell, zoom 1 and the
        // formula bar flagged hidden. Its formula bar is the same view as fxbar.
        GridManager2 gridManager = new GridManager2();
        gridManager.mergeList = new ArrayList<>();
        gridManager.mergeCellsCount = 0;
        gridManager.lastEditedCell = null;
        gridManager.lastSelectedCell = null;
        gridManager.hidefx = false;
        gridManager.zoom = 1.0f;
        gridManager.isItemReordering = false;
        gridManager.isFormulabarVisible = false;
        gridManager.editTextEventListener = new EditTextBackListener(gridManager);
        gridManager.textWatcher = new FormulaBarTextWatcher(gridManager);
        gridManager.activity = this;
        gridManager.textLayoutManager = textLayoutManager;
        gridManager.tabularView = (TabularView) findViewById(R.id.tabular_view);
        // rangeManager shares the grid manager's mergeList instance, so merges recorded through
        // either one are seen by both.
        MergeRangeManager rangeManager = new MergeRangeManager();
        rangeManager.mergeList = gridManager.mergeList;
        gridManager.rangeManager = rangeManager;
        gridManager.focusedColor = getColor(R.color.theme_green);
        gridManager.unfocusedColor = getColor(R.color.dark_pink);
        // Touch, gesture and gesture-complete events from the table view all go to handlers that
        // hold the grid manager.
        gridManager.tabularView.setTouchEventCallback(new TouchEventHandler(gridManager));
        gridManager.tabularView.setGestureEventCallback(new CellGestureListener(gridManager));
        gridManager.tabularView.setGestureCompleteListener(new GestureCompleteHandler(gridManager));
        gridManager.formulaBar = (CustomEditText) findViewById(R.id.fxbar);
        gridManager.formulaBar.setEventListener(gridManager.editTextEventListener);
        gridManager.topBar = findViewById(R.id.topbar);
        gridManager.formulaBar.setAcceptFocus(true);
        gridManager.formulaBar.addTextChangedListener(gridManager.textWatcher);
        gridManager.fxbarHeight = getResources().getDimension(R.dimen.ocr_formula_bar_height);
        gridManager.formulaBar.setOnClickListener(new FormulaBarClickListener(gridManager, textLayoutManager, this));
        textLayoutManager.gridManager = gridManager;

        // The selection manager relies on setContentView having run, since it finds the selection
        // box, bottom bar menu and menu containers by id through the activity.
        SelectionManager selectionManager = new SelectionManager();
        selectionManager.mergeClickListener = new SelectionManager$1(selectionManager);
        selectionManager.unmergeClickListener = new SelectionManager$2(selectionManager);
        selectionManager.delOptionClickListener = new SelectionManager$3(selectionManager);
        selectionManager.manager = textLayoutManager;
        selectionManager.activity = textLayoutManager.activity;
        selectionManager.menuActions = new MenuActionsNew(selectionManager.activity, textLayoutManager, selectionManager, gridManager);
        selectionManager.selectionBox = selectionManager.activity.findViewById(R.id.selection_box2);
        // selection_box_color tints the selection box background; -1 keeps the drawable's own
        // colors.
        int selectionBoxColor = selectionManager.activity.getIntent().getIntExtra("selection_box_color", -1);
        if (selectionBoxColor != -1) {
            selectionManager.selectionBox.setBackgroundTintList(ColorStateList.valueOf(selectionBoxColor));
        }
        selectionManager.bottomBarMenu = (RecyclerView) selectionManager.activity.findViewById(R.id.bottom_bar_menu);
        selectionManager.clearContextMenu = selectionManager.activity.findViewById(R.id.clear_context_menu);
        selectionManager.clearContextMenu.setOnClickListener(selectionManager.menuActions.getClearTextOnClick());
        selectionManager.menuContainer = selectionManager.activity.findViewById(R.id.menu_container);
        TabularView tableView = (TabularView) selectionManager.activity.findViewById(R.id.tabular_view);
        SelectionResolver2 resolver = new SelectionResolver2();
        resolver.bounds = new float[4];
        resolver.rectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        resolver.manager = textLayoutManager;
        resolver.tabularView = tableView;
        resolver.selectionBox = selectionManager.selectionBox;
        // The resolver and the selection manager read the same handle-diameter dimension, so both
        // work with the same value.
        resolver.diameter = (int) tableView.getContext().getResources().getDimension(R.dimen.ocr_crop_view_selection_handle_diameter);
        selectionManager.resolver = resolver;
        selectionManager.diameter = (int) textLayoutManager.activity.getResources().getDimension(R.dimen.ocr_crop_view_selection_handle_diameter);
        selectionManager.contextMenu = new ContextMenu(selectionManager.activity);
        selectionManager.bottomSheetContent = selectionManager.activity.findViewById(R.id.bottom_sheet_content_layout);
        selectionManager.deleteOptionsDialog = new BottomSheetDialog(selectionManager.activity);
        View deleteOptionsLayout = View.inflate(selectionManager.activity, R.layout.ocr_delete_options, null);
        deleteOptionsLayout.findViewById(R.id.option1).setOnClickListener(selectionManager.menuActions.getClearTextOnClick());
        deleteOptionsLayout.findViewById(R.id.option2).setOnClickListener(selectionManager.menuActions.getShiftLeftOnClick());
        selectionManager.deleteOptionsDialog.setContentView(deleteOptionsLayout);
        selectionManager.mergeOptionsDialog = new BottomSheetDialog(selectionManager.activity);
        selectionManager.mergeDialogLayout = View.inflate(selectionManager.activity, R.layout.ocr_merge_options, null);
        // The merge options dialog hides its first option and wires options 2 to 5 to the
        // join-left, join-right, join-top and join-bottom actions.
        selectionManager.mergeDialogLayout.findViewById(R.id.option1).setVisibility(View.GONE);
        selectionManager.mergeDialogLayout.findViewById(R.id.option2).setOnClickListener(selectionManager.menuActions.getJoinLeft());
        selectionManager.mergeDialogLayout.findViewById(R.id.option3).setOnClickListener(selectionManager.menuActions.getJoinRight());
        selectionManager.mergeDialogLayout.findViewById(R.id.option4).setOnClickListener(selectionManager.menuActions.getJoinTop());
        selectionManager.mergeDialogLayout.findViewById(R.id.option5).setOnClickListener(selectionManager.menuActions.getJoinBottom());
        selectionManager.mergeOptionsDialog.setContentView(selectionManager.mergeDialogLayout);
        selectionManager.menuAdapter = selectionManager.new MenuAdapter();
        selectionManager.bottomBarMenu.setAdapter(selectionManager.menuAdapter);
        // Resolves the theme's selectableItemBackground to a resource id, stored as rippleResId
        // for the menu.
        TypedValue typedValue = new TypedValue();
        selectionManager.activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        selectionManager.rippleResId = typedValue.resourceId;
        textLayoutManager.selectionManager = selectionManager;
        textLayoutManager.listener = textLayoutManager.new CustomSpellCheckListener();
        // Created last, once textLayoutManager is fully wired, because it receives that manager.
        bottomSheetManager = new PhoneBottomSheet(this, textLayoutManager);
        {
            // Builds the initial grid from the shared scan model. BlockSwapperImpl.buildTable
            // turns the recognized text blocks and contour rectangles into gridData. The same list
            // goes to both CustomSpellCheckListener and setGridData, and the listener's spanCount
            // starts at 0.
            Bitmap bitmap = SheetViewModel.getInstance().croppedImageBitmap;
            List blocks = SheetViewModel.getInstance().meta.textBlocks;

            List<SheetViewModel.ContourRect> contours = SheetViewModel.getInstance().contourRects;
            Log.d("TextLayoutManager", "setSheetVieeModelTextBlocks: " + blocks.size());
            BlockSwapperImpl swapper = new BlockSwapperImpl(textLayoutManager.activity, blocks, contours);
            swapper.buildTable();
            List gridData = swapper.gridData;
            Log.d(TextLayoutManager.TAG, "setFirebaseTextBlocks: " + gridData.size());
            Log.d(TextLayoutManager.TAG, "setFirebaseTextBlocks: time start " + System.currentTimeMillis());
            textLayoutManager.listener.gridData = gridData;
            textLayoutManager.listener.spanCount = 0;
            textLayoutManager.listener.swapper = swapper;
            textLayoutManager.setGridData(gridData);
        }
        findViewById(R.id.btn_go_back_to_img_picker).setOnClickListener(new GoBackClickListener(this));
        // When root view is ready, we start the task that computes the dominant color.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new RootLayoutListener(this));
        activityTitle.setText(R.string.data_from_picture);
        // The appbar background and the insert button's text color fall back to library color
        // resources when their extras are absent.
        int appbarColor = getIntent().getIntExtra("ocr_appbar_color", getApplicationContext().getColor(R.color.ocr_appbar_color));
        int insertButtonTextColor = getIntent().getIntExtra("insert_button_text_color", getApplicationContext().getColor(R.color.create_button_color));
        findViewById(R.id.appbarLayout).setBackgroundColor(appbarColor);
        ((Button) findViewById(R.id.insert_btn_og)).setTextColor(insertButtonTextColor);

        // These three extras use -1 for "not supplied" and are applied only when present.
        int appbarTitleColor = getIntent().getIntExtra("appbar_title_color", -1);
        int backIconTint = getIntent().getIntExtra("appbar_back_icon_tint", -1);
        int statusbarColor = getIntent().getIntExtra("status_bar_color", -1);
        if (appbarTitleColor != -1) {
            activityTitle.setTextColor(appbarTitleColor);
        }
        //customizable values
        String customInsertButtonText = getIntent().getStringExtra("insert_button_text");
        if (!TextUtils.isEmpty(customInsertButtonText))
            ((Button) insertTableBtn.findViewById(R.id.insert_btn_og)).setText(customInsertButtonText);
        if (backIconTint != -1)
            ((ImageView) findViewById(R.id.iv_back_sheetview)).setImageTintList(ColorStateList.valueOf(backIconTint));
        if (statusbarColor != -1)
            getWindow().setStatusBarColor(statusbarColor);
        // hide_context_menu shrinks the menu container to 0 by 0 instead of changing its
        // visibility.
        if (getIntent().getBooleanExtra("hide_context_menu",false)){
            View menuContainer = findViewById(R.id.menu_container);
            menuContainer.getLayoutParams().width = 0;
            menuContainer.getLayoutParams().height = 0;
            menuContainer.requestLayout();
        }
    }

    /**
     * Back handling shared by the system back key and the toolbar button, active only while the
     * grid is visible; otherwise the default back behavior runs. It hides the keyboard and then
     * takes one of three paths. When the grid is scrolling, it clears the editor, shows the image
     * title, hides the insert button and collapses and resets the sheet. When the sheet is
     * expanded, it calls expand again. Otherwise it shows backDialog.
     */
    public final void handleBackPress() {
        Log.d(TAG, "handleBackPress: called");
        if (textLayoutManager.activity.findViewById(R.id.tabular_view).getVisibility() == View.VISIBLE) {
            // Clearing it makes a later reveal choose the default selection and skip the edit-mode
            // restore.
            savedInstanceState = null;
            textLayoutManager.gridManager.hideKeyboard(textLayoutManager.gridManager.getEditor().getWindowToken());
            if (textLayoutManager.gridManager.isScrolling()) {
                textLayoutManager.clearEditor();
                activityTitle.setText(R.string.image);
                insertTableBtn.setVisibility(View.GONE);
                bottomSheetManager.collapse();
                bottomSheetManager.reset();
            } else if (bottomSheetManager.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetManager.expand();
            else backDialog.show();
        } else super.onBackPressed();
    }

    /* ================================= OTHER METHODS ====================================================*/
    View.OnClickListener insertTableOnclick = new View.OnClickListener() { //BTN InsertTable
        @Override
        public void onClick(View v) {
            // Builds and returns the table when the insert button is tapped.
            Log.d(TAG, "onClick: insertTableOnclick");

            // getCallingPackage is null unless the activity was started for a result, so a plain
            // start takes the else branch. When the caller's package equals the fixed name, the
            // HTML is built but only a toast is shown; no result is set and the activity stays
            // open.
            if ("com.zoho.sheet.android.ocr".equals(getCallingPackage())) {
                List<List<CustomCellContent>> gridData = textLayoutManager.gridManager.getSelection();
                ArrayList mergeList = new ArrayList<>();
                ListToHTMLConverter converter = new ListToHTMLConverter(mergeList, gridData);
                converter.toHtml();
                Toast.makeText(SheetViewActivity.this, "Table insert is only available Examplecalc Android App", Toast.LENGTH_SHORT).show();
            } else {
                List<List<CustomCellContent>> gridData = textLayoutManager.gridManager.getSelection();
                ArrayList mergeList = new ArrayList<>();
                ListToHTMLConverter converter = new ListToHTMLConverter(mergeList, gridData);
                String html = converter.toHtml();

                // Each grid row becomes a JSON array of its cell values as strings, so rows a,b
                // and c,d give [["a","b"],["c","d"]]. The loop reads the converter's gridData
                // after toHtml has run.
                JSONArray mainJsonArray = new JSONArray();
                for (List<CustomCellContent> list : converter.gridData) {
                    JSONArray arr = new JSONArray();
                    for (CustomCellContent content : list) {
                        arr.put(content.value.toString());
                    }
                    mainJsonArray.put(arr);
                }
                String gridDataInJSON = mainJsonArray.toString();

                // Retrieving merge cells information in JSON format.
                String mergeCellsInJSON = null;
                // A JSONException leaves mergeCellsInJSON null; the value is only logged below.
                try {
                    ArrayList valuesList = textLayoutManager.gridManager.getSelectedRanges();
                    int columnCount = textLayoutManager.gridManager.getSpanCount();
                    List mergeLists = textLayoutManager.gridManager.getCells();
                    ListToHTMLConverter lc = new ListToHTMLConverter();
                    lc.values = valuesList;
                    lc.spanCount = columnCount;
                    lc.mergelist = mergeLists;
                    mergeCellsInJSON = lc.toJsonObject().toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "onClick: jsonobject " + mergeCellsInJSON);

                Intent i = new Intent();
                i.putExtra(SCAN_DATA_HTML, html);
                i.putExtra(SCAN_DATA_JSON, gridDataInJSON);

                // The row count is the size of a fresh getSelection call and the column count is
                // the grid's span count, so 2 rows of 3 columns put 2 and 3. The same numbers go
                // into the TABLE_INSERTED analytics bundle.
                int span = textLayoutManager.gridManager.getSpanCount();
                int rows = textLayoutManager.gridManager.getSelection().size();
                i.putExtra(NUM_ROWS, rows);
                i.putExtra(NUM_COLUMNS, span);
                setResult(SCAN_RESULT_CODE, i);

                Bundle bundle = new Bundle();
                bundle.putInt("ROWS", rows);
                bundle.putInt("COLS", span);
                OcrAnalytics.broadcastEvent(getApplicationContext(), "TABLE_INSERTED", bundle);
                finish();
            }
        }
    };

    /**
     * Makes the grid visible once the image has been processed. It is static and takes the
     * activity because RevealRunnable and HighlighterLayoutListener call it. Unless the grid is
     * scrolling, it picks the selection and enables the insert button; the remaining visibility
     * steps always run, and placing the selection box is posted 50 ms later.
     */
    public static void revealScannedText(final SheetViewActivity activity) {
        // reveal scanned text
        activity.findViewById(R.id.image_load_progress_bar).setVisibility(View.GONE);
        Bitmap bitmap = SheetViewModel.getInstance().croppedImageBitmap;
        activity.bottomSheetManager.setImage(bitmap);
        Log.d(TAG, "revealScannedText: called ");
        if (!activity.textLayoutManager.gridManager.isScrolling()) {
            // The default range is the top-left cell. On a fresh start it moves to column 0 of the
            // first row whose first cell has text: rows [""], [] and ["A"] select row 2, and if no
            // row qualifies it stays at 0,0.
            Range range = new Range(0, 0, 0, 0);
            if (activity.savedInstanceState == null) {
                int rowIndex = 0;
                for (List<CustomCellContent> lst : activity.textLayoutManager.gridManager.getSelection()) {
                    if (lst.size() > 0 && !TextUtils.isEmpty(lst.get(0).value)) { //selecting the first cell of the first non-empty row by default
                        range.stRow = rowIndex;
                        range.enRow = rowIndex;
                        range.stCol = 0;
                        range.enCol = 0;
                        break;
                    }
                    rowIndex++;
                }
            } else if (activity.textLayoutManager.selectionManager.curRange != null) {
                // On restore, the range saved by onSaveInstanceState is reused; a null saved range
                // keeps the top-left default.
                range = activity.textLayoutManager.selectionManager.curRange;
            }
            Log.d(TAG, "revealScannedText: calculated selection " + range);
            // Stored on the selection manager before selectRange, so PlaceSelectionBoxRunnable
            // reads this same range when computing the box bounds.
            activity.textLayoutManager.selectionManager.curRange = range;
            activity.textLayoutManager.gridManager.selectRange(range);
            activity.insertTableBtn.setAlpha(1);
            activity.insertTableBtn.setEnabled(true);

        }
        activity.insertTableBtn.setVisibility(View.VISIBLE);
        activity.activityTitle.setText(R.string.data_from_picture);
        activity.bottomSheetManager.hide();//hiding bottom sheet
        activity.tabularView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.bottom_sheet_content_layout).setVisibility(View.VISIBLE);
        // The editor is made visible only when the grid is not already editing.
        if (!activity.textLayoutManager.gridManager.isEditing())
            activity.textLayoutManager.gridManager.getEditor().setVisibility(View.VISIBLE);
        // The delay lets the visibility changes above be laid out before the runnable reads the
        // range bounds on a later UI pass.
        activity.tabularView.postDelayed(new PlaceSelectionBoxRunnable(activity), 50);
    }
}
