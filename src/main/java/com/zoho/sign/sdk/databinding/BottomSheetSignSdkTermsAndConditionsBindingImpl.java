/*
 * Binds the terms bottom sheet, with a title, a web view, a loading animation and two buttons. The
 * root LinearLayout in slot 0 goes to the base class as termsRootLayout, so no private root field
 * is needed. Beyond the view lookup, the class only tracks a dirty flag guarded by the instance
 * lock.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkTermsAndConditionsBindingImpl extends BottomSheetSignSdkTermsAndConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Five ids fill slots 1 to 5; the WebView is slot 3 and the animation view slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkTermsDialogTitle, 1);
        sViewsWithIds.put(R.id.signSdkTermsDialogWebViewProgress, 2);
        sViewsWithIds.put(R.id.signSdkTermsDialogWebView, 3);
        sViewsWithIds.put(R.id.signSdkTermsNegativeBtn, 4);
        sViewsWithIds.put(R.id.signSdkTermsPositiveBtn, 5);
    }

    public BottomSheetSignSdkTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetSignSdkTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first, then slot 1, then slot 3 before slot 2, so the order
        // follows its fields rather than slots.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.webkit.WebView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
        );
        // Clears the tag the root kept from the layout.
        this.termsRootLayout.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the value hasPendingBindings treats as pending.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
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
        // Returns true whatever id is given, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }
}
