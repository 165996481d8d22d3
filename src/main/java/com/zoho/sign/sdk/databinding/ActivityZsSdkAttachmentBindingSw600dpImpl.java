/*
 * Wires the attachment screen's layout, in the variant this class is built for, to the fields of
 * ActivityZsSdkAttachmentBinding. A static table gives each view ID a slot in a bindings array.
 * The constructor fills that array from the inflated root, casts each slot to the type the base
 * class expects, and passes them to the base constructor. The layout has no variables and no
 * observed fields, so the dirty-flag word only records whether a rebind pass is pending, and
 * executeBindings just clears it.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.AppResources;

public class ActivityZsSdkAttachmentBindingSw600dpImpl extends ActivityZsSdkAttachmentBinding  {

    /**
     * No included layouts in this variant, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its slot in the bindings array, and slot 0 is left for the root
        // ConstraintLayout. These slot numbers must match the casts in the private constructor:
        // attachment_done_btn goes to slot 2, which the constructor casts to MaterialButton, so
        // renumbering one side alone gives a ClassCastException or the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.toolBar, 1);
        sViewsWithIds.put(AppResources.ViewIds.attachment_done_btn, 2);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_page_container, 3);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_empty_container, 4);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_image, 5);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_file_type_note, 6);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_max_size_note, 7);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_btn, 8);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_container, 9);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count_container, 10);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count, 11);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_detail_divider, 12);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_size, 13);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_recycler_view, 14);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 15);
        sViewsWithIds.put(AppResources.ViewIds.file_image_view, 16);
        sViewsWithIds.put(AppResources.ViewIds.drop_text_view, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityZsSdkAttachmentBindingSw600dpImpl(@NonNull View root) {
        // 18 is the array length: slot 0 for the root plus slots 1 to 17 from sViewsWithIds.
        this(null, root, mapBindings(null, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityZsSdkAttachmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and fifth base-class views are passed as null because this layout has no such
        // views. The landscape variant supplies a MaterialCardView for the fifth, so callers
        // working through the base type can get null here.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , null
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the view can later
        // be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, as the flag mapping at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags, and
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
