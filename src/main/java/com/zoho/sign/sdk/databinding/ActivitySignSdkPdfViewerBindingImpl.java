/*
 * Connects the PDF viewer layout to its binding. Five view ids map to slots 1–5, the root
 * LinearLayout fills slot 0, and the constructor hands all six to the parent. It has no variables,
 * no observed fields and no included layouts, so its dirty flag only tracks whether a pass is due.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zoho.sign.sdk.AppResources;

public class ActivitySignSdkPdfViewerBindingImpl extends ActivitySignSdkPdfViewerBinding {

    /**
     * No included layouts, so mapBindings only uses the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.ViewIds.tool_bar, 1);
        sparseIntArray.put(AppResources.ViewIds.toolbar_divider, 2);
        sparseIntArray.put(AppResources.ViewIds.pdfViewerFrame, 3);
        sparseIntArray.put(AppResources.ViewIds.pdfViewerLoader, 4);
        sparseIntArray.put(AppResources.ViewIds.pdfViewerViewPager, 5);
    }

    public ActivitySignSdkPdfViewerBindingImpl(View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(root, mapBindings(null, root, 6, ActivitySignSdkPdfViewerBindingImpl.sIncludes, ActivitySignSdkPdfViewerBindingImpl.sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private ActivitySignSdkPdfViewerBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[0], (FrameLayout) bindings[3], (CircularProgressIndicator) bindings[4], (ViewPager2) bindings[5], (MaterialToolbar) bindings[1], (MaterialDivider) bindings[2]);

        // The root doubles as pdfViewerContainer, and its tag is cleared after mapping.
        this.pdfViewerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 1; executeBindings has nothing to apply and just clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    return variableSet;
  }


    @Override
    protected void executeBindings() {
        // Only resets the flag, after which hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
