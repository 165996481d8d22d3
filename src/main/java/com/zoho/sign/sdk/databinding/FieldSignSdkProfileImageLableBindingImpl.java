/*
 * Concrete binding that keeps the hint TextView in step with hintValue, using a bitmask of dirty
 * flags. Bit 0x1 marks a new hintValue and bit 0x2 marks a full invalidation. setHintValue and
 * setVariable set the flag and request a rebind. executeBindings later takes and clears the flags
 * under a lock, and if either bit is set it applies hintValue as the TextView's hint. The
 * constructor maps views by slot: 0 is the root container, 1 the hint text, and 2 the image.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class FieldSignSdkProfileImageLableBindingImpl extends FieldSignSdkProfileImageLableBinding {

    /**
     * No included layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is found by id, in slot 2. Slots 0 and 1 are found through tags on their
     * views, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdkLabelImage, 2);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public FieldSignSdkProfileImageLableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots that mapBindings fills, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FieldSignSdkProfileImageLableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags used only to locate these views during mapping.
        this.sdkLabelHint.setTag(null);
        this.sdkLabelItemContainer.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Ensures the first executeBindings applies the hint even if setHintValue is never called.
        // The hint is then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are replaced by the full-invalidation
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setHintValue, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hintValue is the only variable this layout declares. Any other id returns false and
        // changes nothing.
        if (BR.hintValue == variableId) {
            // A non-String variable fails this cast with a ClassCastException.
            setHintValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHintValue(@Nullable String HintValue) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.mHintValue = HintValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for BR.hintValue, and then schedules executeBindings.
        notifyPropertyChanged(BR.hintValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHintValue that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintValue = mHintValue;
        // 0x3 covers both bits. After the constructor the flags are 0x2, and after setHintValue
        // they are 0x1, so each case applies the hint.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sdkLabelHint.setHint(hintValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hintValue
        flag 1 (0x2L): null
    flag mapping end*/
}
