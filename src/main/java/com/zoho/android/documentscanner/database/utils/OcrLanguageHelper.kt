/*
 * Builds and keeps the stored list of OCR languages by merging a built-in language table with a
 * list fetched from the server, then hands the stored result to a listener. fetchLanguages is the
 * entry point. When online, it enqueues a server request whose success callback rebuilds the local
 * rows, appends new server languages and saves them. When offline or on failure, it only rebuilds
 * the local rows. Every path ends in sendLoadedLanguageAsResult, which reads the rows back through
 * getAllLanguages. DAO calls go through the DocScannerDatabase singleton with safe calls, so a
 * missing database turns reads into null and writes into no-ops.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.serverapis.ApiManager
import com.zoho.android.documentscanner.serverapis.callbacks.LanguageListCallback
import com.zoho.android.documentscanner.serverapis.listeners.LanguageListListener
import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import java.util.TimeZone

class OcrLanguageHelper {
    /**
     * Called once per fetchLanguages call with the stored list, which may be null.
     */
    interface LanguageLoaderListener {
        fun onLanguageLoaded(languageList: List<OcrLanguage>?)
    }

    private val ocrList: OcrLanguageUtils by lazy { OcrLanguageUtils() }

    fun fetchLanguages(listener: LanguageLoaderListener) {
        val context: Context = DocScanApplication.getContext()
        // India is assumed when the default time zone's display name or id matches, or when the
        // default locale's language or country equals "IN", ignoring case. The flag decides in
        // loadLocalLanguages whether only names also found in mlKitLanguageList are kept.
        val isInAsiaKolkata = "India Standard Time" == TimeZone.getDefault().displayName || "Asia/Kolkata" == TimeZone.getDefault().id
        val isIndianLocale = Locale.getDefault().language.equals("IN", ignoreCase = true) || Locale.getDefault().country.equals("IN", ignoreCase = true)
        val isIndian = isInAsiaKolkata || isIndianLocale

        if (InternetStateReceiver.isConnected(context)) {
            val apiManager = ApiManager(context)
            val languageListListener: LanguageListListener = object : LanguageListListener {
                override fun onSuccess(languageListResponse: LanguageListResponse) {
                    val ocrLanguages = languageListResponse.languages
                    if (ocrLanguages != null) {
                        val ocrLanguage = runBlocking(Dispatchers.IO) {
                            getSelectedLanguages()
                        }
                        // The first row from getSelectedLanguages is taken as the current choice;
                        // its zLabsCode is compared below with each server languageCode.
                        val currentLanguageCode = if (ocrLanguage.isNullOrEmpty()) null else ocrLanguage[0]
                        // Rebuilds the local rows first, so the read below sees the rebuilt list
                        // before server entries are appended to it.
                        loadLocalLanguages(this@OcrLanguageHelper, isIndian)

                        val ocrLanguageEntities: MutableList<OcrLanguage> = runBlocking(Dispatchers.IO) {
                            getAllLanguages()
                        } ?: ArrayList()
                        var index = 0
                        while (index < ocrLanguages.size) {
                            val ocrLanguage = ocrLanguages[index]
                            val selected =
                                currentLanguageCode != null && ocrLanguage.languageCode == currentLanguageCode.zLabsCode

                            // The id is the list's size plus the loop index at that iteration;
                            // with 10 local rows, the first server language gets 10. Server
                            // entries pass true as the fourth argument and keep their server code,
                            // while local rows pass false and null.
                            val language = OcrLanguage(
                                ocrLanguageEntities.size + index,
                                ocrLanguage.languageName,
                                selected,
                                true,
                                ocrLanguage.languageCode
                            )

                            // Skips any server language whose name already has a stored row, so
                            // names are not added twice; the !! throws if the server sent a null
                            // name.
                            val localLanguage = runBlocking(Dispatchers.IO) {
                                getLanguageByName(language.languageName!!)
                            }
                            if (localLanguage == null) {
                                ocrLanguageEntities.add(language)
                            }
                            index++
                        }

                        // The whole list, including the rebuilt local rows, is passed to insert
                        // again.
                        saveLanguageList(ocrLanguageEntities)
                        sendLoadedLanguageAsResult(listener)
                    } else {
                        Log.logDebug("OcrLanguages", "Language fetched is null")
                        loadLocalLanguages(this@OcrLanguageHelper, isIndian)
                        sendLoadedLanguageAsResult(listener)
                    }
                }

                // A failed request falls back to the built-in table, so the listener is still
                // called.
                override fun onFailure(errorCode: Int?, message: String?) {
                    Log.logDebug(
                        "OcrLanguages",
                        "Language Fetch failed - $errorCode and $message"
                    )
                    loadLocalLanguages(this@OcrLanguageHelper, isIndian)
                    sendLoadedLanguageAsResult(listener)
                }
            }

            // This throws if createUnauthSyncApi returns null.
            val folderService = apiManager.getApiClient().createUnauthSyncApi(null)!!
            folderService.getOcrLanguages().enqueue(LanguageListCallback(languageListListener))
        } else {
            // Offline path: no request is made and only the built-in table is stored.
            loadLocalLanguages(this, isIndian)
            sendLoadedLanguageAsResult(listener)
        }
    }


    /**
     * Blocks until the rows are read on the IO dispatcher, then passes them on; the listener gets
     * null when the database is unavailable.
     */
    fun sendLoadedLanguageAsResult(listener: LanguageLoaderListener) {
        val ocrLanguages = runBlocking(Dispatchers.IO) {
            getAllLanguages()
        }
        listener.onLanguageLoaded(ocrLanguages)
    }


    /**
     * Clears through the DAO before flagging and writing the given language, so this update is the
     * last write; returns silently if the database or DAO is missing.
     */
    suspend fun updateSelectedLanguage(language: OcrLanguage) {
        val database = DocScannerDatabase.getOrCreateInstance() ?: return
        val dao = database.getOcrLanguageDao() ?: return
        dao.clearOcrLanguages()
        language.isSelected = true
        dao.updateOcrLanguage(language)
    }

    companion object {
        /**
         * Reads getSelectedOcrLanguages, drops null rows and returns a mutable copy, which
         * loadLocalLanguages clears and fetchLanguages appends to.
         */
        fun getAllLanguages(): MutableList<OcrLanguage>? =
            DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.getSelectedOcrLanguages()?.filterNotNull()?.toMutableList()

        fun getLanguageByName(languageName: String): OcrLanguage? =
            DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.getOcrLanguageByName(languageName)

        fun queryLanguages(query: String?): List<OcrLanguage>? =
            DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.getOcrLanguagesByName(query)?.filterNotNull()

        /**
         * Returns getAllOcrLanguages unfiltered; callers use only its first element, as the
         * current choice.
         */
        fun getSelectedLanguages(): List<OcrLanguage>? =
            DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.getAllOcrLanguages()


        /**
         * Remembers the current choice, deletes every row, then rebuilds the list from the
         * built-in tables and saves it. Earlier server rows are therefore gone until
         * fetchLanguages adds them back.
         */
        fun loadLocalLanguages(ocrLanguageHelper: OcrLanguageHelper, isIndianPackage: Boolean) {
            val languageList = runBlocking(Dispatchers.IO) {
                getAllLanguages()
            }

            // Get the selected language
            val ocrLanguage = runBlocking(Dispatchers.IO) {
                getSelectedLanguages()
            }
            val selectedLanguage = if (ocrLanguage.isNullOrEmpty()) null else ocrLanguage[0]

            // Clear the database before inserting new values
            runBlocking(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.deleteAllOcrLanguages()
            }

            // Clearing leaves the list empty or null, so the rebuild below runs on every call.
            languageList?.clear()
            if (languageList.isNullOrEmpty()) {
                val localLanguageList: MutableList<OcrLanguage> = ArrayList()
                val taskList: MutableList<String> = ArrayList()

                // taskList starts with every mlKitLanguageList name. Names matched in the loop are
                // removed, so what remains has no entry in getLanguageList.
                taskList.addAll(ocrLanguageHelper.ocrList.mlKitLanguageList)

                // A row is selected when its code matches the remembered choice, or matches
                // defaultEnglish when there is none. With isIndianPackage, only names also in
                // taskList are kept; otherwise every entry is kept.
                for ((languageCode, language) in ocrLanguageHelper.ocrList.getLanguageList) {
                    val selected = if (selectedLanguage != null) {
                        languageCode == selectedLanguage.languageCode
                    } else {
                        languageCode == OcrLanguageUtils.defaultEnglish
                    }

                    val containsInList = taskList.contains(language)

                    if (isIndianPackage) {
                        if (containsInList) {
                            localLanguageList.add(OcrLanguage(languageCode, language, selected, false, null))
                            taskList.remove(language)
                        }
                    } else {
                        if (containsInList) {
                            taskList.remove(language)
                        }
                        localLanguageList.add(OcrLanguage(languageCode, language, selected, false, null))
                    }
                }


                if (taskList.isNotEmpty()) {
                    for (language in taskList) {
                        // Each leftover name gets the last key of getLanguageList plus 5; if that
                        // key is 40, every leftover gets 45.
                        val code = ocrLanguageHelper.ocrList.getLanguageList.keys.last() + 5
                        val selected = if (selectedLanguage != null) {
                            code == selectedLanguage.languageCode
                        } else {
                            code == OcrLanguageUtils.defaultEnglish
                        }
                        localLanguageList.add(OcrLanguage(code, language, selected, false, null))
                    }
                }

                saveLanguageList(localLanguageList)
            }
        }


        /**
         * A null list writes nothing; the call blocks until the insert finishes.
         */
        fun saveLanguageList(languageList: List<OcrLanguage>?) {
            runBlocking(Dispatchers.IO) {
                languageList?.let {
                    DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.insertOcrLanguages(it)
                }
            }
        }

        fun updateLanguage(language: OcrLanguage) {
            // Launches on a new IO scope and returns at once, so the write may not have finished
            // when the caller continues.
            CoroutineScope(Dispatchers.IO).launch {
                DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.updateOcrLanguage(language)
            }
        }

        fun updateLanguageSelection(langCode: Int) {
            CoroutineScope(Dispatchers.IO).launch {
                // Removes the row matching langCode through deleteOcrLanguage; like
                // updateLanguage, it returns before the write completes.
                DocScannerDatabase.getOrCreateInstance()?.getOcrLanguageDao()?.deleteOcrLanguage(langCode)
            }
        }
    }
}
