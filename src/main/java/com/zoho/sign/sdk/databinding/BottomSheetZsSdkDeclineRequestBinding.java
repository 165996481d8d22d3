/*
 * Holds the views of the decline-request bottom sheet: a title, a reason text field inside its
 * TextInputLayout, and a decline button. inflate creates the view tree from the layout, and bind
 * fetches each child by id. Each instance therefore maps to exactly one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkDeclineRequestBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialButton declineBtn;
    public final MaterialTextView declineTitle;
    public final TextInputEditText reason;
    public final TextInputLayout reasonContainer;

    /**
     * reason and reasonContainer are separate objects. The typed text lives in the edit text,
     * while hint and error display belong to the enclosing TextInputLayout. Nothing here links the
     * two beyond the ids looked up in bind.
     */
    public BottomSheetZsSdkDeclineRequestBinding(CoordinatorLayout rootView, MaterialButton declineButton, MaterialTextView title, TextInputEditText reasonInput, TextInputLayout reasonLayout) {
        this.rootView = rootView;
        this.declineBtn = declineButton;
        this.declineTitle = title;
        this.reason = reasonInput;
        this.reasonContainer = reasonLayout;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkDeclineRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkDeclineRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attaching is requested, addView below does it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_decline_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkDeclineRequestBinding bind(@NonNull View rootView) {
    // The argument order must match the constructor's parameters. A missing id yields a null field
    // rather than an error.
    return new BottomSheetZsSdkDeclineRequestBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.decline_btn), rootView.findViewById(R.id.decline_title), rootView.findViewById(R.id.reason), rootView.findViewById(R.id.reason_container));
  }
}
