/*
 * Drives TranslateActivity through the intent extras the OCR screen sets: "TranslateText" carries
 * the pages, "TranslatePagePosition" the page to open on, counted from 1, and "ocrLanguage" the
 * source language. The target language comes from the Room language table, which each test clears
 * and seeds on a worker thread because Room refuses the main thread. Translation needs a signed-in
 * user, so the accounts SDK gets a user, a token and a current user, all removed in finally, since
 * DBHelper and IAMOAuth2SDKImpl instances outlive one test in the same JVM. StandIns.start runs
 * before the activity so its requests are recorded, and waitFor polls until the adapter's
 * translatePages list reaches the expected state.
 */
package com.zoho.android.documentscanner.translate

import android.content.Intent
import android.widget.TextView
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standins.StandIns
import com.zoho.android.documentscanner.jobs.waitFor
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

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
        // The source language is shown wrapped in single quotes.
        assertEquals("'English'", activity.findViewById<TextView>(R.id.srcLanguage).text.toString())
    }

    // The translation language the user chose (stored as selected among the fetched languages) is
    // the one the page is translated into, not the first by name; with none chosen the chooser opens.
    @Test
    fun translatesIntoTheChosenLanguageAndAsksForOneWhenNoneIsChosen() {
        startProviders()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getLanguageDao()
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            // Arabic sorts before German, and neither is chosen yet, so the first screen must open
            // the chooser rather than fall back to the first name.
            dao.insertAll(listOf(Language("ar", "Arabic", true), Language("de", "German", true)))
        }.join()
        val pages = arrayListOf(Page(unique_name = "a", textOcr = "Hello"), Page(unique_name = "b", textOcr = "Thank you"))
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslateActivity::class.java)
            .putExtra("TranslateText", pages).putExtra("TranslatePagePosition", 2).putExtra("ocrLanguage", "English")

        val unchosen = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // With no language chosen the activity starts the chooser instead of translating.
        assertEquals(TranslateLanguageChooseActivity::class.java.name, shadowOf(unchosen).nextStartedActivity.component!!.className)

        // German chosen; a signed-in user's page goes to the translation service (its stand-in).
        thread { dao.update(Language("de", "German", true, true)) }.join()
        StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        val user = UserData("7002", "kai@example.com", "Kai", true, "us", "scanner.all",
            "https://accounts.zoho.com", true, "0", false, false, "Kai", "Berg")
        DBHelper.getInstance(app).addUser(user)
        // The token expires 3,600,000 ms, one hour, after now, so it is still valid while the test
        // runs.
        DBHelper.getInstance(app).saveToken(user.zuid, "token-7002", null, System.currentTimeMillis() + 3_600_000, "AT")
        IAMOAuth2SDKImpl.getInstance(app).setCurrentUser(user)
        // The current user and the stored user are removed in finally so later tests start signed
        // out even if an assertion fails.
        try {
            val activity = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()
            assertEquals("'German'", activity.findViewById<TextView>(R.id.desLanguage).text.toString())
            assertEquals("de", activity.desLanguage!!.languageCode)
            // Index 1 is the page opened at position 2; the wait ends once its text differs from
            // the OCR text, while the first page, never shown, keeps "Hello".
            val pages = waitFor("the translated pages") { activity.translateOcrPageAdapter.translatePages.takeIf { it[1] != "Thank you" } }
            assertEquals(listOf("Hello", "[de] Thank you"), pages)
        } finally {
            IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
            DBHelper.getInstance(app).deleteUser(user.zuid)
        }
    }

    // A signed-in user swipes back to the first page while the second is being translated: each
    // page gets its own translation.
    @Test
    fun aPageLeftWhileItIsTranslatedGetsItsOwnTranslation() {
        startProviders()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getLanguageDao()
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            dao.insertAll(listOf(Language("de", "German", true, true)))
        }.join()
        StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        val user = UserData("7003", "lea@example.com", "Lea", true, "us", "scanner.all",
            "https://accounts.zoho.com", true, "0", false, false, "Lea", "Berg")
        DBHelper.getInstance(app).addUser(user)
        DBHelper.getInstance(app).saveToken(user.zuid, "token-7003", null, System.currentTimeMillis() + 3_600_000, "AT")
        IAMOAuth2SDKImpl.getInstance(app).setCurrentUser(user)
        try {
            val pages = arrayListOf(Page(unique_name = "a", textOcr = "Hello"), Page(unique_name = "b", textOcr = "Thank you"))
            val intent = Intent(app, TranslateActivity::class.java)
                .putExtra("TranslateText", pages).putExtra("TranslatePagePosition", 2).putExtra("ocrLanguage", "English")
            // Requests made before this activity are counted here and dropped below, so only this
            // activity's calls are looked at.
            val asked = StandIns.requests.size
            val activity = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
            // Once the second page's text has reached the service (its answer not yet handled,
            // as the main thread is not run meanwhile), the user swipes to the first page.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(200)
                if (StandIns.requests.drop(asked).any { it.endsWith("/oauth/querytranslate") }) break
            }
            // Setting the pager's current item to 0 is the swipe back to the first page while the
            // second page's answer is still pending.
            activity.mBinding.translatePages.currentItem = 0

            // Both pages must start with "[de]", so a reply for the second page written into the
            // first page's slot would leave the wait unfinished.
            val translated = waitFor("both pages translated") { activity.translateOcrPageAdapter.translatePages.takeIf { it.all { page -> page.startsWith("[de]") } } }
            assertEquals(listOf("[de] Hello", "[de] Thank you"), translated)
        } finally {
            IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
            DBHelper.getInstance(app).deleteUser(user.zuid)
        }
    }
}
