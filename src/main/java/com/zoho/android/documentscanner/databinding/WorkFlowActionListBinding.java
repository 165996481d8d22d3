/*
 * Binds the work_flow_action_list layout, a ScrollView holding eleven LinearLayout children whose
 * ids all start with action_. inflate builds the tree from the resource and passes its root to
 * bind. bind finds every child by id in a fixed order, throws on the first one absent, and casts
 * each to LinearLayout before calling the constructor. The references are kept in final fields, so
 * callers read a child such as actionEmail through its field instead of looking it up again.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class WorkFlowActionListBinding implements ViewBinding {
    /**
     * A ScrollView takes only one direct child, so the eleven action views sit deeper in the tree;
     * findViewById in bind reaches them at any depth.
     */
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
     * Every child parameter is a LinearLayout, so the compiler cannot catch two arguments swapped
     * in bind's final call; the order there must match this parameter list exactly.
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

    /**
     * Returns the same object as getRoot, typed as ScrollView so callers can scroll it without a
     * cast.
     */
    @NonNull
    public final ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WorkFlowActionListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are ignored, since the inflater has no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static WorkFlowActionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, the add is done on
        // the next lines when asked for, and a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.work_flow_action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkFlowActionListBinding bind(View rootView) {
        // The ids use underscores, so action_drop_box fills actionDropBox; a renamed id must
        // change in both the lookup and the exception message so the message keeps naming the
        // right id.
        View actionDropBoxView = rootView.findViewById(R.id.action_drop_box);
        if (actionDropBoxView == null) {
            throw new NullPointerException("Missing required view with ID: action_drop_box");
        }
        View actionEmailView = rootView.findViewById(R.id.action_email);
        if (actionEmailView == null) {
            throw new NullPointerException("Missing required view with ID: action_email");
        }
        View actionGoogleView = rootView.findViewById(R.id.action_google);
        if (actionGoogleView == null) {
            throw new NullPointerException("Missing required view with ID: action_google");
        }
        View actionNoteBookView = rootView.findViewById(R.id.action_note_book);
        if (actionNoteBookView == null) {
            throw new NullPointerException("Missing required view with ID: action_note_book");
        }
        View actionOneDriveView = rootView.findViewById(R.id.action_one_drive);
        if (actionOneDriveView == null) {
            throw new NullPointerException("Missing required view with ID: action_one_drive");
        }
        View actionRenameDocumentView = rootView.findViewById(R.id.action_rename_document);
        if (actionRenameDocumentView == null) {
            throw new NullPointerException("Missing required view with ID: action_rename_document");
        }
        View actionSaveDirectoryView = rootView.findViewById(R.id.action_save_directory);
        if (actionSaveDirectoryView == null) {
            throw new NullPointerException("Missing required view with ID: action_save_directory");
        }
        View actionSaveDocumentView = rootView.findViewById(R.id.action_save_document);
        if (actionSaveDocumentView == null) {
            throw new NullPointerException("Missing required view with ID: action_save_document");
        }
        View actionSavePictureView = rootView.findViewById(R.id.action_save_picture);
        if (actionSavePictureView == null) {
            throw new NullPointerException("Missing required view with ID: action_save_picture");
        }
        View actionZohoExpenseView = rootView.findViewById(R.id.action_zoho_expense);
        if (actionZohoExpenseView == null) {
            throw new NullPointerException("Missing required view with ID: action_zoho_expense");
        }
        View actionZohoWorkDriveView = rootView.findViewById(R.id.action_zoho_work_drive);
        if (actionZohoWorkDriveView == null) {
            throw new NullPointerException("Missing required view with ID: action_zoho_work_drive");
        }
        // The root must be a ScrollView and each child a LinearLayout; a view with a matching id
        // but another type throws ClassCastException here, after all lookups have passed.
        return new WorkFlowActionListBinding((ScrollView) rootView, (LinearLayout) actionDropBoxView, (LinearLayout) actionEmailView, (LinearLayout) actionGoogleView, (LinearLayout) actionNoteBookView, (LinearLayout) actionOneDriveView, (LinearLayout) actionRenameDocumentView, (LinearLayout) actionSaveDirectoryView, (LinearLayout) actionSaveDocumentView, (LinearLayout) actionSavePictureView, (LinearLayout) actionZohoExpenseView, (LinearLayout) actionZohoWorkDriveView);
    }
}
