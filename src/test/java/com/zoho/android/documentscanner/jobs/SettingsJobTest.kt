/*
 * Exercises a signed-in user's settings in two tests: the name and e-mail templates plus About,
 * and the account page with sign-out. A third test covers the camera settings switch. The class
 * overrides screen with the activity that openSettings stores in settings, so openSettings must
 * run before screen is read. For the account page, accountPage builds the tab activity and returns
 * the page intent it starts. load and submit then act as the browser against that page over HTTPS,
 * and the redirect they get is handed back to the app. The before-and-after hook unpauses the
 * choreographer and clears the user so the tests share no state.
 */
package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraSettingsActivity
import com.zoho.android.documentscanner.activities.ComposeFrames
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.handToTheApp
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.nodes
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.fragments.settings.NameTemplateFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.fragments.settings.OldUserOnboardingFragment
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import standins.ScannerBackendStandIn
import standins.StandIns
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

// Job: a signed-in user's settings. From the home screen's navigation button: the name and e-mail
// templates are set on their screens (a name with a character file names can't hold is refused)
// and kept, and About opens; Manage account opens the account page, closing it keeps the user
// signed in, and its sign-out signs the user out of the app (device deleted, token revoked, the
// synced document gone, onboarding at the next start).
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : ComposeFrames {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by openSettings; reading screen earlier throws, because the property is lateinit.
     */
    private lateinit var settings: SettingsActivityV2
    override val screen get() = settings

    /**
     * Runs before and after each test. The choreographer is unpaused because openSettings pauses
     * it, and the current user is cleared.
     */
    @Before
    @After
    fun signedOut() {
        ShadowChoreographer.setPaused(false)
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
    }

    @Test
    fun theTemplatesAreSetAndKeptAndAboutOpens() {
        // Every table is cleared before sign-in, so no document from an earlier test remains.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        openSettings(signInFromTheLauncher("templates.user@example.com"))

        // Name template: a name with a character file names can't hold is refused; one without is kept.
        click(app.getString(R.string.name_template))
        var names = nameTemplate()
        // The field is emptied with its clear button before the new name is typed.
        names.requireView().findViewById<View>(R.id.tempClear).performClick()
        // The colon makes done end in the validation toast, and the stored template must not be
        // this name.
        names.requireView().findViewById<EditText>(R.id.tempEdit).setText("Receipts: March")
        done(names)
        assertEquals(app.getString(R.string.validate_name), ShadowToast.getTextOfLatestToast())
        assertFalse(LocalPrefs(app).getNameTemplate() == "Receipts: March")
        names.requireView().findViewById<EditText>(R.id.tempEdit).setText("Receipts March")
        done(names)
        assertEquals("Receipts March", LocalPrefs(app).getNameTemplate())
        waitFor { texts().contains(app.getString(R.string.email_template)) }
        repeat(30) { settle() }
        click(app.getString(R.string.name_template))
        names = nameTemplate()
        // Reopened, the screen shows the saved name in its field.
        assertEquals("Receipts March", names.requireView().findViewById<EditText>(R.id.tempEdit).text.toString())
        settings.onBackPressedDispatcher.onBackPressed()
        waitFor { texts().contains(app.getString(R.string.email_template)) }

        // E-mail template: typed, saved, and shown again when the screen opens next.
        click(app.getString(R.string.email_template))
        waitFor { texts().contains(app.getString(R.string.save)) }
        // The Compose text field is found as the first node that offers the SetText action. Text
        // is set by invoking that action, not by typing keys.
        val field = composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Here are the scans you asked for."))
        settle()
        // Save stores the text in AppPreferences by the time the click returns. The wait after it
        // ends when the list is back: About shown and Save gone.
        click(app.getString(R.string.save))
        assertEquals("Here are the scans you asked for.", AppPreferences(app).getEmailTemplate())
        waitFor { texts().contains(app.getString(R.string.label_about)) && !texts().contains(app.getString(R.string.save)) }
        click(app.getString(R.string.email_template))
        waitFor { texts().contains("Here are the scans you asked for.") }
        back()

        click(app.getString(R.string.label_about))
        waitFor { texts().contains(app.getString(R.string.open_source_licences)) }
    }

    @Test
    fun theAccountPageSignsOutAndClosingItKeepsTheUserIn() {
        val email = "leaving.user@example.com"
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        // A document of the account, made on another device, comes with the sign-in.
        OtherDevice(email).newDocument("Tablet notes")
        val home = signInFromTheLauncher(email)
        waitFor("the account's document") { background { DocumentHelper.getAllDocuments() }?.singleOrNull()?.takeIf { it.remoteDocFileId != null } }
        openSettings(home)
        // The device count before sign-out; at the end it must be one fewer.
        val devices = ScannerBackendStandIn.account(email)!!.let { synchronized(it) { it.devices.size } }

        // The account page, closed without signing out: still signed in, nothing revoked.
        val asked = StandIns.requests.size
        click(app.getString(R.string.label_manage_account))
        val (tab, _) = accountPage()
        // Pausing and resuming the tab activity with nothing returned finishes it, which stands
        // for closing the page.
        tab.pause().resume()
        assertTrue(tab.get().isFinishing)
        // After settling, the user must still be signed in, and no revoke or DELETE request may
        // have been sent.
        repeat(20) { settle() }
        assertTrue(ZLoginHelper.isSignedIn(app))
        assertTrue(StandIns.requests.drop(asked).none { it.contains("/revoke") || it.startsWith("DELETE") })

        // Again, and its sign-out: the page shows the account; its sign-out comes back to the app.
        back()
        click(app.getString(R.string.label_manage_account))
        val (_, again) = accountPage()
        // The page is loaded with the Authorization header from the intent's Browser.EXTRA_HEADERS
        // bundle. It must name the account's user and e-mail. The !! fails the test if the data,
        // bundle or header is missing.
        val form = load(again.data!!, again.getBundleExtra(Browser.EXTRA_HEADERS)!!.getString("Authorization")!!)
        assertTrue(form, form.contains("Leaving User") && form.contains(email))
        // Submitting the form yields the redirect target, which handToTheApp delivers to the
        // settings activity.
        handToTheApp(settings, submit(again.data!!, form))

        waitFor { AppPreferences(app).getShowOnBoardingPreference() }
        assertFalse(ZLoginHelper.isSignedIn(app))
        val calls = StandIns.requests.drop(asked)
        // Sign-out must revoke the token and send DELETE to the device path. calls.toString() is
        // the failure message, so the logged requests show when a check fails.
        assertTrue(calls.toString(), calls.any { it == "POST accounts.zoho.com/oauth/v2/token/revoke" })
        assertTrue(calls.toString(), calls.any { it.startsWith("DELETE ") && it.endsWith("/api/v1/device") })
        assertEquals(devices - 1, ScannerBackendStandIn.account(email)!!.let { synchronized(it) { it.devices.size } })
        waitFor("the synced document cleared") { background { DocumentHelper.getAllDocuments() }?.takeIf { it.isEmpty() } }

        // The next start shows onboarding.
        ShadowChoreographer.setPaused(false)
        // The choreographer is unpaused before the next start. Its shown fragments must include
        // one of the two onboarding fragments.
        val next = launchStart()
        assertTrue(shownFragments(next).toString(), shownFragments(next).any { it is NewOnBoardingFragment || it is OldUserOnboardingFragment })
    }

    // Camera settings: the save-to-gallery switch turns saving to the gallery on, and leaves
    // start-with-camera as it was.
    @Test
    fun theSaveToGallerySwitchSetsSavingToTheGallery() {
        val preferences = AppPreferences(app)
        // Both preferences start false, so after the click one must be on and the other unchanged.
        preferences.setSaveToGalleryPreference(false)
        preferences.setCameraLaunchPreference(false)
        val screen = Robolectric.buildActivity(CameraSettingsActivity::class.java).setup().get()
        screen.findViewById<CompoundButton>(R.id.saveToGallerySwitch).performClick()
        assertTrue(preferences.getSaveToGalleryPreference())
        assertFalse(preferences.isCameraLaunchPreference())
    }

    // The home screen's navigation button opens settings.
    private fun openSettings(home: DocumentListActivity) {
        // The navigation button must be the only ImageButton among the toolbar's direct children;
        // single fails otherwise.
        val toolbar = home.findViewById<Toolbar>(R.id.toolBar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivityV2::class.java.name, intent.component?.className)
        // The choreographer stays paused from here until the hook or the next-start step unpauses
        // it.
        ShadowChoreographer.setPaused(true)
        settings = Robolectric.buildActivity(SettingsActivityV2::class.java, intent).setup().get()
        waitFor { texts().contains(app.getString(R.string.title_storage)) }
        // Each row label must be among the screen's texts; texts() is printed as the failure
        // message.
        for (row in listOf(R.string.name_template, R.string.email_template, R.string.label_about, R.string.label_manage_account)) {
            assertTrue(texts().toString(), texts().contains(app.getString(row)))
        }
    }

    private fun nameTemplate(): NameTemplateFragment {
        waitFor { settings.supportFragmentManager.fragments.any { it is NameTemplateFragment && it.isResumed } }
        // Returns the last resumed NameTemplateFragment in the fragment manager's list.
        return settings.supportFragmentManager.fragments.filterIsInstance<NameTemplateFragment>().last { it.isResumed }
    }

    private fun done(names: NameTemplateFragment) {
        // Done is triggered through the toolbar menu's action_done item. settle then runs before
        // the caller checks the result.
        names.requireView().findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.action_done, 0)
        settle()
    }

    // The account page's tab, opened by Manage account, and the page it opens.
    private fun accountPage(): Pair<org.robolectric.android.controller.ActivityController<ChromeTabActivity>, Intent> {
        // Each try settles first, which gives the click time to start the tab. Only an intent for
        // ChromeTabActivity ends the wait.
        val open = waitFor("the account page's tab") {
            settle()
            shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == ChromeTabActivity::class.java.name }
        }
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, open).setup()
        // The tab, once set up, starts an ACTION_VIEW intent for the page. That intent carries the
        // URL and headers that load uses.
        val page = shadowOf(tab.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        return tab to page
    }

    // The browser: the page with the headers the app gave its tab.
    private fun load(page: Uri, authorization: String): String {
        // The connection is cast to HttpsURLConnection, so the page URL must be https or the cast
        // throws.
        val get = URL(page.toString()).openConnection() as HttpsURLConnection
        get.setRequestProperty("Authorization", authorization)
        return get.inputStream.use { it.readBytes().decodeToString() }
    }

    // The browser: the page's form submitted; the redirect it gets.
    private fun submit(page: Uri, form: String): Uri {
        // Reads every name and value pair whose attributes appear as name then value, and undoes
        // the &quot;, &lt; and &amp; escapes. Because &amp; is replaced last, &amp;lt; becomes
        // &lt; and not <.
        val fields = Regex("""name="([^"]*)" value="([^"]*)"""").findAll(form)
            .map { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") }
        // The first action attribute in the form is joined to the page's host over https.
        val post = URL("https://" + page.host + Regex("""action="([^"]*)"""").find(form)!!.groupValues[1]).openConnection() as HttpsURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read and returned
        // as the redirect for the app.
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Each key and value is URL-encoded as UTF-8. For example, a b&c becomes a+b%26c, and
        // pairs are joined with &.
        post.outputStream.use { out -> out.write(fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
        assertEquals(302, post.responseCode)
        return Uri.parse(post.getHeaderField("Location"))
    }

    private fun back() {
        // Finds the last clickable Compose node that has, among its nodes, a content description
        // starting with Back. It invokes that click, then waits for the storage title, which shows
        // the settings list is back.
        composeNodes().last { button ->
            button.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(button).any { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.startsWith("Back") } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { texts().contains(app.getString(R.string.title_storage)) }
        repeat(30) { settle() }
    }
}
