/*
 * Gson type token for reading JSON as ZSSDKIntentResultData; h0 uses it.
 */
package com.zoho.sign.sdk.extension

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.util.ZSSDKIntentResultData

class ResultDataToken : TypeToken<ZSSDKIntentResultData>()
