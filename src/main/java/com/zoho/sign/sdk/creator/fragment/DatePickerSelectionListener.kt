/*
 * Routes a checked event from the range or custom-date button to the sheet, which then updates the
 * matching picker view.
 */
package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.databinding.BottomSheetDatePickerBinding

class DatePickerSelectionListener(
    private val binding: BottomSheetDatePickerBinding,
    private val sheet: ZSSDKDatePickerBottomSheet
) : y8.e_2 {
    override fun a(checkedId: Int, isChecked: Boolean) {
        // Uncheck events, and ids that match neither button, fall through and do nothing.
        if (isChecked) {
            when (checkedId) {
                binding.dateRangeBtn.id -> {
                    sheet.updateDateRangeView(binding.dateRangePicker, true)
                }

                binding.customDateBtn.id -> {
                    sheet.updateDateRangeView(binding.customDatePicker, true)
                }
            }
        }
    }
}
