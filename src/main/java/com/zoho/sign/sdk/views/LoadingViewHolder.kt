/*
 * Wraps an item view as a RecyclerView holder, adding no state or binding logic.
 */
package com.zoho.sign.sdk.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder protected constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
}
