/*
 * Binds the camera-capture fragment layout to the typed view fields of
 * FragmentSignSdkCameraCaptureBinding. A static table gives eleven view IDs slots 1 to 11,
 * mapBindings fills a 12-slot array from the inflated root, and the private constructor casts each
 * slot to a base constructor parameter. No variables or observable fields are bound, so the dirty
 * flag only records whether a rebind is pending.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.R;

@SuppressWarnings("unchecked")
public class FragmentSignSdkCameraCaptureBindingImpl extends FragmentSignSdkCameraCaptureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, which is why the views with IDs start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarGuideLine, 1);
        sViewsWithIds.put(R.id.signSdkCameraCaptureBackBtn, 2);
        sViewsWithIds.put(R.id.signSdkCameraCaptureTitle, 3);
        sViewsWithIds.put(R.id.signSdkCameraCaptureCreatePdf, 4);
        sViewsWithIds.put(R.id.signSdkCameraCaptureRecyclerView, 5);
        sViewsWithIds.put(R.id.signSdkCameraCaptureProgress, 6);
        sViewsWithIds.put(R.id.signSdkCameraCaptureAddDoc, 7);
        sViewsWithIds.put(R.id.signSdkCameraCaptureEdit, 8);
        sViewsWithIds.put(R.id.signSdkCameraCaptureFilter, 9);
        sViewsWithIds.put(R.id.signSdkCameraCaptureRemove, 10);
        sViewsWithIds.put(R.id.bottomToolbarGuideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignSdkCameraCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the 11 IDs above. A new view ID needs both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSignSdkCameraCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: slot 11,
        // bottomToolbarGuideline, goes first and slot 1, toolbarGuideLine, goes last. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Drops the dirty flag from its all-ones start to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means pending work. executeBindings clears the bits, and invalidateAll sets them again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so any id is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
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
