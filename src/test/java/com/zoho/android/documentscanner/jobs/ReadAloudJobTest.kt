package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

// Job: a subscriber's page text in the OCR text screen -> Read aloud -> the system's voice-data
// check passes -> play: Android's TextToSpeech speaks the page's text.
@RunWith(RobolectricTestRunner::class)
class ReadAloudJobTest {

    @Test
    fun thePageTextIsSpokenAloud() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Letter", 1)
        background {
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()
            page.textOcr = "Dear reader, the meeting is on Monday."
            PageHelper.updatePage(page)
            // The plan's feature row as the account sync stores it for a subscriber.
            runBlocking {
                DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()
                    .insert(FeatureMetaData(feature_id = "com.zoho.scanner.document.read", feature_enabled = true, end_date = -1L))
            }
        }

        val intent = Intent(app, TextOcrServiceActivity::class.java)
            .putExtra("DocumentID", document._id)
            .putExtra("DocumentName", document.documentName)
            .putExtra("TranslatePagePosition", 1)
        val activity = Robolectric.buildActivity(TextOcrServiceActivity::class.java, intent).setup().get()
        waitFor("the page text shown") { activity.findViewById<ViewPager2>(R.id.ocrPages).adapter?.itemCount?.takeIf { it == 1 } }

        activity.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.id_7f0a007b).performClick()
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.action)
        shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, Intent())
        waitFor("the speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() }

        activity.findViewById<View>(R.id.speech_play_n_pause).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Dear reader, the meeting is on Monday.", waitFor("the spoken text") { tts.lastSpokenText })
    }
}
