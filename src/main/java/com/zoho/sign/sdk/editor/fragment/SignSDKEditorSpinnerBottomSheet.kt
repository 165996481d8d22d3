/*
 * Shows one of four string lists (font styles, date formats, name formats or validation types),
 * picked by a tag string in the fragment arguments, and writes the user's choice back into an
 * activity-scoped view model. newInstance stores the tag. onViewCreated then reads the tag, gets
 * the shared view model, sets the title, loads the list and builds the adapter with the saved
 * position as the current selection. When the user taps a row, onItemSelected sends the choice to
 * the setter for that tag, which updates the view model's text value and stored position, and then
 * the sheet is dismissed. The font style and validation setters also call the listener, so
 * setListener must be called before the user makes either of those choices.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSpinnerBinding
import com.zoho.sign.sdk.editor.adapter.CommonSpinnerAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKCommonSpinnerAdapter
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.getNameFormatList
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKEditorSpinnerBottomSheet : SignSDKBaseBottomSheetDialogFragment(), CommonSpinnerAdapterListener {

    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var binding: BottomSheetSignSdkSpinnerBinding
    /**
     * Empty until getArgumentValue runs. An unknown or empty tag leaves spinnerList empty, shows
     * the name format title and gives a selected position of -1.
     */
    private var spinnerTag: String = ""
    private lateinit var adapter: SignSDKCommonSpinnerAdapter
    private var spinnerList: ArrayList<String> = arrayListOf()
    /**
     * This is lateinit and only setFontStyleData and setTextValidationType use it, so it must be
     * set through setListener before the user picks a font style or validation type.
     */
    private lateinit var listener: SpinnerClickListener

    companion object {
        const val TAG = "editorSpinnerBottomSheet"
        const val SPINNER_TAG = "spinnerTag"

        /**
         * The tag goes into the arguments bundle, which the framework keeps when the fragment is
         * re-created, and getArgumentValue reads it back from there.
         */
        fun newInstance(spinnerTag: String): SignSDKEditorSpinnerBottomSheet {
            val signSDKEditorSpinnerBottomSheet = SignSDKEditorSpinnerBottomSheet()
            val bundle = Bundle()
            bundle.putString(SPINNER_TAG, spinnerTag)
            signSDKEditorSpinnerBottomSheet.arguments = bundle
            return signSDKEditorSpinnerBottomSheet
        }
    }

    fun setListener(listener: SpinnerClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: the tag must be read before setTitle, getList and getSelectedPosition
     * branch on it, and the view model must exist before setupAdapter reads the saved position
     * from it.
     */
    private fun init() {
        getArgumentValue()
        setupViewModel()
        setTitle()
        getList()
        setupAdapter()
    }

    private fun getArgumentValue() {
        // Uses an empty string when the key is missing. requireArguments throws if no bundle was
        // set, so the sheet should be created through newInstance.
        spinnerTag = requireArguments().getString(SPINNER_TAG, "")
    }


    private fun setupViewModel() {
        // The view model is scoped to the activity, so the stored selection is shared with other
        // fragments of the same activity and is still there when the sheet opens again.
        viewModel = ViewModelProvider(requireActivity()).get(SignSDKFieldsEditViewModel::class.java)
    }

    private fun setTitle() {
        binding.signSdkSpinnerTitle.text = when (spinnerTag) {
            SpinnerTag.FONT_STYLE.tagName -> getString(R.string.zsign_sdk_fields_edit_activity_font_style_title)
            // The plain and custom date format tags share one title, one list and one stored
            // position.
            SpinnerTag.DATE_FORMAT.tagName, SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> getString(R.string.zsign_sdk_fields_edit_activity_date_format_title)
            SpinnerTag.TEXT_VALIDATION.tagName -> getString(R.string.zsign_sdk_fields_edit_activity_validation_value_title)
            else -> getString(R.string.zsign_sdk_fields_edit_activity_name_format_title)
        }
    }

    private fun getList() {
        when (spinnerTag) {
            SpinnerTag.FONT_STYLE.tagName -> {
                spinnerList = getFontStyleList() as ArrayList<String>
            }

            SpinnerTag.DATE_FORMAT.tagName, SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
                spinnerList = getDateFormatList() as ArrayList<String>
            }

            SpinnerTag.NAME_FORMAT.tagName -> {
                spinnerList = resources.getNameFormatList() as ArrayList<String>
            }

            SpinnerTag.TEXT_VALIDATION.tagName -> {
                spinnerList = getTextValidationList() as ArrayList<String>
            }
        }
    }

    private fun setupAdapter() {
        adapter = SignSDKCommonSpinnerAdapter()
        adapter.setListener(this)
        // The position is set before the list is submitted, so it is already in place when the
        // rows arrive. For an unknown tag the value -1 is not a valid row index.
        adapter.setSelectedPosition(getSelectedPosition())
        binding.signSdkSpinnerList.adapter = adapter
        adapter.submitList(spinnerList)
    }

    private fun getSelectedPosition(): Int {
        return when (spinnerTag) {
            SpinnerTag.FONT_STYLE.tagName -> {
                viewModel.selectedFontStyleSpinnerPosition
            }

            SpinnerTag.DATE_FORMAT.tagName, SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
                viewModel.selectedDateFormatSpinnerPosition
            }

            SpinnerTag.NAME_FORMAT.tagName -> {
                viewModel.selectedNameFormatSpinnerPosition
            }

            SpinnerTag.TEXT_VALIDATION.tagName -> {
                viewModel.selectedValidationSpinnerPosition
            }

            else -> -1
        }
    }

    private fun getFontStyleList() = resources.getStringArray(R.array.signSdkFontFamilyOptions).toList()

    private fun getDateFormatList() = resources.getStringArray(R.array.signSdkDateFormatOptions).toList()


    private fun getTextValidationList() = resources.getStringArray(R.array.signSdkValidationType).toList()

    /**
     * Only font style and validation send the choice to the listener, and they pass only the
     * position: font style through onItemSelected, validation through onItemDismissed.
     */
    private fun setFontStyleData(value: String, position: Int) {
        viewModel.fontStyleSpinnerText.value = value
        viewModel.selectedFontStyleSpinnerPosition = position
        listener.onItemSelected(position)
    }

    private fun setDateFormatData(value: String, position: Int) {
        viewModel.dateFormatSpinnerText.value = value
        viewModel.selectedDateFormatSpinnerPosition = position
    }

    private fun setNameFormatData(value: String, position: Int) {
        viewModel.selectedNameFormatSpinnerPosition = position
        viewModel.nameFormatSpinnerText.value = value
    }

    private fun setTextValidationType(value: String, position: Int) {
        viewModel.validationSpinnerText.value = value
        viewModel.selectedValidationSpinnerPosition = position
        listener.onItemDismissed(position)
    }

    /**
     *  [CommonSpinnerAdapterListener.onItemSelected] is triggered when the user selects an item from a spinner list.
     *  This callback is part of the CommonSpinnerAdapterListener interface.
     *  Upon receiving the selected value and its position, the method performs the following actions:
     *  1. Sets the selected item value and position to the appropriate data.
     *  2. Dismisses the associated dialog indicating that the user has made a selection.
     *
     */
    override fun onItemSelected(position: Int, value: String, dateValue: String?) {
        // The choice is written before dismiss, so the view model and listener already hold it
        // when the sheet closes. The dateValue argument is not used here.
        setDataToViewModel(value, position)
        dismiss()
    }

    /**
     *  [setDataToViewModel] sets the selected spinner item value and position based on the spinner tag.
     *  It performs different data updates for font styles, date formats, name formats, and validation types, depending on the spinnerTag.
     *
     */
    private fun setDataToViewModel(value: String, position: Int) {
        // A tag that matches no branch updates nothing, but onItemSelected still dismisses the
        // sheet.
        when (spinnerTag) {
            SpinnerTag.FONT_STYLE.tagName -> {
                setFontStyleData(value, position)
            }

            SpinnerTag.DATE_FORMAT.tagName, SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
                setDateFormatData(value, position)
            }

            SpinnerTag.NAME_FORMAT.tagName -> {
                setNameFormatData(value, position)
            }

            SpinnerTag.TEXT_VALIDATION.tagName -> {
                setTextValidationType(value, position)
            }
        }
    }
}
