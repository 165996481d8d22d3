/*
 * Keeps references to a drop-down list row: a default-select image, an edit text with its error
 * text, and delete and swap images. Nothing is bound. The constructor maps six slots, clears the
 * root's tag and invalidates, and executeBindings only clears mDirtyFlags, so hasPendingBindings
 * is true just until the first pass.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public class LayoutSignSdkDropDownListItemBindingImpl extends LayoutSignSdkDropDownListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 is the root layout; the views below take slots 1 to 5, in the constructor's order. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.drop_down_default_select, 1);
        sViewsWithIds.put(R.id.sign_sdk_drop_down_list_item_edit_text, 2);
        sViewsWithIds.put(R.id.sign_sdk_drop_down_list_item_edit_text_error, 3);
        sViewsWithIds.put(R.id.sign_sdk_drop_down_list_item_row_delete_image, 4);
        sViewsWithIds.put(R.id.sign_sdk_drop_down_list_item_swap_image, 5);
    }

    public LayoutSignSdkDropDownListItemBindingImpl(View view) {
        // Six slots: the root plus the five id-mapped views; no DataBindingComponent is used.
        this(view, mapBindings(null, view, 6, LayoutSignSdkDropDownListItemBindingImpl.sIncludes, LayoutSignSdkDropDownListItemBindingImpl.sViewsWithIds));
    }

    private LayoutSignSdkDropDownListItemBindingImpl(View view, Object[] bindings) {
        // Slot indices must match the id table above; a view of another type in the layout makes
        // the cast throw ClassCastException.
        super(null, view, (ShapeableImageView) bindings[1], (TextInputEditText) bindings[2], (MaterialTextView) bindings[3], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /** The layout binds no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to mDirtyFlags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only bit in use; the -1L from the field initialiser is replaced here during
            // construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
