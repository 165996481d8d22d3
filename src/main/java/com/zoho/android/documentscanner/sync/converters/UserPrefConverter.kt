/*
 * Applies a UserPrefResponse to local settings: the email and name templates, system and dark
 * theme, accent colour, and OCR and translate languages. Most null fields are skipped, but the two
 * theme flags count as on when non-null and off when null, so a missing flag turns that setting
 * off. UI theme changes run on the main dispatcher and are announced by a local broadcast.
 * Language lookups run on IO coroutines that this method does not wait for. Preference stores and
 * helpers are built lazily from the application context.
 */
package com.zoho.android.documentscanner.sync.converters

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UserPrefConverter {

    fun applyUserPrefResponse(userPrefResponse: UserPrefResponse) {

		val emailTemplate = userPrefResponse.emailTemplate
        emailTemplate?.let {
            appPrefs.setEmailTemplate(it)
        }

        // The raw template is logged, then rewritten by formatButtonText before it is stored.
        userPrefResponse.nameTemplate?.let { name ->
            Log.logDebug("DocScanSync", "Name Template : $name")
            val formattedName = name.formatButtonText()
            localPrefs.setNameTemplate(formattedName)
        }

        // Only presence counts: any non-null value enables the system theme, and null disables it.
        val isDeviceTheme = userPrefResponse.deviceThemeEnable != null
        // When the stored value already matches, nothing is saved, reapplied or broadcast.
        if (userPrefs.isUseSystemTheme != isDeviceTheme) {

            userPrefs.saveBoolean("useSystemTheme", isDeviceTheme)
            // setDefaultNightMode changes the UI, so it runs on the main dispatcher; this
            // coroutine is fire-and-forget and may run after the method returns.
            CoroutineScope(Dispatchers.Main).launch {

                if (isDeviceTheme) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    // Without the system theme, the stored dark-theme flag picks night mode on or
                    // off.
                    if (userPrefs.isDarkTheme) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }

                LocalBroadcastManager.getInstance(DocScanApplication.context)
                    .sendBroadcast(Intent("com.zoho.android.docscanner.theme.resultBroadcast"))
            }
        }

        // Uses the same presence rule as the system-theme flag.
        val isDarkTheme = userPrefResponse.nightmodeEnable != null
        if (userPrefs.isDarkTheme != isDarkTheme) {

            userPrefs.setDarkTheme(isDarkTheme)
            // Under the system theme, night mode follows the device, so only the stored flag
            // changes and no mode is set or broadcast.
            if (!userPrefs.isUseSystemTheme) {
                CoroutineScope(Dispatchers.Main).launch {

                    if (isDarkTheme) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    LocalBroadcastManager.getInstance(DocScanApplication.context)
                        .sendBroadcast(Intent("com.zoho.android.docscanner.theme.resultBroadcast"))
                }
            }
        }

        userPrefResponse.themeCode?.let {
            // toThemeColor maps every unknown code to the default colour, so an unrecognised code
            // compares against and stores that default.
            if (appPrefs.getThemePreference() != it.toThemeColor()) {
                appPrefs.setThemePreference(it.toThemeColor())
                // A sticky post lets subscribers that register later still receive the change.
                EventBus.getDefault().postSticky("themeChanged")
            }
        }


        // The code is turned into a language name and then looked up by that name; if the lookup
        // returns null, the selection stays unchanged.
        userPrefResponse.ocrLanguage?.let { code ->
            val language = OcrLanguageUtils.getLanguageNameFromCode(code)
            CoroutineScope(Dispatchers.IO).launch {
                OcrLanguageHelper.getLanguageByName(language)?.let {
                    ocrLanguageHelper.updateSelectedLanguage(it)
                }
            }
        }

        userPrefResponse.translateLanguage?.let { code ->

            CoroutineScope(Dispatchers.IO).launch {
               // If the database, the DAO or the matching row is null, nothing is saved; otherwise
               // the row's own languageCode is stored.
               DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.getByCode(code)?.let {
                    languageHelper.saveSelectedLanguage(it.languageCode)
                }
            }
        }

    }

    /**
     * Only these six exact codes get a '#' prefix; anything else, including lowercase forms, falls
     * back to #2979FF.
     */
    private fun String.toThemeColor(): String {
        return when (this) {
            "E53935" -> "#E53935"
            "3043BF" -> "#3043BF"
            "AE30D1" -> "#AE30D1"
            "E04E7B" -> "#E04E7B"
            "FF7900" -> "#FF7900"
            "00BF62" -> "#00BF62"
            else -> "#2979FF"
        }
    }

	/**
	 * Converts a name template into its stored form: the text of each <tag> is followed by "%d$".
	 * */

    private fun String.formatButtonText(): String {

        // prevIndex marks where the next uncopied plain run starts; startIndex stays -1 until a
        // marker is handled, so a string with no tags is copied whole at the end.
        var prevIndex = 0
        var startIndex = -1
        var plain = ""

        var isOpen = false
        // Example: "Scan <Date> x" copies "Scan " at '<', adds "Date%d$" at '>', then the tail
        // adds " x", giving "Scan Date%d$ x"; "<A>-<B>" gives "A%d$-B%d$".
        for ((i, element) in withIndex()) {
            // A space while a tag is open ends the tag, so the '<' and the text up to the space
            // stay as plain text instead of becoming a placeholder.
            if (isOpen && element == ' ') {
                plain += subSequence(startIndex, i + 1)
                isOpen = false
                startIndex = i + 1
                prevIndex = i + 1
            }

            when (element) {
                '<' -> {
                    plain += subSequence(prevIndex, i)
                    isOpen = true
                    prevIndex = i + 1
                }
                '>' -> {
                    if (isOpen) {

                        isOpen = false
                        // An empty tag "<>" adds no placeholder.
                        if (prevIndex != i) {
                            plain += substring(prevIndex, i) + "%d$"
                        }
                        prevIndex = i + 1
                    } else {
                        // A '>' with no open tag stays in place and is copied later as plain text,
                        // so "a>b" returns unchanged.
                        continue
                    }
                }
                else -> continue
            }
            // Reached only after '<' or a '>' that closes a tag; every other character skips this
            // line through continue.
            startIndex = i
        }

        // Copies the text after the last marker; a string ending in a closing '>' adds nothing
        // here, and an empty string returns "".
        if (startIndex < length - 1) {
            plain += subSequence(startIndex + 1, length)
        }
        return plain
    }

    /**
     * The stores below are created on first use from the application context, so none is built
     * until applyUserPrefResponse needs it.
     */
    private val localPrefs: LocalPrefs by lazy {
        LocalPrefs(DocScanApplication.context)
    }

    private val appPrefs: AppPreferences by lazy {
        AppPreferences(DocScanApplication.context)
    }

    private val userPrefs: UserPreferences by lazy {
        UserPreferences(DocScanApplication.context)
    }
	
	/**
	 * Both language helpers are used only inside the IO coroutines of applyUserPrefResponse.
	 */
	private val languageHelper: LanguageHelper by lazy {
        LanguageHelper()
    }

    private val ocrLanguageHelper: OcrLanguageHelper by lazy {
        OcrLanguageHelper()
    }
}
