/*
 * Holds the views of the forward-request bottom sheet. These are a title, a scroll view, and an
 * action button, plus text inputs for recipient name, recipient mail and reason, each with its own
 * TextInputLayout. inflate builds the tree, and bind looks up the nine children once and returns
 * an unchanging holder.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkForwardRequestBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialButton assignButton;
    public final NestedScrollView assignDocumentNsv;
    public final MaterialTextView assignDocumentTitle;
    public final TextInputEditText assignReason;
    public final TextInputLayout assignReasonContainer;
    /**
     * assignRecipientMail and assignRecipientName are MaterialAutoCompleteTextView, so they can
     * show suggestions from an adapter that the caller sets. assignReason is a plain
     * TextInputEditText.
     */
    public final MaterialAutoCompleteTextView assignRecipientMail;
    public final TextInputLayout assignRecipientMailContainer;
    public final MaterialAutoCompleteTextView assignRecipientName;
    public final TextInputLayout assignRecipientNameContainer;

    /**
     * Arguments pair each input with its container. mailInput and nameInput share a type, as do
     * the three TextInputLayouts, so a swap in bind compiles and silently binds the wrong view.
     */
    public BottomSheetZsSdkForwardRequestBinding(CoordinatorLayout rootView, MaterialButton button, NestedScrollView nestedScrollView, MaterialTextView title, TextInputEditText reasonInput, TextInputLayout reasonLayout, MaterialAutoCompleteTextView mailInput, TextInputLayout mailLayout, MaterialAutoCompleteTextView nameInput, TextInputLayout nameLayout) {
        this.rootView = rootView;
        this.assignButton = button;
        this.assignDocumentNsv = nestedScrollView;
        this.assignDocumentTitle = title;
        this.assignReason = reasonInput;
        this.assignReasonContainer = reasonLayout;
        this.assignRecipientMail = mailInput;
        this.assignRecipientMailContainer = mailLayout;
        this.assignRecipientName = nameInput;
        this.assignRecipientNameContainer = nameLayout;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkForwardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkForwardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root always belongs to this layout, because inflation never attaches. With the
    // one-argument inflate, parent is null and the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_forward_request, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkForwardRequestBinding bind(@NonNull View rootView) {
    // An id missing from the layout gives a null field. A view whose class differs from its field
    // type, or a root that is not a CoordinatorLayout, throws ClassCastException.
    return new BottomSheetZsSdkForwardRequestBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.assign_button), rootView.findViewById(R.id.assign_document_nsv), rootView.findViewById(R.id.assign_document_title), rootView.findViewById(R.id.assign_reason), rootView.findViewById(R.id.assign_reason_container), rootView.findViewById(R.id.assign_recipient_mail), rootView.findViewById(R.id.assign_recipient_mail_container), rootView.findViewById(R.id.assign_recipient_name), rootView.findViewById(R.id.assign_recipient_name_container));
  }
}
