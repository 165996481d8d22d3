package com.zoho.sign.sdk.views

import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder protected constructor(): RecyclerView.ViewHolder(null) {
}
