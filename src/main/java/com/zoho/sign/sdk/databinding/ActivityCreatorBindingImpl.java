/*
 * Binds the creator screen layout to its views and manages four rows that all use the same
 * included item layout. The two static tables tell mapBindings where each view and each include
 * belongs in a 54-slot array. The constructor passes those slots to ActivityCreatorBinding, adopts
 * the four rows as contained bindings and marks everything dirty. When a row reports a change, a
 * per-row bit is set in mDirtyFlags. executeBindings takes and clears those flags, applies fixed
 * row settings only after a full invalidation, and then flushes each row.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.AppResources;

/**
 * Adds two containers with no view id and the dirty-flag word to ActivityCreatorBinding; every
 * other view and row reference goes to the base constructor.
 */
public class ActivityCreatorBindingImpl extends ActivityCreatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 54 equals the bindings array length given to mapBindings, and the highest
        // slot used below is 53.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Registers four inclusions of the same item layout inside the view at slot 1, assigned
        // slots 2, 3, 4 and 5 in the order listed. The three arrays must stay the same length and
        // line up index by index.
        sIncludes.setIncludes(1, 
            new String[] {"creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item"},
            new int[] {2, 3, 4, 5},
            new int[] {AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item,
                AppResources.layout.creator_additional_details_item});
        // Maps each view id to its slot (6 through 53 here) so mapBindings can store the matching
        // view there; an id absent from the inflated layout leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.toolBar, 6);
        sViewsWithIds.put(AppResources.ViewIds.creator_next_btn, 7);
        // Slot 8 holds the toolbar divider, and the constructor casts bindings[8] to
        // MaterialDivider, so the view with this id must be one.
        sViewsWithIds.put(AppResources.ViewIds.creator_toolbar_divider, 8);
        sViewsWithIds.put(AppResources.ViewIds.creator_view_flipper, 9);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_page_container, 10);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_empty_container, 11);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_image, 12);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_file_type_note, 13);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_max_size_note, 14);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_btn, 15);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_container, 16);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count_container, 17);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count, 18);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_detail_divider, 19);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_size, 20);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_recycler_view, 21);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_name_container, 22);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_name_e_txt, 23);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 24);
        sViewsWithIds.put(AppResources.ViewIds.file_image_view, 25);
        sViewsWithIds.put(AppResources.ViewIds.drop_text_view, 26);
        sViewsWithIds.put(AppResources.ViewIds.recipient_container, 27);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty, 28);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty_image, 29);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty_text, 30);
        sViewsWithIds.put(AppResources.ViewIds.recipient_add_me_btn, 31);
        sViewsWithIds.put(AppResources.ViewIds.recipient_add_recipient_btn, 32);
        sViewsWithIds.put(AppResources.ViewIds.recipient_view_container, 33);
        sViewsWithIds.put(AppResources.ViewIds.recipient_scroll_view, 34);
        sViewsWithIds.put(AppResources.ViewIds.recipient_title, 35);
        sViewsWithIds.put(AppResources.ViewIds.recipient_send_in_order_switch, 36);
        sViewsWithIds.put(AppResources.ViewIds.recipient_recycler_view, 37);
        sViewsWithIds.put(AppResources.ViewIds.add_recipient_group, 38);
        sViewsWithIds.put(AppResources.ViewIds.recipient_divider, 39);
        sViewsWithIds.put(AppResources.ViewIds.add_me_btn, 40);
        sViewsWithIds.put(AppResources.ViewIds.add_recipient_btn, 41);
        sViewsWithIds.put(AppResources.ViewIds.recipient_note_title, 42);
        sViewsWithIds.put(AppResources.ViewIds.recipient_notes_txt_layout, 43);
        sViewsWithIds.put(AppResources.ViewIds.recipient_note_edit_tV, 44);
        sViewsWithIds.put(AppResources.ViewIds.recipient_other_details_title, 45);
        sViewsWithIds.put(AppResources.ViewIds.expires_in_days_txt_layout, 46);
        sViewsWithIds.put(AppResources.ViewIds.expires_in_days_edit_tV, 47);
        sViewsWithIds.put(AppResources.ViewIds.description_txt_layout, 48);
        sViewsWithIds.put(AppResources.ViewIds.description_edit_tV, 49);
        sViewsWithIds.put(AppResources.ViewIds.reminder_title, 50);
        sViewsWithIds.put(AppResources.ViewIds.automatic_reminder_notes, 51);
        sViewsWithIds.put(AppResources.ViewIds.reminder_txt_layout, 52);
        sViewsWithIds.put(AppResources.ViewIds.reminder_edit_tV, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 have no entry in sViewsWithIds. These two fields are the only typed references
     * to the root container and to the container hosting the four included rows.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated hierarchy once, guided by the two static tables, and returns
     * the 54-slot array that the private constructor unpacks.
     */
    public ActivityCreatorBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, so a view whose class differs
     * fails here with ClassCastException. Null arguments fill the base slots that have no view in
     * this layout.
     */
    private ActivityCreatorBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , null
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (android.widget.ViewFlipper) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , null
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[4]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[52]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, leaving the view's tag free for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each included row as contained in this binding, so a rebind a row requests is
        // routed through this binding and not run on its own.
        setContainedBinding(this.automaticReminderSwitch);
        setContainedBinding(this.documentType);
        setContainedBinding(this.folder);
        setContainedBinding(this.validTill);
        // Stores this binding on root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Runs last because invalidateAll dereferences the four rows, which must be assigned
        // first. It replaces the field's initial all-ones value with 0x10 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending per-row bits 0x1 to 0x8 are dropped
                // because each row is invalidated directly below. 0x10 is the only bit
                // executeBindings tests before reapplying the fixed row settings.
                mDirtyFlags = 0x10L;
        }
        validTill.invalidateAll();
        documentType.invalidateAll();
        folder.invalidateAll();
        automaticReminderSwitch.invalidateAll();
        // Schedules executeBindings instead of binding at once, so several invalidations before
        // the next pass cost one rebind.
        requestRebind();
    }

    /**
     * Checks run in order and stop at the first hit. Right after invalidateAll the answer comes
     * from the flag check without asking any row.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (validTill.hasPendingBindings()) {
            return true;
        }
        if (documentType.hasPendingBindings()) {
            return true;
        }
        if (folder.hasPendingBindings()) {
            return true;
        }
        if (automaticReminderSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the reporting row: 0 validTill, 1 documentType, 2 folder, 3
        // automaticReminderSwitch. Any other id returns false, meaning nothing here became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeValidTill((com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 1 :
                return onChangeDocumentType((com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 2 :
                return onChangeFolder((com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 3 :
                return onChangeAutomaticReminderSwitch((com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all report (the whole row changed) counts. It sets bit 0x1 and returns true so
     * the framework requests a rebind; a single-field report returns false and leaves the flags
     * alone. The three handlers below apply the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeValidTill(com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding ValidTill, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentType(com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding DocumentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFolder(com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding Folder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutomaticReminderSwitch(com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding AutomaticReminderSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock before any work. A change reported while
        // binding then sets fresh bits for a later pass and is not wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reapplies the fixed row settings. Example: after invalidateAll
        // the flags are 0x10, and 0x10 & 0x10 is nonzero, so all setters run. If later only the
        // folder row reports BR._all, the flags are 0x4, 0x4 & 0x10 is 0, and the block is skipped
        // while the rows are still flushed below.
        if ((dirtyFlags & 0x10L) != 0) {
                // The reminder row is the only switchable, non-drop-down row; the other three are
                // drop-downs without a switch.
                this.automaticReminderSwitch.setIsDropDown(false);
            this.automaticReminderSwitch.setIsSwitchable(true);
            // Titles are read from the root view's resources on each full rebind, so they follow
            // that view's current configuration.
            this.automaticReminderSwitch.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_automatic_reminder_title_text));
            this.documentType.setIsDropDown(true);
            this.documentType.setIsSwitchable(false);
            this.documentType.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_type_bottom_sheet_title_text));
            // The folder row receives its two flags here but no setTitleText call in this pass.
            this.folder.setIsDropDown(true);
            this.folder.setIsSwitchable(false);
            this.validTill.setIsDropDown(true);
            this.validTill.setIsSwitchable(false);
            this.validTill.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_title_text));
        }
        // Runs each row's own pending bindings now, in a fixed order, so the values set above
        // reach the rows' views in this same pass.
        executeBindingsOn(validTill);
        executeBindingsOn(documentType);
        executeBindingsOn(folder);
        executeBindingsOn(this.automaticReminderSwitch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is recognised; the method stores nothing and always returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
