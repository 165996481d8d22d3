/*
 * Keeps references to a no-data layout: a root ConstraintLayout, an image and a message, with no
 * variables. It takes a DataBindingComponent and passes it to mapBindings and the parent. The
 * constructor clears the root's tag through noDocContainer and invalidates; executeBindings only
 * clears mDirtyFlags.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public class SignSdkNoDataAvailableLayoutBindingImpl extends SignSdkNoDataAvailableLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 is the root container; the image and message take slots 1 and 2. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.noDocImageView, 1);
        sViewsWithIds.put(R.id.noDocMessage, 2);
    }

    public SignSdkNoDataAvailableLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SignSdkNoDataAvailableLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root is passed too, as slot 0, and stored as noDocContainer, so the next line clears
        // its tag through that field.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.noDocContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /** The layout binds no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so each call returns false.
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
            // True from construction or invalidateAll until executeBindings clears it.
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
            // The only bit used; it replaces the -1L initial value during construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
