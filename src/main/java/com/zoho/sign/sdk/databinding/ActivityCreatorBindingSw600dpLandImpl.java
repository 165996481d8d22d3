/*
 * Binds a layout that holds a toolbar, a view flipper, upload and recipient sections and four
 * included detail items. A static table maps 51 view ids to slots 6–56 of a 57-slot array, and the
 * container at slot 1 includes four copies of the additional-details item at slots 2–5. The
 * constructor fills that array once through mapBindings, passes the views to the parent binding,
 * and attaches the four included bindings so their rebind requests reach this one. State is one
 * dirty-flag word guarded by this object's lock: bits 1, 2, 4 and 8 record a change in one
 * included binding, and bit 16 asks for a full pass. executeBindings takes the flags, sets the
 * items' titles and modes on a full pass, then runs each included binding.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.AppResources;

public class ActivityCreatorBindingSw600dpLandImpl extends ActivityCreatorBinding {

    /**
     * Include table with 57 slots in total; the four detail items are recorded under the container
     * at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots 6 through 56 of the bindings array. The constructor
     * reads the views back by these slot numbers, so changing a number here means changing it
     * there too.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4 and 8 mark changes in validTill, documentType, folder and
     * automaticReminderSwitch, and bit 16 asks for the full pass. The starting value of -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root container at slot 0, kept only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Container at slot 1 that holds the four included items.
     */
    private final ConstraintLayout mboundView1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                57);
        String[] layouts = {"creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item"};
        int[] indexes = {2, 3, 4, 5};
        int[] layoutIds = {AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item, AppResources.layout.creator_additional_details_item};
        // The three arrays are parallel. Entry i says that layout layouts[i], with id
        // layoutIds[i], goes into slot indexes[i] under parent slot 1, so all three must keep four
        // entries in the same order.
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(AppResources.ViewIds.toolBar, 6);
        sparseIntArray.put(AppResources.ViewIds.creator_next_btn, 7);
        sparseIntArray.put(AppResources.ViewIds.parent_card, 8);
        sparseIntArray.put(AppResources.ViewIds.creator_view_flipper, 9);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_page_container, 10);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_empty_container, 11);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_image, 12);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_file_type_note, 13);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_max_size_note, 14);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_btn, 15);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_container, 16);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_count_container, 17);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_count, 18);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_detail_divider, 19);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_size, 20);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_recycler_view, 21);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_name_container, 22);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_name_e_txt, 23);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 24);
        sparseIntArray.put(AppResources.ViewIds.file_image_view, 25);
        sparseIntArray.put(AppResources.ViewIds.drop_text_view, 26);
        sparseIntArray.put(AppResources.ViewIds.recipient_container, 27);
        sparseIntArray.put(AppResources.ViewIds.recipient_empty, 28);
        sparseIntArray.put(AppResources.ViewIds.recipient_empty_image, 29);
        sparseIntArray.put(AppResources.ViewIds.recipient_empty_text, 30);
        sparseIntArray.put(AppResources.ViewIds.recipient_add_me_btn, 31);
        sparseIntArray.put(AppResources.ViewIds.recipient_add_recipient_btn, 32);
        sparseIntArray.put(AppResources.ViewIds.recipient_view_container, 33);
        sparseIntArray.put(AppResources.ViewIds.recipient_layout, 34);
        sparseIntArray.put(AppResources.ViewIds.recipient_title, 35);
        sparseIntArray.put(AppResources.ViewIds.recipient_send_in_order_switch, 36);
        sparseIntArray.put(AppResources.ViewIds.recipient_recycler_view, 37);
        sparseIntArray.put(AppResources.ViewIds.add_recipient_group, 38);
        sparseIntArray.put(AppResources.ViewIds.recipient_divider, 39);
        sparseIntArray.put(AppResources.ViewIds.add_me_btn, 40);
        sparseIntArray.put(AppResources.ViewIds.add_recipient_btn, 41);
        sparseIntArray.put(AppResources.ViewIds.recipient_note_title, 42);
        sparseIntArray.put(AppResources.ViewIds.recipient_notes_txt_layout, 43);
        sparseIntArray.put(AppResources.ViewIds.recipient_note_edit_tV, 44);
        sparseIntArray.put(AppResources.ViewIds.docs_divider, 45);
        sparseIntArray.put(AppResources.ViewIds.additional_details_layout, 46);
        sparseIntArray.put(AppResources.ViewIds.additional_detail_scroll_view, 47);
        sparseIntArray.put(AppResources.ViewIds.recipient_other_details_title, 48);
        sparseIntArray.put(AppResources.ViewIds.expires_in_days_txt_layout, 49);
        sparseIntArray.put(AppResources.ViewIds.expires_in_days_edit_tV, 50);
        sparseIntArray.put(AppResources.ViewIds.description_txt_layout, 51);
        sparseIntArray.put(AppResources.ViewIds.description_edit_tV, 52);
        sparseIntArray.put(AppResources.ViewIds.reminder_title, 53);
        sparseIntArray.put(AppResources.ViewIds.automatic_reminder_notes, 54);
        sparseIntArray.put(AppResources.ViewIds.reminder_txt_layout, 55);
        sparseIntArray.put(AppResources.ViewIds.reminder_edit_tV, 56);
    }

    public ActivityCreatorBindingSw600dpLandImpl(View root) {
        // The count 57 must match the include table and cover the highest slot, 56. mapBindings
        // walks the root once and returns the array that the private constructor unpacks.
        this(root, mapBindings(null, root, 57, ActivityCreatorBindingSw600dpLandImpl.sIncludes, ActivityCreatorBindingSw600dpLandImpl.sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private ActivityCreatorBindingSw600dpLandImpl(View root, Object[] bindings) {
        // Slot numbers here must agree with sViewsWithIds and the include indexes. Each cast
        // throws ClassCastException if the layout puts a different view type at that slot.
        super(null, root, (MaterialButton) bindings[40], (MaterialButton) bindings[41], (Group) bindings[38], (NestedScrollView) bindings[47],
                (LinearLayout) bindings[46], (MaterialTextView) bindings[54], (CreatorAdditionalDetailsItemBinding) bindings[5],
                (MaterialButton) bindings[7], null, (ViewFlipper) bindings[9], (TextInputEditText) bindings[52], (TextInputLayout) bindings[51],
                (View) bindings[45], (CreatorAdditionalDetailsItemBinding) bindings[3], (MaterialTextView) bindings[26],
                (TextInputEditText) bindings[50], (TextInputLayout) bindings[49], (ShapeableImageView) bindings[25],
                (CreatorAdditionalDetailsItemBinding) bindings[4], (MaterialCardView) bindings[8], (MaterialButton) bindings[31],
                (MaterialButton) bindings[32], (View) bindings[27], (View) bindings[39], (ConstraintLayout) bindings[28],
                (ShapeableImageView) bindings[29], (MaterialTextView) bindings[30], (LinearLayout) bindings[34],
                (TextInputEditText) bindings[44], (MaterialTextView) bindings[42], (TextInputLayout) bindings[43],
                (MaterialTextView) bindings[48], (RecyclerView) bindings[37], null, (MaterialSwitch) bindings[36],
                (MaterialTextView) bindings[35], (ConstraintLayout) bindings[33], (TextInputEditText) bindings[56],
                (MaterialTextView) bindings[53], (TextInputLayout) bindings[55], (MaterialToolbar) bindings[6], (MaterialButton) bindings[15],
                (ConstraintLayout) bindings[16], (MaterialTextView) bindings[18], (ConstraintLayout) bindings[17], (View) bindings[19],
                (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[11], (MaterialTextView) bindings[13],
                (ShapeableImageView) bindings[12], (MaterialTextView) bindings[14], (TextInputLayout) bindings[22],
                (TextInputEditText) bindings[23], (FrameLayout) bindings[10], (RecyclerView) bindings[21], (MaterialTextView) bindings[20],
                (CreatorAdditionalDetailsItemBinding) bindings[2]);

        // Each included binding is told that it belongs to this one, so its rebind requests go to
        // this binding, which then runs it from executeBindings.
        setContainedBinding(automaticReminderSwitch);
        setContainedBinding(documentType);
        setContainedBinding(folder);
        // The tag is cleared once mapping has placed the view in the array.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        setContainedBinding(validTill);
        // Records this binding on the root view so lookups through DataBindingUtil return it.
        setRootTag(root);
        // Must run after the includes are attached. It marks everything dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The included bindings are asked afterwards, outside
        // it, and the first one with pending work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any per-include bits are dropped, because each include is
            // invalidated directly below and the full pass runs all four anyway.
            this.mDirtyFlags = 16;
        }
        validTill.invalidateAll();
        documentType.invalidateAll();
        folder.invalidateAll();
        automaticReminderSwitch.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map one-to-one to the four included bindings. Any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeValidTill((CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 1:
                return onChangeDocumentType((CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 2:
                return onChangeFolder((CreatorAdditionalDetailsItemBinding) object, fieldId);
            case 3:
                return onChangeAutomaticReminderSwitch((CreatorAdditionalDetailsItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValidTill(CreatorAdditionalDetailsItemBinding creatorAdditionalDetailsItemBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts. A single-property change of the item
        // returns false and leaves the flags unchanged.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1. For example, flags at 0 become 1, and hasPendingBindings then reports
            // true until the next pass.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDocumentType(CreatorAdditionalDetailsItemBinding creatorAdditionalDetailsItemBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeFolder(CreatorAdditionalDetailsItemBinding creatorAdditionalDetailsItemBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeAutomaticReminderSwitch(CreatorAdditionalDetailsItemBinding creatorAdditionalDetailsItemBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is the last per-include bit and stays below the full-pass bit 16, so the two
            // never overlap.
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding declares no variables, so every id is rejected with false.
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed in one locked step, so a change that arrives while the
        // bindings run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full pass (bit 16) sets titles and modes. A pass caused by folder alone (flags 4)
        // skips this block and only re-runs the included bindings below.
        if ((dirtyFlags & 0x10L) != 0) {
            // The reminder item is the one switchable, non-dropdown entry; the other three are
            // dropdowns without a switch.
            automaticReminderSwitch.setIsDropDown(false);
            automaticReminderSwitch.setIsSwitchable(true);
            // Each full pass looks the title strings up again from the root view's resources.
            automaticReminderSwitch.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_automatic_reminder_title_text));
            documentType.setIsDropDown(true);
            documentType.setIsSwitchable(false);
            documentType.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_type_bottom_sheet_title_text));
            folder.setIsDropDown(true);
            folder.setIsSwitchable(false);
            folder.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_folder_title_text));
            validTill.setIsDropDown(true);
            validTill.setIsSwitchable(false);
            validTill.setTitleText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_title_text));
        }
        // Each included binding runs its own pending work after its values are set above. They run
        // in the same fixed order that hasPendingBindings checks them.
        executeBindingsOn(validTill);
        executeBindingsOn(documentType);
        executeBindingsOn(folder);
        executeBindingsOn(automaticReminderSwitch);
    }
}
