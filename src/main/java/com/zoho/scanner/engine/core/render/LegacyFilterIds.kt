/*
 * Translates between stored integer filter ids and Filter values. toFilter folds several ids onto
 * each filter, while toId gives back one id per filter, so a round trip normalizes: 13 becomes
 * GRAYSCALE, then 2.
 */
package com.zoho.scanner.engine.core.render

/**
 * Filter ids persisted by earlier versions, mapped onto [Filter]. Unknown ids, including
 * [CLEAN_PAGE], fall back to [Filter.AUTO].
 */
object LegacyFilterIds {
    const val ORIGINAL = 1
    const val GREY = 2
    const val BLACK_WHITE = 3
    private const val OPEN_CV_BW = 10
    const val AUTO_COLOR = 11
    private const val GRAYSCALE = 13
    private const val IOS_BW = 17
    private const val IOS_BW2 = 18
    private const val IOS_GRAYSCALE = 19
    const val CLEAN_PAGE = 24

    fun toFilter(id: Int): Filter = when (id) {
        ORIGINAL -> Filter.ORIGINAL
        GREY, GRAYSCALE, IOS_GRAYSCALE -> Filter.GRAYSCALE
        BLACK_WHITE, OPEN_CV_BW, IOS_BW, IOS_BW2 -> Filter.DOCUMENT_BW
        else -> Filter.AUTO
    }

    /**
     * With no else branch, this when must cover every Filter, so adding an enum value fails to
     * compile until it gets an id here.
     */
    fun toId(filter: Filter): Int = when (filter) {
        Filter.ORIGINAL -> ORIGINAL
        Filter.GRAYSCALE -> GREY
        Filter.DOCUMENT_BW -> BLACK_WHITE
        Filter.AUTO -> AUTO_COLOR
    }
}
