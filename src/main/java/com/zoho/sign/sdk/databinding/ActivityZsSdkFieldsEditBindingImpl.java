/*
 * Binds the field-editing screen's layout to a ZSSDKFieldsEditViewModel and three visibility
 * flags, and drives thirteen included sub-bindings: eight font-colour circles and five
 * validation-type items. Setters and LiveData or child-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads just the
 * values whose bits are set and pushes them into the views. It then runs each child's pending
 * bindings. mDirtyFlags is the state every method shares and is guarded by synchronizing on this.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each bit of mDirtyFlags stands for one input. Bits 0x1 to 0x10000 are the thirteen child
 * bindings and four LiveData fields, 0x20000 is the view model, 0x80000 the date flag, 0x100000
 * the name-format flag and 0x200000 a full refresh. Every mask tested in executeBindings includes
 * 0x200000, so a full refresh re-runs every section.
 */
public class ActivityZsSdkFieldsEditBindingImpl extends ActivityZsSdkFieldsEditBinding {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views, so those slots
     * get child binding objects instead of View instances.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have ids but no binding expressions to their slots in the
     * bindings array; the keys are ids, the values are indexes 24 to 110.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 111, matching the slot count passed to mapBindings; slots 0 to 110 cover tagged
        // views, included layouts and id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(111);
        // The view in slot 6 (fieldEditColorLayout) hosts eight colour-circle includes, placed in
        // slots 11 to 18 in the order given; all three arrays must stay the same length.
        sIncludes.setIncludes(6,
            new String[] {"layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle, AppResources.layout.layout_zs_sdk_color_circle});
        // The view in slot 7 (editFieldsValidationTypesContainer) hosts five validation-item
        // includes in slots 19 to 23.
        sIncludes.setIncludes(7,
            new String[] {"layout_edit_fields_validation_item", "layout_edit_fields_validation_item", "layout_edit_fields_validation_item", "layout_edit_fields_validation_item", "layout_edit_fields_validation_item"},
            new int[] {19, 20, 21, 22, 23},
            new int[] {AppResources.layout.layout_edit_fields_validation_item, AppResources.layout.layout_edit_fields_validation_item, AppResources.layout.layout_edit_fields_validation_item, AppResources.layout.layout_edit_fields_validation_item, AppResources.layout.layout_edit_fields_validation_item});
        // Slots 0 to 10 are not listed here because those views are found through their binding
        // tags rather than their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.startSpacerGuideLine, 24);
        sViewsWithIds.put(AppResources.ViewIds.endSpacerGuideLine, 25);
        sViewsWithIds.put(AppResources.ViewIds.toolbarGuideLine, 26);
        sViewsWithIds.put(AppResources.ViewIds.tool_bar, 27);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditSaveBtn, 28);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_tool_bar_divider, 29);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditScrollview, 30);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditNameLayout, 31);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldNameLayout, 32);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldNameContainer, 33);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldName, 34);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldDescriptionContainer, 35);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldDescription, 36);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditTextFormattingLayout, 37);
        sViewsWithIds.put(AppResources.ViewIds.sign_sdk_fields_checkbox_flexlayout, 38);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditReadOnlyCheckbox, 39);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCheckedCheckbox, 40);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRequiredCheckbox, 41);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditResizableCheckbox, 42);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditMovableCheckbox, 43);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFixedWidthCheckbox, 44);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFixedHeightCheckbox, 45);
        sViewsWithIds.put(AppResources.ViewIds.zsSdkFieldsEditDefaultValueContainer, 46);
        sViewsWithIds.put(AppResources.ViewIds.zsSdkFieldsEditDefaultValue, 47);
        sViewsWithIds.put(AppResources.ViewIds.zsSdkFieldsEditFieldMaxCharactersTextInputLayout, 48);
        sViewsWithIds.put(AppResources.ViewIds.zsSdkFieldsEditFieldMaxCharactersEditText, 49);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditDateFormatSpinner, 50);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_options_and_formatting_title_parent, 51);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_options_and_formatting_title, 52);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_open_options_and_formatting_layout_btn, 53);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFieldFormatFontLayout, 54);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_font_types_scroll_view, 55);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_font_type_parent, 56);
        sViewsWithIds.put(AppResources.ViewIds.roboto_font_style, 57);
        sViewsWithIds.put(AppResources.ViewIds.texgyrecursor_font_style, 58);
        sViewsWithIds.put(AppResources.ViewIds.liberation_serif_font_style, 59);
        sViewsWithIds.put(AppResources.ViewIds.dejavu_sans_font_style, 60);
        sViewsWithIds.put(AppResources.ViewIds.heuristica_font_style, 61);
        sViewsWithIds.put(AppResources.ViewIds.fira_sans_font_style, 62);
        sViewsWithIds.put(AppResources.ViewIds.carlito_font_style, 63);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditFontColorContainer, 64);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_font_color_scroll_view, 65);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_font_format_container, 66);
        sViewsWithIds.put(AppResources.ViewIds.change_to_bold, 67);
        sViewsWithIds.put(AppResources.ViewIds.change_to_italic, 68);
        sViewsWithIds.put(AppResources.ViewIds.decrease_font_size, 69);
        sViewsWithIds.put(AppResources.ViewIds.current_font_size, 70);
        sViewsWithIds.put(AppResources.ViewIds.increase_font_size, 71);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditTextValidationLayout, 72);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_field_validation_title, 73);
        sViewsWithIds.put(AppResources.ViewIds.open_validation_layout_btn, 74);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCustomValidationLayout, 75);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRegexContainer, 76);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditErrorPromptContainer, 77);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCustomErrorNote, 78);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditDropDown, 79);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditOptionsTitle, 80);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRecyclerView, 81);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditDropDownAddBtn, 82);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRadioGroup, 83);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRadioGroupOptionsTitle, 84);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRadioGroupRecyclerView, 85);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditRadioGroupAddBtn, 86);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCheckboxGroup, 87);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_signer_field_edit_view, 88);
        sViewsWithIds.put(AppResources.ViewIds.checkboxGroupValidationTitle, 89);
        sViewsWithIds.put(AppResources.ViewIds.checkboxGroupValidationTIL, 90);
        sViewsWithIds.put(AppResources.ViewIds.checkboxGroupValidationTET, 91);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_count_til, 92);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_count_tet, 93);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_minimum_til, 94);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_minimum_tet, 95);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_maximum_til, 96);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_maximum_tet, 97);
        sViewsWithIds.put(AppResources.ViewIds.checkbox_group_range_group, 98);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCheckboxGroupOptionsTitle, 99);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCheckboxGroupRecyclerView, 100);
        sViewsWithIds.put(AppResources.ViewIds.signSdkFieldsEditCheckboxGroupAddBtn, 101);
        sViewsWithIds.put(AppResources.ViewIds.paymentEditFieldsLayout, 102);
        sViewsWithIds.put(AppResources.ViewIds.edit_fields_payment_title, 103);
        sViewsWithIds.put(AppResources.ViewIds.checkout_organization_edit_field_layout, 104);
        sViewsWithIds.put(AppResources.ViewIds.check_out_organization_edit_text, 105);
        sViewsWithIds.put(AppResources.ViewIds.checkout_payment_edit_field_layout, 106);
        sViewsWithIds.put(AppResources.ViewIds.currency_code_edit_field_layout, 107);
        sViewsWithIds.put(AppResources.ViewIds.currency_code_edit_text, 108);
        sViewsWithIds.put(AppResources.ViewIds.amount_edit_field_layout, 109);
        sViewsWithIds.put(AppResources.ViewIds.amount_edit_text, 110);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with just
     * 0x200000, which still selects every section of the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: inflates nothing itself, it walks the already inflated root and collects
     * the 111 slots before delegating to the private constructor.
     */
    public ActivityZsSdkFieldsEditBindingImpl(View root) {
        // The null first argument means no DataBindingComponent is supplied, matching the null
        // passed to super below.
        this(root, mapBindings(null, root, 111, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array filled by mapBindings and hands each slot, cast to its widget type,
     * to the superclass fields; a slot whose view type changes in the layout would fail here with
     * ClassCastException.
     */
    private ActivityZsSdkFieldsEditBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example the first two are slots 109 and 110 and the root NestedScrollView is slot 0.
        super(null, root
            , (com.google.android.material.textfield.TextInputLayout) bindings[109]
            , (com.google.android.material.textfield.TextInputEditText) bindings[110]
            , (com.google.android.material.button.MaterialButton) bindings[63]
            , (com.google.android.material.button.MaterialButton) bindings[67]
            , (com.google.android.material.button.MaterialButton) bindings[68]
            , (com.google.android.material.textfield.TextInputEditText) bindings[105]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[93]
            , (com.google.android.material.textfield.TextInputLayout) bindings[92]
            , (com.google.android.material.textfield.TextInputEditText) bindings[97]
            , (com.google.android.material.textfield.TextInputLayout) bindings[96]
            , (com.google.android.material.textfield.TextInputEditText) bindings[95]
            , (com.google.android.material.textfield.TextInputLayout) bindings[94]
            , (androidx.constraintlayout.widget.Group) bindings[98]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (com.google.android.material.textfield.TextInputEditText) bindings[91]
            , (com.google.android.material.textfield.TextInputLayout) bindings[90]
            , (com.google.android.material.textview.MaterialTextView) bindings[89]
            , (com.google.android.material.textfield.TextInputLayout) bindings[104]
            , (com.google.android.material.textfield.TextInputLayout) bindings[106]
            , (com.google.android.material.textfield.TextInputLayout) bindings[107]
            , (com.google.android.material.textfield.TextInputEditText) bindings[108]
            , (com.google.android.material.button.MaterialButton) bindings[70]
            , (LayoutEditFieldsValidationItemBinding) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[69]
            , (com.google.android.material.button.MaterialButton) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[73]
            , (android.widget.HorizontalScrollView) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.HorizontalScrollView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[103]
            , (com.google.android.material.divider.MaterialDivider) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (LayoutEditFieldsValidationItemBinding) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[62]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (com.google.android.material.button.MaterialButton) bindings[71]
            , (LayoutEditFieldsValidationItemBinding) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[59]
            , (LayoutEditFieldsValidationItemBinding) bindings[19]
            , (LayoutEditFieldsValidationItemBinding) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
            , (com.google.android.material.button.MaterialButton) bindings[57]
            , (com.google.android.flexbox.FlexboxLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[101]
            , (com.google.android.material.textview.MaterialTextView) bindings[99]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[40]
            , (android.widget.TextView) bindings[78]
            , (android.widget.LinearLayout) bindings[75]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[82]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[77]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[45]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[86]
            , (com.google.android.material.textview.MaterialTextView) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[85]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[76]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[41]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[42]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (LayoutZsSdkColorCircleBinding) bindings[11]
            , (LayoutZsSdkColorCircleBinding) bindings[14]
            , (LayoutZsSdkColorCircleBinding) bindings[13]
            , (LayoutZsSdkColorCircleBinding) bindings[18]
            , (LayoutZsSdkColorCircleBinding) bindings[15]
            , (LayoutZsSdkColorCircleBinding) bindings[17]
            , (LayoutZsSdkColorCircleBinding) bindings[12]
            , (LayoutZsSdkColorCircleBinding) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[58]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            );
        // Clearing the tags on the slot 0 to 10 views removes the markers mapBindings used to
        // locate them, so they are not treated as binding tags later.
        this.checkOutPaymentEditText.setTag(null);
        // Registering each included binding as contained ties it to this parent, so its changes
        // can reach onFieldChange under its local id.
        setContainedBinding(this.customValidation);
        this.editFieldsDateFormatTitle.setTag(null);
        this.editFieldsNameFormatTitle.setTag(null);
        this.editFieldsValidationTypesContainer.setTag(null);
        setContainedBinding(this.emailValidation);
        this.fieldEditColorLayout.setTag(null);
        setContainedBinding(this.lettersValidation);
        setContainedBinding(this.noneValidation);
        setContainedBinding(this.numberValidation);
        this.signSdkFieldsEditDateFormatSpinnerContainer.setTag(null);
        this.signSdkFieldsEditErrorPrompt.setTag(null);
        this.signSdkFieldsEditNameFormatSpinner.setTag(null);
        this.signSdkFieldsEditNameFormatSpinnerContainer.setTag(null);
        this.signSdkFieldsEditNestedScrollView.setTag(null);
        this.signSdkFieldsEditRegex.setTag(null);
        setContainedBinding(this.signSdkFontBlackColor);
        setContainedBinding(this.signSdkFontBlueColor);
        setContainedBinding(this.signSdkFontGreenColor);
        setContainedBinding(this.signSdkFontMaroonColor);
        setContainedBinding(this.signSdkFontPurpleColor);
        setContainedBinding(this.signSdkFontRedColor);
        setContainedBinding(this.signSdkFontWhiteColor);
        setContainedBinding(this.signSdkFontYellowColor);
        // Stores this binding as the root view's tag so it can be fetched again from the view.
        setRootTag(root);
        // Must come after every contained binding is registered, because invalidateAll also
        // invalidates each child.
        invalidateAll();
    }

    /**
     * Marks everything stale. The parent gets only 0x200000, but every section mask in
     * executeBindings includes that bit. Each child is invalidated too, so the next pass rebuilds
     * the whole tree.
     */
    @Override
    public final void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings taking and clearing the
        // flags on another thread.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Children are invalidated outside the lock so this object's monitor is not held while
        // each child takes its own.
        signSdkFontBlackColor.invalidateAll();
        signSdkFontWhiteColor.invalidateAll();
        signSdkFontGreenColor.invalidateAll();
        signSdkFontBlueColor.invalidateAll();
        signSdkFontPurpleColor.invalidateAll();
        signSdkFontYellowColor.invalidateAll();
        signSdkFontRedColor.invalidateAll();
        signSdkFontMaroonColor.invalidateAll();
        noneValidation.invalidateAll();
        numberValidation.invalidateAll();
        lettersValidation.invalidateAll();
        emailValidation.invalidateAll();
        customValidation.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any child has stale bits; checks stop at the first
     * hit, parent first, then children in a fixed order.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only the read of mDirtyFlags is locked; the child checks run after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signSdkFontBlackColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontWhiteColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontGreenColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontBlueColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontPurpleColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontYellowColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontRedColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontMaroonColor.hasPendingBindings()) {
            return true;
        }
        if (noneValidation.hasPendingBindings()) {
            return true;
        }
        if (numberValidation.hasPendingBindings()) {
            return true;
        }
        if (lettersValidation.hasPendingBindings()) {
            return true;
        }
        if (emailValidation.hasPendingBindings()) {
            return true;
        }
        if (customValidation.hasPendingBindings()) {
            return true;
        }
        // False only when the parent's flags are zero and all thirteen children report nothing
        // pending.
        return false;
    }

    /**
     * Routes a change notification by the local id under which an observable was registered. Ids
     * 1, 5, 7 and 16 are the LiveData fields registered in executeBindings; the remaining ids 0 to
     * 15 are the included bindings. An id outside 0 to 16 returns false, so the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast in each case must match what was registered under that id; swapping ids between
        // a LiveData and a child binding would throw ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeSignSdkFontBlackColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 1 :
                return onChangeFieldEditViewModelCheckOutPaymentPageText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCustomValidation((LayoutEditFieldsValidationItemBinding) object, fieldId);
            case 3 :
                return onChangeEmailValidation((LayoutEditFieldsValidationItemBinding) object, fieldId);
            case 4 :
                return onChangeSignSdkFontWhiteColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 5 :
                return onChangeFieldEditViewModelRegexText((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeSignSdkFontGreenColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 7 :
                return onChangeFieldEditViewModelNameFormatSpinnerText((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeSignSdkFontBlueColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 9 :
                return onChangeLettersValidation((LayoutEditFieldsValidationItemBinding) object, fieldId);
            case 10 :
                return onChangeSignSdkFontPurpleColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 11 :
                return onChangeSignSdkFontYellowColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 12 :
                return onChangeSignSdkFontRedColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 13 :
                return onChangeNoneValidation((LayoutEditFieldsValidationItemBinding) object, fieldId);
            case 14 :
                return onChangeSignSdkFontMaroonColor((LayoutZsSdkColorCircleBinding) object, fieldId);
            case 15 :
                return onChangeNumberValidation((LayoutEditFieldsValidationItemBinding) object, fieldId);
            case 16 :
                return onChangeFieldEditViewModelErrorPrompt((MutableLiveData) object, fieldId);
        }
        // Returning false tells the caller nothing here became stale.
        return false;
    }
    /**
     * Marks the black colour circle changed with bit 0x1. Only a whole-object change (BR._all)
     * counts; a single-property notification from the child is ignored.
     */
    private boolean onChangeSignSdkFontBlackColor(LayoutZsSdkColorCircleBinding SignSdkFontBlackColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks executeBindings tests, so this change
                    // triggers a pass but no parent section; the child updates itself in its own
                    // executeBindingsOn call.
                    mDirtyFlags |= 0x1L;
            }
            // A true return lets the base class schedule a rebind.
            return true;
        }
        return false;
    }
    /**
     * The payment-page text LiveData (local id 1) changed value; bit 0x2 is inside mask 0x220002,
     * so the next pass re-reads the value and sets checkOutPaymentEditText.
     */
    private boolean onChangeFieldEditViewModelCheckOutPaymentPageText(MutableLiveData FieldEditViewModelCheckOutPaymentPageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the other child handlers, this sets a bit (0x4) that only flags the binding as pending;
     * the custom validation item refreshes through its own bindings.
     */
    private boolean onChangeCustomValidation(LayoutEditFieldsValidationItemBinding CustomValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailValidation(LayoutEditFieldsValidationItemBinding EmailValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontWhiteColor(LayoutZsSdkColorCircleBinding SignSdkFontWhiteColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Regex text LiveData (local id 5) changed; bit 0x20 selects the regex section, mask 0x220020,
     * which rewrites signSdkFieldsEditRegex.
     */
    private boolean onChangeFieldEditViewModelRegexText(MutableLiveData FieldEditViewModelRegexText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontGreenColor(LayoutZsSdkColorCircleBinding SignSdkFontGreenColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Name-format spinner text LiveData (local id 7) changed; bit 0x80 selects mask 0x220080 and
     * rewrites signSdkFieldsEditNameFormatSpinner.
     */
    private boolean onChangeFieldEditViewModelNameFormatSpinnerText(MutableLiveData FieldEditViewModelNameFormatSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontBlueColor(LayoutZsSdkColorCircleBinding SignSdkFontBlueColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLettersValidation(LayoutEditFieldsValidationItemBinding LettersValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontPurpleColor(LayoutZsSdkColorCircleBinding SignSdkFontPurpleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontYellowColor(LayoutZsSdkColorCircleBinding SignSdkFontYellowColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontRedColor(LayoutZsSdkColorCircleBinding SignSdkFontRedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoneValidation(LayoutEditFieldsValidationItemBinding NoneValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontMaroonColor(LayoutZsSdkColorCircleBinding SignSdkFontMaroonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberValidation(LayoutEditFieldsValidationItemBinding NumberValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Custom error message LiveData (local id 16) changed; bit 0x10000 selects mask 0x230000 and
     * rewrites signSdkFieldsEditErrorPrompt.
     */
    private boolean onChangeFieldEditViewModelErrorPrompt(MutableLiveData FieldEditViewModelErrorPrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner to the parent and every included binding, so all LiveData observed
     * anywhere in the tree follow one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass call comes first so this binding's own LiveData registrations use the new
        // owner before the children are updated.
        super.setLifecycleOwner(lifecycleOwner);
        signSdkFontBlackColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontWhiteColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontGreenColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontBlueColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontPurpleColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontYellowColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontRedColor.setLifecycleOwner(lifecycleOwner);
        signSdkFontMaroonColor.setLifecycleOwner(lifecycleOwner);
        noneValidation.setLifecycleOwner(lifecycleOwner);
        numberValidation.setLifecycleOwner(lifecycleOwner);
        lettersValidation.setLifecycleOwner(lifecycleOwner);
        emailValidation.setLifecycleOwner(lifecycleOwner);
        customValidation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Replacing the view model sets bit 0x20000. That bit is in all four LiveData masks, so the
     * next pass fetches fresh LiveData objects from the new model and moves each observer to them.
     * The visibility and static sections are not touched.
     */
    @Override
    public final void setFieldEditViewModel(ZSSDKFieldsEditViewModel FieldEditViewModel) {
        // Written outside the lock; executeBindings reads this field after it has taken the flags.
        this.mFieldEditViewModel = FieldEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies anyone observing this binding as an Observable that the variable changed; the
        // view refresh itself comes from the rebind below.
        notifyPropertyChanged(BR.fieldEditViewModel);
        // Calls the superclass version directly, so a subclass override of requestRebind is
        // bypassed.
        super.requestRebind();
    }
    /**
     * Example: setIsDateVisible(TRUE) ORs 0x80000. In the next pass 0x80000 & 0x280000 is
     * non-zero, so the date section runs and shows the title and spinner container, while 0x80000
     * & 0x220002 is zero, so the payment text is left alone.
     */
    @Override
    public final void setIsDateVisible(Boolean IsDateVisible) {
        this.mIsDateVisible = IsDateVisible;
        synchronized(this) {
            // Bit 0x80000 is chosen so that only mask 0x280000 picks it up.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.isDateVisible);
        super.requestRebind();
    }
    /**
     * Same pattern as the date flag but on bit 0x100000, read only by mask 0x300000, which toggles
     * the name-format title and spinner container.
     */
    @Override
    public final void setIsNameFormatVisible(Boolean IsNameFormatVisible) {
        this.mIsNameFormatVisible = IsNameFormatVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.isNameFormatVisible);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mIsStyleVisible, so this changes no view here.
     */
    @Override
    public final void setIsStyleVisible(Boolean IsStyleVisible) {
        this.mIsStyleVisible = IsStyleVisible;
    }

    /**
     * Generic setter used when variables are assigned by BR id. It dispatches to the typed setter
     * and returns false for any id this layout does not declare. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are compared in a fixed chain; only the first match runs.
        if (BR.fieldEditViewModel == variableId) {
            setFieldEditViewModel((ZSSDKFieldsEditViewModel) variable);
        }
        else if (BR.isDateVisible == variableId) {
            setIsDateVisible((Boolean) variable);
        }
        else if (BR.isNameFormatVisible == variableId) {
            setIsNameFormatVisible((Boolean) variable);
        }
        else if (BR.isStyleVisible == variableId) {
            setIsStyleVisible((Boolean) variable);
        }
        else {
            // An unknown id leaves every field and flag unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Applies all pending changes in one pass. It takes and clears the dirty bits, and for each
     * section whose mask overlaps them it computes values and then writes them to the views.
     * Finally it runs each child's pending bindings so values pushed into children show in the
     * same pass.
     */
    @Override
    public final void executeBindings() {
        // Works on a local copy of the bits so the rest of the method needs no lock.
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so with a null view model the LiveData references stay
        // null and the text views are given null.
        java.lang.String fieldEditViewModelCheckOutPaymentPageTextGetValue = null;
        androidx.lifecycle.MutableLiveData fieldEditViewModelErrorPrompt = null;
        java.lang.String fieldEditViewModelErrorPromptGetValue = null;
        androidx.lifecycle.MutableLiveData fieldEditViewModelCheckOutPaymentPageText = null;
        // Variables are read once into locals, so a setter called mid-pass cannot give two views
        // inconsistent values.
        java.lang.Boolean isNameFormatVisible = mIsNameFormatVisible;
        androidx.lifecycle.MutableLiveData fieldEditViewModelRegexText = null;
        androidx.lifecycle.MutableLiveData fieldEditViewModelNameFormatSpinnerText = null;
        java.lang.String fieldEditViewModelRegexTextGetValue = null;
        java.lang.String fieldEditViewModelNameFormatSpinnerTextGetValue = null;
        com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel fieldEditViewModel = mFieldEditViewModel;
        // Visibility results for the name-format (no suffix) and date (suffix 1) rows; 0 equals
        // View.VISIBLE, but each is only applied when its own section ran and assigned it.
        int ViewDotVISIBLEViewGONE = 0;
        int ViewDotVISIBLEViewGONE1 = 0;
        java.lang.Boolean isDateVisible = mIsDateVisible;

        // 0x2300a2 is the union of the four LiveData masks, so this outer test skips all LiveData
        // work when none of them is dirty.
        if ((dirtyFlags & 0x2300a2L) != 0) {
            // Runs on a full refresh, a new view model or a payment text change (bits 0x200000,
            // 0x20000, 0x2).
            if ((dirtyFlags & 0x220002L) != 0) {
                // With a null view model the reference stays null; the registration below then
                // drops any previous observer for id 1.
                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.checkOutPaymentPageText
                    fieldEditViewModelCheckOutPaymentPageText = fieldEditViewModel.getCheckOutPaymentPageText();
                }
                // Observes the LiveData under local id 1, replacing whatever was registered there
                // before; later value changes come back through onFieldChange case 1.
                updateLiveDataRegistration(1, fieldEditViewModelCheckOutPaymentPageText);

                // A null LiveData leaves the text null rather than failing; a non-String value
                // would throw ClassCastException at the cast.
                if (fieldEditViewModelCheckOutPaymentPageText != null) {
                    // read fieldEditViewModel.checkOutPaymentPageText value
                    fieldEditViewModelCheckOutPaymentPageTextGetValue = (String) fieldEditViewModelCheckOutPaymentPageText.getValue();
                }
            }
            // Same steps for the regex text under local id 5, selected by bit 0x20 or the view
            // model or full-refresh bits.
            if ((dirtyFlags & 0x220020L) != 0) {
                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.regexText
                    fieldEditViewModelRegexText = fieldEditViewModel.getRegexText();
                }
                updateLiveDataRegistration(5, fieldEditViewModelRegexText);

                if (fieldEditViewModelRegexText != null) {
                    // read fieldEditViewModel.regexText value
                    fieldEditViewModelRegexTextGetValue = (String) fieldEditViewModelRegexText.getValue();
                }
            }
            // Same steps for the name-format spinner text under local id 7, selected by bit 0x80.
            if ((dirtyFlags & 0x220080L) != 0) {
                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.nameFormatSpinnerText
                    fieldEditViewModelNameFormatSpinnerText = fieldEditViewModel.getNameFormatSpinnerText();
                }
                updateLiveDataRegistration(7, fieldEditViewModelNameFormatSpinnerText);

                if (fieldEditViewModelNameFormatSpinnerText != null) {
                    // read fieldEditViewModel.nameFormatSpinnerText value
                    fieldEditViewModelNameFormatSpinnerTextGetValue = (String) fieldEditViewModelNameFormatSpinnerText.getValue();
                }
            }
            // The error prompt text comes from getCustomErrorMessage and is registered under local
            // id 16, selected by bit 0x10000.
            if ((dirtyFlags & 0x230000L) != 0) {
                if (fieldEditViewModel != null) {
                    // read fieldEditViewModel.errorPrompt
                    fieldEditViewModelErrorPrompt = fieldEditViewModel.getCustomErrorMessage();
                }
                updateLiveDataRegistration(16, fieldEditViewModelErrorPrompt);

                if (fieldEditViewModelErrorPrompt != null) {
                    // read fieldEditViewModel.errorPrompt value
                    fieldEditViewModelErrorPromptGetValue = (String) fieldEditViewModelErrorPrompt.getValue();
                }
            }
        }
        // Runs on a full refresh or a date flag change.
        if ((dirtyFlags & 0x280000L) != 0) {

                // read ViewDataBinding.safeUnbox(isDateVisible)
                boolean isDateVisible0 = ViewDataBinding.safeUnbox(isDateVisible);
            // Repeats the outer test; it marks which branch was taken in the local copy only, and
            // mDirtyFlags is unaffected.
            if((dirtyFlags & 0x280000L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag hides the date row
                // (View.GONE rather than INVISIBLE, so it takes no space).
                if(isDateVisible0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // read (ViewDataBinding.safeUnbox(isDateVisible)) ? View.VISIBLE : View.GONE
            ViewDotVISIBLEViewGONE1 = ((isDateVisible0) ? (View.VISIBLE) : (View.GONE));
        }
        // Same as the date block for the name-format flag: null or false gives GONE, true gives
        // VISIBLE.
        if ((dirtyFlags & 0x300000L) != 0) {

                // read ViewDataBinding.safeUnbox(isNameFormatVisible)
                boolean isNameFormatVisible0 = ViewDataBinding.safeUnbox(isNameFormatVisible);
            if((dirtyFlags & 0x300000L) != 0) {
                if(isNameFormatVisible0) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read (ViewDataBinding.safeUnbox(isNameFormatVisible)) ? View.VISIBLE : View.GONE
            ViewDotVISIBLEViewGONE = ((isNameFormatVisible0) ? (View.VISIBLE) : (View.GONE));
        }
        // The view write uses the same mask as the read above, so the text is only set when the
        // value was actually recomputed.
        if ((dirtyFlags & 0x220002L) != 0) {
            TextViewBindingAdapter.setText(this.checkOutPaymentEditText, fieldEditViewModelCheckOutPaymentPageTextGetValue);
        }
        // Resource-only values change nothing between passes, so they are written only on a full
        // refresh: on first bind and after invalidateAll.
        if ((dirtyFlags & 0x200000L) != 0) {
                // Icons and labels are resolved through the root's context so they follow its
                // theme and locale; each item gets its icon and text before refreshIconState is
                // called on it.
                this.customValidation.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_custom_validation));
                this.customValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_custom));
                // refreshIconState is called after both setters on each item, the same order for
                // all five validation items.
                this.customValidation.refreshIconState();
                this.emailValidation.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_details_email));
                this.emailValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_email));
                this.emailValidation.refreshIconState();
                this.lettersValidation.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_letters));
                this.lettersValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_alphabet));
                this.lettersValidation.refreshIconState();
                this.noneValidation.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_validation_none));
                this.noneValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_none));
                this.noneValidation.refreshIconState();
                this.numberValidation.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_numbers));
                this.numberValidation.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_text_validation_type_numeric));
                this.numberValidation.refreshIconState();
                // Gives each colour circle a spoken description, since the circles carry no
                // visible text.
                this.signSdkFontBlackColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_black));
                this.signSdkFontBlueColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_blue));
                this.signSdkFontGreenColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_green));
                this.signSdkFontMaroonColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_maroon));
                this.signSdkFontPurpleColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_purple));
                this.signSdkFontRedColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_red));
                this.signSdkFontWhiteColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_white));
                this.signSdkFontYellowColor.setContentDescription(getRoot().getResources().getString(AppResources.string.zsign_sdk_content_description_edit_fields_font_color_yellow));
        }
        // Both date views share one computed visibility, so the title and spinner container always
        // show or hide together.
        if ((dirtyFlags & 0x280000L) != 0) {
            this.editFieldsDateFormatTitle.setVisibility(ViewDotVISIBLEViewGONE1);
            this.signSdkFieldsEditDateFormatSpinnerContainer.setVisibility(ViewDotVISIBLEViewGONE1);
        }
        // Both name-format views likewise share one visibility value.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.editFieldsNameFormatTitle.setVisibility(ViewDotVISIBLEViewGONE);
            this.signSdkFieldsEditNameFormatSpinnerContainer.setVisibility(ViewDotVISIBLEViewGONE);
        }
        // Mask 0x230000 matches the read above, so the prompt is set with the value just fetched
        // (null when the view model or LiveData is null).
        if ((dirtyFlags & 0x230000L) != 0) {
            TextViewBindingAdapter.setText(this.signSdkFieldsEditErrorPrompt, fieldEditViewModelErrorPromptGetValue);
        }
        // Sets the spinner's displayed text from the LiveData value read in the 0x220080 section.
        if ((dirtyFlags & 0x220080L) != 0) {
            TextViewBindingAdapter.setText(this.signSdkFieldsEditNameFormatSpinner, fieldEditViewModelNameFormatSpinnerTextGetValue);
        }
        // Sets the regex field from the value read in the 0x220020 section.
        if ((dirtyFlags & 0x220020L) != 0) {
            TextViewBindingAdapter.setText(this.signSdkFieldsEditRegex, fieldEditViewModelRegexTextGetValue);
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(signSdkFontBlackColor);
        // Each child runs only if it has pending work, and it runs after the parent's writes so
        // that values set above are applied in this pass.
        executeBindingsOn(signSdkFontWhiteColor);
        executeBindingsOn(signSdkFontGreenColor);
        executeBindingsOn(signSdkFontBlueColor);
        executeBindingsOn(signSdkFontPurpleColor);
        executeBindingsOn(signSdkFontYellowColor);
        executeBindingsOn(signSdkFontRedColor);
        executeBindingsOn(signSdkFontMaroonColor);
        executeBindingsOn(noneValidation);
        executeBindingsOn(numberValidation);
        executeBindingsOn(lettersValidation);
        executeBindingsOn(emailValidation);
        // The last child runs last; after this every include reflects the state this pass pushed
        // into it.
        executeBindingsOn(customValidation);
    }
}
