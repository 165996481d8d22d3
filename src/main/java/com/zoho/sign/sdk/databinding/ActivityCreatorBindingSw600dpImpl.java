/*
 * Binds the creator screen layout that has no toolbar divider to its views and drives four rows
 * built from one shared item layout. Static tables place every view and include into a 53-slot
 * array that mapBindings fills. The constructor forwards the slots to ActivityCreatorBinding,
 * registers the rows as contained bindings and forces a full invalidation. Row change reports
 * raise per-row bits in mDirtyFlags. executeBindings swaps the flags to zero, applies fixed titles
 * and modes to all four rows after a full invalidation, and then flushes each row.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.AppResources;

/**
 * Keeps the root container, the include host and the dirty-flag word; all other references are
 * handed to the base constructor.
 */
public class ActivityCreatorBindingSw600dpImpl extends ActivityCreatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 53 matches the array length given to mapBindings, one more than the highest
        // slot, 52.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // Places four copies of the item layout inside the view at slot 1, giving them slots 2 to
        // 5 in the listed order. The names, slot numbers and layout ids must line up position by
        // position.
        sIncludes.setIncludes(1, 
            new String[] {"creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item"},
            new int[] {2, 3, 4, 5},
            new int[] {AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item,
                AppResources.layout.creator_additional_details_item});
        // Id-to-slot table for views found by id, slots 6 through 52. An id the inflated layout
        // lacks leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.toolBar, 6);
        sViewsWithIds.put(AppResources.ViewIds.creator_next_btn, 7);
        // The view flipper takes slot 8 here, and every later id sits one slot lower than in
        // ActivityCreatorBindingImpl because no divider id is mapped.
        sViewsWithIds.put(AppResources.ViewIds.creator_view_flipper, 8);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_page_container, 9);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_empty_container, 10);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_image, 11);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_file_type_note, 12);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_max_size_note, 13);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_btn, 14);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_container, 15);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count_container, 16);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count, 17);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_detail_divider, 18);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_size, 19);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_recycler_view, 20);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_name_container, 21);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_name_e_txt, 22);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 23);
        sViewsWithIds.put(AppResources.ViewIds.file_image_view, 24);
        sViewsWithIds.put(AppResources.ViewIds.drop_text_view, 25);
        sViewsWithIds.put(AppResources.ViewIds.recipient_container, 26);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty, 27);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty_image, 28);
        sViewsWithIds.put(AppResources.ViewIds.recipient_empty_text, 29);
        sViewsWithIds.put(AppResources.ViewIds.recipient_add_me_btn, 30);
        sViewsWithIds.put(AppResources.ViewIds.recipient_add_recipient_btn, 31);
        sViewsWithIds.put(AppResources.ViewIds.recipient_view_container, 32);
        sViewsWithIds.put(AppResources.ViewIds.recipient_scroll_view, 33);
        sViewsWithIds.put(AppResources.ViewIds.recipient_title, 34);
        sViewsWithIds.put(AppResources.ViewIds.recipient_send_in_order_switch, 35);
        sViewsWithIds.put(AppResources.ViewIds.recipient_recycler_view, 36);
        sViewsWithIds.put(AppResources.ViewIds.add_recipient_group, 37);
        sViewsWithIds.put(AppResources.ViewIds.recipient_divider, 38);
        sViewsWithIds.put(AppResources.ViewIds.add_me_btn, 39);
        sViewsWithIds.put(AppResources.ViewIds.add_recipient_btn, 40);
        sViewsWithIds.put(AppResources.ViewIds.recipient_note_title, 41);
        sViewsWithIds.put(AppResources.ViewIds.recipient_notes_txt_layout, 42);
        sViewsWithIds.put(AppResources.ViewIds.recipient_note_edit_tV, 43);
        sViewsWithIds.put(AppResources.ViewIds.recipient_other_details_title, 44);
        sViewsWithIds.put(AppResources.ViewIds.expires_in_days_txt_layout, 45);
        sViewsWithIds.put(AppResources.ViewIds.expires_in_days_edit_tV, 46);
        sViewsWithIds.put(AppResources.ViewIds.description_txt_layout, 47);
        sViewsWithIds.put(AppResources.ViewIds.description_edit_tV, 48);
        sViewsWithIds.put(AppResources.ViewIds.reminder_title, 49);
        sViewsWithIds.put(AppResources.ViewIds.automatic_reminder_notes, 50);
        sViewsWithIds.put(AppResources.ViewIds.reminder_txt_layout, 51);
        sViewsWithIds.put(AppResources.ViewIds.reminder_edit_tV, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 are found without ids, so these fields hold the only typed references to the
     * root container and to the container of the four rows.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Builds the slot array in one pass over root's hierarchy, then hands it to the private
     * constructor.
     */
    public ActivityCreatorBindingSw600dpImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class, or construction throws ClassCastException. The
     * ninth argument is null because this layout has no divider, so code reading that base slot
     * must allow null here.
     */
    private ActivityCreatorBindingSw600dpImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , null
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , null
            , (android.widget.ViewFlipper) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , null
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[4]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings relied on, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each row, so a row's rebind request goes through
        // this binding's schedule.
        setContainedBinding(this.automaticReminderSwitch);
        setContainedBinding(this.documentType);
        setContainedBinding(this.folder);
        setContainedBinding(this.validTill);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        // Must follow all assignments because invalidateAll touches every row. It turns the
        // initial all-ones flags into 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: row bits 0x1 to 0x8 are superseded by invalidating
                // each row directly, and 0x10 alone triggers the fixed settings in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        validTill.invalidateAll();
        documentType.invalidateAll();
        folder.invalidateAll();
        automaticReminderSwitch.invalidateAll();
        // Defers the actual binding, so repeated invalidation before the next pass leads to one
        // executeBindings.
        requestRebind();
    }

    /**
     * True when this binding's flags are nonzero or any row has pending work, checked in that
     * order with an early return.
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
        // Routes by row: 0 validTill, 1 documentType, 2 folder, 3 automaticReminderSwitch. Unknown
        // ids mark nothing and return false.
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
     * Reacts only to BR._all. It ORs in 0x1 and returns true so a rebind is requested; a report
     * naming one field is ignored. The next three methods do the same with 0x2, 0x4 and 0x8.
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
        // Takes the flags and zeroes them in one locked step, so a row change that lands during
        // this method leaves bits for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: on the first pass the flags are 0x10 and the setters run. If only
        // documentType later reports BR._all, the flags become 0x2, 0x2 & 0x10 is 0, the setters
        // are skipped, and the rows are still executed below.
        if ((dirtyFlags & 0x10L) != 0) {
                // Only the reminder row is switchable and not a drop-down; validTill, documentType
                // and folder are drop-downs without a switch.
                this.automaticReminderSwitch.setIsDropDown(false);
            this.automaticReminderSwitch.setIsSwitchable(true);
            this.automaticReminderSwitch.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_automatic_reminder_title_text));
            this.documentType.setIsDropDown(true);
            this.documentType.setIsSwitchable(false);
            this.documentType.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_type_bottom_sheet_title_text));
            this.folder.setIsDropDown(true);
            this.folder.setIsSwitchable(false);
            // All four rows get a title in this variant, each read from the root view's resources
            // at bind time.
            this.folder.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_folder_title_text));
            this.validTill.setIsDropDown(true);
            this.validTill.setIsSwitchable(false);
            this.validTill.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_title_text));
        }
        // Flushes each row's pending bindings immediately, in a fixed order, so the settings above
        // show in the same pass.
        executeBindingsOn(validTill);
        executeBindingsOn(documentType);
        executeBindingsOn(folder);
        executeBindingsOn(this.automaticReminderSwitch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts no variable: nothing is stored and false is always returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
