/*
 * Connects the attachment layout to its binding. Eighteen view ids map to slots 1–18, the root
 * ConstraintLayout is slot 0, and the constructor passes the views to the parent in its parameter
 * order. There are no variables, observed fields or included layouts. The single dirty bit only
 * marks that a pass is due, and executeBindings clears it without touching any view.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class ActivityZsSdkAttachmentBindingImpl extends ActivityZsSdkAttachmentBinding {

    /**
     * No included layouts, so mapBindings only uses the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root at slot 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.ViewIds.toolBar, 1);
        sparseIntArray.put(AppResources.ViewIds.attachment_done_btn, 2);
        sparseIntArray.put(AppResources.ViewIds.attachment_tool_bar_divider, 3);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_page_container, 4);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_empty_container, 5);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_image, 6);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_file_type_note, 7);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_max_size_note, 8);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_btn, 9);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_container, 10);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_count_container, 11);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_count, 12);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_detail_divider, 13);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_size, 14);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_recycler_view, 15);
        sparseIntArray.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 16);
        sparseIntArray.put(AppResources.ViewIds.file_image_view, 17);
        sparseIntArray.put(AppResources.ViewIds.drop_text_view, 18);
    }

    public ActivityZsSdkAttachmentBindingImpl(View root) {
        // Nineteen slots: the root plus the eighteen mapped ids. The count must exceed the highest
        // slot, 18.
        this(root, mapBindings(null, root, 19, ActivityZsSdkAttachmentBindingImpl.sIncludes, ActivityZsSdkAttachmentBindingImpl.sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private ActivityZsSdkAttachmentBindingImpl(View root, Object[] bindings) {
        // Each slot number must match the table above. The cast throws if the layout has a
        // different view type at that slot.
        super(null, root, (MaterialButton) bindings[2], (MaterialDivider) bindings[3], (MaterialTextView) bindings[18], (ShapeableImageView) bindings[17], null, (MaterialToolbar) bindings[1], (MaterialButton) bindings[9], (ConstraintLayout) bindings[10], (MaterialTextView) bindings[12], (ConstraintLayout) bindings[11], (View) bindings[13], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[5], (MaterialTextView) bindings[7], (ShapeableImageView) bindings[6], (MaterialTextView) bindings[8], (FrameLayout) bindings[4], (RecyclerView) bindings[15], (MaterialTextView) bindings[14]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups through DataBindingUtil find it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The one flag word is the only state to check, since there are no included bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }
}
