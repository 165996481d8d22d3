/*
 * Holds a spinner row's binding so the common spinner adapter can reach the row's views directly.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding

internal class ZSSDKCommonSpinnerViewHolder(val viewBinding : SignSdkSpinnerListItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
