/*
 * Binds the create-organization fragment layout to its base binding. A static table gives ten view
 * IDs slots 1 to 10, the public constructor passes an 11-slot count and that table to E0, and the
 * private constructor casts the resulting array to the base class's parameters by position. B0
 * sets the dirty flag to 0x1 and calls U0, x0 reports whether any flag bit is set, and W clears
 * the flag. i1 and F0 bind nothing.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.R;

@SuppressWarnings("unchecked")
public class FragmentSignSdkCreateOrganizationBindingImpl extends FragmentSignSdkCreateOrganizationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root ConstraintLayout, so numbering starts at 1 and the
        // constructor's count of 11 is the ten IDs plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topGuideLine, 1);
        sViewsWithIds.put(R.id.createOrgTitle, 2);
        sViewsWithIds.put(R.id.createOrgAlreadyAccountMessage, 3);
        sViewsWithIds.put(R.id.orgContactAdminMessage, 4);
        sViewsWithIds.put(R.id.createOrgNewToSignMessage, 5);
        sViewsWithIds.put(R.id.createOrgNameContainer, 6);
        sViewsWithIds.put(R.id.createOrgNameText, 7);
        sViewsWithIds.put(R.id.createOrgNotes, 8);
        sViewsWithIds.put(R.id.createOrgSaveBtn, 9);
        sViewsWithIds.put(R.id.createOrgLogout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignSdkCreateOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, E0(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSignSdkCreateOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in base-parameter order, not slot order: slot 3,
        // createOrgAlreadyAccountMessage, is first and slot 1, topGuideLine, is last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        g1(root);
        // Replaces the all-ones initial dirty value with 0x1.
        B0();
    }

    @Override
    public void B0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        U0();
    }

    /**
     * Returns true while any dirty bit remains set, which holds from construction until W runs.
     */
    @Override
    public boolean x0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean i1(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, every change is declined by returning false.
     */
    @Override
    protected boolean F0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void W() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
