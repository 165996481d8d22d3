/*
 * Concrete binding for the print-document sheet. mapBindings places the root and three views found
 * by id into a four-slot array, and the constructor hands slots 1 to 3 to the superclass fields.
 * With no included layouts and no expressions, the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class BottomSheetPrintDocumentBindingImpl extends BottomSheetPrintDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves the ids listed below.
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 must line up with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.print_documents_title, 1);
        sViewsWithIds.put(AppResources.ViewIds.print_with_completion_certificate_checkbox, 2);
        sViewsWithIds.put(AppResources.ViewIds.print_btn, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetPrintDocumentBindingImpl( @NonNull View root) {
        this(root, mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private BottomSheetPrintDocumentBindingImpl(@NonNull View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: the button from slot 3, the title
        // from slot 1, the switch from slot 2.
        super(null, root, (MaterialButton) bindings[3], (MaterialTextView) bindings[1], (MaterialSwitch) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to evaluate beyond the pending-rebind
                // state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding observes no fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
