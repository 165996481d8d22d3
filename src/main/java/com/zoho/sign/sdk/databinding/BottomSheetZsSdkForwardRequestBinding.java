package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the forward-request sheet, fixed at construction.
 */
public final class BottomSheetZsSdkForwardRequestBinding implements Event2 {
    private final CoordinatorLayout rootView;
    public final MaterialButton assignButton;
    public final NestedScrollView assignDocumentNsv;
    public final MaterialTextView assignDocumentTitle;
    public final TextInputEditText assignReason;
    public final TextInputLayout assignReasonContainer;
    public final MaterialAutoCompleteTextView assignRecipientMail;
    public final TextInputLayout assignRecipientMailContainer;
    public final MaterialAutoCompleteTextView assignRecipientName;
    public final TextInputLayout assignRecipientNameContainer;

    /**
     * mailInput and nameInput are both MaterialAutoCompleteTextView. reasonLayout, mailLayout and
     * nameLayout are all TextInputLayout. Swapping within either group compiles but binds the
     * wrong field. Each input precedes its layout, and mail comes before name.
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

    /**
     * Same object as getRootView, typed as View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
