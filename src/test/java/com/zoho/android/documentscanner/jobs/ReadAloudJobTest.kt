package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

// Job: a subscriber's page text in the OCR text screen or the document editor's OCR tab (there
// recognized from the page's photo) -> Read aloud -> the system's voice-data check passes -> play:
// Android's TextToSpeech speaks the page's text.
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

    // The document editor's OCR tab, from the home list: on a page without text, play ends the
    // reading; on the next page it speaks that page's text.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOcrTabReadsThePageShown() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        // A blank first page and a printed second one.
        val document = savedDocument(app, "Letter", 2, listOf(emptyList(), listOf("Yours sincerely, the committee.")))
        background {
            runBlocking {
                DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()
                    .insert(FeatureMetaData(feature_id = "com.zoho.scanner.document.read", feature_enabled = true, end_date = -1L))
            }
        }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.ocr.performClick()
        val ocr = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.takeIf { it.view != null } }
        val tab = ocr.requireView()
        val pager = tab.findViewById<ViewPager2>(R.id.ocrPages)
        // Both pages, without text, are recognized once (the first has none) and the pages reloaded
        // (the run may end before the pages are first seen: it is waited for by its state).
        waitFor("the recognition run") { true.takeIf { ocr.ocrFileDetailList.size == 2 && !ocr.progressBar.isShowing } }
        waitFor("the pages shown") { pager.adapter?.takeIf { it.itemCount == 2 } }
        val bar = tab.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation)
        val readAloud = bar.findViewById<View>(R.id.menu_read_out_loud)
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)

        readAloud.performClick()
        val check = shadowOf(editor).nextStartedActivityForResult
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.action)
        shadowOf(editor).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, Intent())
        val tts = shadowOf(waitFor("the speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() })
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the device's engine reports it is ready
        // The reading voice picked from the reader's language button; the device's engine has it.
        tab.findViewById<View>(R.id.speech_select_language).performClick()
        val voices = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(voices.intent, Activity.RESULT_OK, Intent().putExtra("selectedLanguage", Locale.US))
        val play = tab.findViewById<View>(R.id.speech_play_n_pause)
        assertEquals(View.GONE, bar.visibility)
        play.performClick()
        // Reading ends: nothing is spoken and the tab's bar is back.
        assertNull(tts.lastSpokenText)
        assertEquals(View.VISIBLE, bar.visibility)

        pager.setCurrentItem(1, false)
        readAloud.performClick()
        play.performClick()
        assertEquals("Yours sincerely, the committee.", waitFor("the spoken text") { tts.lastSpokenText })
    }
}
