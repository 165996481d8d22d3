/*
 * Binds the field-editing screen's layout to two view models and three visibility flags, keeping
 * typed references to the 66 slots of the mapped layout, including four nested color-circle
 * bindings. Setters and observed LiveData changes only record bits in mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits, re-reads only the affected
 * values, re-registers the LiveData it reads, and then pushes text or visibility into the matching
 * views. Bit 0x10000, set by invalidateAll, is part of every mask, so a full invalidation
 * refreshes everything. The four included bindings share this binding's lifecycle owner,
 * pending-state check and invalidation, and are executed at the end of each pass.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

/**
 * Concrete binding behind ActivitySignSdkFieldsEditBinding: the base class holds the typed view
 * fields, and this class fills them and keeps them in sync with the bound variables.
 */
public class ActivitySignSdkFieldsEditBindingImpl extends ActivitySignSdkFieldsEditBinding {

    /**
     * Sized for 66 slots (0 to 65); this count must equal the one passed to mapBindings in the
     * public constructor and exceed the highest slot used below, so adding a view means raising
     * both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(66);
    /**
     * Maps view ids to slots for views that carry no binding expression and are found only by id,
     * filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 10 hosts four copies of the same color-circle layout, bound into slots
        // 12 to 15; the three arrays are parallel, so the tag, slot and layout id at each position
        // belong together.
        sIncludes.setIncludes(10,
                new String[]{"layout_sign_sdk_drawing_pad_color_circle", "layout_sign_sdk_drawing_pad_color_circle",
                "layout_sign_sdk_drawing_pad_color_circle", "layout_sign_sdk_drawing_pad_color_circle"},
                new int[]{12, 13, 14, 15},
                new int[]{R.layout.layout_sign_sdk_drawing_pad_color_circle,
                R.layout.layout_sign_sdk_drawing_pad_color_circle, R.layout.layout_sign_sdk_drawing_pad_color_circle,
                R.layout.layout_sign_sdk_drawing_pad_color_circle});
        // Every id-only view gets a distinct slot from 16 up to 65, while slots 0 to 11 are the
        // tagged root and bound views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startSpacerGuideLine, 16);
        sViewsWithIds.put(R.id.endSpacerGuideLine, 17);
        sViewsWithIds.put(R.id.toolbarGuideLine, 18);
        sViewsWithIds.put(R.id.signSdkFieldsEditBackBtn, 19);
        sViewsWithIds.put(R.id.signSdkFieldsEditTitle, 20);
        sViewsWithIds.put(R.id.signSdkFieldsEditSaveBtn, 21);
        sViewsWithIds.put(R.id.signSdkFieldsEditScrollview, 22);
        sViewsWithIds.put(R.id.signSdkFieldsEditNameLayout, 23);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldNameLayout, 24);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldNameContainer, 25);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldName, 26);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldDescriptionContainer, 27);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldDescription, 28);
        sViewsWithIds.put(R.id.signSdkFieldsEditTextFormattingLayout, 29);
        sViewsWithIds.put(R.id.sign_sdk_fields_checkbox_flow, 30);
        sViewsWithIds.put(R.id.signSdkFieldsEditReadOnlyCheckbox, 31);
        sViewsWithIds.put(R.id.signSdkFieldsEditCheckedCheckbox, 32);
        sViewsWithIds.put(R.id.signSdkFieldsEditRequiredCheckbox, 33);
        sViewsWithIds.put(R.id.signSdkFieldsEditResizableCheckbox, 34);
        sViewsWithIds.put(R.id.signSdkFieldsEditMovableCheckbox, 35);
        sViewsWithIds.put(R.id.signSdkFieldsEditFixedWidthCheckbox, 36);
        sViewsWithIds.put(R.id.signSdkFieldsEditFixedHeightCheckbox, 37);
        sViewsWithIds.put(R.id.signSdkFieldsEditDefaultValueContainer, 38);
        sViewsWithIds.put(R.id.signSdkFieldsEditDefaultValue, 39);
        sViewsWithIds.put(R.id.signSdkFieldsEditTextValidationLayout, 40);
        sViewsWithIds.put(R.id.signSdkFieldsEditValidationSpinnerContainer, 41);
        sViewsWithIds.put(R.id.signSdkFieldsEditCustomValidationLayout, 42);
        sViewsWithIds.put(R.id.signSdkFieldsEditRegexContainer, 43);
        sViewsWithIds.put(R.id.signSdkFieldsEditErrorPromptContainer, 44);
        sViewsWithIds.put(R.id.signSdkFieldsEditCustomErrorNote, 45);
        sViewsWithIds.put(R.id.signSdkFieldsEditFieldFormatFontLayout, 46);
        sViewsWithIds.put(R.id.signSdkFieldsEditFormattingTitle, 47);
        sViewsWithIds.put(R.id.sign_sdk_fields_edit_format_flow, 48);
        sViewsWithIds.put(R.id.signSdkFieldsEditFontSizeDecreaseBtn, 49);
        sViewsWithIds.put(R.id.signSdkFieldsEditFontSizeIncreaseBtn, 50);
        sViewsWithIds.put(R.id.signSdkFieldsEditBoldBtn, 51);
        sViewsWithIds.put(R.id.signSdkFieldsEditItalicBtn, 52);
        sViewsWithIds.put(R.id.signSdkFieldsEditFontColorContainer, 53);
        sViewsWithIds.put(R.id.signSdkFieldsEditFontColorTitle, 54);
        sViewsWithIds.put(R.id.signSdkFontAddColor, 55);
        sViewsWithIds.put(R.id.signSdkFieldsEditFormattingTitleBarrier, 56);
        sViewsWithIds.put(R.id.signSdkFieldsEditDropDown, 57);
        sViewsWithIds.put(R.id.signSdkFieldsEditOptionsTitle, 58);
        sViewsWithIds.put(R.id.signSdkFieldsEditRecyclerView, 59);
        sViewsWithIds.put(R.id.signSdkFieldsEditDropDownAddBtn, 60);
        sViewsWithIds.put(R.id.signSdkFieldsEditDefaultValueSpinnerContainer, 61);
        sViewsWithIds.put(R.id.signSdkFieldsEditRadioGroup, 62);
        sViewsWithIds.put(R.id.signSdkFieldsEditRadioGroupOptionsTitle, 63);
        sViewsWithIds.put(R.id.signSdkFieldsEditRadioGroupRecyclerView, 64);
        sViewsWithIds.put(R.id.signSdkFieldsEditRadioGroupAddBtn, 65);
    }

    /**
     * mapBindings walks the inflated view tree once and fills an Object[66] by tag, include and
     * id, then hands the array to the private constructor, which casts each slot to its field
     * type.
     */
    public ActivitySignSdkFieldsEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the type of the view actually placed at that slot by mapBindings, or
     * construction fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private ActivitySignSdkFieldsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, matching localFieldId 0 to 10 in
        // onFieldChange; the following arguments must follow the base constructor's parameter
        // order, which is why the included bindings arrive as slots 12, 14, 15, 13 rather than in
        // ascending order.
        super(bindingComponent, root, 11
            , (Guideline) bindings[17]
            , (LinearLayout) bindings[10]
            , (Flow) bindings[30]
            , (ImageView) bindings[19]
            , (MaterialButton) bindings[51]
            , (MaterialCheckBox) bindings[32]
            , (TextView) bindings[45]
            , (LinearLayout) bindings[42]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[39]
            , (TextInputLayout) bindings[38]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[61]
            , (ConstraintLayout) bindings[57]
            , (MaterialButton) bindings[60]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[44]
            , (TextInputEditText) bindings[28]
            , (TextInputLayout) bindings[27]
            , (ConstraintLayout) bindings[46]
            , (TextInputEditText) bindings[26]
            , (TextInputLayout) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (MaterialCheckBox) bindings[37]
            , (MaterialCheckBox) bindings[36]
            , (ConstraintLayout) bindings[53]
            , (TextView) bindings[54]
            , (MaterialButton) bindings[49]
            , (MaterialButton) bindings[50]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (Flow) bindings[48]
            , (TextView) bindings[47]
            , (Barrier) bindings[56]
            , (MaterialButton) bindings[52]
            , (MaterialCheckBox) bindings[35]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[23]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[58]
            , (ConstraintLayout) bindings[62]
            , (MaterialButton) bindings[65]
            , (TextView) bindings[63]
            , (RecyclerView) bindings[64]
            , (MaterialCheckBox) bindings[31]
            , (RecyclerView) bindings[59]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[43]
            , (MaterialCheckBox) bindings[33]
            , (MaterialCheckBox) bindings[34]
            , (ImageView) bindings[21]
            , (NestedScrollView) bindings[22]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[40]
            , (TextView) bindings[20]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[41]
            , (ImageView) bindings[55]
            , (LayoutSignSdkDrawingPadColorCircleBinding) bindings[12]
            , (LayoutSignSdkDrawingPadColorCircleBinding) bindings[14]
            , (LayoutSignSdkDrawingPadColorCircleBinding) bindings[15]
            , (LayoutSignSdkDrawingPadColorCircleBinding) bindings[13]
            , (Guideline) bindings[16]
            , (Guideline) bindings[18]
            );
        // Clears the tags that located these twelve views during mapping, once their references
        // are held in fields.
        this.fieldEditColorLayout.setTag(null);
        this.signSdkFieldsEditDateFormatSpinner.setTag(null);
        this.signSdkFieldsEditDateFormatSpinnerContainer.setTag(null);
        this.signSdkFieldsEditDefaultValueSpinner.setTag(null);
        this.signSdkFieldsEditErrorPrompt.setTag(null);
        this.signSdkFieldsEditFontStyleSpinner.setTag(null);
        this.signSdkFieldsEditFontStyleSpinnerContainer.setTag(null);
        this.signSdkFieldsEditNameFormatSpinner.setTag(null);
        this.signSdkFieldsEditNameFormatSpinnerContainer.setTag(null);
        this.signSdkFieldsEditNestedScrollView.setTag(null);
        this.signSdkFieldsEditRegex.setTag(null);
        this.signSdkFieldsEditValidationSpinner.setTag(null);
        // Registers each included binding with this one as its container, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.signSdkFontBlackColor);
        setContainedBinding(this.signSdkFontBlueColor);
        setContainedBinding(this.signSdkFontRecentColor);
        setContainedBinding(this.signSdkFontRedColor);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Included bindings are invalidated separately, since this binding's flags do not decide
        // what they redraw.
        signSdkFontBlackColor.invalidateAll();
        signSdkFontRedColor.invalidateAll();
        signSdkFontBlueColor.invalidateAll();
        signSdkFontRecentColor.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signSdkFontBlackColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontRedColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontBlueColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontRecentColor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fieldEditViewModel == variableId) {
            setFieldEditViewModel((com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel) variable);
        }
        else if (BR.isStyleVisible == variableId) {
            setIsStyleVisible((java.lang.Boolean) variable);
        }
        else if (BR.isNameFormatVisible == variableId) {
            setIsNameFormatVisible((java.lang.Boolean) variable);
        }
        else if (BR.isDateVisible == variableId) {
            setIsDateVisible((java.lang.Boolean) variable);
        }
        else if (BR.dropdownViewModel == variableId) {
            setDropdownViewModel((com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x800 under the lock, so the next executeBindings
     * snapshot sees both; 0x800 is in six masks, so replacing the view model re-reads all six of
     * its LiveData, for example 0x800 & 0x10900 = 0x800, which re-reads the name format text.
     */
    public void setFieldEditViewModel(@Nullable com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel FieldEditViewModel) {
        this.mFieldEditViewModel = FieldEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fieldEditViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0x11000, so this flag drives nothing but the font style
     * container's visibility.
     */
    public void setIsStyleVisible(@Nullable java.lang.Boolean IsStyleVisible) {
        this.mIsStyleVisible = IsStyleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isStyleVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 appears only in mask 0x12000, which sets the name format container's visibility.
     */
    public void setIsNameFormatVisible(@Nullable java.lang.Boolean IsNameFormatVisible) {
        this.mIsNameFormatVisible = IsNameFormatVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.isNameFormatVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 appears only in mask 0x14000, which sets the date format container's visibility.
     */
    public void setIsDateVisible(@Nullable java.lang.Boolean IsDateVisible) {
        this.mIsDateVisible = IsDateVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.isDateVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears only in mask 0x18020, so replacing this view model refreshes only the
     * default value spinner's text.
     */
    public void setDropdownViewModel(@Nullable com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel dropdownViewModel) {
        this.mDropdownViewModel = dropdownViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.dropdownViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signSdkFontBlackColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontRedColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontBlueColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontRecentColor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignSdkFontBlueColor((com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding) object, fieldId);
            case 1 :
                return onChangeSignSdkFontBlackColor((com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding) object, fieldId);
            case 2 :
                return onChangeFieldEditViewModelValidationSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSignSdkFontRecentColor((com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding) object, fieldId);
            case 4 :
                return onChangeFieldEditViewModelDateFormatSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDropdownViewModelDefaultValueSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFieldEditViewModelRegexText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeFieldEditViewModelFontStyleSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeFieldEditViewModelNameFormatSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSignSdkFontRedColor((com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding) object, fieldId);
            case 10 :
                return onChangeFieldEditViewModelCustomErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) raises a bit; a change reported for a single property
     * id returns false and sets nothing.
     */
    private boolean onChangeSignSdkFontBlueColor(com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding SignSdkFontBlueColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the blue circle, raising bit 0x2 for the black circle's slot 1.
     */
    private boolean onChangeSignSdkFontBlackColor(com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding SignSdkFontBlackColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes are reported as BR._all, so a new validation value always raises 0x4, which
     * selects the block guarded by mask 0x10804.
     */
    private boolean onChangeFieldEditViewModelValidationSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelValidationSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the other circles, raising bit 0x8 for the recent-color circle's slot 3.
     */
    private boolean onChangeSignSdkFontRecentColor(com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding SignSdkFontRecentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x10, picked up by mask 0x10810 to refresh the date format spinner text.
     */
    private boolean onChangeFieldEditViewModelDateFormatSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelDateFormatSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x20, picked up by mask 0x18020 to refresh the default value spinner text.
     */
    private boolean onChangeDropdownViewModelDefaultValueSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> DropdownViewModelDefaultValueSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x40, picked up by mask 0x10840 to refresh the regex field.
     */
    private boolean onChangeFieldEditViewModelRegexText(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelRegexText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x80, picked up by mask 0x10880 to refresh the font style spinner text.
     */
    private boolean onChangeFieldEditViewModelFontStyleSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelFontStyleSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x100, picked up by mask 0x10900 to refresh the name format spinner text.
     */
    private boolean onChangeFieldEditViewModelNameFormatSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelNameFormatSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the other circles, raising bit 0x200 for the red circle's slot 9.
     */
    private boolean onChangeSignSdkFontRedColor(com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBinding SignSdkFontRedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x400, picked up by mask 0x10c00 to refresh the error prompt text.
     */
    private boolean onChangeFieldEditViewModelCustomErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> FieldEditViewModelCustomErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldEditViewModelValidationSpinnerTextGetValue = null;
        java.lang.String fieldEditViewModelDateFormatSpinnerTextGetValue = null;
        java.lang.String dropdownViewModelDefaultValueSpinnerTextGetValue = null;
        // Variables are read into locals once, so a setter running mid-pass cannot switch objects
        // between reads; its own bit covers the next pass.
        com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel fieldEditViewModel = mFieldEditViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelNameFormatSpinnerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelValidationSpinnerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelCustomErrorMessage = null;
        java.lang.String fieldEditViewModelNameFormatSpinnerTextGetValue = null;
        java.lang.Boolean isDateVisible = mIsDateVisible;
        java.lang.Boolean isStyleVisible = mIsStyleVisible;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelDateFormatSpinnerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelRegexText = null;
        java.lang.String fieldEditViewModelCustomErrorMessageGetValue = null;
        com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel dropdownViewModel = mDropdownViewModel;
        java.lang.String fieldEditViewModelRegexTextGetValue = null;
        java.lang.String fieldEditViewModelFontStyleSpinnerTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dropdownViewModelDefaultValueSpinnerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fieldEditViewModelFontStyleSpinnerText = null;
        java.lang.Boolean isNameFormatVisible = mIsNameFormatVisible;
        // These default to 0 (View.VISIBLE) but are written to views only under the same mask that
        // computed them, so the defaults are never applied.
        int isStyleVisibleViewVisibility = 0;
        int isNameFormatVisibleViewVisibility = 0;
        int isDateVisibleViewVisibility = 0;

        // 0x10900 = full refresh 0x10000 + view model replaced 0x800 + name format LiveData
        // changed 0x100; any of the three re-reads this value.
        if ((dirtyFlags & 0x10900L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.nameFormatSpinnerText
                    fieldEditViewModelNameFormatSpinnerText = fieldEditViewModel.getNameFormatSpinnerText();
                }
                // Moves observation in slot 8 to the current LiveData, dropping the old one, and
                // with null simply unregisters, so later changes arrive through onFieldChange case
                // 8.
                updateLiveDataRegistration(8, fieldEditViewModelNameFormatSpinnerText);


                // With no view model or no LiveData, the value stays null and the spinner text is
                // set to null.
                if (fieldEditViewModelNameFormatSpinnerText != null) {
                    // read fieldEditViewModel.nameFormatSpinnerText.getValue()
                    fieldEditViewModelNameFormatSpinnerTextGetValue = fieldEditViewModelNameFormatSpinnerText.getValue();
                }
        }
        // 0x10804 = 0x10000 + 0x800 + validation text bit 0x4; observation moves to slot 2.
        if ((dirtyFlags & 0x10804L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.validationSpinnerText
                    fieldEditViewModelValidationSpinnerText = fieldEditViewModel.getValidationSpinnerText();
                }
                updateLiveDataRegistration(2, fieldEditViewModelValidationSpinnerText);


                if (fieldEditViewModelValidationSpinnerText != null) {
                    // read fieldEditViewModel.validationSpinnerText.getValue()
                    fieldEditViewModelValidationSpinnerTextGetValue = fieldEditViewModelValidationSpinnerText.getValue();
                }
        }
        // 0x10c00 = 0x10000 + 0x800 + custom error bit 0x400; observation moves to slot 10.
        if ((dirtyFlags & 0x10c00L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.customErrorMessage
                    fieldEditViewModelCustomErrorMessage = fieldEditViewModel.getCustomErrorMessage();
                }
                updateLiveDataRegistration(10, fieldEditViewModelCustomErrorMessage);


                if (fieldEditViewModelCustomErrorMessage != null) {
                    // read fieldEditViewModel.customErrorMessage.getValue()
                    fieldEditViewModelCustomErrorMessageGetValue = fieldEditViewModelCustomErrorMessage.getValue();
                }
        }
        // 0x10810 = 0x10000 + 0x800 + date format bit 0x10; observation moves to slot 4.
        if ((dirtyFlags & 0x10810L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.dateFormatSpinnerText
                    fieldEditViewModelDateFormatSpinnerText = fieldEditViewModel.getDateFormatSpinnerText();
                }
                updateLiveDataRegistration(4, fieldEditViewModelDateFormatSpinnerText);


                if (fieldEditViewModelDateFormatSpinnerText != null) {
                    // read fieldEditViewModel.dateFormatSpinnerText.getValue()
                    fieldEditViewModelDateFormatSpinnerTextGetValue = fieldEditViewModelDateFormatSpinnerText.getValue();
                }
        }
        // 0x10840 = 0x10000 + 0x800 + regex bit 0x40; observation moves to slot 6.
        if ((dirtyFlags & 0x10840L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.regexText
                    fieldEditViewModelRegexText = fieldEditViewModel.getRegexText();
                }
                updateLiveDataRegistration(6, fieldEditViewModelRegexText);


                if (fieldEditViewModelRegexText != null) {
                    // read fieldEditViewModel.regexText.getValue()
                    fieldEditViewModelRegexTextGetValue = fieldEditViewModelRegexText.getValue();
                }
        }
        // 0x10880 = 0x10000 + 0x800 + font style bit 0x80; observation moves to slot 7.
        if ((dirtyFlags & 0x10880L) != 0) {



                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.fontStyleSpinnerText
                    fieldEditViewModelFontStyleSpinnerText = fieldEditViewModel.getFontStyleSpinnerText();
                }
                updateLiveDataRegistration(7, fieldEditViewModelFontStyleSpinnerText);


                if (fieldEditViewModelFontStyleSpinnerText != null) {
                    // read fieldEditViewModel.fontStyleSpinnerText.getValue()
                    fieldEditViewModelFontStyleSpinnerTextGetValue = fieldEditViewModelFontStyleSpinnerText.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false, so setIsStyleVisible(null) raises 0x1000 and
        // the font style container ends up GONE rather than throwing.
        if ((dirtyFlags & 0x11000L) != 0) {
                // read isStyleVisible ? View.VISIBLE : View.GONE
                boolean safeUnboxIsStyleVisible = ViewDataBinding.safeUnbox(isStyleVisible);
                if (safeUnboxIsStyleVisible) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                isStyleVisibleViewVisibility = safeUnboxIsStyleVisible ? View.VISIBLE : View.GONE;
        }
        // Runs on full refresh or bit 0x2000; a null flag hides the name format container the same
        // way.
        if ((dirtyFlags & 0x12000L) != 0) {
                // read isNameFormatVisible ? View.VISIBLE : View.GONE
                boolean safeUnboxIsNameFormatVisible = ViewDataBinding.safeUnbox(isNameFormatVisible);
                if (safeUnboxIsNameFormatVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                isNameFormatVisibleViewVisibility = safeUnboxIsNameFormatVisible ? View.VISIBLE : View.GONE;
        }
        // Runs on full refresh or bit 0x4000; a null flag hides the date format container the same
        // way.
        if ((dirtyFlags & 0x14000L) != 0) {
                // read isDateVisible ? View.VISIBLE : View.GONE
                boolean safeUnboxIsDateVisible = ViewDataBinding.safeUnbox(isDateVisible);
                if (safeUnboxIsDateVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                isDateVisibleViewVisibility = safeUnboxIsDateVisible ? View.VISIBLE : View.GONE;
        }
        // 0x18020 = 0x10000 + dropdown view model replaced 0x8000 + default value LiveData bit
        // 0x20; replacing the field view model does not reach this block.
        if ((dirtyFlags & 0x18020L) != 0) {



                if (dropdownViewModel != null) {
                    // read dropdownViewModel.defaultValueSpinnerText
                    dropdownViewModelDefaultValueSpinnerText = dropdownViewModel.getDefaultValueSpinnerText();
                }
                updateLiveDataRegistration(5, dropdownViewModelDefaultValueSpinnerText);


                if (dropdownViewModelDefaultValueSpinnerText != null) {
                    // read dropdownViewModel.defaultValueSpinnerText.getValue()
                    dropdownViewModelDefaultValueSpinnerTextGetValue = dropdownViewModelDefaultValueSpinnerText.getValue();
                }
        }
        // Each write below is guarded by the mask of the block that computed its value, so views
        // untouched by this pass keep their current state.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.signSdkFieldsEditDateFormatSpinnerContainer.setVisibility(isDateVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x10810L) != 0) {

            // The text adapter compares against the text already shown and skips identical text,
            // so an unchanged value does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditDateFormatSpinner, fieldEditViewModelDateFormatSpinnerTextGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditDefaultValueSpinner, dropdownViewModelDefaultValueSpinnerTextGetValue);
        }
        if ((dirtyFlags & 0x10c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditErrorPrompt, fieldEditViewModelCustomErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x11000L) != 0) {

            this.signSdkFieldsEditFontStyleSpinnerContainer.setVisibility(isStyleVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x10880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditFontStyleSpinner, fieldEditViewModelFontStyleSpinnerTextGetValue);
        }
        if ((dirtyFlags & 0x12000L) != 0) {

            this.signSdkFieldsEditNameFormatSpinnerContainer.setVisibility(isNameFormatVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x10900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditNameFormatSpinner, fieldEditViewModelNameFormatSpinnerTextGetValue);
        }
        if ((dirtyFlags & 0x10840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditRegex, fieldEditViewModelRegexTextGetValue);
        }
        if ((dirtyFlags & 0x10804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signSdkFieldsEditValidationSpinner, fieldEditViewModelValidationSpinnerTextGetValue);
        }
        // Included bindings run after this binding's own views; each decides from its own pending
        // state whether anything needs redrawing.
        executeBindingsOn(signSdkFontBlackColor);
        executeBindingsOn(signSdkFontRedColor);
        executeBindingsOn(signSdkFontBlueColor);
        executeBindingsOn(signSdkFontRecentColor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signSdkFontBlueColor
        flag 1 (0x2L): signSdkFontBlackColor
        flag 2 (0x4L): fieldEditViewModel.validationSpinnerText
        flag 3 (0x8L): signSdkFontRecentColor
        flag 4 (0x10L): fieldEditViewModel.dateFormatSpinnerText
        flag 5 (0x20L): dropdownViewModel.defaultValueSpinnerText
        flag 6 (0x40L): fieldEditViewModel.regexText
        flag 7 (0x80L): fieldEditViewModel.fontStyleSpinnerText
        flag 8 (0x100L): fieldEditViewModel.nameFormatSpinnerText
        flag 9 (0x200L): signSdkFontRedColor
        flag 10 (0x400L): fieldEditViewModel.customErrorMessage
        flag 11 (0x800L): fieldEditViewModel
        flag 12 (0x1000L): isStyleVisible
        flag 13 (0x2000L): isNameFormatVisible
        flag 14 (0x4000L): isDateVisible
        flag 15 (0x8000L): dropdownViewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): isNameFormatVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): isNameFormatVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): isDateVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): isDateVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): isStyleVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): isStyleVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
