/*
 * Binds this layout variant of the attachment screen to ActivityZsSdkAttachmentBinding. It follows
 * the same slot scheme as the non-landscape variant, with one addition: a parent_card
 * MaterialCardView at slot 3, which shifts every later view down by one slot. The constructor
 * resolves the 19 slots from the root and hands them to the base class. Binding passes only clear
 * the dirty flag, because the layout has no variables or observed fields.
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

public class ActivityZsSdkAttachmentBindingSw600dpLandImpl extends ActivityZsSdkAttachmentBinding  {

    /**
     * This variant includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the private constructor. For example,
        // parent_card gets slot 3 and is cast to MaterialCardView there, so
        // upload_doc_page_container moves to slot 4 and is cast to FrameLayout. Slot 0 is the root
        // and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.toolBar, 1);
        sViewsWithIds.put(AppResources.ViewIds.attachment_done_btn, 2);
        sViewsWithIds.put(AppResources.ViewIds.parent_card, 3);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_page_container, 4);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_empty_container, 5);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_image, 6);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_file_type_note, 7);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_max_size_note, 8);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_btn, 9);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_container, 10);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count_container, 11);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_count, 12);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_detail_divider, 13);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_size, 14);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_recycler_view, 15);
        sViewsWithIds.put(AppResources.ViewIds.upload_doc_drag_and_drop_view, 16);
        sViewsWithIds.put(AppResources.ViewIds.file_image_view, 17);
        sViewsWithIds.put(AppResources.ViewIds.drop_text_view, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityZsSdkAttachmentBindingSw600dpLandImpl(@NonNull View root) {
        // 19 slots: the root at 0 plus the 18 mapped IDs at 1 to 18.
        this(null, root, mapBindings(null, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityZsSdkAttachmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the second base-class view is null here; the fifth gets the card from slot 3,
        // unlike the non-landscape variant, where it is null.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared so that setRootTag on the next line can store this binding as the
        // root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0 dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout defines.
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
        // No observed fields exist, so changes never trigger a rebind from here.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so false is returned for any id.
    return false;
  }

    @Override
    protected void executeBindings() {
        // A pass has nothing to set, so it only resets the flags to zero.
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
