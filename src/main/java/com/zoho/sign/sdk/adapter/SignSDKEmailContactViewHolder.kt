/*
 * Holds the views of one contact row, taken once from the view binding, so the adapter can set
 * name, email, initials, circle color and tick on each bind without looking them up again.
 */
package com.zoho.sign.sdk.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.SignSdkRecipientLayoutItemBinding

class SignSDKEmailContactViewHolder(binding: SignSdkRecipientLayoutItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var recipientName: TextView = binding.signSdkContactListRecipientName
    var recipientMail: TextView = binding.signSdkContactListRecipientEmail
    var iconLayout: LinearLayout = binding.signSdkContactListRecipientIconLayout
    var iconText: TextView = binding.signSdkContactListRecipientIcon
    var selectedIcon: ImageView = binding.signSdkContactListRecipientTick

}
