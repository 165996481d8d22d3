/*
 * Holds the views of the folder filter bottom sheet: a title, the clearBtn text, a search box, a
 * folder list, a progress indicator, an empty-state image and text, and a new-folder container.
 * inflate creates the tree from the layout and passes it to bind. bind fetches the eight children
 * by id and passes them, with the root, to the constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkFolderFilterBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialTextView clearBtn;
    public final ShapeableImageView filterEmptyErrorImg;
    public final MaterialTextView folderEmptyMessage;
    public final CircularProgressIndicator folderProgressBar;
    public final RecyclerView folderRecyclerView;
    public final SearchView folderSearchView;
    public final MaterialTextView folderTitle;
    public final LinearLayout newFolderContainer;

    /**
     * The parameter order differs from the field order: the root is the third argument, and
     * newFolderLayout and searchView come first. bind passes its arguments in exactly this order,
     * so reordering only one side misassigns views. clearButton, emptyMessage and title are all
     * MaterialTextView, so swapping any of them still compiles.
     */
    public BottomSheetZsSdkFolderFilterBinding(LinearLayout newFolderLayout, SearchView searchView, CoordinatorLayout rootView, RecyclerView recyclerView, ShapeableImageView emptyErrorImage, CircularProgressIndicator progressBar, MaterialTextView clearButton, MaterialTextView emptyMessage, MaterialTextView title) {
        this.rootView = rootView;
        this.clearBtn = clearButton;
        this.filterEmptyErrorImg = emptyErrorImage;
        this.folderEmptyMessage = emptyMessage;
        this.folderProgressBar = progressBar;
        this.folderRecyclerView = recyclerView;
        this.folderSearchView = searchView;
        this.folderTitle = title;
        this.newFolderContainer = newFolderLayout;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkFolderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkFolderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attaching is requested, it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_folder_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkFolderFilterBinding bind(@NonNull View rootView) {
    // The root cast is the third argument but still throws ClassCastException if the root is not a
    // CoordinatorLayout. Arguments are evaluated left to right, so the two lookups before the cast
    // run first. A missing id leaves its field null.
    return new BottomSheetZsSdkFolderFilterBinding(rootView.findViewById(R.id.new_folder_container), rootView.findViewById(R.id.folder_search_view), (CoordinatorLayout) rootView, rootView.findViewById(R.id.folder_recycler_view), rootView.findViewById(R.id.filter_empty_error_img), rootView.findViewById(R.id.folder_progress_bar), rootView.findViewById(R.id.clear_btn), rootView.findViewById(R.id.folder_empty_message), rootView.findViewById(R.id.folder_title));
  }
}
