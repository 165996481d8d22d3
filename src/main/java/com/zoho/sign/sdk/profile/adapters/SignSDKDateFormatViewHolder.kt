/*
 * Caches the row's TextView, found once at creation, so each bind skips findViewById.
 */
package com.zoho.sign.sdk.profile.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.R

internal class SignSDKDateFormatViewHolder(v: View): RecyclerView.ViewHolder(v) {
    val textView : TextView = v.findViewById(R.id.sdkListTextView)
}
