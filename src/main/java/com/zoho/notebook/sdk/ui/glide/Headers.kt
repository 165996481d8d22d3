/*
 * Wraps an image URL in a GlideUrl carrying a Zoho OAuth Authorization header and a fixed SDK
 * User-Agent, so Glide sends both with the request.
 */
package com.zoho.notebook.sdk.ui.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import android.content.Context

object Headers {

    fun getUrlWithHeaders(url: String?, context: Context, token: String): GlideUrl {
        val builder = LazyHeaders.Builder()
        builder.addHeader("Authorization", "Zoho-oauthtoken $token")
        builder.addHeader("User-Agent", "NotebookAndroidSDK/1.1.7")
        val headers = builder.build()
        return GlideUrl(url, headers)
    }
}
