/*
 * Fills the delivery-link bottom sheet's three included drop-down items with main and caption
 * texts from string resources. The constructor maps five views, registers the three items as
 * contained bindings and calls invalidateAll, which sets bit 0x8 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, writes the texts only when 0x8 is
 * set, and then flushes each item's pending bindings. Child change callbacks set bits 0x1 to 0x4,
 * so hasPendingBindings stays true until that pass.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;

public class BottomSheetRecipientDeliveryLinkViaBindingImpl extends BottomSheetRecipientDeliveryLinkViaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in slot 0 hosts three copies of the drop-down item layout in slots
        // 1 to 3; the title is found by id and stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"},
            new int[] {1, 2, 3},
            new int[] {com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.sign.sdk.AppResources.ViewIds.delivery_link_via_title, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetRecipientDeliveryLinkViaBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetRecipientDeliveryLinkViaBindingImpl(View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: the title from slot 4 first, then the
        // emailMode, emailPlusSmsMode and emailPlusWhatsappMode items from slots 1, 2 and 3.
        super(null, root
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[1]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[2]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[3]
            );
        // All bits stay set until invalidateAll narrows them to 0x8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Each item becomes a contained binding of this object, so its rebinds go through this
        // executeBindings.
        setContainedBinding(emailMode);
        setContainedBinding(emailPlusSmsMode);
        setContainedBinding(emailPlusWhatsappMode);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields above are set, since it calls invalidateAll on each item.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own dirty bits are checked first; otherwise the items are asked in field order, and
        // false comes back only when all three are clean.
        if (emailMode.hasPendingBindings()) {
            return true;
        }
        if (emailPlusSmsMode.hasPendingBindings()) {
            return true;
        }
        if (emailPlusWhatsappMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x8 alone drives the text writes, and the items are
            // invalidated separately just below.
            mDirtyFlags = 0x8L;
        }
        emailMode.invalidateAll();
        emailPlusSmsMode.invalidateAll();
        emailPlusWhatsappMode.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local ids 0, 1 and 2 are the emailMode, emailPlusSmsMode and emailPlusWhatsappMode
        // items; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailMode((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 1 :
                return onChangeEmailPlusSmsMode((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 2 :
                return onChangeEmailPlusWhatsappMode((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailMode(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding EmailMode, int fieldId) {
        // Only BR._all marks bit 0x1 and asks for a rebind by returning true; single-field changes
        // are ignored. The two handlers below do the same with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailPlusSmsMode(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding EmailPlusSmsMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailPlusWhatsappMode(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding EmailPlusWhatsappMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero under the lock, so bits set during the view writes survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a whole-object change on emailPlusSmsMode leaves dirtyFlags at 0x2; 0x2 & 0x8
        // is 0, so the texts are not rewritten and only the items' pending bindings run.
        if ((dirtyFlags & 0x8L) != 0) {
                this.emailMode.enableCaptionText();
                this.emailMode.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_note));
                this.emailMode.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email));
                this.emailPlusSmsMode.enableCaptionText();
                this.emailPlusSmsMode.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_sms_note));
                this.emailPlusSmsMode.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_sms));
                this.emailPlusWhatsappMode.enableCaptionText();
                this.emailPlusWhatsappMode.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_delivery_mode_email_whatsapp_note));
                this.emailPlusWhatsappMode.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_delivery_mode_email_whatsapp));
        }
        // batch finished
        emailMode.executePendingBindings();
        // These flushes run after the text writes and regardless of the flags, so each item's own
        // pending changes apply on every pass.
        emailPlusSmsMode.executePendingBindings();
        emailPlusWhatsappMode.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailMode
        flag 1 (0x2L): emailPlusSmsMode
        flag 2 (0x4L): emailPlusWhatsappMode
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; any id yields false.
        boolean variableSet = false;
        return variableSet;
    }
}
