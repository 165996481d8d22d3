/*
 * Connects the views of activity_sign_sdk_creator to the typed fields of
 * ActivitySignSdkCreatorBinding and tracks whether a rebind is pending. The constructor lets
 * mapBindings fill a 52-slot array from the view tree using the id-to-slot table, then casts each
 * slot to its widget type for the base constructor. Setting the additionalDetailsViewModel
 * variable stores it, marks a dirty bit and schedules a rebind, after which executeBindings only
 * clears the flags. Every read and write of the flags holds the instance lock.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.creator.viewmodel.SignSDKAdditionalDetailsViewModel;

/**
 * Binding of the older creator screen (activity_sign_sdk_creator). The layout binds no expression:
 * the activity fills every view itself, and the additional-details view model is only held.
 */
public class ActivitySignSdkCreatorBindingImpl extends ActivitySignSdkCreatorBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the 51 ids take slots 1 to 51.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFolderImg, 1);
        sViewsWithIds.put(R.id.addMeBtn, 2);
        sViewsWithIds.put(R.id.addRecipientBtn, 3);
        sViewsWithIds.put(R.id.addTypeImg, 4);
        sViewsWithIds.put(R.id.automaticReminderNote, 5);
        sViewsWithIds.put(R.id.automaticReminderSwitch, 6);
        sViewsWithIds.put(R.id.customDateRadioBtn, 7);
        sViewsWithIds.put(R.id.descriptionETxt, 8);
        sViewsWithIds.put(R.id.descriptionInputLayout, 9);
        sViewsWithIds.put(R.id.docTypeGroup, 10);
        sViewsWithIds.put(R.id.docTypeInputLayout, 11);
        sViewsWithIds.put(R.id.docTypeTxtSpinner, 12);
        sViewsWithIds.put(R.id.expireDaysInputLayout, 13);
        sViewsWithIds.put(R.id.expireDaysTxt, 14);
        sViewsWithIds.put(R.id.folderGroup, 15);
        sViewsWithIds.put(R.id.folderInputLayout, 16);
        sViewsWithIds.put(R.id.folderTxtSpinner, 17);
        sViewsWithIds.put(R.id.foreverRadioBtn, 18);
        sViewsWithIds.put(R.id.nextBtn, 19);
        sViewsWithIds.put(R.id.reminderPeriodInputLayout, 20);
        sViewsWithIds.put(R.id.reminderPeriodTxt, 21);
        sViewsWithIds.put(R.id.selectedDateTxt, 22);
        sViewsWithIds.put(R.id.sendInOrderSwitch, 23);
        sViewsWithIds.put(R.id.signSdkAddRecipientBtnGroup, 24);
        sViewsWithIds.put(R.id.signSdkAddRecipientView, 25);
        sViewsWithIds.put(R.id.signSdkAdditionalDetailsScrollerView, 26);
        sViewsWithIds.put(R.id.signSdkAdditionalDetailsView, 27);
        sViewsWithIds.put(R.id.signSdkBackBtnImg, 28);
        sViewsWithIds.put(R.id.signSdkDocCountTxt, 29);
        sViewsWithIds.put(R.id.signSdkDocDetailsContainer, 30);
        sViewsWithIds.put(R.id.signSdkDocSizeTxt, 31);
        sViewsWithIds.put(R.id.signSdkMarginBottomGuideline, 32);
        sViewsWithIds.put(R.id.signSdkMarginToolbarGuideline, 33);
        sViewsWithIds.put(R.id.signSdkPromptUploadContainer, 34);
        sViewsWithIds.put(R.id.signSdkPromptUploadImg, 35);
        sViewsWithIds.put(R.id.signSdkPromptUploadTxt, 36);
        sViewsWithIds.put(R.id.signSdkRecipientDivider, 37);
        sViewsWithIds.put(R.id.signSdkRecipientEmptyView, 38);
        sViewsWithIds.put(R.id.signSdkRecipientLabelTxt, 39);
        sViewsWithIds.put(R.id.signSdkRecipientList, 40);
        sViewsWithIds.put(R.id.signSdkScrollerView, 41);
        sViewsWithIds.put(R.id.signSdkUploadDocTitleTxt, 42);
        sViewsWithIds.put(R.id.signSdkUploadDocumentView, 43);
        sViewsWithIds.put(R.id.signSdkUploadedDocGridView, 44);
        sViewsWithIds.put(R.id.signSdkUploadedDocNameContainer, 45);
        sViewsWithIds.put(R.id.signSdkUploadedDocNameETxt, 46);
        sViewsWithIds.put(R.id.signSdkViewFlipper, 47);
        sViewsWithIds.put(R.id.uploadRecipientNoteContainer, 48);
        sViewsWithIds.put(R.id.uploadRecipientNoteEditText, 49);
        sViewsWithIds.put(R.id.validTillLabelTxt, 50);
        sViewsWithIds.put(R.id.validTillSectionGroup, 51);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignSdkCreatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is slot 0 for the root plus the 51 ids in sViewsWithIds; the null is the
        // included-layouts argument, as this layout includes no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }

    private ActivitySignSdkCreatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no field listener is registered. The
        // casts follow the base constructor's parameter order, not slot order: bindings[0], the
        // root ConstraintLayout, sits where the base class expects signSdkRootLayout. Moving an
        // argument gives a ClassCastException or a field holding the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (android.widget.ViewFlipper) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            );
        // Clears the tag the root carried at inflation, which mapBindings has already used.
        // setRootTag then stores this binding on the root view so it can be found from that view
        // later.
        this.signSdkRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first executeBindings, so a new binding reports
        // pending bindings until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment replaces any pending 0x1 bit with the full-invalidation bit;
        // requestRebind below schedules executeBindings instead of running it now.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after a setter or invalidateAll until executeBindings next runs and zeroes the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable id is recognised: any other id changes nothing and returns false, and
        // an object of another type makes the cast throw ClassCastException.
        if (BR.additionalDetailsViewModel == variableId) {
            setAdditionalDetailsViewModel((SignSDKAdditionalDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdditionalDetailsViewModel(@Nullable SignSDKAdditionalDetailsViewModel additionalDetailsViewModel) {
        // The field lives in the base class, and null follows the same path. notifyPropertyChanged
        // tells observers of the binding that the variable changed before a rebind is requested.
        this.mAdditionalDetailsViewModel = additionalDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.additionalDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no local field, so there is never a change to report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags ends the pending state that hasPendingBindings reports; no view is
        // written here, so a new view model changes nothing on screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
