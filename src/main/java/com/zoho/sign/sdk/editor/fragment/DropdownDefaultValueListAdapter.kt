/*
 * Binds dropdown values into spinner-style rows, highlights the row at the stored selected
 * position with a primary-colour background, and reports taps to the listener with the value's
 * text and row position. setListener must be called before any row is tapped, since the listener
 * is lateinit and the click handlers read it directly. setSelectedPosition only changes a field,
 * so rows already bound keep their old highlight until they are rebound.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.extension.getColorFromAttribute
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.selectedItemColor
import com.zoho.sign.sdk.extension.setStyleString

internal class DropdownDefaultValueListAdapter(private val context: Context)
    : ListAdapter<DomainDropDownValue, DropdownDefaultValueListViewHolder>(
    DropdownDefaultValueListDiffUtilCallback()
){
    private lateinit var listener : DropDownDefaultValueListener
    /**
     * The value -1 matches no row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition: Int = -1

    fun setListener(listener: DropDownDefaultValueListener) {
        this.listener = listener
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownDefaultValueListViewHolder {
        return DropdownDefaultValueListViewHolder(
            SignSdkSpinnerListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: DropdownDefaultValueListViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {
            // Selection state and background are both reset on every bind because a recycled
            // holder may still carry a previous row's highlight.
            signSdkSpinnerItemContainer.isSelected = selectedPosition == position
            if(selectedPosition == position){
                signSdkSpinnerItemContainer.background = selectedItemColor(
                    context.getColorFromAttribute(R.attr.colorPrimary))
            } else {
                signSdkSpinnerItemContainer.background = null
            }

            signSdkSpinnerItemText.text = item.dropdownValue
            signSdkSpinnerItemText.setStyleString("SignSdkSpinnerTextStyle")

            signSdkSpinnerItemContainer.setOnClickListener {
                // The position reported is the one captured at bind time, not the holder's current
                // adapter position.
                listener.updateDropDownValue(item.dropdownValue.getStringValue(), position)
            }
        }

    }
}
