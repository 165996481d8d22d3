/*
 * Holds a recipient row's four views: the label line, the role or status line, and the icon circle
 * with its text. The adapter refills all four on every bind.
 */
package com.zoho.sign.sdk.editor.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.SignSdkRecipientLayoutItemBinding

class SignSDKEditorRecipientViewHolder(binding: SignSdkRecipientLayoutItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var rowOne: TextView = binding.signSdkContactListRecipientName
    var rowTwo: TextView = binding.signSdkContactListRecipientEmail
    var iconLayout: LinearLayout = binding.signSdkContactListRecipientIconLayout
    var iconText: TextView = binding.signSdkContactListRecipientIcon
}
