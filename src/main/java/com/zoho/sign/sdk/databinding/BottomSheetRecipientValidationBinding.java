/*
 * Declares the typed binding for the recipient validation bottom sheet: a done button, a title
 * text view and six included authentication list-item bindings for email, KBA, no, offline, SMS
 * and whatsapp validation, each exposed as a final field. The static inflate and bind helpers go
 * through DataBindingUtil, which supplies the concrete subclass that sets these fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetRecipientValidationBinding extends ViewDataBinding {
    /**
     * Holds 0 here; the inflate helpers use R.layout.bottom_sheet_recipient_validation directly
     * rather than this field.
     */
    public static final int layoutId = 0;

    // views
    public final com.google.android.material.button.MaterialButton doneBtn;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding emailValidation;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding kbaValidation;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding noValidation;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding offlineValidation;
    public final com.google.android.material.textview.MaterialTextView recipientAuthenticationTitle;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding smsValidation;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding whatsappValidation;

    public BottomSheetRecipientValidationBinding(DataBindingComponent bindingComponent, View root_, com.google.android.material.button.MaterialButton doneBtn, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding emailValidation, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding kbaValidation, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding noValidation, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding offlineValidation, com.google.android.material.textview.MaterialTextView recipientAuthenticationTitle, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding smsValidation, com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding whatsappValidation) {
        // Six local field ids, one per included authentication item, for change listeners in the
        // subclass; the button and the title need none.
        super(bindingComponent, root_, 6);
        this.doneBtn = doneBtn;
        this.emailValidation = emailValidation;
        this.kbaValidation = kbaValidation;
        this.noValidation = noValidation;
        this.offlineValidation = offlineValidation;
        this.recipientAuthenticationTitle = recipientAuthenticationTitle;
        this.smsValidation = smsValidation;
        this.whatsappValidation = whatsappValidation;
    }

  @NonNull
  public static BottomSheetRecipientValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_validation, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetRecipientValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's own layout parameters are not applied until it
    // is placed in a container.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_validation, null, false);
  }

  public static BottomSheetRecipientValidationBinding bind(@NonNull View view) {
    // Returns the binding attached to a view already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
