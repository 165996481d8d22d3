/*
 * Holds one recipient language option: its display name, language code and flag text.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

@Keep
data class RecipientLanguageWithEmoji(val languageName: String, val languageCode: String, val flag: String)
