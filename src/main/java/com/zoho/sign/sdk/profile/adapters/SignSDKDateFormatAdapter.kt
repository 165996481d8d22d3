/*
 * Lists date-format strings in a RecyclerView, highlights one selected row, and reports taps by
 * position to a click listener; list changes are diffed by SignSDKDateFormatDiffUtilCallBack.
 */
package com.zoho.sign.sdk.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getPrimaryColor
import com.zoho.sign.sdk.extension.selectedItemColor

internal class SignSDKDateFormatAdapter(private val mContext: Context, private val listener: SignSDKDateFormatClickListener): ListAdapter<String, SignSDKDateFormatViewHolder>(SignSDKDateFormatDiffUtilCallBack()){
    /**
     * -1 means no row is highlighted; setSelectedPosition makes no notify call, so the change
     * shows only when rows are rebound.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignSDKDateFormatViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_sign_sdk_list_text_view,parent, false)
        return SignSDKDateFormatViewHolder(v)
    }

    override fun onBindViewHolder(holder: SignSDKDateFormatViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item
        // Both branches set background and isSelected because a recycled holder may still carry
        // the previous row's highlight.
        if(position == selectedPosition){
            holder.itemView.background = selectedItemColor(mContext.getPrimaryColor())
            holder.itemView.isSelected = true
        } else {
            holder.itemView.background = null
            holder.itemView.isSelected = false
        }
        // Passes the bound position rather than the item, so the listener must index into the
        // submitted list.
        holder.itemView.setOnClickListener { listener.onItemClicked(position) }
    }
}
