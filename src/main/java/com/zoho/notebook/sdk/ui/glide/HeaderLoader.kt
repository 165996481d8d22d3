/*
 * Lets Glide load image URLs given as plain strings while adding an Authorization header that
 * carries the current user's OAuth token, plus a fixed User-Agent. The factory gets Glide's
 * GlideUrl-to-InputStream loader from the multi-factory and wraps it in a HeaderLoader. For each
 * request, BaseGlideUrlLoader calls getUrl and getHeaders, builds a GlideUrl from them, and keeps
 * it in the ModelCache the factory shares.
 */
package com.zoho.notebook.sdk.ui.glide

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import java.io.InputStream

internal class HeaderLoader(build: ModelLoader<GlideUrl, InputStream>, modelCache: ModelCache<String, GlideUrl>, val context: Context) : BaseGlideUrlLoader<String>(build, modelCache) {

    /**
     * The model string is used unchanged as the URL, and a null model throws here.
     */
    override fun getUrl(model: String?, width: Int, height: Int, options: Options?): String {
        return model!!
    }

    /**
     * The token is read on every call for whichever user is current at that moment. A header
     * request therefore depends on the account SDK having a signed-in user.
     */
    override fun getHeaders(model: String?, width: Int, height: Int, options: Options?): Headers? {
        val headerBuilder = LazyHeaders.Builder()
        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(context)
        val tokens = iamOAuth2SDK.getToken(iamOAuth2SDK.getCurrentUser())
        headerBuilder.addHeader("Authorization", "Zoho-oauthtoken " + tokens.token)
        headerBuilder.addHeader("User-Agent", "NotebookAndroidSDK/1.1.7")
        return headerBuilder.build()
    }

    /**
     * Accepts every string model, so once registered this loader is offered any String that Glide
     * loads.
     */
    override fun handles(model: String): Boolean {
        return true
    }

    class HeaderLoaderFactory(val context: Context) : ModelLoaderFactory<String, java.io.InputStream> {
        /**
         * One cache, capped at 500 entries, is shared by every HeaderLoader this factory builds.
         */
        private val modelCache = ModelCache<String, GlideUrl>(500L)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            val multiLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return HeaderLoader(multiLoader, modelCache, context)
        }

        override fun teardown() {
            //unused
        }

    }
}
