/*
 * Binds the send options bottom sheet: a title and two option containers, each with an image, a
 * label and a description text. Nine ids map to slots 1 to 9 and the root ConstraintLayout in slot
 * 0 is kept in a private field. The constructor hands the typed children to the base class, clears
 * the root tag and marks the binding dirty. No variables are bound, so the dirty flag is the only
 * state.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomsheetSignSdkSendDocOptionsBindingImpl extends BottomsheetSignSdkSendDocOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so bindings are pending from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Ids here use snake case; the slot numbers, not the names, decide where each view lands
        // in the array.
        sViewsWithIds.put(R.id.send_options_title_txt, 1);
        sViewsWithIds.put(R.id.self_sign_container, 2);
        sViewsWithIds.put(R.id.self_sign_img, 3);
        sViewsWithIds.put(R.id.self_sign_label_txt, 4);
        sViewsWithIds.put(R.id.self_sign_des_label_txt, 5);
        sViewsWithIds.put(R.id.send_for_sign_container, 6);
        sViewsWithIds.put(R.id.send_for_sign_img, 7);
        sViewsWithIds.put(R.id.send_for_sign_label_txt, 8);
        sViewsWithIds.put(R.id.send_for_sign_des_label_txt, 9);
    }

    public BottomsheetSignSdkSendDocOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomsheetSignSdkSendDocOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not among these arguments; it is kept in mboundView0 below. The base takes
        // slot 2 first and slot 1, the title, last.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        // The cast requires the layout root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock used by hasPendingBindings and executeBindings.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so this has nothing to report.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks for any nonzero value rather than one bit, so the starting -1 also counts as
            // pending.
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
        // Returns true for any id, keeping no variable.
        boolean variableSet = true;
        return variableSet;
    }
}
