/*
 * Runs keyword extraction on an invoice text and on an empty string. The helper makes the
 * extraction finish within the call, so the listener's result can be read right away.
 */
package com.meltelio

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.util.concurrent.Executor

/** Tag keywords of a page's text: TextRank over the words that are not stop words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagSuggestionUtilsTest {

    private fun keywordsOf(text: String?): ArrayList<String> {
        // Any AsyncTask the extraction starts runs on the calling thread instead of waiting in
        // Robolectric's paused executor.
        ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
        var found: ArrayList<String>? = null
        TagSuggestionUtils.getKeyWordsFromContent(text, object : TagSuggestionUtils.TagSuggestionListener {
            override fun onFoundKeyWord(keywords: ArrayList<String>) {
                found = keywords
            }
        })
        // Idling the main looper delivers results posted back to it before found is read. If the
        // listener never ran, found!! fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        return found!!
    }

    @Test
    fun keywordsOfAPageLeaveOutStopWordsAndRankRepeatedTermsFirst() {
        // The TextRank model is set up with the application before any extraction runs.
        TagSuggestionUtils.initTextRank(RuntimeEnvironment.getApplication())

        val keywords = keywordsOf(
            "The invoice lists the amount due. Pay the invoice amount before the due date; " +
                "the invoice number is on the invoice."
        )

        assertTrue(keywords.isNotEmpty())
        // "invoice" occurs four times, more than any other word, so it is expected first.
        assertEquals("invoice", keywords[0])
        assertFalse(keywords.any { it == "the" || it == "before" || it == "is" })
        assertTrue(keywordsOf("").isEmpty())
    }
}
