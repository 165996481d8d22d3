/*
 * Connects a bottom sheet layout to code through data binding. A scroll view wraps a linear layout
 * that holds six included selection items (none, email, offline, SMS, KBA and WhatsApp), a title
 * text and a done button. The constructor maps the ten views by slot, links each item as a
 * contained binding and calls invalidateAll, which sets dirty bit 0x40 and requests a rebind.
 * executeBindings then clears the flags under the lock, writes each item's fixed caption and main
 * text when that bit is set, and runs every item's own bindings. A whole-object change in an item
 * sets that item's bit, from 0x1 to 0x20, and no variables are accepted.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;

public class BottomSheetRecipientValidationBindingImpl extends BottomSheetRecipientValidationBinding  {

    /**
     * Slots 2 to 7 of the ten-slot bindings array are included layouts placed inside the view in
     * slot 1, and all six inflate the same authentication list-item layout; the order here fixes
     * which slot each item lands in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection"},
                new int[] {2, 3, 4, 5, 6, 7},
                new int[] {AppResources.layout.layout_zs_sdk_authentication_list_item_selection, AppResources.layout.layout_zs_sdk_authentication_list_item_selection,
                AppResources.layout.layout_zs_sdk_authentication_list_item_selection, AppResources.layout.layout_zs_sdk_authentication_list_item_selection,
                AppResources.layout.layout_zs_sdk_authentication_list_item_selection,AppResources.layout.layout_zs_sdk_authentication_list_item_selection});
        // These views are found by ID rather than by tag: the title goes to slot 8 and the done
        // button to slot 9, matching the casts passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.recipient_authentication_title, 8);
        sViewsWithIds.put(AppResources.ViewIds.done_btn, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BottomSheetRecipientValidationBindingImpl(@NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-entry array using sIncludes and
        // sViewsWithIds, and the private constructor then reads that array by index.
        this(root, mapBindings(null, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetRecipientValidationBindingImpl(@NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes its views in its own parameter order, so slots arrive out of
        // sequence, for example slot 9 (the done button) first and slot 3 second; moving a view to
        // another slot means updating the matching cast here.
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[3]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[6]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[2]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[5]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) bindings[7]
            );
        // Each included item is registered as contained in this binding so it is treated as part
        // of it; all six items get this call, split around the two view assignments.
        setContainedBinding(this.emailValidation);
        setContainedBinding(this.kbaValidation);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the marker that data binding used to find this view while
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noValidation);
        setContainedBinding(this.offlineValidation);
        setContainedBinding(this.smsValidation);
        setContainedBinding(this.whatsappValidation);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the fixed texts dirty and schedules the first pass, so the items get their
        // captions without any outside call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // 0x40 is set by invalidateAll and fills in the static texts
            if ((dirtyFlags & 0x40L) != 0) {

                // Only bit 0x40 triggers these writes, so item bits 0x1 to 0x20 alone skip them.
                // Right after invalidateAll the flags are exactly 0x40, so all six items receive
                // their caption and main text from the root's resources.
                this.emailValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validation_bottomsheet_email_notes));
                this.emailValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_email));
                this.emailValidation.setShowCode(false);
                this.kbaValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validation_bottomsheet_kba_notes));
                this.kbaValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_add_recipient_bottomsheet_kba));
                this.kbaValidation.setShowCode(false);
                this.noValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validation_bottomsheet_none_notes));
                this.noValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_none));
                this.noValidation.setShowCode(false);
                // The offline item gets a caption and main text but, unlike the other five, no
                // setShowCode call, so its show-code value is left as it is.
                this.offlineValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_add_recipient_bottomsheet_note_hint_text));
                this.offlineValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_add_recipient_bottomsheet_offline));
                this.smsValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validation_bottomsheet_sms_notes));
                this.smsValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_add_recipient_bottomsheet_sms));
                this.smsValidation.setShowCode(false);
                this.whatsappValidation.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validation_bottomsheet_whatsapp_notes));
                this.whatsappValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_add_recipient_bottomsheet_whatsapp));
                this.whatsappValidation.setShowCode(false);
        }
        // The items are executed after their texts are assigned, so each one renders values set in
        // this same pass; these calls run whether or not any bit was set.
        executeBindingsOn(noValidation);
        executeBindingsOn(emailValidation);
        executeBindingsOn(offlineValidation);
        executeBindingsOn(smsValidation);
        executeBindingsOn(kbaValidation);
        executeBindingsOn(whatsappValidation);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any item reports pending work,
        // stopping at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noValidation.hasPendingBindings()) {
            return true;
        }
        if (emailValidation.hasPendingBindings()) {
            return true;
        }
        if (offlineValidation.hasPendingBindings()) {
            return true;
        }
        if (smsValidation.hasPendingBindings()) {
            return true;
        }
        if (kbaValidation.hasPendingBindings()) {
            return true;
        }
        if (whatsappValidation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any item bits with just 0x40; the items are
            // invalidated directly below instead of through those bits.
            mDirtyFlags = 0x40L;
        }
        noValidation.invalidateAll();
        emailValidation.invalidateAll();
        offlineValidation.invalidateAll();
        smsValidation.invalidateAll();
        kbaValidation.invalidateAll();
        whatsappValidation.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 stand for the items in the order none, email, offline, SMS, KBA,
        // WhatsApp; any other id returns false, meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeNoValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
            case 1 :
                return onChangeEmailValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
            case 2 :
                return onChangeOfflineValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
            case 3 :
                return onChangeSmsValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
            case 4 :
                return onChangeKbaValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
            case 5 :
                return onChangeWhatsappValidation((com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding NoValidation, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, setting bit 0x1, and any specific
        // field id returns false. The five handlers below follow the same rule with bits 0x2, 0x4,
        // 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding EmailValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding OfflineValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding SmsValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKbaValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding KbaValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWhatsappValidation(com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBinding WhatsappValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so every call returns false and nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }
}
