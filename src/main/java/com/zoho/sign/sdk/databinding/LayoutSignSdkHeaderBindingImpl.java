/*
 * Implements the header binding for a layout with no variables. The constructor maps the header
 * text and root into an array. It clears the root's tag, records the binding on the root and marks
 * it dirty. After that, a rebind only resets the dirty flags, because no data is bound.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class LayoutSignSdkHeaderBindingImpl extends LayoutSignSdkHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the header text needs an id entry, in slot 1; the root takes slot 0 without one.
        sViewsWithIds.put(AppResources.ViewIds.header_text, 1);
    }

    public LayoutSignSdkHeaderBindingImpl(View root) {
        // Size 2 is one more than the highest slot, 1; adding an id at slot 2 would need this
        // count raised to 3.
        this(null, root, mapBindings(null, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // recipientsHeaderRootLayout is bindings[0], the root, so this clears the mapping tag on
        // the root view itself.
        this.recipientsHeaderRootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs when super returns, and this call then overwrites it
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The non-zero flag keeps hasPendingBindings true until executeBindings clears it.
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
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every variable id is reported as not handled.
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does, because no views depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
