/*
 * Binds a bottom sheet with a title, a list and a loading animation placed against three
 * guidelines. Six ids map to slots 1 to 6, and the root ConstraintLayout in slot 0 is kept in a
 * private field while the base class gets the typed child views. No variables or observed fields
 * are bound, so the dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkSpinnerBindingImpl extends BottomSheetSignSdkSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Guidelines carry ids too, so they get slots and are passed to the base class like other
        // views.
        sViewsWithIds.put(R.id.startSpacer, 1);
        sViewsWithIds.put(R.id.endSpacer, 2);
        sViewsWithIds.put(R.id.toolbarGuideLine, 3);
        sViewsWithIds.put(R.id.signSdkSpinnerTitle, 4);
        sViewsWithIds.put(R.id.signSdkSpinnerList, 5);
        sViewsWithIds.put(R.id.signSdkSpinnerLoader, 6);
    }

    public BottomSheetSignSdkSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomSheetSignSdkSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by the base class constructor, not by slot number: slot 2 comes
        // first and slot 1 fifth, so reordering either would bind the wrong guideline.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after lookup.
        this.mboundView0.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit under the lock that executeBindings also takes.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No bound variables; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
