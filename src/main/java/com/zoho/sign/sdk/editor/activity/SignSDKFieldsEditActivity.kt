/*
 * Edits the properties of one recipient field on a document. It reads that field from the view
 * model along with the launch extras, shows or hides controls by field type, and fills them in. On
 * save it checks the input, writes the edited values onto the view model's recipientFieldInfo,
 * returns a result and finishes. The dropdown and radio adapters report edits through listener
 * callbacks; each handler copies the adapter's current list, changes it and submits it again. Font
 * color runs through the view model's selectedColorPosition LiveData, and the spinner bottom
 * sheets receive this activity as their listener when they attach.
 */
package com.zoho.sign.sdk.editor.activity

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.callback.SignSDKItemTouchHelperCallback
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListViewHolder
import com.zoho.sign.sdk.editor.fragment.SignSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.util.SignSDKConstants
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel
import android.view.View
import android.graphics.Color
import android.text.InputFilter
import com.zoho.sign.sdk.extension.changeShapeDrawableBgColor
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getDateFormatValue
import com.zoho.sign.sdk.extension.getLongValue
import com.zoho.sign.sdk.util.SignSDKTextFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.extension.deviceFontSizeFromServer
import com.zoho.sign.sdk.extension.getDefaultFontSize
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getSelectedColor
import com.zoho.sign.sdk.extension.getTextValidationTypePosition
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.extension.SignSDKFontStyle
import com.zoho.sign.sdk.extension.getDefaultFontName
import com.zoho.sign.sdk.extension.getNameFormatList
import com.zoho.sign.sdk.extension.getNameFormatPosition
import com.zoho.sign.sdk.extension.showToast
import android.text.TextUtils
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.zoho.sign.sdk.editor.fragment.SignSDKDropdownDefaultValueBottomSheet
import com.zoho.sign.sdk.extension.focusAndShowKeyboard
import android.content.Intent
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.getValidationType
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import java.util.Collections

/**
 * Acts as the listener for the dropdown adapter, the radio adapter and the spinner bottom sheets,
 * so all list and spinner edits come back through the overrides at the end of the class.
 */
class SignSDKFieldsEditActivity: SignSDKBaseActivity(), DropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {

    /**
     * Set in onCreate before init runs; every later method reads views and LiveData-backed
     * variables through it.
     */
    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel
    /**
     * Holds the editable dropdown rows; the activity treats currentList as the source of truth and
     * resubmits a modified copy after each change.
     */
    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter
    /**
     * Attached to the dropdown RecyclerView in setupDropdownAdapter; onStartDrag uses it to begin
     * a drag from a row.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * The binding must exist before init, because every setup step inside init touches binding
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupAttachFragmentListener()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_fields_edit)
        init(savedInstanceState)
    }

    // Registered before super.onCreate so restored bottom sheets get their listener back
    private fun setupAttachFragmentListener() {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is SignSDKEditorSpinnerBottomSheet -> {
                    fragment.setListener(this)
                }
            }
        }
    }

    /**
     * The order matters: view models and adapters come first, then the launch extras are read into
     * the view model, and only then does initView read those values to lay out and fill the
     * screen. Color listeners and the color observer are attached last.
     */
    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        setupDropdownAdapter()
        setupRadioButtonAdapter()
        getIntentValue(savedInstanceState)
        initView()
        setupColorChangeListener()
        subscribeToColorChangeObserver()
    }

    /**
     * Both view models come from this activity's ViewModelProvider. Setting lifecycleOwner lets
     * the layout's data-binding expressions observe their LiveData.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SignSDKFieldsEditViewModel::class.java]
        dropdownSpinnerViewModel = ViewModelProvider(this)[SignSDKDropdownSpinnerViewModel::class.java]
        binding.fieldEditViewModel = viewModel
        binding.dropdownViewModel = dropdownSpinnerViewModel
        binding.lifecycleOwner = this
    }

    /**
     * The adapter reports value edits, removals and drag starts back to this activity, which is
     * passed as both listeners.
     */
    private fun setupDropdownAdapter() {
        dropdownAdapter = SignSDKEditorDropdownListAdapter()
        dropdownAdapter.setListeners(this, this)
        binding.signSdkFieldsEditRecyclerView.adapter = dropdownAdapter
        val callback: ItemTouchHelper.Callback = SignSDKItemTouchHelperCallback(this, dropdownAdapter, true)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.signSdkFieldsEditRecyclerView)
    }

    private fun setupRadioButtonAdapter() {
        radioButtonAdapter = SignSDKEditorRadioButtonListAdapter()
        radioButtonAdapter.setListener(this)
        binding.signSdkFieldsEditRadioGroupRecyclerView.adapter = radioButtonAdapter
    }

    /**
     * dropdownDefaultValue is copied from the field on every creation. The launch extras are read
     * only on a fresh start; on recreation the values already held by the view model are kept.
     */
    private fun getIntentValue(savedInstanceState: Bundle?) {
        val fieldInfo = viewModel.recipientFieldInfo
        dropdownSpinnerViewModel.dropdownDefaultValue = fieldInfo?.defaultValue.getStringValue()
        if (savedInstanceState == null) {
            viewModel.fieldIdCount = intent.getIntExtra("fieldIdCount", 0)
            viewModel.isSelfSign = intent.getBooleanExtra("self_sign", false)
            viewModel.isPreFillByYou = intent.getBooleanExtra("isPreFillByYou", false)
            // Falls back to 66 when the launcher sent no limit; the font size buttons compare
            // against this value.
            viewModel.maxFontSize = intent.getIntExtra("maxFontSize", 66).toFloat()
            viewModel.viewPagerWidth = intent.getIntExtra("viewPagerWidth", 0)
            viewModel.viewPagerHeight = intent.getIntExtra("viewPagerHeight", 0)
            viewModel.setActualImageWidth(intent.getIntExtra("imagePointWidth", 0))
            viewModel.setActualImageHeight(intent.getIntExtra("imagePointHeight", 0))
        }
    }

    private fun initView() {
        // Green is the starting recent color. setExistingProperties may replace it with the
        // field's own color, and setCircleColor runs after that, so the recent circle shows
        // whichever value is left.
        viewModel.recentColorCode = ResourcesCompat.getColor(resources, R.color.sign_sdk_green, null)
        setViewDisableAndEnable()
        setExistingProperties()
        setCircleColor()
        setInputFilters()
        binding.isStyleVisible = true
        setupClickEvent()
        loadUserProfileDetails()
        subscribeToViewModel()
    }

    /**
     * Circle positions match onColorChanged: 0 black, 1 red, 2 blue, 3 recent. Each tap only
     * updates the view model, and the observer does the repainting.
     */
    private fun setupColorChangeListener(){
        binding.signSdkFontBlackColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(0)
        }
        binding.signSdkFontRedColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(1)
        }
        binding.signSdkFontBlueColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(2)
        }
        binding.signSdkFontRecentColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(3)
        }
    }

    /**
     * Visibility is decided once, from the field type and the self-sign and prefill flags; nothing
     * later in this class reverts these choices.
     */
    private fun setViewDisableAndEnable() {

        if (viewModel.isSelfSign) {
            binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
        }
        // The text validation controls are shown only for a Textfield that is neither self-signed
        // nor prefilled by you.
        binding.signSdkFieldsEditTextValidationLayout.visibility = if(viewModel.isSelfSign || viewModel.isPreFillByYou || viewModel.recipientFieldInfo?.fieldType != "Textfield"){
            View.GONE
        }else{
            View.VISIBLE
        }
        // Always hidden for self sign, otherwise shown when isVisible is set
        fun setDynamicVisibility(view : View?,isVisible:Boolean){
            view?.visibility = if(viewModel.isSelfSign){ View.GONE } else { if(isVisible){ View.VISIBLE } else { View.GONE } }
        }
        // Field types not listed here keep the visibility set in the layout.
        when(viewModel.recipientFieldInfo?.fieldType.getStringValue()) {
            "Textfield" -> {
                setDynamicVisibility(binding.signSdkFieldsEditReadOnlyCheckbox,true)
                setDynamicVisibility(binding.signSdkFieldsEditRequiredCheckbox,true)
                setDynamicVisibility(binding.signSdkFieldsEditDefaultValueContainer,true)
                setDynamicVisibility(binding.signSdkFieldsEditFixedHeightCheckbox,true)
                setDynamicVisibility(binding.signSdkFieldsEditFixedWidthCheckbox,true)
            }
            "Checkbox" -> {
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditBoldBtn.visibility = View.GONE
                binding.signSdkFieldsEditItalicBtn.visibility = View.GONE

                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditCheckedCheckbox.visibility = View.VISIBLE
            }
            "Radiogroup" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.GONE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditRadioGroup.visibility = View.VISIBLE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.signSdkFieldsEditBoldBtn.visibility = View.GONE
                binding.signSdkFieldsEditItalicBtn.visibility = View.GONE
            }
            "Signature", "Initial", "Image" , "Stamp" -> {
                binding.signSdkFieldsEditFontColorContainer.visibility = View.GONE
                binding.signSdkFieldsEditFieldFormatFontLayout.visibility = View.GONE
                binding.signSdkFieldsEditBoldBtn.visibility = View.GONE
                binding.signSdkFieldsEditItalicBtn.visibility = View.GONE

                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                // Image fields hide the movable checkbox; Signature, Initial and Stamp show it.
                binding.signSdkFieldsEditMovableCheckbox.visibility = if(viewModel.recipientFieldInfo?.fieldType.getStringValue() != "Image"){ View.VISIBLE } else { View.GONE }
                setDynamicVisibility(binding.signSdkFieldsEditResizableCheckbox,true)
            }
            "Company" , "Jobtitle" , "Email" -> {
                // In self sign these fields cannot be typed into, because the field name container
                // is disabled.
                if(viewModel.isSelfSign) enableDisableEditField(false)
                setDynamicVisibility(binding.signSdkFieldsEditFixedWidthCheckbox,true)
            }
            "Name" -> {
                binding.isNameFormatVisible = true
                binding.isDateVisible = false
                binding.isStyleVisible = true

                if(viewModel.isSelfSign) enableDisableEditField(false)
                setDynamicVisibility(binding.signSdkFieldsEditFixedWidthCheckbox,true)
            }
            "Date" , "CustomDate" -> {
                binding.isDateVisible = true
                binding.isNameFormatVisible = false
                binding.isStyleVisible = true

                if(viewModel.isSelfSign) enableDisableEditField(false)
            }
            "Dropdown" -> {
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditDropDown.visibility = View.VISIBLE
            }
        }
    }

    private fun setExistingProperties() {
        // With no fieldProps the method returns at once, so the checkboxes, field name, font size,
        // spinners, dropdown and radio lists are not filled at all.
        val fieldProps = viewModel.recipientFieldInfo?.fieldProps ?: return
        // The helper sets isActivated to the inverse of its argument, so passing !isBold activates
        // the Bold button exactly when the field is bold.
        setFieldsEditBoldBtnBorder(!fieldProps.isBold)
        setFieldsEditItalicBtnBorder(!fieldProps.isItalic)
        binding.signSdkFieldsEditMovableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isDraggable.getBoolValue()
        binding.signSdkFieldsEditResizableCheckbox.isChecked =
            viewModel.recipientFieldInfo?.isResizable.getBoolValue()
        binding.signSdkFieldsEditFixedWidthCheckbox.isChecked = fieldProps.isFixedWidth
        binding.signSdkFieldsEditFixedHeightCheckbox.isChecked = fieldProps.isFixedHeight

        // The stored color has no leading hash, which is added before parsing; for example
        // "ff0000" becomes "#ff0000". Color.parseColor throws IllegalArgumentException on text it
        // cannot parse.
        fieldProps.fontColor.let { fontColor ->
            if (!fontColor.isNullOrEmpty()) {
                val color = Color.parseColor("#$fontColor")
                val position = viewModel.getColorPosition(color, resources)
                // Position 3 is the recent-color slot, so the parsed color becomes the recent
                // color and changeRecentBackgroundColor repaints that circle and selects it. Other
                // positions just select a preset circle.
                if (position == 3) {
                    viewModel.apply {
                        recentColorCode = color
                        changeRecentBackgroundColor(color)
                    }
                } else {
                    viewModel.setSelectedColorPosition(position)
                }
            } else {
                // A missing or empty color selects the black circle at position 0.
                viewModel.setSelectedColorPosition(0)
            }
        }

        // The stored validation is loaded only when the validation layout is in use: a Textfield
        // that is neither self-signed nor prefilled.
        if (viewModel.recipientFieldInfo?.fieldType == "Textfield") {
            if (!viewModel.isSelfSign) {
                if (!viewModel.isPreFillByYou) {
                    setTextValidationType(viewModel.recipientFieldInfo?.validation)
                }
            }
        }

        // In self sign the field box shows the value being filled in, and other users see the
        // field name. A date value is stored as epoch milliseconds and is shown here in the
        // field's date format.
        if (viewModel.isSelfSign) {
            viewModel.recipientFieldInfo?.fieldValue?.let {
                if (viewModel.recipientFieldInfo?.fieldType == "Date" || viewModel.recipientFieldInfo?.fieldType == "CustomDate") {
                    val pattern = viewModel.recipientFieldInfo?.dateFormat.getDateFormatValue()
                    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = viewModel.recipientFieldInfo?.fieldValue.getLongValue()
                    binding.signSdkFieldsEditFieldName.setText(simpleDateFormat.format(calendar.time))
                } else {
                    binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldValue)
                }
            }
        } else {
            viewModel.recipientFieldInfo?.fieldName?.let {
                binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
            }
        }
        // These two steps run only when fieldProps exists, because of the early return above.
        setCheckBoxField()
        setFields()
    }

    /**
     * The three preset circles get fixed resource colors. The recent circle gets recentColorCode
     * as it stands after setExistingProperties.
     */
    private fun setCircleColor() {
        binding.signSdkFontRedColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_red,
                null
            )
        )
        binding.signSdkFontBlackColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_black,
                null
            )
        )
        binding.signSdkFontBlueColor.sdkColorCircle.changeShapeDrawableBgColor(
            ResourcesCompat.getColor(
                resources,
                R.color.sign_sdk_blue,
                null
            )
        )

        binding.signSdkFontRecentColor.sdkColorCircle
            .changeShapeDrawableBgColor(viewModel.recentColorCode)
    }

    /**
     * Both the name and the description are limited to 100 characters, and each also passes
     * through SignSDKTextFilter, which is given its own container view.
     */
    private fun setInputFilters() {
        binding.signSdkFieldsEditFieldName.filters = arrayOf(
            SignSDKTextFilter(this, binding.signSdkFieldsEditFieldNameContainer),
            InputFilter.LengthFilter(100)
        )
        binding.signSdkFieldsEditFieldDescription.filters = arrayOf(
            SignSDKTextFilter(this, binding.signSdkFieldsEditFieldDescriptionContainer),
            InputFilter.LengthFilter(100)
        )
    }

    private fun setupClickEvent() {
        // Passing the current isActivated state flips it, because the helper stores the inverse,
        // and then the typeface is rebuilt with the new bold and italic flags.
        binding.signSdkFieldsEditBoldBtn.setOnClickListener {
            setFieldsEditBoldBtnBorder(binding.signSdkFieldsEditBoldBtn.isActivated)
        }
        binding.signSdkFieldsEditItalicBtn.setOnClickListener {
            setFieldsEditItalicBtnBorder(binding.signSdkFieldsEditItalicBtn.isActivated)
        }
        binding.signSdkFieldsEditFontSizeIncreaseBtn.setOnClickListener {
            viewModel.apply {
                // One point a tap, up to maxFontSize; setFontSize enables the buttons by the
                // view model's limits.
                if (currentFontSize < maxFontSize) {
                    currentFontSize += 1
                    setFontSize(currentFontSize)
                }
            }
        }
        // Lowers the size by one point per tap, but never below the view model's minFontSize.
        binding.signSdkFieldsEditFontSizeDecreaseBtn.setOnClickListener {
            viewModel.apply {
                if (currentFontSize > minFontSize) {
                    currentFontSize -= 1
                    setFontSize(currentFontSize)
                }
            }
        }
        binding.signSdkFieldsEditBackBtn.setOnClickListener {
            // Leaves through the plain back handling without saving, so no result is set.
            super.onBackPressed()
        }
        binding.signSdkFieldsEditSaveBtn.setOnClickListener {
            saveChanges()
        }
        binding.signSdkFieldsEditDropDownAddBtn.setOnClickListener {
            addDropDownRow()
        }
        // Opens the sheet for choosing the dropdown default value; the tag check inside stops a
        // second copy from stacking.
        binding.signSdkFieldsEditDefaultValueSpinner.setOnClickListener {
            openDropdownDefaultValueSheet()
        }
        binding.signSdkFieldsEditFontStyleSpinner.setOnClickListener {
            openSpinnerBottomSheet(SpinnerTag.FONT_STYLE.tagName)
        }
        binding.signSdkFieldsEditDateFormatSpinner.setOnClickListener {
            openSpinnerBottomSheet(SpinnerTag.DATE_FORMAT.tagName)
        }
        binding.signSdkFieldsEditNameFormatSpinner.setOnClickListener {
            openSpinnerBottomSheet(SpinnerTag.NAME_FORMAT.tagName)
        }
        binding.signSdkFontAddColor.setOnClickListener {
            selectColor()
        }
        binding.signSdkFieldsEditRadioGroupAddBtn.setOnClickListener {
            addRadioButtonRow()
        }
        binding.signSdkFieldsEditValidationSpinner.setOnClickListener {
            openSpinnerBottomSheet(SpinnerTag.TEXT_VALIDATION.tagName)
        }
    }

    /**
     * Only a self-signed Name field needs the signer's profile. If no profile is cached, the view
     * model is asked to fetch one; otherwise the first and last names are stored and the field
     * text is rebuilt.
     */
    private fun loadUserProfileDetails() {
        if (viewModel.recipientFieldInfo?.fieldType == "Name" && viewModel.isSelfSign) {
            viewModel.loadUserProfileDetails().observe(this) { userData ->
                val userProfile = userData?.userProfile
                if (userProfile == null) {
                    viewModel.fetchUserProfileDetails()
                } else {
                    viewModel.userFirstName = userProfile.firstName
                    viewModel.userLastName = userProfile.lastName
                    setNameFormatFieldName()
                }
            }
        }
    }

    private fun subscribeToViewModel() {
        // Registered at the end of initView, after setDateFormatSpinner has already set a value,
        // so LiveData delivers that value once the activity starts, and again on every later
        // change.
        viewModel.dateFormatSpinnerText.observe(this) {
            if (viewModel.recipientFieldInfo?.fieldType == "Date" || viewModel.recipientFieldInfo?.fieldType == "CustomDate") {
                if (viewModel.isSelfSign) {
                    // In self sign the box shows a date in the chosen format, and other users keep
                    // seeing the field name.
                    setDateFormatFieldName(it.getStringValue())
                } else {
                    binding.signSdkFieldsEditFieldName.setText(viewModel.recipientFieldInfo?.fieldName)
                }
            }
        }

        // Without self sign, the chosen format's own label, such as the list entry, becomes the
        // field text; in self sign the user's name is rebuilt in that format.
        viewModel.nameFormatSpinnerText.observe(this) {
            if (viewModel.recipientFieldInfo?.fieldType == "Name") {
                if (viewModel.isSelfSign) {
                    setNameFormatFieldName()
                } else {
                    binding.signSdkFieldsEditFieldName.setText(it.getStringValue())
                }
            }
        }
    }

    private fun subscribeToColorChangeObserver() {
        viewModel.selectedColorPosition.observe(this) { selectedPosition ->
            onColorChanged(selectedPosition)
        }
    }

    /**
     * Positions 0 to 2 map to preset color resources through getSelectedColor; position 3 uses
     * recentColorCode. The text color is applied first, then only the tick of the chosen circle is
     * shown.
     */
    private fun onColorChanged(color: Int?) {
        val colorInt = if (color.getIntValue() != 3) ResourcesCompat.getColor(resources, getSelectedColor(color.getIntValue()), null) else viewModel.recentColorCode
        setTextColor(colorInt)
        when (color.getIntValue()) {
            0 -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            1 -> {
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            2 -> {
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
            3 -> {
                binding.signSdkFontRecentColor.sdkColorCircleTickIcon.visibility = View.VISIBLE
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.visibility = View.GONE
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.visibility = View.GONE
            }
        }
    }


    private fun setTextColor(colorInt: Int) {
        // Integer.toHexString gives eight digits for an opaque ARGB color, and substring(2) drops
        // the alpha pair. For example, 0xFFFF0000 gives "ffff0000", which becomes "#ff0000".
        viewModel.setHexColorCode("#" + Integer.toHexString(colorInt).substring(2))
        binding.signSdkFieldsEditFieldName.setTextColor(colorInt)
    }

    /**
     * Loads a stored validation into the spinner state. The order matters:
     * updateTextValidationTypeAndData puts in a default custom error message for position 1, and
     * the last line then replaces it with the stored message, which may be null.
     */
    private fun setTextValidationType(validation: DomainValidation?) {
        binding.signSdkFieldsEditTextValidationLayout.visibility = View.VISIBLE
        viewModel.selectedValidationSpinnerPosition =
                validation?.validationType.getTextValidationTypePosition()
        updateTextValidationTypeAndData(viewModel.selectedValidationSpinnerPosition)
        viewModel.validationSpinnerText.value = viewModel.getValidationType(resources)
        viewModel.regexText.value = validation?.validationRegex
        viewModel.customErrorMessage.value = validation?.validationErrorMessage
    }

    private fun setCheckBoxField() {
        val recipientFieldInfo = viewModel.recipientFieldInfo
        binding.signSdkFieldsEditRequiredCheckbox.isChecked = recipientFieldInfo?.isMandatory.getBoolValue()
        binding.signSdkFieldsEditReadOnlyCheckbox.isChecked = recipientFieldInfo?.isReadOnly.getBoolValue()
        if (recipientFieldInfo?.fieldType == "Checkbox") {
            // The Checked box is ticked only when the default value is exactly the string "true",
            // which is the same form saveChanges writes.
            binding.signSdkFieldsEditCheckedCheckbox.isChecked =
                    recipientFieldInfo?.defaultValue == "true"
        }
    }

    private fun setFields() {
        val recipientFieldInfo = viewModel.recipientFieldInfo
        if (recipientFieldInfo?.fieldDescription != null && recipientFieldInfo.fieldDescription!!.isNotEmpty()) {
            binding.signSdkFieldsEditFieldDescription.setText(
                    recipientFieldInfo.fieldDescription
            )
        }

        // The server font size is scaled to the device using the pager width and the image point
        // width. Checkbox and Radiogroup fields keep whatever currentFontSize the view model
        // already holds.
        if (recipientFieldInfo?.fieldType != "Checkbox" &&
                recipientFieldInfo?.fieldType != "Radiogroup"
        ) {
            viewModel.currentFontSize = deviceFontSizeFromServer(
                    resources,
                    recipientFieldInfo?.fieldProps?.fontSize.getDefaultFontSize(),
                    viewModel.viewPagerWidth,viewModel.imagePointWidth
            )
        }
        // This runs for every field type, so the size buttons are always enabled against the
        // current size.
        setFontSize(viewModel.currentFontSize)
        if (recipientFieldInfo?.fieldType == "Dropdown") {
            setDropDownOption()
        }
        if (recipientFieldInfo?.fieldType == "Radiogroup") {
            setRadioGroupOption()
        }
        // The default value box is filled whenever the field has one, even for types whose box is
        // hidden.
        if (!recipientFieldInfo?.defaultValue.isNullOrEmpty()) {
            binding.signSdkFieldsEditDefaultValue.setText(recipientFieldInfo?.defaultValue)
        }
        setFontFamilySpinner()
        setDateFormatSpinner()
        setNameFormatSpinner()
    }

    /**
     * Splits the stored rows: live rows go to the adapter, and deleted ones go to the view model's
     * deleted list, so saveChanges can send them back with isDeleted still true.
     */
    private fun setDropDownOption() {
        val updatedList = mutableListOf<DomainDropDownValue>()
        val dropList = viewModel.recipientFieldInfo?.dropDownValuesList
        if (dropList != null && dropList.size > 0) {
            for (itemValue in dropList) {
                if (!itemValue.isDeleted) {
                    updatedList.add(itemValue)
                } else {
                    viewModel.addValueInDropdownDeletedList(itemValue)
                }
            }
            // Setting -1 means no row counts as newly added when the stored list is shown.
            dropdownAdapter.setNewlyAddedPosition(-1)
            dropdownAdapter.submitList(updatedList)
        }
        // The spinner view model gets the same live rows even when the list is empty, so the
        // default value sheet never offers deleted values.
        dropdownSpinnerViewModel.dropdownValueList = updatedList
        updateDropDownValueSelectedPosition()

        // This will help to change the text for requested type
        if (dropdownSpinnerViewModel.dropdownDefaultValue.isNotEmpty())
            dropdownSpinnerViewModel.defaultValueSpinnerText.value = dropdownSpinnerViewModel.dropdownDefaultValue
    }

    /**
     * Fills the radio list from the field's sub-fields, hiding the radio section when there are
     * none or all of them are deleted.
     */
    private fun setRadioGroupOption() {

        val radioListValue = viewModel.recipientFieldInfo?.subFieldList
        if (radioListValue.isNullOrEmpty()) {
            binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
        } else {
            // fieldIdCount is raised by the full sub-field count, deleted entries included, before
            // addRadioButtonRow uses it to name and number new rows. For example, 10 plus 3
            // sub-fields gives 13.
            viewModel.fieldIdCount = viewModel.fieldIdCount + radioListValue.size
            val listWithoutDeletedValue = mutableListOf<DomainSubField>()
            for (radioValue in radioListValue) {
                if (!radioValue.isDeleted) {
                    listWithoutDeletedValue.add(radioValue)
                }
            }
            if (listWithoutDeletedValue.isNotEmpty()) {
                radioButtonAdapter.submitList(listWithoutDeletedValue)
            } else {
                binding.signSdkFieldsEditRadioGroup.visibility = View.GONE
            }
            // The first stored sub-field's position, deleted or not, is kept and returned in the
            // result extras on save.
            viewModel.radioXValue = radioListValue.get(0).xValue
            viewModel.radioYValue = radioListValue.get(0).yValue
        }
    }

    /**
     * updateFontStyleTypeFace treats an unknown position of -1 as style 0.
     */
    private fun setFontFamilySpinner() {
        val fontString = viewModel.recipientFieldInfo?.fieldProps?.font
        viewModel.selectedFontStyleSpinnerPosition =
            viewModel.getFontStylePosition(resources, fontString.getDefaultFontName())
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
        // This will help to change the text for requested type
        viewModel.fontStyleSpinnerText.value = fontString
    }

    private fun setDateFormatSpinner() {
        val dateFormat = viewModel.recipientFieldInfo?.dateFormat
        dateFormat?.let {
            viewModel.selectedDateFormatSpinnerPosition =
                viewModel.getDateFormatPosition(resources, it)
        }
        // A date format that is missing or not found falls back to the first entry for the
        // position, but the spinner text keeps the field's own format, which may be null.
        if (viewModel.selectedDateFormatSpinnerPosition == -1)
            viewModel.selectedDateFormatSpinnerPosition = 0
        viewModel.dateFormatSpinnerText.value = dateFormat
    }

    private fun setNameFormatSpinner() {
        val nameFormat = viewModel.recipientFieldInfo?.nameFormat
        nameFormat?.let {
            viewModel.selectedNameFormatSpinnerPosition = resources.getNameFormatPosition(it)
        }
        // Unlike the date spinner, the text here always comes from the name format list at the
        // resolved position, so an unknown format shows entry 0.
        if (viewModel.selectedNameFormatSpinnerPosition == -1)
            viewModel.selectedNameFormatSpinnerPosition = 0
        viewModel.nameFormatSpinnerText.value =
            resources.getNameFormatList()[viewModel.selectedNameFormatSpinnerPosition]
    }

    private fun setFieldsEditBoldBtnBorder(toggle: Boolean) {
        binding.signSdkFieldsEditBoldBtn.isActivated = !toggle
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
    }

    private fun setFieldsEditItalicBtnBorder(toggle: Boolean) {
        binding.signSdkFieldsEditItalicBtn.isActivated = !toggle
        updateFontStyleTypeFace(viewModel.selectedFontStyleSpinnerPosition)
    }

    /**
     * Applies the size to the field text and enables each size button from the view model's
     * limits.
     */
    private fun setFontSize(fontSize: Float) {
        binding.signSdkFieldsEditFieldName.textSize = fontSize
        binding.signSdkFieldsEditFontSizeIncreaseBtn.isEnabled =
            viewModel.currentFontSize <= viewModel.maxFontSize
        binding.signSdkFieldsEditFontSizeDecreaseBtn.isEnabled =
            viewModel.currentFontSize >= viewModel.minFontSize
    }

    /**
     * This method is responsible to update TypeFace of the text
     * */

    private fun updateFontStyleTypeFace(position: Int) {
        // Builds the typeface from the font style at this position combined with the current Bold
        // and Italic button states, so any change to style, bold or italic goes through here.
        val newPosition = if (position == -1) 0 else position
        val typeface = SignSDKFontStyle.values()[newPosition].getTypeface(
            this, binding.signSdkFieldsEditBoldBtn.isActivated.getBoolValue(), binding.signSdkFieldsEditItalicBtn.isActivated.getBoolValue()
        )
        binding.signSdkFieldsEditFieldName.typeface = typeface
    }

    /**
     * This method is updating the textValidationType on UI
     * If position is 1 then the custom validation layout is shown and the
     * default error prompt is set in viewModel's customErrorMessage.
     *
     * @param position is the selected item index.
     * */

    private fun updateTextValidationTypeAndData(position: Int) {
        // Position 1 is the custom validation, the only choice that shows the custom layout.
        binding.signSdkFieldsEditCustomValidationLayout.visibility =
            if (position == 1) View.VISIBLE else View.GONE

        if (position == 1) {
            // Puts in the default prompt each time position 1 is chosen, replacing any message
            // typed earlier.
            viewModel.customErrorMessage.value =
                getString(R.string.zsign_sdk_fields_edit_activity_error_prompt_default_value)
        }
    }

    /**
     * This method is responsible for adding new dropdown value in current list
     * */
     private fun addDropDownRow() {
        // The list is capped at 100 rows. A new row gets an id from dropDownListId and an empty
        // value, and empty rows are dropped when saving.
        val list = dropdownAdapter.currentList.toMutableList()
        if(list.size == 100){
            showToast(this@SignSDKFieldsEditActivity,getString(R.string.zsign_sdk_fields_edit_activity_dropdown_value_exceed_error))
            return
        }
        val value = DomainDropDownValue(viewModel.dropDownListId(),"",0,"",false)
        list.add(value)
        // Marks the last index as newly added before the list is submitted.
        dropdownAdapter.setNewlyAddedPosition(list.size-1)
        dropdownAdapter.submitList(list)
        scrollToSpecificView(binding.signSdkFieldsEditDropDownAddBtn)
    }

    private fun scrollToSpecificView(focusView: View) {
        // Posting waits for the layout pass after the list is submitted, so bottom reflects the
        // add button's new position.
        binding.signSdkFieldsEditScrollview.post {
            val position = focusView.bottom
            binding.signSdkFieldsEditScrollview.scrollTo(0, position)
        }
    }

    /**
     * Update the drop down value selected position using [dropdownDefaultValue].
     */

    private fun updateDropDownValueSelectedPosition() {
        // index becomes -1 when the default value matches none of the current rows.
        if (!TextUtils.isEmpty(dropdownSpinnerViewModel.dropdownDefaultValue)) {
            val index = dropdownSpinnerViewModel.dropdownValueList.indexOfFirst {
                dropdownSpinnerViewModel.dropdownDefaultValue == it.dropdownValue
            }
            dropdownSpinnerViewModel.selectedDefaultValuePosition = index
            dropdownSpinnerViewModel.defaultValueSpinnerText.value =
                dropdownSpinnerViewModel.dropdownDefaultValue
        }
    }

    /**
     * Open [SignSDKDropdownDefaultValueBottomSheet] to choose dropdown default value
     */

    private fun openDropdownDefaultValueSheet() {
        // The tag check makes repeated taps open only one default value sheet.
        if (supportFragmentManager.findFragmentByTag(TAG_DROPDOWN_DEFAULT_VALUE_SHEET) == null) {
            SignSDKDropdownDefaultValueBottomSheet
                .newInstance().show(
                supportFragmentManager,
                TAG_DROPDOWN_DEFAULT_VALUE_SHEET
            )
        }
    }

    /**
     * Opens bottomSheet to choose item from spinner
     */

    private fun openSpinnerBottomSheet(tag: String) {
        // One tag is shared by all spinner kinds, so only one spinner sheet can be open at a time,
        // whichever spinner was tapped.
        if (supportFragmentManager.findFragmentByTag(TAG_EDITOR_SPINNER_BOTTOM_SHEET) == null) {
            SignSDKEditorSpinnerBottomSheet
                .newInstance(tag).show(
                supportFragmentManager,
                TAG_EDITOR_SPINNER_BOTTOM_SHEET
            )
        }
    }

    /**
     * Select color for text field.
     */

    private fun selectColor() {
        // The picker starts at the current recent color. OK makes the picked color the recent one
        // and selects it, and Cancel changes nothing.
        ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.zsign_sdk_drawing_pad_activity_choose_color_title))
            .initialColor(viewModel.recentColorCode)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .showAlphaSlider(false)
            .density(12)
            .setPositiveButton(getString(R.string.zsign_sdk_ok)) { _, selectedColor, _ ->
                changeRecentBackgroundColor(selectedColor)
            }
            .setNegativeButton(getString(R.string.zsign_sdk_cancel)) { dialog, i ->

            }
            .build()
            .show()
    }

    /**
     * Set the picked color as the recent color and select it.
     */

    private fun changeRecentBackgroundColor(selectedColor: Int) {
        // Storing the color before selecting position 3 is needed, because the observer reads
        // recentColorCode when it recolors the text.
        viewModel.recentColorCode = selectedColor
        val recentColorCard = binding.signSdkFontRecentColor.sdkColorCircle
        recentColorCard.changeShapeDrawableBgColor(selectedColor)
        viewModel.setSelectedColorPosition(3)
    }

    /**
     * If users click the add button that time, add new radio button.
     */

    private fun addRadioButtonRow() {
        // The list is capped at 25 radio buttons. The new row is shown right away even if the
        // radio list was hidden before.
        val currentList = radioButtonAdapter.currentList
        val listForSubmit = currentList.toMutableList()

        if (radioButtonAdapter.currentList.size == 25) {
            showToast(this, getString(R.string.zsign_sdk_fields_edit_activity_radio_button_value_exceed_error))
            return
        }
        binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.VISIBLE
        val newItem = viewModel.recipientFieldInfo?.let {
            // The name is formatted with fieldIdCount as it stands, and the row's id comes from
            // incrementFieldIdCount on the view model.
            val name =
                String.format(
                    getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name),
                    viewModel.fieldIdCount
                )
            DomainSubField(
                -1f, -1f,
                48f, 48f, it.pageNo, name,
                null,
                false,
                false,
                viewModel.incrementFieldIdCount()
            )
        }
        listForSubmit.add(newItem)
        val insertedIndex = listForSubmit.size - 1
        radioButtonAdapter.setNewlyAddedPosition(insertedIndex)
        radioButtonAdapter.submitList(listForSubmit)
        scrollToSpecificView(binding.signSdkFieldsEditRadioGroupAddBtn)
    }

    /**
     * Set the date in [dateFormat] as field name, using the recipient field value as the date
     * when it is present.
     */

    private fun setDateFormatFieldName(dateFormat: String) {
        // Uses the current date and time when the field has no stored value; otherwise uses the
        // stored epoch milliseconds.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val calendar = Calendar.getInstance()
        if (viewModel.recipientFieldInfo?.fieldValue != null) {
            val selectedDate = viewModel.recipientFieldInfo?.fieldValue.getLongValue()
            calendar.timeInMillis = selectedDate
        }
        binding.signSdkFieldsEditFieldName.setText(sdf.format(calendar.time))
    }

    /**
     * Set field name as name format
     */

    private fun setNameFormatFieldName() {
        // Position 2 shows the last name only. The box can be edited only when no last name is
        // known, so the user can type one, which saveChanges then keeps as userLastName.
        if (viewModel.selectedNameFormatSpinnerPosition == 2) {
            enableDisableEditField(viewModel.userLastName.isEmpty())
        } else {
            enableDisableEditField(false)
        }

        val fieldValue = when (viewModel.selectedNameFormatSpinnerPosition) {
            // For example, "Ann" and "Lee" give "Ann Lee" at position 0, "Ann" at position 1 and
            // "Lee" at position 2.
            0 -> viewModel.userFirstName + " " + viewModel.userLastName
            1 -> viewModel.userFirstName
            2 -> {
                if (viewModel.userLastName.isEmpty()) {
                    // With no last name known, the box is left empty and focused with the keyboard
                    // shown for typing.
                    focusAndShowKeyboard(binding.signSdkFieldsEditFieldName)
                    ""
                } else {
                    viewModel.userLastName
                }
            }
            else -> {
                ""
            }
        }
        binding.signSdkFieldsEditFieldName.setText(fieldValue)
    }

    /**
     * Enable or disable the field name container.
     */

    private fun enableDisableEditField(isEnableEditField: Boolean) {
        binding.signSdkFieldsEditFieldNameContainer.isEnabled = isEnableEditField
    }

    /**
     * Checks the input, then copies the form onto recipientFieldInfo, sets the result and
     * finishes. Each failed check shows an error and returns without finishing.
     */
    private fun saveChanges() {
        hideKeyboard()
        var mFieldInfo = viewModel.recipientFieldInfo
        if(!viewModel.isSelfSign) {
            // Without self sign, the name and description are written before any check, so they
            // stay on the field object even when a later check returns early.
            mFieldInfo?.fieldName = binding.signSdkFieldsEditFieldName.text.toString().trim()
            mFieldInfo?.fieldDescription = binding.signSdkFieldsEditFieldDescription.text.toString().trim()
        }

        try {
            if (TextUtils.isEmpty(binding.signSdkFieldsEditFieldName.text)) {
                binding.signSdkFieldsEditFieldNameContainer.error =
                        getString(R.string.zsign_sdk_fields_edit_activity_name_error)
                binding.signSdkFieldsEditFieldNameContainer.isFocusableInTouchMode = true
                binding.signSdkFieldsEditFieldNameContainer.requestFocus()
                return
            }

            if (mFieldInfo?.fieldType.equals("Textfield")) {
                val defaultValue = binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                val validationSelectedSpinnerValue = getValidationType(getStringValue(viewModel.validationSpinnerText.value))
                // A read-only Textfield must have a default value, because recipients cannot type
                // one.
                if (binding.signSdkFieldsEditReadOnlyCheckbox.isChecked && TextUtils.isEmpty(defaultValue)) {
                    binding.signSdkFieldsEditDefaultValueContainer.error =
                            getString(R.string.zsign_sdk_fields_edit_activity_default_value_error)
                    binding.signSdkFieldsEditDefaultValueContainer.isFocusableInTouchMode = true
                    binding.signSdkFieldsEditDefaultValueContainer.requestFocus()
                    return
                }
                if(!viewModel.isSelfSign){
                    if(!viewModel.isPreFillByYou){
                        // When a validation is chosen, any non-empty default value must pass it
                        // before the validation is stored. Choosing none stores an explicit NONE
                        // validation with null regex and message.
                        if (validationSelectedSpinnerValue != "NONE") {
                            val tempDefaultValue = binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                            if(tempDefaultValue.isNotEmpty()){
                                val defaultValueIsValid = viewModel.validateDefaultValue(tempDefaultValue)
                                if(!defaultValueIsValid){
                                    // Custom validation at position 1 shows the user's own
                                    // message; other types use their built-in regex error message.
                                    binding.signSdkFieldsEditDefaultValueContainer.error = if (viewModel.selectedValidationSpinnerPosition == 1) getStringValue(viewModel.customErrorMessage.value) else TextValidationType.values()[viewModel.selectedValidationSpinnerPosition].getRegexErrorMessage(resources)

                                    return
                                }
                            }
                            mFieldInfo?.validation = viewModel.constructValidationType(validationSelectedSpinnerValue)
                        }else{
                            mFieldInfo?.validation = DomainValidation("NONE" ,null,null)
                        }
                    }
                }
            }else if(mFieldInfo?.fieldType.equals("Dropdown")){
                // A read-only dropdown likewise needs a chosen default value.
                if(binding.signSdkFieldsEditReadOnlyCheckbox.isChecked && dropdownSpinnerViewModel.dropdownDefaultValue.isEmpty()){
                    showToast(this, getString(R.string.zsign_sdk_fields_edit_activity_dropdown_default_value_error))
                    return
                }
            }

            // Everything below copies the form onto the field; when the field is null, only the
            // result is sent.
            if (mFieldInfo != null) {
                mFieldInfo?.fieldProps = (
                    viewModel.constructFieldsFormatJSON(resources,
                        mFieldInfo.fieldType,
                        binding.signSdkFieldsEditBoldBtn.isActivated,
                        binding.signSdkFieldsEditItalicBtn.isActivated,
                        binding.signSdkFieldsEditReadOnlyCheckbox.isChecked,
                        binding.signSdkFieldsEditFixedWidthCheckbox.isChecked,
                        binding.signSdkFieldsEditFixedHeightCheckbox.isChecked))

                mFieldInfo?.isResizable = binding.signSdkFieldsEditResizableCheckbox.isChecked
                mFieldInfo?.isDraggable = binding.signSdkFieldsEditMovableCheckbox.isChecked
                mFieldInfo?.isMandatory = binding.signSdkFieldsEditRequiredCheckbox.isChecked
                mFieldInfo?.isReadOnly = binding.signSdkFieldsEditReadOnlyCheckbox.isChecked
                // Checkbox stores "true" or "false" from the Checked box, Dropdown stores the
                // chosen default value, and every other type stores the trimmed default value
                // text.
                mFieldInfo?.defaultValue = (
                    if(mFieldInfo.fieldType.equals("Checkbox")){
                        binding.signSdkFieldsEditCheckedCheckbox.isChecked.toString()
                    }else if(mFieldInfo.fieldType.equals("Dropdown")){
                        dropdownSpinnerViewModel.dropdownDefaultValue.getStringValue()
                    }else{
                        binding.signSdkFieldsEditDefaultValue.text.toString().trim()
                    })
                // Without self sign, the shown date text becomes the value; in self sign the
                // stored milliseconds are kept. Either way the chosen date format is saved.
                if(mFieldInfo?.fieldType.equals("Date")||mFieldInfo?.fieldType.equals("CustomDate")){
                    if(!viewModel.isSelfSign){
                        mFieldInfo?.fieldValue = binding.signSdkFieldsEditFieldName.text.toString()
                    }
                    mFieldInfo?.dateFormat = viewModel.dateFormatSpinnerText.value
                }else if(mFieldInfo?.fieldType.equals("Name")){
                    mFieldInfo?.fieldValue = binding.signSdkFieldsEditFieldName.text.toString()
                    // The name format is stored as the list entry at the selected position, the
                    // same list setNameFormatSpinner reads back.
                    mFieldInfo?.nameFormat = resources.getNameFormatList().get(viewModel.selectedNameFormatSpinnerPosition)
                    if(viewModel.isSelfSign){
                        // In self sign, a last-name-only format with no known last name means the
                        // user typed it, so the typed text becomes userLastName.
                        if(mFieldInfo.nameFormat==resources.getNameFormatList()[2]){
                            if(viewModel.userLastName.isEmpty()){
                                if(!mFieldInfo.fieldValue.isNullOrEmpty()){
                                    viewModel.userLastName = mFieldInfo.fieldValue!!
                                }
                            }
                        }
                    }
                }else{
                    mFieldInfo?.fieldValue = binding.signSdkFieldsEditFieldName.text.toString()
                }

                if(mFieldInfo?.fieldType == "Dropdown"){
                    val dropdownDefaultValuesList: MutableList<DomainDropDownValue> = ArrayList()

                    // Rows with an empty value are dropped. Deleted rows are added after them so
                    // they travel with isDeleted set, and if nothing is left the stored list is
                    // not replaced.
                    for (item in dropdownAdapter.currentList) {
                        if(!item.dropdownValue.isNullOrEmpty()){
                            dropdownDefaultValuesList.add(item)
                        }
                    }
                    if (viewModel.dropdownDeletedList.size > 0) {
                        for(item in viewModel.dropdownDeletedList){
                            if (item != null) {
                                dropdownDefaultValuesList.add(item)
                            }
                        }
                    }
                    if (dropdownDefaultValuesList.isNotEmpty()) {
                        mFieldInfo?.dropDownValuesList = dropdownDefaultValuesList
                    }
                }

                // Radio rows come from the adapter. A Radiogroup left with no rows is itself
                // marked deleted.
                val fieldSubItemList: MutableList<DomainSubField> = ArrayList()

                fieldSubItemList.addAll(radioButtonAdapter.currentList)

                if (mFieldInfo?.fieldType == "Radiogroup") {
                    if (fieldSubItemList.isEmpty()) {
                        mFieldInfo?.isDeleted = true
                    }
                    mFieldInfo?.subFieldList = fieldSubItemList
                }
            }

            // The result carries the first sub-field's coordinates, recorded in
            // setRadioGroupOption, under a fixed result code.
            val result = Intent()
            result.putExtra("radioXValue", viewModel.radioXValue)
            result.putExtra("radioYValue", viewModel.radioYValue)

            addEvent(EventsName.DocumentEditor.SAVE_FIELD_PROPERTIES.eventName)
            setResult(SignSDKConstants.FIELDS_EDIT_OPTION_RESULT_CODE, result)
            finish()
        } catch (e: Throwable) {
            // Any exception thrown during checking or saving appears as an error on the regex box,
            // and the screen stays open.
            binding.signSdkFieldsEditRegexContainer.error = e.localizedMessage
        }
    }

    /**
     * Replaces a sub-field's name at a position. The same item object is taken out, renamed and
     * put back at that index; an index out of range is only logged, and the unchanged list is
     * resubmitted.
     */
    private fun updateChangesInSubFieldList(
        fieldValue: String,
        position: Int
    ) {
        val currentList = radioButtonAdapter.currentList.toMutableList()
        try {
            val removedSubField = currentList.removeAt(position)
            removedSubField.subFieldName = fieldValue
            currentList.add(position, removedSubField)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        radioButtonAdapter.submitList(currentList)
    }

    /**
     * Removes a sub-field row and records it on the field through addDeletedSubField. When no rows
     * are left the list is hidden, but saveChanges still marks the group deleted.
     */
    private fun removeSubFieldFromList(removePosition: Int) {
        val currentList = radioButtonAdapter.currentList.toMutableList()
        try {
            val removedSubField = currentList.removeAt(removePosition)
            val recipientFieldInfo: RecipientFieldInfo? = viewModel.recipientFieldInfo
            recipientFieldInfo?.addDeletedSubField(removedSubField)
            viewModel.recipientFieldInfo = recipientFieldInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (currentList.isNotEmpty()) {
            radioButtonAdapter.submitList(currentList)
        } else {
            radioButtonAdapter.submitList(currentList)
            binding.signSdkFieldsEditRadioGroupRecyclerView.visibility = View.GONE
        }
    }


    /**
     * Toggles the chosen sub-field and clears all the others, so at most one is set. With ids 5, 6
     * and 7 where 6 is set, choosing 7 leaves only 7 set, and choosing 7 again leaves none.
     */
    private fun selectRadioButton(selectedFieldId: Int) {
        this.hideKeyboard()
        val currentList = radioButtonAdapter.currentList.toMutableList()
        for (i in 0 until currentList.size) {
            val temp = currentList.removeAt(i)
            val selectedValue = temp.defaultValue
            if (temp.id == selectedFieldId) {
                temp.defaultValue = !selectedValue
            } else {
                temp.defaultValue = false
            }
            currentList.add(i, temp)
        }
        // The items are changed in place, so notifyDataSetChanged rebinds every row whatever the
        // list diff finds.
        radioButtonAdapter.submitList(currentList)
        radioButtonAdapter.notifyDataSetChanged()
    }

    /**
     * Puts the same row object back at its position with the new text and isDeleted cleared.
     */
    private fun updateDropDownListValue(position: Int, value: String) {
        var currentList = dropdownAdapter.currentList.toMutableList()
       val removedItem= currentList.removeAt(position)
        removedItem?.apply {
            this.isDeleted=false
            this.dropdownValue = value
            currentList.add(position, this)
        }
        dropdownAdapter.submitList(currentList)
    }

    /**
     * The removed row is marked deleted and kept in the view model's deleted list, so saving still
     * sends it. If it was the default value, the default is cleared.
     */
    private fun removeDropdownListValue(position: Int) {
        val currentList = dropdownAdapter.currentList.toMutableList()
        val removedItem = currentList.removeAt(position)
        removedItem.isDeleted=true
        dropdownAdapter.setNewlyAddedPosition(-1)
        if(dropdownSpinnerViewModel.selectedDefaultValuePosition==position){
            dropdownSpinnerViewModel.selectedDefaultValuePosition = -1
            dropdownSpinnerViewModel.defaultValueSpinnerText.value = ""
            dropdownSpinnerViewModel.dropdownDefaultValue = ""
        }

        dropdownAdapter.submitList(currentList)
        viewModel.addValueInDropdownDeletedList(removedItem)
    }

    /**
     * The spinner view model takes the order from after the swap, and the default position follows
     * its row. Swapping 0 and 2 in [a, b, c] gives [c, b, a].
     */

    private fun swapDropdownListValue(fromPosition: Int, toPosition: Int) {
        dropdownSpinnerViewModel.dropdownValueList = dropdownAdapter.currentList
        if (dropdownSpinnerViewModel.dropdownValueList.isNotEmpty()) {
            val list = dropdownSpinnerViewModel.dropdownValueList.toMutableList()
            Collections.swap(list, fromPosition, toPosition)
            dropdownSpinnerViewModel.dropdownValueList = list
            // Only the two swapped positions move the default; a default on any other row keeps
            // its index.
            when (dropdownSpinnerViewModel.selectedDefaultValuePosition) {
                fromPosition -> dropdownSpinnerViewModel.selectedDefaultValuePosition = toPosition
                toPosition -> dropdownSpinnerViewModel.selectedDefaultValuePosition = fromPosition
            }
            dropdownAdapter.submitList(list)
        }
    }

    /**
     * Adapter callback for an edited dropdown row.
     */
    override fun dropdownListValueChangeListener(position: Int, value: String) {
        updateDropDownListValue(position, value)
    }

    override fun dropdownListRemoveListener(position: Int) {
       removeDropdownListValue(position)
    }

    /**
     * Adapter callback issued during drag reordering of dropdown rows.
     */
    override fun dropdownListSwapListener(fromPosition: Int, toPosition: Int) {
        swapDropdownListValue(fromPosition, toPosition)
    }

    /**
     * Starts a drag for the row through the ItemTouchHelper attached to the dropdown list.
     */
    override fun onStartDrag(viewHolder: ZSSDKEditorDropdownListViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Radio adapter callback for a renamed sub-field at an index.
     */
    override fun onValueChanged(index: Int, value: String) {
        updateChangesInSubFieldList(value, index)
    }

    override fun onRemoveClicked2(removePosition: Int) {
        removeSubFieldFromList(removePosition)
    }

    /**
     * Radio adapter callback; the argument is a sub-field id, not a list position.
     */
    override fun onSelectionChanged(selectedSubFieldId: Int) {
        selectRadioButton(selectedSubFieldId)
    }

    /**
     * Spinner sheet callback; the position is always used as a font style index here, whichever
     * spinner opened the sheet.
     */
    override fun onItemSelected(position: Int) {
        updateFontStyleTypeFace(position)
    }

    /**
     * Spinner sheet callback; the position is always passed to the text validation update.
     */
    override fun onItemDismissed(position: Int) {
        updateTextValidationTypeAndData(position)
    }

    // The checkout-organization list is not on this screen; its sheet never reports a change.
    override fun onItemChanged(index: Int) {
    }
}

/**
 * Tag that openSpinnerBottomSheet uses both to look up an open spinner sheet and to show a new
 * one.
 */
const val TAG_EDITOR_SPINNER_BOTTOM_SHEET = "editorSpinnerBottomSheet"

/**
 * Tag that openDropdownDefaultValueSheet uses both to look up an open default value sheet and to
 * show a new one.
 */
const val TAG_DROPDOWN_DEFAULT_VALUE_SHEET = "dropdownDefaultValueSheet"
