/*
 * Keeps references to the activity, text layout, selection and grid controllers; the empty
 * constructor sets none of them.
 */
package com.zoho.sheet.android.ocr.sheetview;

public class UndoRedoManager {
    SheetViewActivity activity;
    TextLayoutManager textLayoutManager;
    SelectionManager selectionManager;

    GridController gridController;

    public UndoRedoManager() {

    }
}
