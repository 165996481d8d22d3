/*
 * Connects the recipient row layout's views to a data binding object. A static table maps eight
 * child view IDs to slots 1 to 8, mapBindings fills a nine-slot array from the inflated root, and
 * the private constructor casts each slot into the matching superclass field. No variables are
 * declared, so one dirty bit is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without updating any view.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.R;

public class ItemSignSdkRecipientBindingImpl extends ItemSignSdkRecipientBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root, which becomes recipientLayout in the
        // constructor.
        sViewsWithIds.put(R.id.profile_icon_container, 1);
        sViewsWithIds.put(R.id.recipietn_icon_profile_txt, 2);
        sViewsWithIds.put(R.id.recipient_name_txt, 3);
        sViewsWithIds.put(R.id.recipient_mail_txt, 4);
        sViewsWithIds.put(R.id.recipient_type_txt, 5);
        sViewsWithIds.put(R.id.recipient_authentication_img, 6);
        sViewsWithIds.put(R.id.recipient_message_img, 7);
        sViewsWithIds.put(R.id.dragger_img, 8);
    }

    public ItemSignSdkRecipientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight IDs in sViewsWithIds; both have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSignSdkRecipientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, so onFieldChange has nothing to handle.
        // Arguments follow the alphabetical superclass parameters, which is why slot 8 (the
        // dragger image) comes first and slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tag on the root is cleared, and setRootTag then records this binding on root.
        this.recipientLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set, so a pending bind exists until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no variables in the layout, every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
