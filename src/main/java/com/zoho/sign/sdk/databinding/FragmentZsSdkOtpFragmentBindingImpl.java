/*
 * Concrete OTP binding. The constructor scans the root once into 22 slots, casts them into the
 * base fields, and then invalidates so the first pass runs. State is a 64-bit dirty mask guarded
 * by synchronizing on this: bit 0x1 is set by setIncorrectPassword and bit 0x2 by invalidateAll.
 * executeBindings takes and clears the mask, and if either bit is set it shows the
 * incorrect-password text when the flag is true and hides it (GONE) otherwise.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class FragmentZsSdkOtpFragmentBindingImpl extends FragmentZsSdkOtpFragmentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 21. Slot 0 is the root parentContainer and slot 1 the error text,
        // neither in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.toolbar_divider, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.error_image, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.verification_container, 7);
        sViewsWithIds.put(R.id.lock_img, 8);
        sViewsWithIds.put(R.id.enter_auth_code_note_text_view, 9);
        sViewsWithIds.put(R.id.enter_password_layout, 10);
        sViewsWithIds.put(R.id.password_layout, 11);
        sViewsWithIds.put(R.id.first_password_code, 12);
        sViewsWithIds.put(R.id.second_password_code, 13);
        sViewsWithIds.put(R.id.third_password_code, 14);
        sViewsWithIds.put(R.id.fourth_password_code, 15);
        sViewsWithIds.put(R.id.fifth_password_code, 16);
        sViewsWithIds.put(R.id.sixth_password_code, 17);
        sViewsWithIds.put(R.id.resend_code_button, 18);
        sViewsWithIds.put(R.id.verify_code_button, 19);
        sViewsWithIds.put(R.id.verification_scroll_view, 20);
        sViewsWithIds.put(R.id.card_view, 21);
    }

    public FragmentZsSdkOtpFragmentBindingImpl(View root) {
        // The size 22 covers slots 0 to 21, all of which are read below.
        this(root, mapBindings(null, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * parentContainer receives slot 0, which is the root itself, and the error text receives slot
     * 1; the other slots follow the id map.
     */
    private FragmentZsSdkOtpFragmentBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            );
        // These two views were located by binding tags; the tags are cleared now that the views
        // are mapped.
        this.incorrectPasswordErrorText.setTag(null);
        this.parentContainer.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Example: mIncorrectPassword is false here, so the first pass sees bit 0x2 and sets the
        // error text to GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; but 0x2 falls inside the
                // same 0x3 mask, so the visibility is still recomputed from the current flag.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }
    @Override
    public final void setIncorrectPassword() {
        // The field is written before the bit is set under the lock, so any pass that sees the bit
        // reads true.
        this.mIncorrectPassword = true;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that incorrectPassword changed;
        // requestRebind then schedules a pass.
        notifyPropertyChanged(com.zoho.sign.sdk.BR.incorrectPassword);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the mask is cleared, so a later setIncorrectPassword sets the bit again and
        // gets its own pass.
        boolean mIncorrectPassword = this.mIncorrectPassword;
        int incorrectPasswordErrorTextVISIBLEGONE = 0;

        // Example: a snapshot of 0x1 gives 0x1 & 0x3 = 0x1, so with the flag true the error text
        // becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(mIncorrectPassword) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read incorrectPassword ? View.VISIBLE : View.GONE
                incorrectPasswordErrorTextVISIBLEGONE = (mIncorrectPassword) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A snapshot with neither bit set, such as 0x0, leaves the visibility untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.incorrectPasswordErrorText.setVisibility(incorrectPasswordErrorTextVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for the incorrectPassword id whatever the value, even when nothing is set; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The setter only turns the flag on, so only a true value reaches it.
        if (com.zoho.sign.sdk.BR.incorrectPassword == variableId) {
            if (Boolean.TRUE.equals(variable)) {
                setIncorrectPassword();
            }
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
