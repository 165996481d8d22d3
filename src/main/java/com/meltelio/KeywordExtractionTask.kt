/*
 * Runs keyword extraction off the main thread: the text goes to the shared TextRank in
 * TagSuggestionUtils, and each result's token is collected. onPostExecute then passes the list to
 * the listener.
 */
package com.meltelio

import android.os.AsyncTask
import android.text.TextUtils

class KeywordExtractionTask : AsyncTask<Void, Void, ArrayList<String>> {

    private val content: String?
    private val listener: TagSuggestionUtils.TagSuggestionListener

    constructor(_content: String?, listener: TagSuggestionUtils.TagSuggestionListener) {
        this.content = _content
        this.listener = listener
    }

    override fun doInBackground(vararg voids: Void?): ArrayList<String> {
        val keywords = ArrayList<String>()
        // Null or empty content, or a TextRank not yet built by initTextRank, yields an empty
        // list.
        if (!TextUtils.isEmpty(content)) {
            val vertices = TagSuggestionUtils.tr?.keywordExtraction(content)
            if (vertices != null) {
                for (vertex in vertices)
                    keywords.add(vertex.token)
            }
        }
        return keywords
    }

    override fun onPostExecute(result: ArrayList<String>?) {
        super.onPostExecute(result)
        listener.onFoundKeyWord(result!!)
    }
}
