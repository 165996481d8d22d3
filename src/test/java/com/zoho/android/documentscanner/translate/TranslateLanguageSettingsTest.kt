/*
 * Drives the settings screen's translate-language entry through Compose semantics nodes rather
 * than views. The first test seeds two languages, goes online, signs a user in, opens settings and
 * taps the entry. It then waits for a GET on the languages endpoint among the requests recorded
 * after the screen was built, scrolls the list to Japanese's index in
 * `LanguageHelper().loadLanguages()`, taps it, and checks the stored rows and the saved
 * preference. The second test empties the database, removes every network capability, and checks
 * that the progress indicator goes away and stays away. `roots` collects the Compose roots under a
 * view, `nodes` flattens a semantics subtree, `node` picks the last clickable node holding a text,
 * and `click` fires its OnClick and drains the looper.
 */
package com.zoho.android.documentscanner.translate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.zoho.android.documentscanner.jobs.waitFor
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns
import kotlin.concurrent.thread
import com.zoho.android.documentscanner.jobs.background
import android.net.ConnectivityManager
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Settings > Translate language: the screen fetches the translation languages from the backend (its
// stand-in) and lists them, and the one tapped becomes the chosen one; when no list can be had
// (offline, none stored), the screen ends its loading with none.
@RunWith(RobolectricTestRunner::class)
class TranslateLanguageSettingsTest {

    @Test
    fun theLanguageListIsFetchedAndTheOneTappedIsChosen() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply { setShowOnBoardingPreference(false); clearShowPreviousUsersOnBoarding() }
        startProviders()
        StandIns.start()
        deviceOnline()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getLanguageDao()
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            // French carries an extra true flag; after the tap the table is expected to hold the
            // single row "ja".
            dao.insertAll(listOf(Language("fr", "French", true, true), Language("ja", "Japanese", true)))
        }.join()
        val user = UserData("7003", "lin@example.com", "Lin", true, "us", "scanner.all",
            "https://accounts.zoho.com", true, "0", false, false, "Lin", "Ito")
        // The user is stored and made current so settings runs signed in; the finally block
        // removes it so later tests in the same JVM start signed out.
        DBHelper.getInstance(context).addUser(user)
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(user)
        try {
            val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(context, SettingsActivityV2::class.java)).setup().get()
            // Only requests recorded after this count are searched, so a request made while the
            // screen was built cannot satisfy the wait.
            val asked = StandIns.requests.size
            click(settings.window.decorView, context.getString(R.string.text_translate_langauage_select))
            waitFor("the language list asked") { StandIns.requests.drop(asked).firstOrNull { it == "GET scanner.company.example/api/v1/translate/languages" } }

            // Accepted only once more than the two seeded rows exist. The index is used as the
            // scroll target, which relies on the screen listing languages in loadLanguages' order.
            val japanese = waitFor("Japanese fetched") { background { LanguageHelper().loadLanguages() }.takeIf { it.size > 2 }?.indexOfFirst { it.languageName == "Japanese" } }
            // The last node offering ScrollToIndex is taken as the language list; scrolling is
            // needed because a lazy list composes only the rows in view, so Japanese has no node
            // until then.
            waitFor("the list") { roots(settings.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(japanese)
            waitFor("Japanese listed") { node(settings.window.decorView, "Japanese") }
            click(settings.window.decorView, "Japanese")
            var chosen: List<String> = emptyList()
            // The table is re-read on a worker thread on each poll; takeIf yields null, which
            // keeps the wait going, until the codes are exactly ["ja"].
            waitFor("Japanese stored") { thread { chosen = dao.getAll().map { it!!.languageCode } }.join(); chosen.takeIf { it == listOf("ja") } }
            assertEquals("Japanese", AppPreferences(context).translationLanguageName)
        } finally {
            IAMOAuth2SDKImpl.getInstance(context).clearCurrentUser()
            DBHelper.getInstance(context).deleteUser(user.zuid)
        }
    }

    @Test
    fun aListThatCannotBeHadEndsTheLoading() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply { setShowOnBoardingPreference(false); clearShowPreviousUsersOnBoarding() }
        startProviders()
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // A capabilities object with nothing added has no INTERNET, so the device reads as offline
        // while the database is empty.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(context, SettingsActivityV2::class.java)).setup().get()
        click(settings.window.decorView, context.getString(R.string.text_translate_langauage_select))
        // Waits for the language screen's title before checking the loader, so an absent loader is
        // not mistaken for a finished one.
        waitFor("the list's screen") { roots(settings.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .takeIf { all -> all.any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Translate Language" } == true } } }
        // A Compose progress indicator exposes ProgressBarRangeInfo, so any such node means
        // loading is still shown.
        fun loading() = roots(settings.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        waitFor("the loading ended") { true.takeIf { !loading() } }
        // After the loader disappears, about another second of looper draining follows, so a
        // loader that comes back would fail the check below.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(false, loading())
    }

    private fun click(view: View, text: String) {
        // Fails with a NullPointerException if no clickable node holds the text.
        node(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    // The clickable node holding [text].
    private fun node(view: View, text: String): SemanticsNode? =
        roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }

    /**
     * Includes the view itself when it is a root, then recurses into children; only roots inside
     * this view's hierarchy are found.
     */
    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Pre-order over unmerged children, parent before its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
