package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.k_2;
import androidx.databinding.p_2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.sign.sdk.AppResources;

public class LayoutSignSdkCheckboxGroupListItemBindingImpl extends LayoutSignSdkCheckboxGroupListItemBinding {

    private static final k_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these three
        // ids use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupListItemSelection, 1);
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupEditText, 2);
        sViewsWithIds.put(AppResources.ViewIds.signSdkCheckboxGroupDelete, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public LayoutSignSdkCheckboxGroupListItemBindingImpl(View root) {
        // The 4 here must be at least one more than the highest slot in sViewsWithIds, or
        // bindings[3] below is out of range.
        this(null, root, p_2.s(root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkCheckboxGroupListItemBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: 3 is the delete image, 2 the edit text, 1 the
        // checkbox.
        super(bindingComponent, root
            , (ShapeableImageView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (MaterialCheckBox) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        z(root);
        q();
    }

    @Override
    public final void q() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value, with a single
                // bit.
                mDirtyFlags = 0x1L;
        }
        v();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Clears every pending bit, so o returns false until q runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
