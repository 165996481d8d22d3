/*
 * Feeds a list of strings to an ArrayAdapter-backed text field's suggestion list. Each row view is
 * inflated once, and its view holder is kept in the view's tag, so a recycled view only has its
 * text rebound.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.zoho.sign.sdk.databinding.ZsSdkAutoTextListItemBinding
import com.zoho.sign.sdk.editor.viewholder.ZSSDKAutoTextViewViewHolder

/**
 * Count and items are read from adapterList, the same list handed to ArrayAdapter.
 */
internal open class ZSSDKAutoTextViewAdapter(
    context: Context,
    private var adapterList: ArrayList<String>
) : ArrayAdapter<String>(context, 0, adapterList) {

    override fun getCount(): Int {
        return adapterList.size
    }

    override fun getItem(position: Int): String? {
        return adapterList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val viewHolder: ZSSDKAutoTextViewViewHolder?

        if (convertView == null) {
            val binding = ZsSdkAutoTextListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ZSSDKAutoTextViewViewHolder(binding)
            view = viewHolder.itemView
            // Storing the holder in the tag is what lets the else branch get it back when this
            // view returns as convertView.
            view.tag = viewHolder
        } else {
            // The cast is nullable, so a recycled view whose tag is null yields a null holder and
            // is returned without rebinding.
            viewHolder = convertView.tag as ZSSDKAutoTextViewViewHolder?
            view = convertView
        }

        val currentItem = adapterList[position]
        viewHolder?.bindText(currentItem)

        return view
    }
}
