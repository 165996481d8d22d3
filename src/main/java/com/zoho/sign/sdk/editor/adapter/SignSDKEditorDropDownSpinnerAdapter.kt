/*
 * Fills a dropdown bottom sheet with string options and highlights the row at selectedPosition
 * using colorPrimary from the given context. Rows are inflated from sign_sdk_spinner_list_item and
 * read through SignSDKEditorDropDownSpinnerViewHolder. A tap closes the owning dialog fragment and
 * then passes the chosen text to the listener set by setListener, which must be set before any row
 * is tapped.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.fragment.SignSDKEditorDropDownBottomSheetDialogFragment
import com.zoho.sign.sdk.extension.getColorFromAttribute
import com.zoho.sign.sdk.extension.selectedItemColor

internal class SignSDKEditorDropDownSpinnerAdapter(
    private val context: Context,
    private val dialogFragment: SignSDKEditorDropDownBottomSheetDialogFragment
) : ListAdapter<String, SignSDKEditorDropDownSpinnerViewHolder>(ZSSDKEditorDropDownSpinnerDiffCallback()) {

    /**
     * Starts at -1 so no row is highlighted until setSelectedPosition is called. The change
     * appears only on rows bound after it.
     */
    private var selectedPosition = -1
    private lateinit var listener: SignSDKDropDownSpinnerClickListener
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun setListener(listener: SignSDKDropDownSpinnerClickListener) {
        this.listener = listener
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDKEditorDropDownSpinnerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
           R.layout.sign_sdk_spinner_list_item,
            parent,
            false
        )
        return SignSDKEditorDropDownSpinnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SignSDKEditorDropDownSpinnerViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemText.text = item
        if (selectedPosition == position) {
            holder.itemView.background = selectedItemColor(
                context.getColorFromAttribute(
                    R.attr.colorPrimary
                )
            )
            holder.itemView.isSelected = true
        } else {
            holder.itemView.background = null
            holder.itemView.isSelected = false
        }
        // Dismiss runs before the callback, so the sheet is already closing when the listener gets
        // the item text captured at bind time.
        holder.itemView.setOnClickListener {
            dialogFragment.dismiss()
            listener.onSpinnerItemClicked(item)
        }
    }
}
