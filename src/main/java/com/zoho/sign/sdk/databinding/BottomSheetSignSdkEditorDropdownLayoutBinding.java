/*
 * Holds direct references to a bottom sheet's title and list. The dropdown layout is inflated
 * first, and bind then looks each view up by ID. Both inflate overloads end in bind, which casts
 * the root to ConstraintLayout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomSheetSignSdkEditorDropdownLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView signSdkEditorDropDownRecyclerView;
    @NonNull
    public final TextView signSdkEditorDropDownTitle;

    public BottomSheetSignSdkEditorDropdownLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView signSdkEditorDropDownRecyclerView,
            @NonNull TextView signSdkEditorDropDownTitle) {
        this.rootView = rootView;
        this.signSdkEditorDropDownRecyclerView = signSdkEditorDropDownRecyclerView;
        this.signSdkEditorDropDownTitle = signSdkEditorDropDownTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetSignSdkEditorDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkEditorDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the next line adds it
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_editor_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkEditorDropdownLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout; each field gets whatever
    // findViewById returns for its ID.
    return new BottomSheetSignSdkEditorDropdownLayoutBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.signSdkEditorDropDownRecyclerView), rootView.findViewById(R.id.signSdkEditorDropDownTitle));
  }
}
