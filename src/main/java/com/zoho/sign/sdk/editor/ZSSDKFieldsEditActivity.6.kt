package com.zoho.sign.sdk.editor

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.CreatorCheckedChangeListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKItemTouchHelperCallback
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorCheckboxGroupListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.setDrawableColor
import com.zoho.sign.sdk.util.ZSSDKTextFilter

/**
 * Edit screen for one recipient field. The field type and the signing mode (self-sign, prefill,
 * owner prefill, template) decide which controls are shown or locked.
 */
class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(),
        ZSSDKDropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener,
        ZSSDKDatePickerBottomSheet.DatePickListener, CheckboxGroupListAdapterListener{

    private lateinit var binding: ActivityZsSdkFieldsEditBinding

    private lateinit var checkboxGroupAdapter: ZSSDKEditorCheckboxGroupListAdapter
    private lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var viewModel: ZSSDKFieldsEditViewModel

    /**
     * Needs binding and viewModel assigned first, as both are lateinit. Each call adds text
     * watchers and observers again, so calling it twice would stack them.
     */
    fun setupFieldEditorViews() {
        // The validation layout shows only for Textfield, and only when the field is not
        // self-sign, prefill or owner prefill.
        binding.signSdkFieldsEditTextValidationLayout.visibility =
            if (!viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou() && viewModel.getRecipientFieldInfo()?.fieldTypeName == "Textfield") View.VISIBLE else View.GONE
        // A null type becomes "" and matches no branch, so every view keeps its layout default.
        when (getStringOrDefault(viewModel.getRecipientFieldInfo()?.fieldTypeName, "")) {
            "Email", "Jobtitle", "Company" -> {
                // Disables the field name for self-sign and for owner prefill; in other modes the
                // container's enabled state is left untouched.
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Signature", "Initial", "Image", "Stamp" -> {
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                // Image is the only type in this group whose Movable checkbox is hidden.
                binding.signSdkFieldsEditMovableCheckbox.visibility =
                    if (getStringOrDefault(
                            viewModel.getRecipientFieldInfo()?.fieldTypeName,
                            ""
                        ) != "Image"
                    ) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditResizableCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Checkbox" -> {
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (!viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                // Reduces to: hidden only when the owner prefills outside a template, shown
                // otherwise.
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isFromTemplate() && viewModel.isOwnerPreFillByYou()) View.VISIBLE else if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE

                binding.signSdkFieldsEditCheckedCheckbox.visibility = View.VISIBLE

                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Textfield" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                // Shown when the owner prefills from a template, or when it is neither self-sign
                // nor owner prefill; hidden for self-sign and for owner prefill outside a
                // template.
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isFromTemplate() && viewModel.isOwnerPreFillByYou()) View.VISIBLE else if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE

                binding.zsSdkFieldsEditDefaultValueContainer.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFixedHeightCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
                binding.zsSdkFieldsEditFieldMaxCharactersTextInputLayout.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isPreFillByYou() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
            }

            "Radiogroup" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.GONE
                if (viewModel.isOwnerPreFillByYou()) binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    View.GONE else binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    View.VISIBLE

                binding.signSdkFieldsEditRadioGroup.visibility = View.VISIBLE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE

                // Radiogroup, like Checkboxgroup and Checkout, never shows a description, whatever
                // the signing mode.
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE

                // A new adapter is built on each call, so any items held by a previous one are
                // dropped.
                radioButtonAdapter = ZSSDKEditorRadioButtonListAdapter()
                radioButtonAdapter.setListener(this@ZSSDKFieldsEditActivity)
                binding.signSdkFieldsEditRadioGroupRecyclerView.adapter = radioButtonAdapter
            }

            "Name" -> {
                // The date and name format rows are data-bound, so refreshBindings is needed for
                // these flags to reach the views before the code below runs.
                binding.isDateVisible = false
                binding.isNameFormatVisible = true
                binding.refreshBindings()
                // Same name-locking rule as the Email group: disabled for self-sign or owner
                // prefill, unchanged otherwise.
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                binding.signSdkFieldsEditFixedWidthCheckbox.visibility =
                    if (!viewModel.isSelfSign() && !viewModel.isOwnerPreFillByYou()) View.VISIBLE else View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Date", "CustomDate" -> {
                binding.isDateVisible = true
                binding.isNameFormatVisible = false
                binding.refreshBindings()
                // Same name-locking rule as the Email group: disabled for self-sign or owner
                // prefill, unchanged otherwise.
                if (!viewModel.isSelfSign()) {
                    if (viewModel.isOwnerPreFillByYou()) setFieldNameContainerEnabled(
                        false
                    )
                }else{
                    setFieldNameContainerEnabled(false)
                }
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
            }

            "Dropdown" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility =
                    if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE
                binding.signSdkFieldsEditRequiredCheckbox.visibility =
                    if (viewModel.isOwnerPreFillByYou()) View.GONE else View.VISIBLE
                binding.signSdkFieldsEditDropDown.visibility = View.VISIBLE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility =
                    if (!viewModel.isSelfSign()) View.VISIBLE else View.GONE
                dropdownAdapter = ZSSDKEditorDropdownListAdapter(this)
                dropdownAdapter.setListeners(
                    this,
                    this
                )
                binding.signSdkFieldsEditRecyclerView.adapter = dropdownAdapter
                // itemTouchHelper is only created for Dropdown and stays null for every other
                // type, so code using it must handle null.
                val callback = ZSSDKItemTouchHelperCallback(dropdownAdapter)
                itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper?.attachToRecyclerView(binding.signSdkFieldsEditRecyclerView)
            }

            "Checkboxgroup" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.GONE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.GONE
                binding.signSdkFieldsEditCheckboxGroup.visibility = View.VISIBLE
                binding.editFieldsOptionsAndFormattingTitleParent.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.changeToBold.visibility = View.GONE
                binding.changeToItalic.visibility = View.GONE
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
                // Unknown condition types fall back to ATLEAST
                viewModel.getCheckboxGroupConditionType().value = CheckboxGroupConditionType.map[
                    getStringOrDefault(viewModel.getRecipientFieldInfo()?.conditionType, "")
                ] ?: CheckboxGroupConditionType.ATLEAST

                // This matches the raw conditionType, not the fallback set just above, so an
                // unknown or null type gets ATLEAST in the LiveData but leaves every count box
                // empty. ATLEAST and EXACT show minValue, ATMOST shows maxValue, and RANGE shows
                // both; a missing bound shows 1.
                when( viewModel.getRecipientFieldInfo()?.conditionType){
                    CheckboxGroupConditionType.ATLEAST.type,CheckboxGroupConditionType.EXACT.type -> binding.checkboxGroupCountTet.setText(
                        (viewModel.getRecipientFieldInfo()?.minValue ?: 1).toString()
                    )
                    CheckboxGroupConditionType.ATMOST.type -> binding.checkboxGroupCountTet.setText(
                        (viewModel.getRecipientFieldInfo()?.maxValue ?: 1).toString()
                    )
                    CheckboxGroupConditionType.RANGE.type ->{
                        binding.checkboxGroupMinimumTet.setText(
                            (viewModel.getRecipientFieldInfo()?.minValue ?: 1).toString()
                        )
                        binding.checkboxGroupMaximumTet.setText(
                            (viewModel.getRecipientFieldInfo()?.maxValue ?: 1).toString()
                        )
                    }
                }

                // The count, minimum and maximum boxes are filled by setText above before these
                // watchers are attached, so loading the saved values does not fire the watchers;
                // attaching them first would run them on that initial fill.
                binding.checkboxGroupValidationTET.setOnClickListener(FieldsEditClickListener(this,7))
                binding.checkboxGroupCountTet.addTextChangedListener(CheckboxGroupCountWatcher(binding,this))
                binding.checkboxGroupMinimumTet.addTextChangedListener(CheckboxGroupMinimumWatcher(binding,this))
                binding.checkboxGroupMaximumTet.addTextChangedListener(CheckboxGroupMaximumWatcher(binding,this))


                checkboxGroupAdapter = ZSSDKEditorCheckboxGroupListAdapter()
                checkboxGroupAdapter.setListener(this@ZSSDKFieldsEditActivity)
                binding.signSdkFieldsEditCheckboxGroupRecyclerView.adapter = checkboxGroupAdapter
                // When the owner prefills outside a template, the signer-side options are hidden.
                if(viewModel.isOwnerPreFillByYou() && !viewModel.isFromTemplate())
                {
                    binding.checkboxGroupSignerFieldEditView.visibility = View.GONE
                }
            }
            "Checkout" ->{
                binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
                binding.paymentEditFieldsLayout.visibility = View.VISIBLE
            }
        }

        // Values set here are in place before the click and checked-change listeners below are
        // attached, so populating the form does not trigger them.
        populateFieldViews()

        binding.signSdkFontRedColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_red_ink_color))
        binding.signSdkFontWhiteColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.white))
        binding.signSdkFontBlackColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_black))
        binding.signSdkFontBlueColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_blue_ink_color))
        binding.signSdkFontGreenColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.zs_sdk_credential_green_ink_color))
        binding.signSdkFontYellowColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_yellow))
        binding.signSdkFontPurpleColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_purple))
        binding.signSdkFontMaroonColor.sdkColorCircle.setDrawableColor(getColor(AppResources.color.sign_sdk_maroon))

        // Assigning filters replaces any filters set in XML. The text filter runs first, then
        // input is capped at 100 characters.
        binding.signSdkFieldsEditFieldName.filters =
            arrayOf(
                ZSSDKTextFilter(
                    this,
                    binding.signSdkFieldsEditFieldNameContainer
                ), InputFilter.LengthFilter(100)
            )
        // Same limits as the field name: text filter, then a 100-character cap.
        binding.signSdkFieldsEditFieldDescription.filters =
            arrayOf(
                ZSSDKTextFilter(
                    this,
                    binding.signSdkFieldsEditFieldDescriptionContainer
                ), InputFilter.LengthFilter(100)
            )

        // Buttons take ZSSDKFontStyle entries by declaration order, indices 0 to 6, so reordering
        // the enum changes each button's typeface, and fewer than seven entries throws. The click
        // codes for the same buttons run 1 to 7 in the same order.
        binding.robotoFontStyle.typeface = ZSSDKFontStyle.entries[0].getTypeface(this)
        binding.texgyrecursorFontStyle.typeface = ZSSDKFontStyle.entries[1].getTypeface(this)
        binding.liberationSerifFontStyle.typeface = ZSSDKFontStyle.entries[2].getTypeface(this)
        binding.dejavuSansFontStyle.typeface = ZSSDKFontStyle.entries[3].getTypeface(this)
        binding.heuristicaFontStyle.typeface = ZSSDKFontStyle.entries[4].getTypeface(this)
        binding.firaSansFontStyle.typeface = ZSSDKFontStyle.entries[5].getTypeface(this)
        binding.carlitoFontStyle.typeface = ZSSDKFontStyle.entries[6].getTypeface(this)

        // Applies pending binding changes from the branches and setup above in one pass.
        binding.refreshBindings()

        binding.toolBar.setNavigationOnClickListener(FieldsEditClickListener(this,21))
        binding.signSdkFieldsEditSaveBtn.setOnClickListener(FieldsEditClickListener(this,22))
        binding.signSdkFieldsEditDropDownAddBtn.setOnClickListener(FieldsEditClickListener(this,1))
        binding.signSdkFieldsEditDateFormatSpinner.setOnClickListener(FieldsEditClickListener(this,2))
        binding.signSdkFieldsEditNameFormatSpinner.setOnClickListener(FieldsEditClickListener(this,3))
        binding.signSdkFieldsEditReadOnlyCheckbox.setOnCheckedChangeListener(CreatorCheckedChangeListener(1,this,binding))
        binding.signSdkFieldsEditRadioGroupAddBtn.setOnClickListener(FieldsEditClickListener(this,4))
        binding.signSdkFieldsEditCheckboxGroupAddBtn.setOnClickListener(FieldsEditClickListener(this,5))
        binding.checkOutOrganizationEditText.setOnClickListener(FieldsEditClickListener(this,6))
        binding.checkOutPaymentEditText.setOnClickListener(FieldsEditClickListener2(binding,this,0))
        binding.openValidationLayoutBtn.setOnClickListener(FieldsEditClickListener2(this,binding,8))
        binding.editFieldsOpenOptionsAndFormattingLayoutBtn.setOnClickListener(FieldsEditClickListener2(this,binding,9))
        binding.changeToBold.setOnClickListener(FieldsEditClickListener2(this,binding,10))
        binding.changeToItalic.setOnClickListener(FieldsEditClickListener2(this,binding,11))
        binding.increaseFontSize.setOnClickListener(FieldsEditClickListener2(binding,this,12))
        binding.decreaseFontSize.setOnClickListener(FieldsEditClickListener2(binding,this,13))
        binding.robotoFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,1))
        binding.texgyrecursorFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,2))
        binding.liberationSerifFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,3))
        binding.dejavuSansFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,4))
        binding.heuristicaFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,5))
        binding.firaSansFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,6))
        binding.carlitoFontStyle.setOnClickListener(FieldsEditClickListener2(this,binding,7))
        binding.noneValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,10))
        binding.numberValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,11))
        binding.lettersValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,12))
        binding.emailValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,14))
        binding.customValidation.validationTypeParent.setOnClickListener(FieldsEditClickListener(this,15))

        // The repository LiveData is only observed for Name fields in self-sign or owner prefill
        // mode; other modes never receive its updates here.
        if (viewModel.getRecipientFieldInfo()?.fieldTypeName == "Name" && (viewModel.isSelfSign() || viewModel.isOwnerPreFillByYou())) {
            viewModel.getRepositoryLiveData().observe(this,Observer(FieldsEditCallback(this,3)))
        }
        // LiveData delivers its latest value once this activity is started, so the spinners show
        // their current text without an explicit set.
        viewModel.getDateFormatSpinnerText().observe(this,Observer(FieldsEditCallback(this,0)))
        viewModel.getNameFormatSpinnerText().observe(this,Observer(FieldsEditCallback(this,1)))
        viewModel.getCheckboxGroupConditionType().observe(this,Observer(FieldsEditCallback(this,2)))
        binding.zsSdkFieldsEditDefaultValue.addTextChangedListener(DefaultValueWatcher(binding))
        binding.signSdkFieldsEditRegex.addTextChangedListener(RegexWatcher(binding))
        // dropdownAdapter is lateinit and is only assigned in the "Dropdown" branch above, so the
        // type check must stay on the left of && to short-circuit; otherwise, for every other
        // field type, reading currentList throws UninitializedPropertyAccessException. An empty
        // dropdown is seeded with one value so it never opens with zero options.
        if (getStringOrDefault(
                viewModel.getRecipientFieldInfo()?.fieldTypeName,
                ""
            ) == "Dropdown" && dropdownAdapter.currentList.isEmpty()
        ) {
            addDropdownValue()
        }
    }
}
