/*
 * Concrete binding for the fields-count list item: it locates the six views once, hands them to
 * the abstract parent and keeps a single dirty flag. The layout has no variables, so setVariable
 * rejects every id and executeBindings only clears the flag. As a result, hasPendingBindings
 * reports true from construction until the first rebind runs.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;

public class SignSdkFieldsCountListItemLayoutBindingImpl extends SignSdkFieldsCountListItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public SignSdkFieldsCountListItemLayoutBindingImpl(View view) {
        // mapBindings fills a six-slot array: slot 0 is the tagged root, and slots 1 to 5 are the
        // views registered in sViewsWithIds by their ids.
        this(view, mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }

    private SignSdkFieldsCountListItemLayoutBindingImpl(View view, Object[] views) {
        super(null, view,
            (Guideline) views[2],
            (ConstraintLayout) views[0],
            (TextView) views[4],
            (TextView) views[3],
            (TextView) views[5],
            (Guideline) views[1]
        );

        // The root's binding tag is cleared once the views are mapped, and setRootTag links the
        // root view back to this binding.
        this.signSdkFieldCountLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // variables
    private long mDirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(AppResources.ViewIds.startSpacer, 1);
        sViewsWithIds.put(AppResources.ViewIds.endSpacer, 2);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsCountRecipientName, 3);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsCountRecipientActionName, 4);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsCountText, 5);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; requestRebind then schedules
            // executeBindings, which resets the flag to zero.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int id) {
        return false;
    }
}
