package com.zoho.sign.sdk.editor.activity

import android.view.View
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.getStringValue

class SignSDKFieldsEditActivity:SignSDKBaseActivity(),DropdownListValueChangeListener,
    OnDragStartListener,RadioButtonListAdapterListener,SpinnerClickListener {

    private lateinit var binding:ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel : SignSDKFieldsEditViewModel

    // Shows or hides the field editor controls according to the recipient field type
    // and whether the user is the self signer.
    private fun setViewDisableAndEnable() {

        // This container is only ever hidden here, never made visible, so for other signers it
        // keeps its existing visibility.
        if (viewModel.isSelfSign) {
            binding.signSdkFieldsEditFieldDescriptionContainer.visibility = View.GONE
        }
        // Shown only when all three hold: not self sign, not pre-filled by you, and a Textfield. A
        // null fieldType also counts as not a Textfield, so the layout is hidden.
        binding.signSdkFieldsEditTextValidationLayout.visibility = if(viewModel.isSelfSign || viewModel.isPreFillByYou || viewModel.recipientFieldInfo?.fieldType != "Textfield"){
            View.GONE
        }else{
            View.VISIBLE
        }
        // Always hidden for self sign, otherwise shown when isVisible is set
        fun setDynamicVisibility(view : View?,isVisible:Boolean){
            view?.visibility = if(viewModel.isSelfSign){ View.GONE } else { if(isVisible){ View.VISIBLE } else { View.GONE } }
        }
        // A type that matches no branch changes no visibility here, so those views keep whatever
        // state they already had.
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

                // These are set directly rather than through setDynamicVisibility, so they show
                // even for self sign, unlike the Textfield branch.
                binding.signSdkFieldsEditReadOnlyCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                binding.signSdkFieldsEditCheckedCheckbox.visibility = View.VISIBLE
            }
            "Radiogroup" -> {
                // Radiogroup hides read-only but shows required.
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

                // Required and movable are set directly and stay visible for self sign. Only
                // resizable goes through setDynamicVisibility and is hidden for self sign.
                binding.signSdkFieldsEditRequiredCheckbox.visibility = View.VISIBLE
                // Image shares this branch but never gets the movable option.
                binding.signSdkFieldsEditMovableCheckbox.visibility = if(viewModel.recipientFieldInfo?.fieldType.getStringValue() != "Image"){ View.VISIBLE } else { View.GONE }
                setDynamicVisibility(binding.signSdkFieldsEditResizableCheckbox,true)
            }
            "Company" , "Jobtitle" , "Email" -> {
                if(viewModel.isSelfSign) enableDisableEditField(false)
                setDynamicVisibility(binding.signSdkFieldsEditFixedWidthCheckbox,true)
            }
            "Name" -> {
                // Name and Date each set both isNameFormatVisible and isDateVisible, so at most
                // one of the two sections is visible.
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
}
