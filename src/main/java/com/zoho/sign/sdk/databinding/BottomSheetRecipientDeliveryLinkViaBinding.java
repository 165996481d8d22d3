package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the delivery link sheet: a title and three included drop-down items for email,
 * email plus SMS and email plus WhatsApp.
 */
public abstract class BottomSheetRecipientDeliveryLinkViaBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    // views
    public final com.google.android.material.textview.MaterialTextView deliveryLinkViaTitle;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailMode;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusSmsMode;
    public final com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusWhatsappMode;

    public BottomSheetRecipientDeliveryLinkViaBinding(DataBindingComponent bindingComponent, View root_, com.google.android.material.textview.MaterialTextView deliveryLinkViaTitle, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailMode, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusSmsMode, com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding emailPlusWhatsappMode) {
        // The 3 sizes the per-field listener table, one slot for each include; the subclass routes
        // ids 0 to 2 to them.
        super(root_, 3, bindingComponent);
        this.deliveryLinkViaTitle = deliveryLinkViaTitle;
        this.emailMode = emailMode;
        this.emailPlusSmsMode = emailPlusSmsMode;
        this.emailPlusWhatsappMode = emailPlusWhatsappMode;
    }

}
