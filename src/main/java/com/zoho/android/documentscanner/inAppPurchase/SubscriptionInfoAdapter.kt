/*
 * Shows a list of strings in a RecyclerView, one text row per entry, with each row inflated from
 * the subscription info item binding. The list is held by reference and read on every bind.
 * Changes to it appear only after the caller notifies the adapter.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.databinding.SubscriptionInfoItemLayoutBinding

class SubscriptionInfoAdapter(private val context: Context,private var strList: ArrayList<String>,
) : RecyclerView.Adapter<SubscriptionInfoAdapter.ViewHolder>() {


    class ViewHolder(binding : SubscriptionInfoItemLayoutBinding, context: Context) : RecyclerView.ViewHolder(binding.root){
        val context = context
        val tvInAppInfo = binding.inappInfoText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row to the parent to the RecyclerView.
        return ViewHolder(SubscriptionInfoItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), context)
    }

    override fun getItemCount(): Int {
        return strList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvInAppInfo.text = strList[position];
    }
}
