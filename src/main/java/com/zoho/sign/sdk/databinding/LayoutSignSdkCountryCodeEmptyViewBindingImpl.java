/*
 * Keeps references to an empty-state layout of a root, an image and a text, with no expressions.
 * The constructor maps three slots, passes the image and text to the parent, clears the root's tag
 * and invalidates; a pass only clears mDirtyFlags, so nothing is written to the views.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * The country list's no-results view has no expressions: slot 0 is the root, then the image and the text.
 */
public class LayoutSignSdkCountryCodeEmptyViewBindingImpl extends LayoutSignSdkCountryCodeEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noResultsImg, 1);
        sViewsWithIds.put(R.id.noResultTxt, 2);
    }

    public LayoutSignSdkCountryCodeEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkCountryCodeEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is text (slot 2) then image (slot 1); the root is not passed and is only
        // untagged below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks one pending pass; no bit selects a view update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, so each call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
