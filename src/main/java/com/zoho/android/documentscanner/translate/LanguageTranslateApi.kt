/*
 * Translates a piece of text on a background thread and hands the translated text and the detected
 * source language to a callback on the main thread. doInBackground uses the token-authorized
 * endpoint when an access token is given, and the plain endpoint when it is not. Both paths POST
 * the raw text bytes and read the body only on HTTP 200. They then take translatedText and
 * detectedSourceLanguage from its "response" object. Failures are never thrown; they are stored in
 * mException, which onPostExecute checks to choose between onError and onSuccess.
 */
package com.zoho.android.documentscanner.translate

import android.content.Context
import android.os.AsyncTask
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class LanguageTranslateApi(
    private val mContext: Context,
    private val mCallback: Callback,
    private val inputText: String?,
    private val desLanguageCode: String,
    private val mAccessToken: String = ""
) : AsyncTask<String, Void, TranslateItem>() {
    /**
     * Although lazy, this is forced during construction, because the two URL initializers below
     * read it.
     */
    private val domain by lazy { ZohoBaseDomain(mContext) }
    private lateinit var mUrlConnection: HttpsURLConnection
    /**
     * The target language goes into the query, so desLanguageCode "fr" yields
     * target=fr&zservice=DocScanner.
     */
    private val zohoAccountUrl: String =
        domain.getZohoTranslateBaseDomain + "oauth/querytranslate?target=${desLanguageCode}&zservice=DocScanner"
    /**
     * The source is sent as auto, and the detected language is read back from the response.
     */
    private val translateUrl: String =
        domain.getTranslateBaseDomain + "synccontacts/translate?target=${desLanguageCode}&source=auto"

    /**
     * Null means success; either request method sets this on a non-200 status or on any caught
     * exception.
     */
    private var mException: Exception? = null

    /**
     * When mException is set, result is the empty TranslateItem, so only the exception reaches the
     * caller.
     */
    override fun onPostExecute(result: TranslateItem) {
        super.onPostExecute(result)
        mException?.let {
            mCallback.onError(it)
        } ?: run {
            mCallback.onSuccess(result)
        }
    }

    override fun doInBackground(vararg params: String): TranslateItem {
        Log.logDebug("ZLabsWorking", "doInBackground $desLanguageCode")
        // Without an access token the plain translate endpoint is used
        return if (mAccessToken.isEmpty()) {
            getTranslatedText(translateUrl)
        } else {
            getTranslatedTextByZohoAccount(zohoAccountUrl)
        }
    }

    /**
     * Same flow as getTranslatedText, plus an Authorization header built from mAccessToken.
     */
    private fun getTranslatedTextByZohoAccount(url: String): TranslateItem {
        // Returned unchanged whenever the request fails or the status is not 200.
        var result = TranslateItem("", "")
        try {
            mUrlConnection =
                (URL(url).openConnection() as HttpsURLConnection).also {
                    it.requestMethod = "POST"
                    it.setRequestProperty("Connection", "Keep-Alive")
                    it.setRequestProperty("Authorization", "Zoho-oauthtoken $mAccessToken")
                    it.setRequestProperty("Content-Type", "application/json")
                }
            val inputText = inputText?.toByteArray()
            mUrlConnection.outputStream.also {
                it.write(inputText!!)
                it.close()
            };
            mUrlConnection.connect();
            val response = mUrlConnection.responseCode

            // Only exactly 200 succeeds, so a 201 ends as "Invalid response code:201".
            if (response == 200) {
                val inputStream = mUrlConnection.inputStream
                val responseString = readStream(inputStream)
                // A body without a "response" object throws and lands in the catch, while missing
                // fields inside it become empty strings through optString.
                JSONObject(responseString).getJSONObject("response").run {
                    result = TranslateItem(
                        optString("translatedText"),
                        optString("detectedSourceLanguage")
                    )
                }
                inputStream.close()
            } else {
                mException = kotlin.Exception("Invalid response code:$response")
            }
        } catch (e: Exception) {
            mException = e
        } finally {
            mUrlConnection.disconnect()
        }
        return result
    }

    private fun getTranslatedText(url: String): TranslateItem {
        var result = TranslateItem("", "")
        try {
            mUrlConnection =
                (URL(url).openConnection() as HttpsURLConnection).also {
                    it.requestMethod = "POST"
                    it.setRequestProperty("Connection", "Keep-Alive")
                    it.setRequestProperty("Content-Type", "application/json")
                }
            // A null inputText is sent as an empty body instead of failing.
            val inputText = (inputText ?: "").toByteArray()
            mUrlConnection.outputStream.also {
                it.write(inputText)
                it.close()
            };
            mUrlConnection.connect();
            val response = mUrlConnection.responseCode
            if (response == 200) {
                val inputStream = mUrlConnection.inputStream
                val responseString = readStream(inputStream)
                JSONObject(responseString).getJSONObject("response").run {
                    result = TranslateItem(
                        optString("translatedText"),
                        optString("detectedSourceLanguage")
                    )
                }
                inputStream.close()
            } else {
                mException = kotlin.Exception("Invalid response code:$response")
            }
            // Disconnecting here and again in the catch covers both outcomes.
            mUrlConnection.disconnect()
        } catch (e: Exception) {
            mException = e
            mUrlConnection.disconnect()
        }
        return result
    }

    /**
     * Reads the whole body into one string and closes the reader through use.
     */
    private fun readStream(input: InputStream): String = input.bufferedReader().use { it.readText() }

    /**
     * Exactly one of these is called per execution, on the main thread.
     */
    interface Callback {
        fun onSuccess(translateItem: TranslateItem)
        fun onError(e: Exception)
    }

}
