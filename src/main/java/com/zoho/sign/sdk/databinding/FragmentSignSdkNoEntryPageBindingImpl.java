/*
 * Binds a layout made of a root LinearLayout, an error text and a logout button, with no variables
 * or expressions. The constructor maps three slots, clears the root's tag and marks the binding
 * dirty; executeBindings only clears mDirtyFlags, so a pass never writes to the views.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public class FragmentSignSdkNoEntryPageBindingImpl extends FragmentSignSdkNoEntryPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 is the root layout; the views below take slots 1 to 2, in the constructor's order. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.no_app_entry_error_text, 1);
        sViewsWithIds.put(R.id.no_app_entry_logout, 2);
    }

    public FragmentSignSdkNoEntryPageBindingImpl(View view) {
        // Three slots: the root plus the two id-mapped views; no DataBindingComponent is passed.
        this(view, mapBindings(null, view, 3, FragmentSignSdkNoEntryPageBindingImpl.sIncludes, FragmentSignSdkNoEntryPageBindingImpl.sViewsWithIds));
    }

    private FragmentSignSdkNoEntryPageBindingImpl(View view, Object[] bindings) {
        // The slot casts must match the layout's view types, or construction throws
        // ClassCastException.
        super(null, view, (MaterialTextView) bindings[1], (MaterialButton) bindings[2]);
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
            // Stays true from construction or invalidateAll until the next executeBindings.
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
            // 1 is the only bit ever set; the -1L initial value is replaced here during
            // construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
