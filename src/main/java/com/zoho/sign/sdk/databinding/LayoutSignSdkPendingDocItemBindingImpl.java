/*
 * Concrete binding for the pending-document item layout. A static table assigns four view IDs to
 * slots 1 to 4, mapBindings fills a five-slot array from the root view, and the private
 * constructor hands the slots to the base class by position. The layout carries no variables or
 * expressions, so the dirty-flag cycle only marks the binding pending and clears the mark when
 * bindings execute.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class LayoutSignSdkPendingDocItemBindingImpl extends LayoutSignSdkPendingDocItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root itself, which is why it is not listed here.
        sViewsWithIds.put(R.id.signSdkPagerImage, 1);
        sViewsWithIds.put(R.id.sharedFrame, 2);
        sViewsWithIds.put(R.id.signSdkPagerTitle, 3);
        sViewsWithIds.put(R.id.signSdkPagerExpireBy, 4);
    }

    public LayoutSignSdkPendingDocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root in slot 0 plus the four listed IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkPendingDocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the table: [0] root as signSdkPagerLayout, [1] image, [2] sharedFrame,
        // [3] title, [4] expire-by text.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.signSdkPagerLayout.setTag(null);
        // setRootTag records this binding on the root so the view can be matched back to it.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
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
        // No variables exist, so nothing is stored and any ID reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones; the constructor's invalidateAll call overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
