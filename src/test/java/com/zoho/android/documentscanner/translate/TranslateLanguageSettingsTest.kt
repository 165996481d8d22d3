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

// Settings > Translate language: the screen fetches the translation languages from the backend;
// unanswered (the backend's stand-in doesn't serve the list), the languages stored from an earlier
// fetch are listed, and the one tapped becomes the chosen one.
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
            dao.insertAll(listOf(Language("fr", "French", true, true), Language("ja", "Japanese", true)))
        }.join()
        val user = UserData("7003", "lin@example.com", "Lin", true, "us", "scanner.all",
            "https://accounts.zoho.com", true, "0", false, false, "Lin", "Ito")
        DBHelper.getInstance(context).addUser(user)
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(user)
        try {
            val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(context, SettingsActivityV2::class.java)).setup().get()
            val asked = StandIns.requests.size
            click(settings.window.decorView, context.getString(R.string.text_translate_langauage_select))
            waitFor("the language list asked") { StandIns.requests.drop(asked).firstOrNull { it == "GET scanner.company.example/api/v1/translate/languages" } }

            waitFor("Japanese listed") { node(settings.window.decorView, "Japanese") }
            click(settings.window.decorView, "Japanese")
            var chosen: List<String> = emptyList()
            waitFor("Japanese stored") { thread { chosen = dao.getAll().map { it!!.languageCode } }.join(); chosen.takeIf { it == listOf("ja") } }
            assertEquals("Japanese", AppPreferences(context).translationLanguageName)
        } finally {
            IAMOAuth2SDKImpl.getInstance(context).clearCurrentUser()
            DBHelper.getInstance(context).deleteUser(user.zuid)
        }
    }

    private fun click(view: View, text: String) {
        node(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    // The clickable node holding [text].
    private fun node(view: View, text: String): SemanticsNode? =
        roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }

    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
