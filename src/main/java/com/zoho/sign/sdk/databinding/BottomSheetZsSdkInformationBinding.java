/*
 * Holds the two text views of the information bottom sheet, a title and a message body, under a
 * CoordinatorLayout root. inflate creates the tree from the layout and passes it to bind, which
 * resolves both children by id.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkInformationBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialTextView infoDialogTitle;
    public final MaterialTextView information;

    /**
     * title and msg are both MaterialTextView, so only the argument order in bind decides which
     * field gets which view.
     */
    public BottomSheetZsSdkInformationBinding(CoordinatorLayout rootView, MaterialTextView title, MaterialTextView msg) {
        this.rootView = rootView;
        this.infoDialogTitle = title;
        this.information = msg;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkInformationBinding bind(@NonNull View rootView) {
    // A missing id leaves its field null, and a root that is not a CoordinatorLayout throws
    // ClassCastException.
    return new BottomSheetZsSdkInformationBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.info_dialog_title), rootView.findViewById(R.id.information));
  }
}
