/*
 * Lists dropdown strings inside a bottom sheet and marks the selected row. A tap dismisses the
 * sheet and then passes the string to the click listener. setListener must run before any tap,
 * since listener is lateinit.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorDropDownBottomSheetDialogFragment

internal class ZSSDKEditorDropDownSpinnerAdapter(
    private val context: Context,
    private val dialogFragment: ZSSDKEditorDropDownBottomSheetDialogFragment
) :
    ListAdapter<String, ZSSDKEditorDropDownSpinnerViewHolder>(ZSSDKEditorDropDownSpinnerDiffCallback()) {

    private lateinit var listener: ZSSDKDropDownSpinnerClickListener
    /**
     * -1 leaves every row unmarked.
     */
    private var selectedPosition = -1

    fun setListener(listener: ZSSDKDropDownSpinnerClickListener) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: ZSSDKEditorDropDownSpinnerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(selectedPosition, item!!)
        // Each bind sets a new click listener that captures this row's item, so a recycled view
        // reports the string it now shows.
        holder.itemView.setOnClickListener { notifyItemChosen(this, item!!) }
    }

    companion object {
        @JvmStatic
        fun notifyItemChosen(adapter: ZSSDKEditorDropDownSpinnerAdapter, item: String) {
            adapter.dialogFragment.dismiss()
            adapter.listener.onDropDownValueClicked(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDKEditorDropDownSpinnerViewHolder {
        return ZSSDKEditorDropDownSpinnerViewHolder(parent)
    }
}
