/*
 * Shows cloud services as a RecyclerView list of name, icon and optional account name, and reports
 * taps to an AdapterListener. A tapped row whose userName is null goes to onServiceSelected, and a
 * row with a userName goes to onServiceAction. refreshItems swaps in a whole new list on the main
 * thread and redraws every row.
 */
package com.zoho.android.documentscanner.settings.autoupload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.databinding.ItemConnectedServiceLogBinding
import com.zoho.android.documentscanner.services.ListItems

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectedServiceAdapter(
  private val mContext: Context,
  private val defaultItemID: Int?,
  private var list: List<ListItems>,
  private val selectListener: AdapterListener
) : RecyclerView.Adapter<ConnectedServiceAdapter.Holder>() {

  private var selectedPos = defaultItemID ?: -1

  interface AdapterListener {
    fun onServiceSelected(item: ListItems)
    fun onServiceAction(item: ListItems)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val mView = ItemConnectedServiceLogBinding.inflate(LayoutInflater.from(mContext), parent, false)
    return Holder(mView, mContext)
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val data = list[position]
    holder.cloudName.text = data.application
    holder.cloudLogo.setImageDrawable(data.drawable)
    // The account line is hidden with GONE, not INVISIBLE, so rows without a user take no space
    // for it. Both branches set visibility because holders are recycled and may still show a
    // previous row's state.
    if (data.userName != null) {
      holder.cloudUser.visibility = View.VISIBLE
      holder.cloudUser.text = data.userName
    } else {
      holder.cloudUser.visibility = View.GONE
    }
    holder.itemView.setOnClickListener {
      if(list[position].userName == null) {
        selectListener.onServiceSelected(list[position])
      }else{
        selectListener.onServiceAction(list[position])
      }
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  fun refreshItems(additionalHolder: List<ListItems>) {
    // Launched on Dispatchers.Main so the list swap and notifyDataSetChanged run on the UI thread
    // even when called from a background thread. The new list replaces the old one rather than
    // being appended to it.
    CoroutineScope(Dispatchers.Main).launch {
      list = additionalHolder
      notifyDataSetChanged()
    }
  }

  class Holder(binding: ItemConnectedServiceLogBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
    val cloudName = binding.connectedServiceName
    val cloudLogo = binding.connectedServiceIcon
    val cloudUser = binding.connectedUserName
  }

}
