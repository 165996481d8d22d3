/*
 * Declares the typed binding for the delivery-link bottom sheet: a title text view and three
 * included drop-down item bindings, exposed as final fields, plus static helpers that inflate or
 * bind the layout through DataBindingUtil, which returns the concrete subclass that fills these
 * fields.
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

public abstract class BottomSheetRecipientDeliveryLinkViaBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    // views
    public final com.google.android.material.textview.MaterialTextView deliveryLinkViaTitle;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailMode;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusSmsMode;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusWhatsappMode;

    public BottomSheetRecipientDeliveryLinkViaBinding(DataBindingComponent bindingComponent, View root_, com.google.android.material.textview.MaterialTextView deliveryLinkViaTitle, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailMode, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusSmsMode, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusWhatsappMode) {
        // The 3 reserves three local field ids for change listeners, matching the three item
        // bindings that the subclass routes in onFieldChange.
        super(bindingComponent, root_, 3);
        this.deliveryLinkViaTitle = deliveryLinkViaTitle;
        this.emailMode = emailMode;
        this.emailPlusSmsMode = emailPlusSmsMode;
        this.emailPlusWhatsappMode = emailPlusWhatsappMode;
    }

  @NonNull
  public static BottomSheetRecipientDeliveryLinkViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_delivery_link_via, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetRecipientDeliveryLinkViaBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipient_delivery_link_via, null, false);
  }

  public static BottomSheetRecipientDeliveryLinkViaBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
