package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.k_2;
import androidx.databinding.p_2;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class LayoutSignSdkHeaderBindingImpl extends LayoutSignSdkHeaderBinding {

    private static final k_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the header text needs an id slot. Slot 0 is the root, so 2 entries are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.header_text, 1);
    }

    public LayoutSignSdkHeaderBindingImpl(View root) {
        this(null, root, p_2.s(root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSignSdkHeaderBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, so recipientsHeaderRootLayout is the same view as
        // the root passed in.
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.recipientsHeaderRootLayout.setTag(null);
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
            // Any set bit means something is pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
