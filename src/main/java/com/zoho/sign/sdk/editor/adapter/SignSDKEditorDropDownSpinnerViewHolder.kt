/*
 * Caches the row's text view, looked up once by id, so binding skips repeated findViewById calls.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R

internal class SignSDKEditorDropDownSpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemText: TextView = itemView.findViewById(R.id.signSdkSpinnerItemText)
}
