/*
 * fetchPhoto works out a cache file from the URL, then runs one coroutine on the main dispatcher.
 * Both callback methods are therefore called on the main thread, while decoding and the request
 * run on the IO dispatcher. A readable cached bitmap ends the work early. Otherwise the token is
 * fetched and the photo requested with it, and the IO block returns either a Bitmap or an
 * ImageErrorCodes value, which the last step dispatches.
 */
package com.zoho.accounts.zohoutil.coillib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Loads an account's photo from the accounts server with the account's token, and keeps the last
 * one in the app's cache so it shows without a request next time (unless forced).
 */
object ImageLoadingLibrary {

    /**
     * Told the loaded photo, or why it could not be loaded; on the main thread.
     */
    interface PhotoFetchCallback {
        fun onPhotoFetched(bitmap: Bitmap?)
        fun onPhotoFetchFailed(error: ImageErrorCodes)
    }

    private val client by lazy { OkHttpClient() }

    fun fetchPhoto(
        context: Context,
        url: String,
        forceFetch: Boolean,
        callback: PhotoFetchCallback,
        tokenProvider: suspend () -> IAMToken
    ) {
        // The name depends only on the URL's hashCode, so the same URL reuses one file whichever
        // account asks.
        val cached = File(context.cacheDir, "iam_photo_" + url.hashCode() + ".png")
        GlobalScope.launch(Dispatchers.Main) {
            // A cached file that fails to decode falls through to a fresh request instead of
            // failing.
            if (!forceFetch && cached.exists()) {
                val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(cached.path) }
                if (bitmap != null) {
                    callback.onPhotoFetched(bitmap)
                    return@launch
                }
            }
            val token = tokenProvider()
            if (!Util.isValid(token)) {
                callback.onPhotoFetchFailed(ImageErrorCodes.TOKEN_ERROR)
                return@launch
            }
            val result: Any = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder().url(url).header("Authorization", "Zoho-oauthtoken " + token.token).build()
                    client.newCall(request).execute().use { response ->
                        val bytes = response.body?.bytes()
                        if (!response.isSuccessful || bytes == null) return@withContext ImageErrorCodes.NETWORK_ERROR
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            ?: return@withContext ImageErrorCodes.DECODE_ERROR
                        // Written only after decoding succeeds, so the cache never receives bytes
                        // that would not decode; a write error becomes NETWORK_ERROR.
                        cached.writeBytes(bytes)
                        bitmap
                    }
                } catch (e: IOException) {
                    ImageErrorCodes.NETWORK_ERROR
                } catch (e: IllegalArgumentException) {
                    // Raised by the request builder when the URL cannot be parsed; reported as a
                    // network error.
                    ImageErrorCodes.NETWORK_ERROR
                }
            }
            if (result is Bitmap) callback.onPhotoFetched(result) else callback.onPhotoFetchFailed(result as ImageErrorCodes)
        }
    }
}
