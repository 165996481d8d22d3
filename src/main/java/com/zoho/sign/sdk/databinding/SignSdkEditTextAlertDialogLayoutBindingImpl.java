/*
 * Keeps references to an alert dialog body: an edit text inside its input layout, plus negative
 * and positive buttons, with no variables. The constructor maps five slots, clears the root's tag
 * and invalidates; executeBindings only clears mDirtyFlags, so a pass never writes to the views.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

public class SignSdkEditTextAlertDialogLayoutBindingImpl extends SignSdkEditTextAlertDialogLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 is the root layout; the views below take slots 1 to 4, in the constructor's order. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sign_sdk_alert_edit_text, 1);
        sViewsWithIds.put(R.id.sign_sdk_alert_edit_text_container, 2);
        sViewsWithIds.put(R.id.sign_sdk_alert_negative_btn, 3);
        sViewsWithIds.put(R.id.sign_sdk_alert_positive_btn, 4);
    }

    public SignSdkEditTextAlertDialogLayoutBindingImpl(View view) {
        // Five slots: the root plus four id-mapped views; no DataBindingComponent.
        this(view, mapBindings(null, view, 5, SignSdkEditTextAlertDialogLayoutBindingImpl.sIncludes, SignSdkEditTextAlertDialogLayoutBindingImpl.sViewsWithIds));
    }

    private SignSdkEditTextAlertDialogLayoutBindingImpl(View view, Object[] bindings) {
        // The edit text, its container and the two buttons are passed in slot order 1 to 4; the
        // casts throw if a view has another type.
        super(null, view, (TextInputEditText) bindings[1], (TextInputLayout) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /** The layout binds no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused with false; no state changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards each write to mDirtyFlags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit used; it replaces the -1L initial value during construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
