/*
 * Feeds contact rows to an ArrayAdapter-backed dropdown, reading counts and items directly from
 * the list passed in. getView stores a SignSDKContactViewHolder in each new row's tag and reuses
 * it for recycled rows. updateList replaces that list's contents in place.
 */
package com.zoho.sign.sdk.creator.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKContactViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

internal class SignSDKAutoCompleteTextViewAdapter(
    context: Context,
    private val adapterList: ArrayList<DomainUserContact>,
    resource: Int = 0
) : ArrayAdapter<DomainUserContact>(context, resource, adapterList) {

    override fun getCount(): Int {
        return adapterList.size
    }

    override fun getItem(index: Int): DomainUserContact {
        return adapterList[index]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var mconvertView = convertView
        // A fresh row gets a new holder, and the holder is kept in the tag so that later reuse can
        // skip inflation.
        if (mconvertView == null) {
            val holder = SignSDKContactViewHolder.from(parent)
            mconvertView = holder.itemView
            mconvertView.tag = holder
            holder.bind(getItem(position))
        } else {
            // The nullable cast gives null for an empty tag, which skips binding. A tag of another
            // type throws ClassCastException.
            val holder = mconvertView.tag as SignSDKContactViewHolder?
            holder?.bind(getItem(position))
        }
        return mconvertView
    }

    fun updateList(contactList: List<DomainUserContact>) {
        // The same list object is cleared and refilled, so getCount and getItem see the new
        // contacts at once.
        adapterList.run {
            clear()
            addAll(contactList)
        }
        notifyDataSetChanged()
    }
}
