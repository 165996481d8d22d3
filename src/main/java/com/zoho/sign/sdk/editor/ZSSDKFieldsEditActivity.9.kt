package com.zoho.sign.sdk.editor

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.CheckboxGroupListAdapterListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropdownListViewHolder
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.parseDateToMillis
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress(
    "SameParameterValue",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "IMPLICIT_BOXING_IN_IDENTITY_EQUALS",
    "UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER"
)
@SuppressLint("ClickableViewAccessibility")
internal class ZSSDKFieldsEditActivity : ZSSDKBaseActivity(), ZSSDKDropdownListValueChangeListener,OnDragStartListener,
    RadioButtonListAdapterListener, SpinnerClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,CheckboxGroupListAdapterListener{
    private lateinit var binding : ActivityZsSdkFieldsEditBinding
    private lateinit var viewModel: ZSSDKFieldsEditViewModel
    private lateinit var dropdownAdapter : ZSSDKEditorDropdownListAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper


    override fun onValueSelected(dropdownValue: DomainDropDownValue, position: Int) {
        this.hideKeyboard()
        viewModel.setSelectedDefaultValuePosition(position)
        val dropDowns = dropdownAdapter.currentList.toMutableList()
        // Toggle the selected value as default and clear the default flag on all others
        for ((index, _) in dropdownAdapter.currentList.withIndex()) {
            if (index == position) {
                // Passing an empty string clears the default, so tapping the current default
                // unsets it; otherwise this row's value becomes the default.
                viewModel.setDropdownDefaultValue(if(!dropdownValue.defaultValue) getStringOrDefault(dropdownValue.dropdownValue, "") else "")
                (dropDowns[index]).defaultValue = !dropdownValue.defaultValue
            } else {
                (dropDowns[index]).defaultValue = false
            }
        }
        dropdownAdapter.i(dropDowns)
        // Every row's flag may have changed, so all rows are redrawn, not just the tapped one.
        dropdownAdapter.notifyDataSetChanged()
    }


    override fun onStartDrag(viewHolder: ZSSDKEditorDropdownListViewHolder) {
        itemTouchHelper.t(viewHolder)
    }


    fun showFormattedDate(selectedDateFormat: String) {
        // Month and day names follow the device locale.
        val dateFormat = SimpleDateFormat(selectedDateFormat, Locale.getDefault())
        // Shows the current time unless the recipient field already holds a value.
        val calendar = Calendar.getInstance()
        if (viewModel.getRecipientFieldInfo()?.fieldValue != null) {
            calendar.timeInMillis = parseDateToMillis(
                getStringOrDefault(
                    viewModel.getRecipientFieldInfo()?.fieldValue,
                    ""
                )
            )
        }

        binding.signSdkFieldsEditFieldName.text = dateFormat.format(
            if (viewModel.isOwnerPreFillByYou()) {

                val domainField = viewModel.getRecipientFieldInfo()

                // Here the if-expression yields a Long (epoch millis) rather than a Date, so
                // format receives a Number, which DateFormat also formats as millis.
                if (domainField?.fieldTypeName == "CustomDate") {
                    parseDateToMillis(
                        getStringOrDefault(
                            viewModel.getRecipientFieldInfo()?.fieldValue,
                            ""
                        )
                    )
                } else {
                    calendar.time
                }
            } else {
                calendar.time
            }
        )
    }

}
