/*
 * Shows a bottom sheet with a single-choice list for one of several editor settings, picked by the
 * spinner tag string in its arguments. onCreateView builds the binding by hand. onViewCreated then
 * reads the tag, date value and date format from the arguments and fetches the activity-scoped
 * edit view model. It picks the title, the options and the preselected row by tag and hands them
 * to the common spinner adapter. When the adapter reports a tap through onItemSelected, the choice
 * is written back into the view model, some tags also call the listener given to setListener, and
 * the sheet dismisses itself.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSpinnerBinding
import com.zoho.sign.sdk.editor.adapter.CommonSpinnerAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKCommonSpinnerAdapter
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

class ZSSDKEditorSpinnerBottomSheet :
  ZSSDKBaseBottomSheetDialogFragment(), CommonSpinnerAdapterListener {

  /**
   * Comes from the activity's ViewModelStore, so the values written here are seen by anything else
   * in that activity using the same view model.
   */
  private lateinit var viewModel: ZSSDKFieldsEditViewModel
  /**
   * Must be set through setListener before a font style, text validation or checkout organization
   * row is tapped; reading an unset lateinit property throws.
   */
  private lateinit var listener: SpinnerClickListener
  private lateinit var binding: BottomSheetSignSdkSpinnerBinding
  private lateinit var adapter: ZSSDKCommonSpinnerAdapter
  /**
   * Lives on the fragment instance, so it is cleared and refilled each time onViewCreated runs.
   */
  private var spinnerList = ArrayList<String>()
  /**
   * Compared with SpinnerTag tagName values. An unknown tag gives the name format title, no
   * options and position -1, and a tap then only dismisses.
   */
  private var spinnerTag: String = ""
  /**
   * Stays 0L when the arguments hold no date value, because Bundle.getLong defaults to 0.
   */
  private var dateValue: Long = 0L
  private var dateFormat: String = ""

  companion object {
    const val TAG = "editorSpinnerBottomSheet"
    const val SPINNER_TAG = "spinnerTag"
    const val DATE_VALUE = "date_value"
    const val DATE_FORMAT = "date_format"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The root is inflated without attaching it to the container; it must be a ConstraintLayout
    // because of the cast when the binding is built.
    val layoutInflater = inflater.inflate(AppResources.layout.bottom_sheet_sign_sdk_spinner, container, false)
    var viewId = AppResources.ViewIds.signSdkSpinnerList
    // Child views are looked up one at a time, and viewId is updated before each lookup so that
    // the thrown message can name the view that is missing.
    val signSdkSpinnerList = ViewBindings.findChildViewById<View>(layoutInflater, viewId) as RecyclerView?
    if (signSdkSpinnerList != null) {
      viewId = AppResources.ViewIds.signSdkSpinnerTitle
      val signSdkSpinnerTitle = ViewBindings.findChildViewById<View>(layoutInflater, viewId) as MaterialTextView?
      if (signSdkSpinnerTitle != null) {
        binding = BottomSheetSignSdkSpinnerBinding(layoutInflater as ConstraintLayout, signSdkSpinnerList, signSdkSpinnerTitle, layoutInflater.findViewById(com.zoho.sign.sdk.R.id.signSdkSpinnerLoader))
        return binding.root
      }
    }
    // viewId holds the id of the first required child view that could not be found
    val resourceName = layoutInflater.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // requireArguments throws if the sheet was created without an arguments bundle; missing string
    // entries fall back to empty.
    spinnerTag = requireArguments().getString(SPINNER_TAG, "")
    dateValue = requireArguments().getLong(DATE_VALUE)
    dateFormat = requireArguments().getString(DATE_FORMAT, "")
    val owner = requireActivity()
    val provider = ViewModelProvider(
      owner.viewModelStore,
      owner.defaultViewModelProviderFactory,
      owner.defaultViewModelCreationExtras,
    )
    val modelClass = ZSSDKFieldsEditViewModel::class
    val qualifiedName = modelClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Uses the same key format that ViewModelProvider.get applies by default, so the activity and
    // this sheet resolve the same instance.
    viewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass]
    // Date format and custom date format share one title; font style, text validation and unknown
    // tags all fall through to the name format title.
    binding.signSdkSpinnerTitle.text =
      when (spinnerTag) {
        SpinnerTag.DATE_FORMAT.tagName -> {
          getString(AppResources.string.zsign_sdk_fields_edit_activity_date_format_title)
        }
        SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
          getString(AppResources.string.zsign_sdk_fields_edit_activity_date_format_title)
        }
        SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> {
          getString(AppResources.string.zs_sdk_edit_fields_activity_payment_organization_edit_field_hint)
        }
        SpinnerTag.FORMS.tagName -> {
          getString(AppResources.string.zs_sdk_edit_fields_activity_payment_page_edit_field_hint)
        }
        SpinnerTag.CHECKBOX_GROUP_VALIDATION.tagName -> {
          getString(AppResources.string.zsign_sdk_checkbox_group_validation_select_title_text)
        }
        else -> {
          getString(AppResources.string.zsign_sdk_fields_edit_activity_name_format_title)
        }
      }
    spinnerList.clear()
    when (spinnerTag) {
      SpinnerTag.FONT_STYLE.tagName -> {
        spinnerList.addAll(resources.getStringArray(AppResources.array.signSdkFontFamilyOptions).toList())
      }
      SpinnerTag.DATE_FORMAT.tagName -> {
        spinnerList.addAll(resources.getStringArray(AppResources.array.signSdkDateFormatOptions).toList())
      }
      SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
        spinnerList.addAll(resources.getStringArray(AppResources.array.signSdkCustomDateFormatOptions).toList())
      }
      SpinnerTag.NAME_FORMAT.tagName -> {
        // Name format options come from a Resources extension and not from a string array.
        spinnerList.addAll(resources.getNameFormatOptions())
      }
      SpinnerTag.TEXT_VALIDATION.tagName -> {
        spinnerList.addAll(resources.getStringArray(AppResources.array.signSdkValidationType).toList())
      }
      SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> {
        spinnerList.addAll(viewModel.getCheckOutOrganizationNames().toList())
      }
      SpinnerTag.FORMS.tagName -> {
        spinnerList.addAll(viewModel.getCheckOutFormTitles().toList())
      }
      SpinnerTag.CHECKBOX_GROUP_VALIDATION.tagName -> {
        spinnerList.addAll(resources.getStringArray(AppResources.array.signSdkCheckboxGroupValidationOptions).toList())
      }
    }
    adapter = ZSSDKCommonSpinnerAdapter()
    adapter.listener = this@ZSSDKEditorSpinnerBottomSheet

    // For the checkbox group the current condition type's ordinal is used as the row, or 1 when
    // the LiveData holds no value yet; unknown tags give -1.
    val selectedPosition = when (spinnerTag) {
      SpinnerTag.FONT_STYLE.tagName -> {
          viewModel.selectedFontStyleSpinnerPosition
        }
        SpinnerTag.DATE_FORMAT.tagName -> {
          viewModel.selectedDateFormatSpinnerPosition
        }
        SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
          viewModel.selectedCustomDateFormatSpinnerPosition
        }
        SpinnerTag.NAME_FORMAT.tagName -> {
          viewModel.selectedNameFormatSpinnerPosition
        }
        SpinnerTag.TEXT_VALIDATION.tagName -> {
          viewModel.selectedValidationSpinnerPosition
        }
        SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> {
          viewModel.selectedCheckOutOrganizationSpinnerPosition
        }
        SpinnerTag.FORMS.tagName -> {
          viewModel.selectedFormSpinnerPosition
        }
        SpinnerTag.CHECKBOX_GROUP_VALIDATION.tagName -> {
          viewModel.getCheckboxGroupConditionType().value?.ordinal ?: 1
        }
        else -> -1
      }

    adapter.setSelectedPosition(selectedPosition)
    adapter.setSpinnerTag(spinnerTag)

    // Only the two date tags forward the date value and format; for every other tag the adapter
    // keeps whatever it has by default.
    if (spinnerTag == SpinnerTag.DATE_FORMAT.tagName || spinnerTag == SpinnerTag.CUSTOM_DATE_FORMAT.tagName) {
      adapter.setDateValue(dateValue)
      adapter.setDateFormat(dateFormat)
    }
    binding.signSdkSpinnerList.adapter = adapter
    adapter.submitList(spinnerList)
  }

  fun setListener(listener: SpinnerClickListener) {
    this@ZSSDKEditorSpinnerBottomSheet.listener = listener
  }

  /**
   * The dateValue parameter is used only for the plain date format tag, where it is stored even
   * when null. The listener is called only for font style (onItemSelected), text validation
   * (onItemDismissed) and checkout organizations (onItemChanged); the other tags only update the
   * view model.
   */
  override fun onItemSelected(position: Int, value: String, dateValue: String?) {
    if (spinnerTag == SpinnerTag.FONT_STYLE.tagName) {
      viewModel.getFontStyleSpinnerText().setValue(value)
      viewModel.setSelectedFontStyleSpinnerPosition(position)
      listener.onItemSelected(position)
    } else if (spinnerTag == SpinnerTag.DATE_FORMAT.tagName) {
      viewModel.selectedSignDateValue = dateValue
      viewModel.selectedDateFormatSpinnerPosition = position
      viewModel.getDateFormatSpinnerText().setValue(value)
    } else if (spinnerTag == SpinnerTag.CUSTOM_DATE_FORMAT.tagName) {
      // Custom date format writes the same text LiveData as the plain date format tag, but it
      // keeps its own position.
      viewModel.getDateFormatSpinnerText().setValue(value)
      viewModel.selectedCustomDateFormatSpinnerPosition = position
    } else if (spinnerTag == SpinnerTag.NAME_FORMAT.tagName) {
      viewModel.selectedNameFormatSpinnerPosition = position
      viewModel.getNameFormatSpinnerText().setValue(value)
    } else if (spinnerTag == SpinnerTag.TEXT_VALIDATION.tagName) {
      viewModel.validationSpinnerText.setValue(value)
      viewModel.setSelectedValidationSpinnerPosition(position)
      listener.onItemDismissed(position)
    } else if (spinnerTag == SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName) {
      viewModel.selectedCheckOutOrganizationSpinnerPosition = position
      listener.onItemChanged(position)
    } else if (spinnerTag == SpinnerTag.FORMS.tagName) {
      viewModel.checkOutPaymentPageText.setValue(value)
      viewModel.selectedFormSpinnerPosition = position
    } else if (spinnerTag == SpinnerTag.CHECKBOX_GROUP_VALIDATION.tagName) {
      // Maps the row back to the enum by ordinal, mirroring the preselection above, so the options
      // array must list the entries in declaration order. Any out-of-range row, for example 5 with
      // fewer entries, falls back to ATLEAST.
      val checkboxGroupConditionType = CheckboxGroupConditionType.entries.toTypedArray().getOrElse(position) { CheckboxGroupConditionType.ATLEAST }
      viewModel.setCheckboxGroupConditionType(checkboxGroupConditionType)
    }
    // Runs after every tap, including for unknown tags, so each selection closes the sheet.
    dismiss()
  }
}
