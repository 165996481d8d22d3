package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Views of the workflow action picker: eleven LinearLayout rows inside a ScrollView root.
 */
public final class WorkFlowActionListBinding implements a_2 {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout actionDropBox;

    @NonNull
    public final LinearLayout actionEmail;

    @NonNull
    public final LinearLayout actionGoogle;

    @NonNull
    public final LinearLayout actionNoteBook;

    @NonNull
    public final LinearLayout actionOneDrive;

    @NonNull
    public final LinearLayout actionRenameDocument;

    @NonNull
    public final LinearLayout actionSaveDirectory;

    @NonNull
    public final LinearLayout actionSaveDocument;

    @NonNull
    public final LinearLayout actionSavePicture;

    @NonNull
    public final LinearLayout actionZohoExpense;

    @NonNull
    public final LinearLayout actionZohoWorkDrive;

    /**
     * The eleven LinearLayout arguments follow the root in a fixed order. Because they share one
     * type, a reordered call still compiles and binds a field to the wrong row.
     */
    public WorkFlowActionListBinding(@NonNull ScrollView rootView, @NonNull LinearLayout actionDropBox,
                                      @NonNull LinearLayout actionEmail, @NonNull LinearLayout actionGoogle,
                                      @NonNull LinearLayout actionNoteBook, @NonNull LinearLayout actionOneDrive,
                                      @NonNull LinearLayout actionRenameDocument,
                                      @NonNull LinearLayout actionSaveDirectory,
                                      @NonNull LinearLayout actionSaveDocument,
                                      @NonNull LinearLayout actionSavePicture,
                                      @NonNull LinearLayout actionZohoExpense,
                                      @NonNull LinearLayout actionZohoWorkDrive) {
        this.rootView = rootView;
        this.actionDropBox = actionDropBox;
        this.actionEmail = actionEmail;
        this.actionGoogle = actionGoogle;
        this.actionNoteBook = actionNoteBook;
        this.actionOneDrive = actionOneDrive;
        this.actionRenameDocument = actionRenameDocument;
        this.actionSaveDirectory = actionSaveDirectory;
        this.actionSaveDocument = actionSaveDocument;
        this.actionSavePicture = actionSavePicture;
        this.actionZohoExpense = actionZohoExpense;
        this.actionZohoWorkDrive = actionZohoWorkDrive;
    }

    @NonNull
    public final ScrollView getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, typed as View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
