/*
 * Concrete binding for the recipient list item. It locates the seven ID'd views plus the root
 * ConstraintLayout in one pass and hands them to the parent constructor. It has no variables and
 * no observable fields, so its rebind cycle does no view work: invalidateAll sets a single dirty
 * bit and executeBindings only clears it. After the first pass, hasPendingBindings turns false.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class SignSdkRecipientLayoutItemBindingImpl extends SignSdkRecipientLayoutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why the array needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkContactListRecipientIconLayout, 1);
        sViewsWithIds.put(R.id.signSdkContactListRecipientIcon, 2);
        sViewsWithIds.put(R.id.signSdkContactListRecipientFieldLayout, 3);
        sViewsWithIds.put(R.id.signSdkContactListRecipientName, 4);
        sViewsWithIds.put(R.id.signSdkContactListRecipientEmail, 5);
        sViewsWithIds.put(R.id.signSdkContactListRecipientTick, 6);
        sViewsWithIds.put(R.id.contactListLayoutGroup, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SignSdkRecipientLayoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array by these indexes; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignSdkRecipientLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order: slot 7
        // goes to contactListLayoutGroup, slot 5 to signSdkContactListRecipientEmail, and so on,
        // matching the table above. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate bit; it does not
                // OR into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses. No view needs updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
