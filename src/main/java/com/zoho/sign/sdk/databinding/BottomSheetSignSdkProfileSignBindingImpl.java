/*
 * Binds the profile signature option bottom sheet by looking up its views once and handing them to
 * the base class. A static table gives each identified view a slot. The public constructor has the
 * library walk the inflated tree into an array of that size, and the private constructor passes
 * the typed views on. The layout has no variables or observed fields, so the only state is the
 * dirty flag word: it starts at -1, invalidateAll sets it to 1 and executeBindings clears it, all
 * under the instance lock.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkProfileSignBindingImpl extends BottomSheetSignSdkProfileSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 is not in the table because it holds the root view; the thirteen ids fill slots 1
        // to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signDrawOptionTitle, 1);
        sViewsWithIds.put(R.id.signSdkDrawLayout, 2);
        sViewsWithIds.put(R.id.sdkSignDrawImage, 3);
        sViewsWithIds.put(R.id.sdkSignDrawText, 4);
        sViewsWithIds.put(R.id.signSdkTextSelectLayout, 5);
        sViewsWithIds.put(R.id.sdkSignTextSelectImage, 6);
        sViewsWithIds.put(R.id.sdkSignTextSelectText, 7);
        sViewsWithIds.put(R.id.signSdkCaptureLayout, 8);
        sViewsWithIds.put(R.id.sdkSignCaptureImage, 9);
        sViewsWithIds.put(R.id.sdkSignCaptureText, 10);
        sViewsWithIds.put(R.id.sdkSignCaptureGroup, 11);
        sViewsWithIds.put(R.id.sdkSignTextGroup, 12);
        sViewsWithIds.put(R.id.sdkSignDrawGroup, 13);
    }

    public BottomSheetSignSdkProfileSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot, 13, plus one, so adding a view to the table means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BottomSheetSignSdkProfileSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order, and each cast must match
        // the view class in the layout or construction throws ClassCastException; for example slot
        // 11, the capture group, is cast to Group.
        super(bindingComponent, root, 0, (Group) bindings[11]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (Group) bindings[13]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Group) bindings[12]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears the tag the root view carried from the layout, so the view's tag is free once
        // binding is set up.
        this.signOptionsLayout.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending, and 1 is the only bit this binding
            // uses.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the base was given a count of
        // 0), so no change can ask for a rebind.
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
        // Stores nothing and reports true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }
}
