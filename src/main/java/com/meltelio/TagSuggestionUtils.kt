/*
 * Holds one lazily built TextRank, loaded from two raw stopword resources, and starts keyword
 * tasks that use it.
 */
package com.meltelio

import android.content.Context
import com.zoho.android.documentscanner.R
import java.io.InputStream

class TagSuggestionUtils {

    companion object {
        internal var tr: TextRank? = null
        fun initTextRank(context: Context) {
            // initTextRank must run before keywords can be found; later calls keep the existing
            // instance.
            if (tr == null) {
                val stopwords: InputStream = context.resources.openRawResource(R.raw.stopwords)
                val extendedStopWords: InputStream = context.resources.openRawResource(R.raw.extended_stopwords)
                tr = TextRank(stopwords, extendedStopWords)
            }
        }

        fun getKeyWordsFromContent(content: String?, listener: TagSuggestionListener) {
            // Each call starts a new task, and the listener receives the keywords once it
            // finishes.
            KeywordExtractionTask(content, listener).execute()
        }
    }

    interface TagSuggestionListener {
        fun onFoundKeyWord(keywords: ArrayList<String>)
    }
}
