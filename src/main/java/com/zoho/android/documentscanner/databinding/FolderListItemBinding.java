/*
 * Wraps the folder_list_item layout in a binding whose final fields point at the row's views. The
 * two-argument inflate does all the work. It inflates without attaching, finds each required child
 * with ViewBindings.findChildViewById inside a labelled block, and on the first miss breaks out to
 * report that id by resource name. The three-argument inflate calls it and only adds the attach
 * step. The root RelativeLayout doubles as folderListParentLayout, so that field is never looked
 * up.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor from views the inflate method has already
 * checked.
 */
public final class FolderListItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final CustomTextView dateField;

    public final CustomTextView ellipTextViewList;

    public final CardView folderListCardView;

    /**
     * Not a child view: it holds the same object as rootView, because inflate passes the root for
     * both.
     */
    public final RelativeLayout folderListParentLayout;

    public final AppCompatImageView folderLockListImage;

    public final AppCompatImageButton folderMoreBtnList;

    public final CustomEditText folderNameList;

    public final RelativeLayout lockedFolderListLayout;

    public final CustomTextView noOfDocs;

    public final RelativeLayout rlFolderListBg;

    public final AppCompatImageView selectedFolderListIcon;

    public final RelativeLayout selectedFolderListLayout;

    /**
     * Stores views without checks. inflate passes folderListParentLayout twice, once as rootView
     * and again for the field of that name.
     */
    public FolderListItemBinding(RelativeLayout rootView,
            CustomTextView dateField, CustomTextView ellipTextViewList,
            CardView folderListCardView, RelativeLayout folderListParentLayout,
            AppCompatImageView folderLockListImage,
            AppCompatImageButton folderMoreBtnList, CustomEditText folderNameList,
            RelativeLayout lockedFolderListLayout, CustomTextView noOfDocs,
            RelativeLayout rlFolderListBg,
            AppCompatImageView selectedFolderListIcon,
            RelativeLayout selectedFolderListLayout) {
        this.rootView = rootView;
        this.dateField = dateField;
        this.ellipTextViewList = ellipTextViewList;
        this.folderListCardView = folderListCardView;
        this.folderListParentLayout = folderListParentLayout;
        this.folderLockListImage = folderLockListImage;
        this.folderMoreBtnList = folderMoreBtnList;
        this.folderNameList = folderNameList;
        this.lockedFolderListLayout = lockedFolderListLayout;
        this.noOfDocs = noOfDocs;
        this.rlFolderListBg = rlFolderListBg;
        this.selectedFolderListIcon = selectedFolderListIcon;
        this.selectedFolderListLayout = selectedFolderListLayout;
    }

    public static FolderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation and all lookups finish before the attach. If an id is missing, the exception
        // is thrown and nothing is added to parent.
        FolderListItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static FolderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view is the layout root. parent, which may be
        // null, only supplies layout params.
        View rootView = inflater.inflate(R.layout.folder_list_item, parent, false);
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each successful lookup falls through to the next. break missingId leaves the block with
        // id still set to the failed lookup, skipping the return. The label and the String
        // declared after the block share a name without conflict, since Java keeps labels apart
        // from variables.
        missingId: {
            id = R.id.dateField;
            // Searches beneath rootView, not rootView itself. The cast runs at once, so a view of
            // the wrong type throws ClassCastException here, before later ids are checked.
            CustomTextView dateField = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateField == null) {
                break missingId;
            }

            id = R.id.ellipTextViewList;
            CustomTextView ellipTextViewList = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ellipTextViewList == null) {
                break missingId;
            }

            id = R.id.folderListCardView;
            CardView folderListCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (folderListCardView == null) {
                break missingId;
            }

            // Taken straight from the root with no lookup and no null check. rootView must be a
            // RelativeLayout or this cast throws ClassCastException.
            RelativeLayout folderListParentLayout = (RelativeLayout) rootView;

            id = R.id.folderLockListImage;
            AppCompatImageView folderLockListImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (folderLockListImage == null) {
                break missingId;
            }

            id = R.id.folderMoreBtnList;
            AppCompatImageButton folderMoreBtnList = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (folderMoreBtnList == null) {
                break missingId;
            }

            id = R.id.folderNameList;
            CustomEditText folderNameList = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (folderNameList == null) {
                break missingId;
            }

            id = R.id.lockedFolderListLayout;
            RelativeLayout lockedFolderListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lockedFolderListLayout == null) {
                break missingId;
            }

            id = R.id.noOfDocs;
            CustomTextView noOfDocs = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (noOfDocs == null) {
                break missingId;
            }

            id = R.id.rlFolderListBg;
            RelativeLayout rlFolderListBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlFolderListBg == null) {
                break missingId;
            }

            id = R.id.selectedFolderListIcon;
            AppCompatImageView selectedFolderListIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedFolderListIcon == null) {
                break missingId;
            }

            id = R.id.selectedFolderListLayout;
            RelativeLayout selectedFolderListLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectedFolderListLayout == null) {
                break missingId;
            }

            return new FolderListItemBinding(folderListParentLayout, dateField,
                    ellipTextViewList, folderListCardView, folderListParentLayout,
                    folderLockListImage, folderMoreBtnList, folderNameList, lockedFolderListLayout,
                    noOfDocs, rlFolderListBg, selectedFolderListIcon, selectedFolderListLayout);
        }
        // Reached only by a break. getResourceName turns the numeric id into a name of the form
        // package:id/entry, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Typed accessor for the same root that getRoot returns.
     */
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
