/*
 * Handles the reply to a language-list request. If it carries languages, an IO coroutine appends
 * them to the locally loaded list and flags the entry matching the first selected language. It
 * then saves that list and reports the loaded languages to the listener. Otherwise, and on
 * failure, it falls back to loadTranslationList.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.serverapis.listeners.LanguageListListener
import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LanguageHelperFetchTranslationList1(
    private val helper: LanguageHelper,
    private val listener: LanguageHelper.TranslateLangListener,
    private val context: Context,
    private val isZohoUser: Ref.BooleanRef
) : LanguageListListener {

    override fun onSuccess(res: LanguageListResponse) {
        res.languages?.let {
            CoroutineScope(Dispatchers.IO).launch {

                val languages = helper.loadLanguages()
                // With no selection, every entry with a non-null code gets false as the last
                // Language argument.
                val selectedLanguage = helper.selectedLanguages()?.firstOrNull()

                res.languages?.forEach {
                    languages?.add(
                        Language(
                            it.languageCode, it.languageName, it.isTranslatable,
                            selectedLanguage?.languageCode == it.languageCode
                        )
                    )
                }

                val languageList = languages!!
                // runBlocking makes the insert finish before the delay and the result callback.
                runBlocking(Dispatchers.IO) { LanguageHelperSaveLanguageList1(languageList)() }
                delay(500)
                helper.sendLoadedLanguageAsResult(listener)
            }
        } ?: CoroutineScope(Dispatchers.IO).launch {
            helper.loadTranslationList(context, isZohoUser.element, listener)
        }
    }

    override fun onFailure(code: Int?, message: String?) {

        // The code and message are ignored; isZohoUser is read when the failure arrives, not when
        // this listener was built.
        CoroutineScope(Dispatchers.IO).launch { helper.loadTranslationList(context, isZohoUser.element, listener) }
    }
}
