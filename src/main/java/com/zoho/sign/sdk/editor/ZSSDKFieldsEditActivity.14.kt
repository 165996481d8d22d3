package com.zoho.sign.sdk.editor

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener, OnDragStartListener,
    RadioButtonListAdapterListener, SpinnerClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    CheckboxGroupListAdapterListener {

    private lateinit var binding: ActivityZsSdkFieldsEditBinding
    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var dropdownAdapter: ZSSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: ZSSDKEditorRadioButtonListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, because saved fragments are recreated inside that call
        // and must find the listener already in place.
        supportFragmentManager.b(EditorFragmentAttachListener(this, 1))
        super.onCreate(savedInstanceState)
        
        val layoutId = R.layout.activity_zs_sdk_fields_edit
        binding = DataBindingUtil.setContentView(this, layoutId)
        applySystemBarInsets(binding.root, window)

        viewModel = ViewModelProvider(this)[ZSSDKFieldsEditViewModel::class]
        binding.fieldEditViewModel = viewModel
        binding.y(this)

        // Runs on every create, recreation included; a missing field info or default value gives
        // an empty string.
        viewModel.dropdownDefaultValue = viewModel.recipientFieldInfo?.defaultValue.getStringOrDefault("")

        // Intent extras are copied only on first creation; after recreation the values already
        // held by the ViewModel are kept. A missing maxFontSize falls back to 66, other numbers to
        // 0.
        if (savedInstanceState == null) {
            viewModel.fieldIdCount = intent.getIntExtra("fieldIdCount", 0)
            viewModel.selfSign = intent.getBooleanExtra("self_sign", false)
            viewModel.fromTemplate = intent.getBooleanExtra("is_from_template", false)
            viewModel.preFillByYou = intent.getBooleanExtra("isPreFillByYou", false)
            viewModel.ownerPreFillByYou = intent.getBooleanExtra("isOwnerPreFillByYou", false)
            viewModel.maxFontSize = intent.getIntExtra("maxFontSize", 66)
            viewModel.viewPagerWidth = intent.getIntExtra("viewPagerWidth", 0)
            viewModel.viewPagerHeight = intent.getIntExtra("viewPagerHeight", 0)
            viewModel.imagePointWidth = intent.getIntExtra("imagePointWidth", 0)
            viewModel.imagePointHeight = intent.getIntExtra("imagePointHeight", 0)
        }

        setupFieldEditorViews()

        binding.signSdkFontBlackColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 0))
        binding.signSdkFontWhiteColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 8))
        binding.signSdkFontGreenColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 13))
        binding.signSdkFontBlueColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 16))
        binding.signSdkFontPurpleColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 17))
        binding.signSdkFontYellowColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 18))
        binding.signSdkFontRedColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 19))
        binding.signSdkFontMaroonColor.colorCircleParent.setOnClickListener(FieldsEditClickListener(this, 20))

        viewModel.selectedColorPositionLiveData.observe(this) { selectedColorPos ->
            binding.fontColorFieldEditor.setDefaultColorTheme(selectedColorPos)
        }
    }

    /**
     * Works on a copy so the adapter receives a new list instance. An out-of-range position only
     * prints the trace, and the unchanged copy is submitted.
     */
    override fun onValueChanged(currentListPos: Int, fieldValue: String) {
        val radioButtonFieldList = radioButtonAdapter.currentList.toMutableList()
        try {
            // Removing and reinserting at the same index keeps the order, so only the renamed
            // entry changes.
            val subField = radioButtonFieldList.removeAt(currentListPos).apply {
                subFieldName = fieldValue
            }
            radioButtonFieldList.add(currentListPos, subField)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        radioButtonAdapter.submitList(radioButtonFieldList)
    }

    override fun onSelectionChanged(position: Int) {
        hideKeyboard(this)
        val radioButtonFieldList = radioButtonAdapter.currentList.toMutableList()
        val radioButtonFieldListSize = radioButtonFieldList.size
        for (i in 0 until radioButtonFieldListSize){
            radioButtonFieldList.removeAt(i).apply {
                val isDefaultSelected = defaultValue
                // Only the entry whose id equals position toggles; every other entry is cleared,
                // so at most one stays default. With ids 0, 1, 2 and defaults false, true, false,
                // position 1 leaves all three false.
                defaultValue = if (id == position) !isDefaultSelected else false
                radioButtonFieldList.add(i,this)
            }
        }
        radioButtonAdapter.submitList(radioButtonFieldList)
        // Entries are changed in place, so old and new lists hold the same objects; the full
        // refresh makes the change appear.
        radioButtonAdapter.notifyDataSetChanged()
    }

    override fun onValueRemoved(dropDownValue: DomainDropDownValue) {
        val dropdownValueList = dropdownAdapter.currentList.toMutableList()
        dropDownValue.isDeleted = true
        dropdownValueList.remove(dropDownValue)
        dropdownAdapter.setNewlyAddedPosition(-1)
        val selectedDefaultValuePosition = viewModel.selectedDefaultValuePosition
        // The index comes from the list still shown, which still holds the removed value.
        if (selectedDefaultValuePosition == dropdownAdapter.currentList.indexOf(dropDownValue)) {
            viewModel.selectedDefaultValuePosition = -1
            viewModel.dropdownDefaultValue = ""
        }
        // Submitting null first makes the adapter replace its list rather than diff against the
        // old one.
        dropdownAdapter.submitList(null)
        dropdownAdapter.submitList(dropdownValueList)
        dropdownAdapter.notifyDataSetChanged()
        viewModel.addDeletedDropDownValue(dropDownValue)
    }

    override fun onDropdownValueChanged(currentListPos: Int, value: String) {
        val dropdownValueList = dropdownAdapter.currentList.toMutableList()
        // Editing a value always clears its deleted flag.
        dropdownValueList.removeAt(currentListPos)?.apply {
            isDeleted = false
            dropdownValue = value
            dropdownValueList.add(currentListPos, this)
        }
        dropdownAdapter.submitList(dropdownValueList)
    }

    override fun onItemDismissed(position: Int) {
        showValidationOption(position)
    }

    override fun onItemChanged(currentSpinnerItemPos: Int) {
        // currentSpinnerItemPos must be a valid index into checkOutFormDetails.
        val removeItem = viewModel.checkOutFormDetails[currentSpinnerItemPos]
        binding.checkOutOrganizationEditText.setText(removeItem.orgName)
        binding.currencyCodeEditText.setText(removeItem.currencyCode)
        val formsList = removeItem.forms
        // A single form is selected automatically; with none or several, the current form choice
        // is left as it is.
        if (formsList!=null && formsList.size == 1){
            viewModel.checkOutPaymentPageText.o(formsList[0].formTitle)
            viewModel.selectedFormSpinnerPosition = 0
        }
    }

    companion object
}
