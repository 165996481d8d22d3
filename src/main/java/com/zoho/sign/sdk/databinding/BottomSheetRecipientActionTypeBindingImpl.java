/*
 * Binds a bottom sheet whose root holds a title view and six included drop-down list items, one
 * per recipient action, and fills each item with a main text and a caption from string resources.
 * The constructor maps the inflated views into a nine-slot array, hands them to the parent,
 * registers the six items as contained bindings and calls invalidateAll. invalidateAll sets bit
 * 0x40 and requests a rebind. executeBindings then takes and clears the flags under the object
 * lock, writes the texts only when 0x40 is set, and flushes each child's pending bindings on every
 * pass. Child change callbacks set bits 0x1 to 0x20, which keep hasPendingBindings true until the
 * next pass.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;

public class BottomSheetRecipientActionTypeBindingImpl extends BottomSheetRecipientActionTypeBinding  {

    /**
     * Include table with nine binding slots in all: the view in slot 1 hosts six copies of the
     * drop-down item layout, placed in slots 2 to 7, which the constructor reads back as the six
     * item bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by include; the title view is stored in slot 8 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
            9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection, com.zoho.sign.sdk.AppResources.layout.layout_zs_sdk_list_item_drop_down_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.sign.sdk.AppResources.ViewIds.recipient_action_title, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container in slot 1 that holds the six included items; its tag is cleared in the
     * constructor.
     */
    private final android.widget.LinearLayout mboundView1;

    public BottomSheetRecipientActionTypeBindingImpl(View root) {
        // mapBindings walks the root view and fills a nine-element array whose slots match the
        // indexes in sIncludes and sViewsWithIds; a layout that no longer matches those tables
        // makes the casts below fail.
        this(root, mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetRecipientActionTypeBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order, so slot 8,
        // the title, comes sixth; reordering these arguments would put the wrong view into a
        // field.
        super(null, root
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[7]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[6]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[5]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[3]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) bindings[4]
            );
        // Keeps every bit set while the contained bindings are registered, so hasPendingBindings
        // answers true; invalidateAll below narrows this to 0x40.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // that marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each included item, so their rebinds are driven
        // through this object's executeBindings.
        setContainedBinding(recipientActionApprover);
        setContainedBinding(recipientActionInPersonSigner);
        setContainedBinding(recipientActionManagesRecipient);
        setContainedBinding(recipientActionReceivesACopy);
        setContainedBinding(recipientActionSigner);
        setContainedBinding(recipientActionWitnessSign);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Runs last because invalidateAll calls into each child binding, which must already be set
        // by the parent constructor.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings and the change handlers use;
        // any set bit, including the constructor's -1, answers true at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is then asked in turn; the first pending child ends the check, and false
        // comes back only when this object and all six children are clean.
        if (recipientActionSigner.hasPendingBindings()) {
            return true;
        }
        if (recipientActionReceivesACopy.hasPendingBindings()) {
            return true;
        }
        if (recipientActionWitnessSign.hasPendingBindings()) {
            return true;
        }
        if (recipientActionManagesRecipient.hasPendingBindings()) {
            return true;
        }
        if (recipientActionInPersonSigner.hasPendingBindings()) {
            return true;
        }
        if (recipientActionApprover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x40 alone triggers the text writes, and bits left over
            // from child changes are dropped because each child is invalidated below anyway.
            mDirtyFlags = 0x40L;
        }
        recipientActionSigner.invalidateAll();
        recipientActionReceivesACopy.invalidateAll();
        recipientActionWitnessSign.invalidateAll();
        recipientActionManagesRecipient.invalidateAll();
        recipientActionInPersonSigner.invalidateAll();
        recipientActionApprover.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId names the child that reported a change: 0 signer, 1 receives-a-copy, 2
        // witness sign, 3 in-person signer, 4 manages-recipient, 5 approver; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipientActionSigner((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 1 :
                return onChangeRecipientActionReceivesACopy((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 2 :
                return onChangeRecipientActionWitnessSign((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 3 :
                return onChangeRecipientActionInPersonSigner((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 4 :
                return onChangeRecipientActionManagesRecipient((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
            case 5 :
                return onChangeRecipientActionApprover((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipientActionSigner(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionSigner, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // a change to a single field returns false. The five handlers below follow the same rule
        // with bits 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientActionReceivesACopy(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionReceivesACopy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientActionWitnessSign(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionWitnessSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientActionInPersonSigner(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionInPersonSigner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientActionManagesRecipient(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionManagesRecipient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipientActionApprover(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding RecipientActionApprover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x40, set by invalidateAll, rewrites the texts. For example, a signer change
        // leaves dirtyFlags at 0x1, and 0x1 & 0x40 is 0, so the texts stay as they are and only
        // the children are flushed.
        if ((dirtyFlags & 0x40L) != 0) {
                // Strings are looked up through the root view's resources each time this block
                // runs, so the texts follow the resources in effect at bind time.
                this.recipientActionApprover.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_approver_note));
                this.recipientActionApprover.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_approver));
                this.recipientActionApprover.enableCaptionText();
                this.recipientActionInPersonSigner.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_in_person_signer_note));
                this.recipientActionInPersonSigner.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_in_person_signer));
                this.recipientActionInPersonSigner.enableCaptionText();
                this.recipientActionManagesRecipient.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_manages_recipient_note));
                this.recipientActionManagesRecipient.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_manages_recipient));
                this.recipientActionManagesRecipient.enableCaptionText();
                this.recipientActionReceivesACopy.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_receives_a_copy_note));
                this.recipientActionReceivesACopy.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_receives_a_copy));
                this.recipientActionReceivesACopy.enableCaptionText();
                this.recipientActionSigner.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_signer_note));
                this.recipientActionSigner.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_signer));
                this.recipientActionSigner.enableCaptionText();
                this.recipientActionWitnessSign.setCaptionText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_witness_sign_note));
                this.recipientActionWitnessSign.setMainText(getRoot().getResources().getString(com.zoho.sign.sdk.AppResources.string.zsign_sdk_recipient_action_witness_sign));
                this.recipientActionWitnessSign.enableCaptionText();
        }
        // batch finished
        executeBindingsOn(recipientActionSigner);
        // Like the signer flush just above, each child flush runs whether or not 0x40 was set, so
        // a child's own pending changes apply on every pass, after this pass has written its
        // texts.
        executeBindingsOn(recipientActionReceivesACopy);
        executeBindingsOn(recipientActionWitnessSign);
        executeBindingsOn(recipientActionManagesRecipient);
        executeBindingsOn(recipientActionInPersonSigner);
        executeBindingsOn(recipientActionApprover);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipientActionSigner
        flag 1 (0x2L): recipientActionReceivesACopy
        flag 2 (0x4L): recipientActionWitnessSign
        flag 3 (0x8L): recipientActionInPersonSigner
        flag 4 (0x10L): recipientActionManagesRecipient
        flag 5 (0x20L): recipientActionApprover
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared here, so every id is refused with false, telling the
        // caller that the variable does not belong to this layout.
        boolean variableSet = false;
        return variableSet;
    }
}
