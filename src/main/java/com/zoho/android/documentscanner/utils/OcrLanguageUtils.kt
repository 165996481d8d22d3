/*
 * Translates between OCR language ids, stored language names and short language codes, and answers
 * which OCR path covers a language. The companion object does the lookups: it reads the OCR
 * language store through OcrLanguageHelper, mostly blocking the caller with runBlocking on
 * Dispatchers.IO, and maps names to codes and back with two fixed when tables. Instances add two
 * fixed lists, display names by id and the names checked for ML Kit support, and expose the
 * companion's answers as properties and functions, several of which return the same value. Nothing
 * is cached: every default-language check repeats the store query, so results follow the current
 * selection.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Each instance builds its own copies of the two lookup collections below, while the companion
 * functions need no instance and work on the store alone.
 */
class OcrLanguageUtils(val ocrType: editOcrType? = null) {

    /** What the caller runs OCR for. */
    enum class editOcrType { ImageToText }

    /**
     * Numeric language ids, used here only as keys of getLanguageList; they must stay declared
     * above getLanguageList, because its initializer reads them and property initializers run top
     * to bottom.
     */
    private val ISLangOpt_Chinese_Simp: Int = 5
    private val ISLangOpt_Chinese_Trad: Int = 6
    /**
     * The only public id in this block; it holds 11, the same value as DEFAULT_ENGLISH in the
     * companion object, which the store lookups fall back to.
     */
    val ISLangOpt_English: Int = 11
    private val ISLangOpt_Japanese: Int = 22
    private val ISLangOpt_Korean: Int = 23
    private val ISLangOpt_Vietnamese: Int = 45
    private val ISLangOpt_Danish: Int = 46
    private val ISLangOpt_Dutch: Int = 47
    private val ISLangOpt_Finnish: Int = 48
    private val ISLangOpt_French: Int = 49
    private val ISLangOpt_German: Int = 50
    private val ISLangOpt_Italian: Int = 52
    private val ISLangOpt_Norwegian: Int = 53
    private val ISLangOpt_Portuguese: Int = 54
    private val ISLangOpt_Spanish: Int = 55
    private val ISLangOpt_Swedish: Int = 56
    private val ISLangOpt_Malay: Int = 57
    private val ISLangOpt_Indonesian: Int = 58
    private val ISLangOpt_Russia: Int = 59
    private val ISLangOpt_Greek: Int = 60
    private val ISLangOpt_Hungarian: Int = 61
    private val ISLangOpt_Bulgarian: Int = 62
    private val ISLangOpt_Czech: Int = 63
    private val ISLangOpt_Icelandic: Int = 64
    private val ISLangOpt_Irish: Int = 65
    private val ISLangOpt_Afrikaans: Int = 66
    private val ISLangOpt_Albanian: Int = 67
    private val ISLangOpt_Basque: Int = 68
    private val ISLangOpt_Catalan: Int = 69
    private val ISLangOpt_Croatian: Int = 70
    private val ISLangOpt_Estobnian: Int = 71
    private val ISLangOpt_Latin: Int = 72
    private val ISLangOpt_Latvian: Int = 73
    private val ISLangOpt_Lithuanian: Int = 74
    private val ISLangOpt_Polish: Int = 75
    private val ISLangOpt_Macedonian: Int = 76
    private val ISLangOpt_Ukrainian: Int = 77
    private val ISLangOpt_SerbianLatin: Int = 78
    private val ISLangOpt_SerbianCyrillic: Int = 79
    private val ISLangOpt_Romanian: Int = 80
    private val ISLangOpt_Slovak: Int = 81
    private val ISLangOpt_Slovenian: Int = 82
    private val ISLangOpt_Swanhili: Int = 83
    private val ISLangOpt_Turkish: Int = 85
    private val ISLangOpt_Welsh: Int = 86
    private val ISLangOpt_Maltese: Int = 87
    private val ISLangOpt_HaitianCreole: Int = 88
    private val ISLangOpt_Galician: Int = 89
    private val ISLangOpt_Filipino: Int = 90
    private val ISLangOpt_BelarussianLatin: Int = 91
    private val ISLangOpt_BelarussianCyrillic: Int = 92
    private val ISLangOpt_AzerbaijaniLatin: Int = 93
    private val ISLangOpt_AzerbaijaniCyrillic: Int = 94
    private val ISLangOpt_Armenian: Int = 95
    private val ISLangOpt_Esperanto: Int = 96

    /**
     * The store reads below block the calling thread with runBlocking until the IO dispatcher
     * finishes the query, so a call from the main thread waits for the whole query.
     */
    companion object {

        /**
         * Fallback id used when nothing is selected; it must equal ISLangOpt_English so that both
         * refer to the same store row.
         */
        private const val DEFAULT_ENGLISH = 11
        /**
         * Read-only access to the fallback id for code outside this object.
         */
        val defaultEnglish: Int
            get() = DEFAULT_ENGLISH;

        /**
         * The first language selected in the OCR language store, or English when none is.
         */
        fun getDefaultLanguageId(): Int = runBlocking(Dispatchers.IO) {
            // Only the first selected row counts; a null or empty selection falls through the
            // Elvis operator to 11, so with no selection the default is English.
            OcrLanguageHelper.getSelectedLanguages()?.firstOrNull()?.languageCode ?: DEFAULT_ENGLISH
        }

        /** True when the store holds the default English row, which the offline OCR reads. */
        fun isZlabsLanguageAvailable(): Boolean = isZlabsLanguage()

        /** Fills the OCR language store, from the server when online and from the local list otherwise. */
        fun loadTrainedLanguages() {
            // Starts the helper's fetch; the listener discards the list it is handed, so callers
            // see the outcome only through later store reads such as getDefaultLanguageId.
            OcrLanguageHelper().fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
                override fun onLanguageLoaded(languageList: List<com.zoho.android.documentscanner.database.model.OcrLanguage>?) {}
            })
        }

        /**
         * Resolves an id in two steps: the store row for that id supplies a languageName, which
         * getLanguageCodeFromName turns into a code, e.g. a row for 11 named English yields en.
         * This store read is not wrapped in runBlocking, so it runs directly on the caller's
         * thread.
         */
        fun getLanguageCodeById(id: Int): String {
            val langName = OcrLanguageHelper.queryLanguages(id.toString())
            // An id with no rows falls back to the name English and so returns en; when several
            // rows match, only the first is used.
            return getLanguageCodeFromName((if (!langName.isNullOrEmpty()) langName[0].languageName else "English").toString())
        }


        /**
         * Maps a store language name to a short code by exact, case-sensitive match; any name not
         * listed, including display strings from getLanguageList such as Russian or
         * Chinese(Simplified), returns en through the else branch.
         */
        fun getLanguageCodeFromName(languageName: String): String {
            // Some names share one code, e.g. SerbianCyrillic and SerbianLatin both give sr,
            // AzerbaijaniLatin and AzerbaijaniCyrillic both give az, and the two Belarussian names
            // both give Be, so the code alone cannot tell those names apart.
            return when (languageName) {
                "Croatian" -> {
                    "hr"
                }

                "Catalan" -> {
                    "ca"
                }

                "Korean" -> {
                    "ko"
                }

                "ChineseTraditional" -> {
                    "zh-Hant"
                }

                "Polish" -> {
                    "pl"
                }

                "Russia" -> {
                    "ru"
                }

                "Slovak" -> {
                    "sk"
                }

                "Maltese" -> {
                    "mt"
                }

                "Telugu" -> {
                    "te"
                }

                "Marathi" -> {
                    "mr"
                }

                "Vietnamese" -> {
                    "vi"
                }

                "Norwegian" -> {
                    "no"
                }

                "Galician" -> {
                    "ga"
                }

                "Hungarian" -> {
                    "hu"
                }

                "Indonesian" -> {
                    "id"
                }

                "Slovenian" -> {
                    "sl"
                }

                "Portuguese" -> {
                    "pt"
                }

                "Armenian" -> {
                    "ar"
                }

                "Lithuanian" -> {
                    "lt"
                }

                "Gujarati" -> {
                    "gu"
                }

                "SerbianCyrillic" -> {
                    "sr"
                }

                "Bulgarian" -> {
                    "bg"
                }

                "Japanese" -> {
                    "jp"
                }

                "Filipino" -> {
                    "fi"
                }

                "Ukrainian" -> {
                    "uk"
                }

                "Italian" -> {
                    "it"
                }

                "Spanish" -> {
                    "es"
                }

                "Assamese" -> {
                    "as"
                }

                "Swanhili" -> {
                    "sw"
                }

                "Malayalam" -> {
                    "ml"
                }

                "Romanian" -> {
                    "ro"
                }

                "Swedish" -> {
                    "sw"
                }

                "English" -> {
                    "en"
                }

                "Czech" -> {
                    "cs"
                }

                "Dutch" -> {
                    "nl"
                }

                "Greek" -> {
                    "el"
                }

                "Hindi" -> {
                    "hi"
                }

                "Irish" -> {
                    "ga"
                }

                "Latin" -> {
                    "lt"
                }

                "Malay" -> {
                    "ms"
                }

                "Oriya" -> {
                    "or"
                }

                "Tamil" -> {
                    "ta"
                }

                "Welsh" -> {
                    "cy"
                }

                "Icelandic" -> {
                    "is"
                }

                "ChineseSimplified" -> {
                    "zh-Hans"
                }

                "HaitianCreole" -> {
                    "ha"
                }

                "Turkish" -> {
                    "tr"
                }

                "Kannada" -> {
                    "ka"
                }

                "AzerbaijaniLatin" -> {
                    "az"
                }

                "SerbianLatin" -> {
                    "sr"
                }

                "Finnish" -> {
                    "fi"
                }

                "BelarussianCyrillic" -> {
                    "Be"
                }

                "Afrikaans" -> {
                    "af"
                }

                "AzerbaijaniCyrillic" -> {
                    "az"
                }

                "Punjabi" -> {
                    "pa"
                }

                "Bengali" -> {
                    "bn"
                }

                "Estobnian" -> {
                    "et"
                }

                "Albanian" -> {
                    "sq"
                }

                "Latvian" -> {
                    "lv"
                }

                "Macedonian" -> {
                    "mk"
                }

                "Basque" -> {
                    "eu"
                }

                "Esperanto" -> {
                    "ep"
                }

                "Danish" -> {
                    "da"
                }

                "Sanskrit" -> {
                    "sa"
                }

                "BelarussianLatin" -> {
                    "Be"
                }

                "French" -> {
                    "fr"
                }

                "German" -> {
                    "de"
                }

                else -> {
                    "en"
                }
            }
        }

        /**
         * Reverses getLanguageCodeFromName for the codes it lists and returns English for anything
         * else. Where several names share a code it returns only one of them, so a round trip can
         * change the name, e.g. SerbianCyrillic to sr and back to SerbianLatin.
         */
        fun getLanguageNameFromCode(languageCode: String): String {
            // Matching is exact and case-sensitive: Be maps to BelarussianLatin, but be or en-US
            // fall into else and give English.
            return when (languageCode) {
                "Be" -> {
                    "BelarussianLatin"
                }

                "af" -> {
                    "Afrikaans"
                }

                "ar" -> {
                    "Armenian"
                }

                "as" -> {
                    "Assamese"
                }

                "az" -> {
                    "AzerbaijaniLatin"
                }

                "bg" -> {
                    "Bulgarian"
                }

                "bn" -> {
                    "Bengali"
                }

                "ca" -> {
                    "Catalan"
                }

                "cs" -> {
                    "Czech"
                }

                "cy" -> {
                    "Welsh"
                }

                "da" -> {
                    "Danish"
                }

                "de" -> {
                    "German"
                }

                "el" -> {
                    "Greek"
                }

                "en" -> {
                    "English"
                }

                "ep" -> {
                    "Esperanto"
                }

                "es" -> {
                    "Spanish"
                }

                "et" -> {
                    "Estobnian"
                }

                "eu" -> {
                    "Basque"
                }

                "fi" -> {
                    "Finnish"
                }

                "fr" -> {
                    "French"
                }

                "ga" -> {
                    "Irish"
                }

                "gu" -> {
                    "Gujarati"
                }

                "ha" -> {
                    "HaitianCreole"
                }

                "hi" -> {
                    "Hindi"
                }

                "hr" -> {
                    "Croatian"
                }

                "hu" -> {
                    "Hungarian"
                }

                "id" -> {
                    "Indonesian"
                }

                "is" -> {
                    "Icelandic"
                }

                "it" -> {
                    "Italian"
                }

                "jp" -> {
                    "Japanese"
                }

                "ka" -> {
                    "Kannada"
                }

                "ko" -> {
                    "Korean"
                }

                "lt" -> {
                    "Latin"
                }

                "lv" -> {
                    "Latvian"
                }

                "mk" -> {
                    "Macedonian"
                }

                "ml" -> {
                    "Malayalam"
                }

                "mr" -> {
                    "Marathi"
                }

                "ms" -> {
                    "Malay"
                }

                "mt" -> {
                    "Maltese"
                }

                "nl" -> {
                    "Dutch"
                }

                "no" -> {
                    "Norwegian"
                }

                "or" -> {
                    "Oriya"
                }

                "pa" -> {
                    "Punjabi"
                }

                "pl" -> {
                    "Polish"
                }

                "pt" -> {
                    "Portuguese"
                }

                "ro" -> {
                    "Romanian"
                }

                "ru" -> {
                    "Russia"
                }

                "sa" -> {
                    "Sanskrit"
                }

                "sk" -> {
                    "Slovak"
                }

                "sl" -> {
                    "Slovenian"
                }

                "sq" -> {
                    "Albanian"
                }

                "sr" -> {
                    "SerbianLatin"
                }

                "sw" -> {
                    "Swedish"
                }

                "ta" -> {
                    "Tamil"
                }

                "te" -> {
                    "Telugu"
                }

                "tr" -> {
                    "Turkish"
                }

                "uk" -> {
                    "Ukrainian"
                }

                "vi" -> {
                    "Vietnamese"
                }

                "zh-Hans" -> {
                    "ChineseSimplified"
                }

                "zh-Hant" -> {
                    "ChineseTraditional"
                }

                else -> {
                    "English"
                }
            }
        }

        // Checks the default English language in the OCR language store
        fun isZlabsLanguage(): Boolean {
            // True only when the store query for id 11 returns at least one row; a null or empty
            // result counts as absent.
            return runBlocking(Dispatchers.IO) {
                !OcrLanguageHelper.queryLanguages(DEFAULT_ENGLISH.toString()).isNullOrEmpty()
            }
        }

        // Checks the given language id in the OCR language store
        fun isZlabsLanguage(langId: Int): Boolean {
            // The same check for any id, passed to the query as its decimal string; e.g.
            // isZlabsLanguage(59) is true only when the store has a row for 59.
            return runBlocking(Dispatchers.IO) {
                !OcrLanguageHelper.queryLanguages(langId.toString()).isNullOrEmpty()
            }
        }
    }

    /** Display names by language id. */
    val languageNames: Map<Int, String>
        get() = getLanguageList

    /**
     * The JVM getter name is changed because the default name, getDefaultLanguageCode, would clash
     * with the function of the same name and signature just below.
     */
    @get:JvmName("defaultLanguageCodeValue")
    val defaultLanguageCode: Int
        get() = getDefaultLanguageId()

    /**
     * Function form of the property; each call runs a fresh blocking store query.
     */
    fun getDefaultLanguageCode(): Int = defaultLanguageCode

    /**
     * Returns the default language id itself, such as 11, not a position in any list.
     */
    val selectedIndex: Int
        get() = defaultLanguageCode

    /**
     * Each read costs two blocking store queries: one to find the default id and one inside
     * isMlKitLanguage to read that id's name.
     */
    val isMlKitSupported: Boolean
        get() = isMlKitLanguage(defaultLanguageCode)

    /**
     * This and isMlKitLanguageAvailable both return isMlKitSupported unchanged.
     */
    fun isMlKitDefaultLanguage(): Boolean = isMlKitSupported

    fun isMlKitLanguageAvailable(): Boolean = isMlKitSupported

    /**
     * Looks up the current default id, then checks the store for a row with that id; with no
     * selection this becomes the check for id 11.
     */
    val isZlabsLanguageDefault: Boolean
        get() = OcrLanguageUtils.isZlabsLanguage(defaultLanguageCode)

    fun isZlabsDefaultLanguage(): Boolean = isZlabsLanguageDefault

    /**
     * These instance functions forward to the companion functions of the same name for callers
     * that hold an instance.
     */
    fun isZlabsLanguage(langId: Int): Boolean = OcrLanguageUtils.isZlabsLanguage(langId)

    fun getLanguageCodeById(id: Int): String = OcrLanguageUtils.getLanguageCodeById(id)

    fun getLanguageCodeFromName(languageName: String): String = OcrLanguageUtils.getLanguageCodeFromName(languageName)

    fun getLanguageNameFromCode(languageCode: String): String = OcrLanguageUtils.getLanguageNameFromCode(languageCode)

    /**
     * Compares the display names in getLanguageList with mlKitLanguageList by exact string; with
     * the lists as written, English appears in both, so the result is true. The runBlocking here
     * wraps only in-memory work.
     */
    fun mlKitHasLanguage(): Boolean {
        return runBlocking(Dispatchers.IO) {
            getLanguageList.values.any { mlKitLanguageList.contains(it) }
        }
    }

    /**
     * Only the first store row for the id is tested; when the id has no rows the result is false
     * without checking the list.
     */
    fun isMlKitLanguage(langId: Int): Boolean {
        return runBlocking(Dispatchers.IO) {
            val languages = OcrLanguageHelper.queryLanguages(langId.toString())
            !languages.isNullOrEmpty() && mlKitLanguageList.any { it == languages[0].languageName }
        }
    }

    /**
     * Matched by exact, case-sensitive string: isMlKitLanguage compares these with store names,
     * and mlKitHasLanguage compares them with getLanguageList display names.
     */
    val mlKitLanguageList: List<String> = mutableListOf(
        "Catalan",
        "Danish",
        "Dutch",
        "English",
        "Finnish",
        "French",
        "German",
        "Hungarian",
        "Italian",
        "Latin",
        "Norwegian",
        "Polish",
        "Portuguese",
        "Romanian",
        "Spanish",
        "Swedish",
        "Tagalog",
        "Turkish",
    )

    /**
     * Display names keyed by id, built once per instance as a HashMap, so iteration order does not
     * follow declaration order. Several names differ from the store names that
     * getLanguageCodeFromName expects, e.g. id 59 shows Russian, so pass store names, not these
     * strings, to the code lookups.
     */
    val getLanguageList: Map<Int, String> = hashMapOf(
        Pair(ISLangOpt_Chinese_Simp, "Chinese(Simplified)"),
        Pair(ISLangOpt_Chinese_Trad, "Chinese(Traditional)"),
        Pair(ISLangOpt_English, "English"),
        Pair(ISLangOpt_Japanese, "Japanese"),
        Pair(ISLangOpt_Korean, "Korean"),
        Pair(ISLangOpt_Danish, "Danish"),
        Pair(ISLangOpt_Dutch, "Dutch"),
        Pair(ISLangOpt_Finnish, "Finnish"),
        Pair(ISLangOpt_French, "French"),
        Pair(ISLangOpt_German, "German"),
        Pair(ISLangOpt_Italian, "Italian"),
        Pair(ISLangOpt_Norwegian, "Norwegian"),
        Pair(ISLangOpt_Portuguese, "Portuguese"),
        Pair(ISLangOpt_Spanish, "Spanish"),
        Pair(ISLangOpt_Swedish, "Swedish"),
        Pair(ISLangOpt_Russia, "Russian"),
        Pair(ISLangOpt_Hungarian, "Hungarian"),
        Pair(ISLangOpt_Malay, "Malaysian"),
        Pair(ISLangOpt_Indonesian, "Indonesian"),
        Pair(ISLangOpt_Greek, "Greek"),
        Pair(ISLangOpt_Vietnamese, "Vietnamese"),
        Pair(ISLangOpt_Bulgarian, "Bulgarian"),
        Pair(ISLangOpt_Czech, "Czech"),
        Pair(ISLangOpt_Icelandic, "Iceclandic"),
        Pair(ISLangOpt_Irish, "Irish"),
        Pair(ISLangOpt_Afrikaans, "African"),
        Pair(ISLangOpt_Albanian, "Albanian"),
        Pair(ISLangOpt_Basque, "Basque"),
        Pair(ISLangOpt_Catalan, "Catalan"),
        Pair(ISLangOpt_Croatian, "Croatian"),
        Pair(ISLangOpt_Estobnian, "Estonian"),
        Pair(ISLangOpt_Latin, "Latin"),
        Pair(ISLangOpt_Latvian, "Latvian"),
        Pair(ISLangOpt_Lithuanian, "Lithuanian"),
        Pair(ISLangOpt_Polish, "Polish"),
        Pair(ISLangOpt_Macedonian, "Macedonian"),
        Pair(ISLangOpt_Ukrainian, "Ukrainian"),
        Pair(ISLangOpt_SerbianLatin, "SerbianLatin"),
        Pair(ISLangOpt_SerbianCyrillic, "SerbianCyrillic"),
        Pair(ISLangOpt_Romanian, "Romanian"),
        Pair(ISLangOpt_Slovak, "Slovak"),
        Pair(ISLangOpt_Slovenian, "Slovenian"),
        Pair(ISLangOpt_Swanhili, "Swanhili"),
        Pair(ISLangOpt_Turkish, "Turkish"),
        Pair(ISLangOpt_Welsh, "Welsh"),
        Pair(ISLangOpt_Maltese, "Maltese"),
        Pair(ISLangOpt_HaitianCreole, "HaitianCreole"),
        Pair(ISLangOpt_Galician, "Galician"),
        Pair(ISLangOpt_Filipino, "Filipino"),
        Pair(ISLangOpt_BelarussianLatin, "Belarussian Latin"),
        Pair(ISLangOpt_BelarussianCyrillic, "Belarussian Cyrillic"),
        Pair(ISLangOpt_AzerbaijaniLatin, "AzerbaijaniLatin"),
        Pair(ISLangOpt_AzerbaijaniCyrillic, "AzerbaijaniCyrillic"),
        Pair(ISLangOpt_Armenian, "Armenian"),
        Pair(ISLangOpt_Esperanto, "Esperanto"),
    )
}
