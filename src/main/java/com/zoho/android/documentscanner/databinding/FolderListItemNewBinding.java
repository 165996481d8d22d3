/*
 * Wraps the folder_list_item_new layout: a LinearLayout root holding two CustomTextViews, an
 * AppCompatImageView and a RelativeLayout, all required. The two-argument inflate inflates without
 * attaching. It resolves each id inside a labelled block that breaks out on the first miss and
 * reports that id by resource name. The three-argument overload calls it and then attaches when
 * asked.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FolderListItemNewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CustomTextView folderCreatedDateList;

    public final AppCompatImageView folderImageList;

    public final CustomTextView folderNameList;

    public final RelativeLayout folderSelectList;

    /**
     * No null checks here; only inflate guarantees that all four views exist.
     */
    public FolderListItemNewBinding(LinearLayout rootView,
            CustomTextView folderCreatedDateList,
            AppCompatImageView folderImageList, CustomTextView folderNameList,
            RelativeLayout folderSelectList) {
        this.rootView = rootView;
        this.folderCreatedDateList = folderCreatedDateList;
        this.folderImageList = folderImageList;
        this.folderNameList = folderNameList;
        this.folderSelectList = folderSelectList;
    }

    public static FolderListItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The lookup finishes before any addView, so a failed lookup leaves parent unchanged.
        // parent must be non-null when attachToParent is true.
        FolderListItemNewBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static FolderListItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.folder_list_item_new, parent, false);
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.folderCreatedDateList;
            // Lookups go in field order. With folderImageList and folderSelectList both absent, id
            // stops at folderImageList and that name is reported.
            CustomTextView folderCreatedDateList = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (folderCreatedDateList == null) {
                break missingId;
            }

            id = R.id.folderImageList;
            AppCompatImageView folderImageList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (folderImageList == null) {
                break missingId;
            }

            id = R.id.folderNameList;
            CustomTextView folderNameList = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (folderNameList == null) {
                break missingId;
            }

            id = R.id.folderSelectList;
            RelativeLayout folderSelectList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (folderSelectList == null) {
                break missingId;
            }

            // rootView is cast only here, after all four children are found. A root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            return new FolderListItemNewBinding((LinearLayout) rootView, folderCreatedDateList,
                    folderImageList, folderNameList, folderSelectList);
        }
        // Reached only through break missingId, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
