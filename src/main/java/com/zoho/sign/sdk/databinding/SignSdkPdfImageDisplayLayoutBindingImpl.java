/*
 * Concrete binding for the PDF image display layout. A static table gives three view IDs slots 1
 * to 3, mapBindings fills a four-slot array from the root, and the private constructor passes the
 * slots to the base class by position, with slot 0, the root, becoming signSdkPdfOuterLayout. With
 * no variables or expressions, the dirty flag only records that a rebind is pending and
 * executeBindings clears it.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class SignSdkPdfImageDisplayLayoutBindingImpl extends SignSdkPdfImageDisplayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkPdfZoomView, 1);
        sViewsWithIds.put(R.id.signSdkPdfImageContainer, 2);
        sViewsWithIds.put(R.id.signSdkPdfImageDisplay, 3);
    }

    public SignSdkPdfImageDisplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three listed IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignSdkPdfImageDisplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zoho.sign.sdk.views.ZSSDKZoomView) bindings[1]
            );
        this.signSdkPdfOuterLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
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
    /**
     * Starts all ones; invalidateAll in the constructor replaces it with the single bit 0x1, which
     * hasPendingBindings reports until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
