/*
 * Binds the profile stamp option bottom sheet, a title plus upload and capture option views with
 * their images, texts and Groups. Nine ids map to slots 1 to 9 and the root LinearLayout sits in
 * slot 0. The constructor passes the typed views to the base class, then marks everything dirty.
 * No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one flag word under the instance lock.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkProfileStampBindingImpl extends BottomSheetSignSdkProfileStampBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Each slot must be unique and below the count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stampOptionTitle, 1);
        sViewsWithIds.put(R.id.sdkStampUploadLayout, 2);
        sViewsWithIds.put(R.id.stampUploadImage, 3);
        sViewsWithIds.put(R.id.sdkStampUploadText, 4);
        sViewsWithIds.put(R.id.sdkStampCaptureLayout, 5);
        sViewsWithIds.put(R.id.sdkStampCaptureImage, 6);
        sViewsWithIds.put(R.id.sdkStampCaptureText, 7);
        sViewsWithIds.put(R.id.stampCaptureGroup, 8);
        sViewsWithIds.put(R.id.stampUploadGroup, 9);
    }

    public BottomSheetSignSdkProfileStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetSignSdkProfileStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts use AppCompat classes, so the layout must hold AppCompat views (or subclasses)
        // at these ids; order follows the base class, so slot 6, the capture image, comes first.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (Group) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (Group) bindings[9]
                , (AppCompatImageView) bindings[3]
        );
        // Drops the root's layout tag now that the view has been found.
        this.stampOptionsLayout.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Ignores the id and the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }
}
