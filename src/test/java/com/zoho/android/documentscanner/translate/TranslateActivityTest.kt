package com.zoho.android.documentscanner.translate

import android.content.Intent
import android.widget.TextView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// The translate screen opens (as the OCR text screen opens it) on the page the user was reading,
// with the OCR language named as the source.
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {

    @Test
    fun opensOnThePageBeingRead() {
        startProviders()
        val pages = arrayListOf(Page(unique_name = "a", textOcr = "Hello"), Page(unique_name = "b", textOcr = "World"))
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateActivity::class.java)
            .putExtra("TranslateText", pages)
            .putExtra("TranslatePagePosition", 2)
            .putExtra("ocrLanguage", "English")
        val activity = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("2/2", activity.findViewById<TextView>(R.id.translatePageCount).text.toString())
        assertEquals("'English'", activity.findViewById<TextView>(R.id.srcLanguage).text.toString())
    }
}
