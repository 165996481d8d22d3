/*
 * Concrete binding for the add-recipient bottom sheet. Static tables give each identified view and
 * included layout one of 50 slots, and the constructor casts those slots into the inherited
 * fields, attaches the toolbar and country-code empty-view bindings as children, and queues a full
 * first bind. Each bindable setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the instance lock, pushes only the changed
 * variables into the toolbar binding, then runs both nested bindings. The bits are 0x1 and 0x2 for
 * nested-binding changes, 0x4 next button, 0x8 title, 0x10 enable button and 0x20 full invalidate.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkAddRecipientLayoutBindingImpl extends BottomSheetSignSdkAddRecipientLayoutBinding  {

    /**
     * Maps a container slot to the layouts included in it: slot 1 holds the toolbar include, bound
     * into slot 3, and slot 2 holds the empty-view include, bound into slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 matches the slot count later passed to mapBindings, so slots run from 0 to 49.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, 
            new String[] {"sign_sdk_toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.sign_sdk_toolbar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"layout_sign_sdk_country_code_empty_view"},
            new int[] {4},
            new int[] {R.layout.layout_sign_sdk_country_code_empty_view});
        // Views found by id fill slots 5 to 49. Slots 0 to 2 are not listed because the runtime
        // finds those views through binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_recipient_scroller_view, 5);
        sViewsWithIds.put(R.id.basic_details_layout, 6);
        sViewsWithIds.put(R.id.email_txt_layout, 7);
        sViewsWithIds.put(R.id.email_e_txt, 8);
        sViewsWithIds.put(R.id.name_txt_layout, 9);
        sViewsWithIds.put(R.id.name_e_txt, 10);
        sViewsWithIds.put(R.id.signing_order_txt_layout, 11);
        sViewsWithIds.put(R.id.signing_order_e_txt, 12);
        sViewsWithIds.put(R.id.language_txt_layout, 13);
        sViewsWithIds.put(R.id.language_spinner, 14);
        sViewsWithIds.put(R.id.role_txt_layout, 15);
        sViewsWithIds.put(R.id.role_e_txt, 16);
        sViewsWithIds.put(R.id.authentication_sms_layout, 17);
        sViewsWithIds.put(R.id.authentication_sms_country_code_txt_layout, 18);
        sViewsWithIds.put(R.id.authentication_sms_country_code_e_txt, 19);
        sViewsWithIds.put(R.id.authentication_sms_phone_number_txt_layout, 20);
        sViewsWithIds.put(R.id.authentication_sms_phone_number_e_txt, 21);
        sViewsWithIds.put(R.id.action_title_txt, 22);
        sViewsWithIds.put(R.id.action_list, 23);
        sViewsWithIds.put(R.id.host_title_txt, 24);
        sViewsWithIds.put(R.id.host_layout, 25);
        sViewsWithIds.put(R.id.host_email_txt_layout, 26);
        sViewsWithIds.put(R.id.host_email_e_txt, 27);
        sViewsWithIds.put(R.id.host_name_txt_layout, 28);
        sViewsWithIds.put(R.id.host_name_e_txt, 29);
        sViewsWithIds.put(R.id.authentication_title_switch, 30);
        sViewsWithIds.put(R.id.authentication_layout, 31);
        sViewsWithIds.put(R.id.email_radio_btn, 32);
        sViewsWithIds.put(R.id.sms_radio_btn, 33);
        sViewsWithIds.put(R.id.authentication_offline_layout, 34);
        sViewsWithIds.put(R.id.authentication_offline_radio_btn, 35);
        sViewsWithIds.put(R.id.authentication_offline_item_layout, 36);
        sViewsWithIds.put(R.id.authentication_offline_code_text_layout, 37);
        sViewsWithIds.put(R.id.authentication_offline_code_e_txt, 38);
        sViewsWithIds.put(R.id.copy_img, 39);
        sViewsWithIds.put(R.id.authentication_offline_hint, 40);
        sViewsWithIds.put(R.id.delivery_title_txt, 41);
        sViewsWithIds.put(R.id.delivery_container, 42);
        sViewsWithIds.put(R.id.delivery_mode_email, 43);
        sViewsWithIds.put(R.id.delivery_mode_email_sms, 44);
        sViewsWithIds.put(R.id.private_msg_txt_layout, 45);
        sViewsWithIds.put(R.id.private_msg_e_txt, 46);
        sViewsWithIds.put(R.id.host_layout_group, 47);
        sViewsWithIds.put(R.id.search_e_txt, 48);
        sViewsWithIds.put(R.id.country_code_list, 49);
    }

    /**
     * Entry point used by the runtime: mapBindings walks the inflated tree once and returns the
     * 50-slot array, which the private constructor then unpacks.
     */
    public BottomSheetSignSdkAddRecipientLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private BottomSheetSignSdkAddRecipientLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here counts the local observable fields, ids 0 and 1 as handled in onFieldChange.
        // Each bindings index must match the slot the static tables assign; otherwise the cast
        // fails or the wrong view is stored.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ViewFlipper) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[39]
            , (com.zoho.sign.sdk.databinding.LayoutSignSdkCountryCodeEmptyViewBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[43]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[33]
            , (com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding) bindings[3]
            );
        // The binding tags were needed only for mapBindings to find these views; clearing them
        // frees the tag for other use.
        this.addRecipientLayout.setTag(null);
        this.addRecipientViewFlipper.setTag(null);
        // Makes this binding the container of the nested one, so a rebind requested by the nested
        // binding is routed through this binding.
        setContainedBinding(this.countryCodeEmptyView);
        this.countryCodeView.setTag(null);
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so a later bind call on that view finds it.
        setRootTag(root);
        // Queues the first pass with every variable treated as changed. The toolbar then gets its
        // title, button text and flags even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. 0x20 alone selects every branch in
                // executeBindings because each mask there includes it (0x30, 0x28, 0x20, 0x24), so
                // any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        countryCodeEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either nested binding still has unapplied
        // changes. The lock only guards the read of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (countryCodeEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.nextButton == variableId) {
            setNextButton((Boolean) variable);
        }
        else if (BR.titleName == variableId) {
            setTitleName((String) variable);
        }
        else if (BR.enableButton == variableId) {
            setEnableButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextButton(@Nullable Boolean NextButton) {
        // The field is written before the bit is set under the lock, so a pass that later sees 0x4
        // also reads the new value.
        this.mNextButton = NextButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of BR.nextButton hear of the change at once; requestRebind then schedules the
        // pass that updates the toolbar.
        notifyPropertyChanged(BR.nextButton);
        super.requestRebind();
    }
    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }
    @Override
    public void setEnableButton(@Nullable Boolean EnableButton) {
        this.mEnableButton = EnableButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enableButton);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both nested bindings too, so lifecycle-aware expressions inside
        // them follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        countryCodeEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's registration order: 0 is the country-code empty
        // view and 1 is the toolbar. Any other id is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryCodeEmptyView((com.zoho.sign.sdk.databinding.LayoutSignSdkCountryCodeEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryCodeEmptyView(com.zoho.sign.sdk.databinding.LayoutSignSdkCountryCodeEmptyViewBinding CountryCodeEmptyView, int fieldId) {
        // Only a change to the whole nested binding (BR._all) counts. Returning true asks the
        // runtime to schedule a rebind of this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean nextButton = mNextButton;
        java.lang.String titleName = mTitleName;
        java.lang.Boolean enableButton = mEnableButton;
        boolean enableButton1 = false;

        // Example: enableButton null or false makes safeUnbox return false, so enableButton1 is
        // true and the toolbar's positive button is disabled; Boolean.TRUE gives false and enables
        // it. When neither bit is set, the local stays false and is not used.
        if ((dirtyFlags & 0x30L) != 0) {
                // read !enableButton
                enableButton1 = !(androidx.databinding.ViewDataBinding.safeUnbox(enableButton));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleLayout.setBottomSheetTitle(titleName);
        }
        // The button text and showView are constants, so they are set only on a full invalidate;
        // getRoot() supplies the resources for the done string.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleLayout.setButtonText(getRoot().getResources().getString(R.string.zsign_sdk_done));
            this.titleLayout.setShowView(true);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleLayout.setIsDisablePositiveButton(enableButton1);
        }
        // The nullable Boolean is passed boxed; unlike enableButton, it is not unboxed here.
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleLayout.setShowActionButton(nextButton);
        }
        // The nested bindings run after the values above are pushed into the toolbar, so it
        // applies them in this same pass rather than waiting for another.
        executeBindingsOn(titleLayout);
        executeBindingsOn(countryCodeEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
