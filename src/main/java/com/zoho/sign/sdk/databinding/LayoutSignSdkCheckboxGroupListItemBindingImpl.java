/*
 * Implements the checkbox-group row binding for a layout with no variables. The constructor maps
 * the layout's views into an array by id. It then clears the root's tag, records this binding on
 * the root and marks everything dirty. A rebind then runs executeBindings, and the only thing that
 * method does is clear the dirty flags, because nothing is bound to data.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.sign.sdk.AppResources;

public class LayoutSignSdkCheckboxGroupListItemBindingImpl extends LayoutSignSdkCheckboxGroupListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slot 1 is the checkbox, slot 2 the edit text and slot 3 the
     * delete image. The constructor's casts of bindings[1] to bindings[3] rely on exactly this
     * mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupListItemSelection, 1);
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupEditText, 2);
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupDelete, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public LayoutSignSdkCheckboxGroupListItemBindingImpl(View root) {
        // The array size 4 must be one more than the largest slot in sViewsWithIds, because slot 0
        // holds the bound root ConstraintLayout. A null sIncludes means there are no included
        // layouts.
        this(null, root, mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkCheckboxGroupListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (MaterialCheckBox) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the mapping used to find this view, so the tag no longer marks it
        // once the binding exists.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the data-binding library can find it again from the
        // view.
        setRootTag(root);
        // Java runs the all-ones mDirtyFlags initializer as soon as super returns, so this call
        // replaces that value with 0x1 before construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a non-zero flag makes hasPendingBindings report true until
                // executeBindings runs and resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether the initial all-ones or the 0x1 set by invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as not handled.
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or observed fields there is nothing to push to the views; clearing
            // the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
