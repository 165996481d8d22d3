/*
 * Connects the attachment item layout's views to a data binding object. A static table maps seven
 * child view IDs to slots 1 to 7, mapBindings fills an eight-slot array from the inflated root,
 * and the private constructor casts each slot and passes it to a superclass field. The layout
 * declares no variables, so the binding cycle only sets and clears one dirty bit: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.R;

public class ItemSignSdkAttachmentBindingImpl extends ItemSignSdkAttachmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not listed because it holds the root view itself, which the constructor passes
        // as attachmentContainer.
        sViewsWithIds.put(R.id.attachmentFileTypeImage, 1);
        sViewsWithIds.put(R.id.attachmentFileLayout, 2);
        sViewsWithIds.put(R.id.attachmentFileName, 3);
        sViewsWithIds.put(R.id.attachmentActionSize, 4);
        sViewsWithIds.put(R.id.attachmentOptionLayout, 5);
        sViewsWithIds.put(R.id.attachmentFileRemoveIcon, 6);
        sViewsWithIds.put(R.id.attachmentFileDownloadIcon, 7);
    }

    public ItemSignSdkAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven listed IDs, so it has to change whenever
        // sViewsWithIds gains or loses an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSignSdkAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can return
        // false. Arguments follow the superclass parameter order rather than slot order, so slot 4
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.attachmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used here; hasPendingBindings reports true while it is set,
                // from this call until executeBindings runs.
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
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every id.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
