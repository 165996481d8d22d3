/*
 * Lists recipient languages in a RecyclerView, binding each row with its entry, the click callback
 * and the currently selected language code. Rows are matched across updates by language code and
 * redrawn when their entries differ.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientLanguageViewHolder

import kotlin.Unit

class ZSSDKRecipientLanguageListAdapter(
    private val listener: (RecipientLanguageWithEmoji) -> Unit
) : ListAdapter<RecipientLanguageWithEmoji, RecyclerView.ViewHolder>(DIFF_UTIL) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return ZSSDKRecipientLanguageViewHolder(parent)
    }
/**
 * Starts as "en" until setSelectedCode is called. Setting it triggers no redraw by itself, so rows
 * pick up the new value only the next time they are bound.
 */
private var selectedCode = "en"
    fun setSelectedCode(selectedCode:String){
        this.selectedCode=selectedCode
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as ZSSDKRecipientLanguageViewHolder).bindLanguage(getItem(position), listener,selectedCode)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<RecipientLanguageWithEmoji>() {
            override fun areItemsTheSame(
                oldItem: RecipientLanguageWithEmoji, newItem: RecipientLanguageWithEmoji
            ): Boolean {
                return oldItem.languageCode == newItem.languageCode
            }

            override fun areContentsTheSame(
                oldItem: RecipientLanguageWithEmoji, newItem: RecipientLanguageWithEmoji
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
