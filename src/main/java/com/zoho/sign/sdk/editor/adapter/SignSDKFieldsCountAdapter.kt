/*
 * Feeds a RecyclerView with one row per FieldRowCount: the recipient name, a label built from the
 * action type using the adapter's Context, and the count as text. ListAdapter diffs list updates
 * through SignSDKFieldsCountDiffUtil.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.databinding.SignSdkFieldsCountListItemLayoutBinding
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.extension.getActionType

internal class SignSDKFieldsCountAdapter(private val context: Context) :
    ListAdapter<FieldRowCount, SignSDKFieldsCountViewHolder>(SignSDKFieldsCountDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDKFieldsCountViewHolder {
        return SignSDKFieldsCountViewHolder(SignSdkFieldsCountListItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: SignSDKFieldsCountViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {
            signSdkFieldsCountRecipientName.text = item.recipientName
            // The Context from the constructor, not the parent view's, is what getActionType
            // receives to build the label.
            signSdkFieldsCountRecipientActionName.text = item.actionType.getActionType(context)
            signSdkFieldsCountText.text = item.count.toString()
            // The row layout is disabled on every bind, so a recycled row never keeps an enabled
            // state.
            signSdkFieldCountLayout.isEnabled =false
        }
    }
}
