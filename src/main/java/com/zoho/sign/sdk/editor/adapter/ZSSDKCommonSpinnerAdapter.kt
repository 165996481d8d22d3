/*
 * Renders a list of strings as selectable spinner rows and shows a marker on the row at
 * selectedPosition. When the spinner tag names a date-format list, each string is used as a date
 * pattern and the row shows a sample date. The custom list formats the stored date value, and the
 * other list formats the current time. Callers set the tag, date value, listener and selected
 * position before submitting the list, because binding reads them and listener is lateinit. A row
 * tap passes the position, the raw string and, for the DATE_FORMAT tag only, the sample text
 * shown.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.formatDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ZSSDKCommonSpinnerAdapter : ListAdapter<String, ZSSDKCommonSpinnerViewHolder>(
    ZSSDKDropdownSpinnerDiffUtilCallBack()
) {
    internal lateinit var listener: CommonSpinnerAdapterListener
    private var spinnerTag: String? = null
    /**
     * -1 matches no adapter position, so no row shows the marker until setSelectedPosition is
     * called.
     */
    private var selectedPosition = -1
    private var dateFormat : String? = null
    /**
     * Epoch milliseconds used to preview rows of the custom date-format list. Left at 0, it
     * renders the epoch start in the default time zone.
     */
    private var dateValue = 0L
    private var selectedDateValue: Long? = null


    fun setDateValue(value: Long) {
        dateValue = value
    }

    fun setDateFormat(dateFormat: String) {
        this.dateFormat = dateFormat
    }

    fun setSpinnerTag(tag: String) {
        spinnerTag = tag
    }

    fun setListener(listener: ZSSDKEditorSpinnerBottomSheet) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }


    override fun onBindViewHolder(holder: ZSSDKCommonSpinnerViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {
            signSdkSpinnerItemContainer.apply {
                // INVISIBLE keeps the marker's space, so the row layout is the same whether the
                // row is selected or not.
                if (selectedPosition == position) selectedItem.visibility = View.VISIBLE
                else selectedItem.visibility = View.INVISIBLE
            }
            signSdkSpinnerItemText.apply {
                if (spinnerTag == SpinnerTag.CUSTOM_DATE_FORMAT.tagName) {
                    avatar.visibility = View.VISIBLE
                    // The item is a pattern such as "dd/MM/yyyy". With dateValue 0 in a UTC zone,
                    // the row shows 01/01/1970. A malformed pattern makes this constructor throw.
                    val sdf = SimpleDateFormat(item, Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = dateValue
                    text = sdf.format(calendar.time)
                } else if (spinnerTag == SpinnerTag.DATE_FORMAT.tagName) {
                    avatar.visibility = View.VISIBLE
                    selectedDateValue = System.currentTimeMillis()
                    // The sample is built from the current time at bind, so rebinding later can
                    // show a different date.
                    text = System.currentTimeMillis().formatDate(item)
                } else text = item
            }
            // The lambda captures this bind's item. holder.adapterPosition is read at tap time and
            // can be -1 if the row is being removed.
            signSdkSpinnerItemContainer.setOnClickListener {
                listener.onItemSelected(
                    holder.adapterPosition,
                    item!!,
                    if (spinnerTag == SpinnerTag.DATE_FORMAT.tagName) {
                        signSdkSpinnerItemText.text.toString()
                    } else null
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZSSDKCommonSpinnerViewHolder {
        val binding = SignSdkSpinnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ZSSDKCommonSpinnerViewHolder(binding)
    }

}
