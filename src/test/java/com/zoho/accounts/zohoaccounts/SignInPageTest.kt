package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.jobs.waitFor
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standins.StandIns

// Signing in from onboarding: the accounts page opens in a browser tab; the browser's part (load
// the page, submit an e-mail, hand the redirect back to the app as a VIEW intent) is done here,
// against the accounts stand-in on this machine.
@RunWith(RobolectricTestRunner::class)
class SignInPageTest {

    // The sign-in SDK keeps its current user in a singleton that outlives a test.
    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser()

    @Test
    fun signingInOnTheAccountsPageEndsSignedInOnTheHomeList() {
        val activity = launchStart()
        val redirect = browserSignsIn(openSignInPage(activity), "ann.lee@example.com")
        assertEquals("com.zoho.android.documentscanner", redirect.scheme)
        handToTheApp(activity, redirect)

        // Signed in, onboarding starts the home screen again (CLEAR_TOP over a standard activity: a new one).
        val intent = waitFor("the home screen") { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == DocumentListActivity::class.java.name } }
        val home = Robolectric.buildActivity(DocumentListActivity::class.java, intent).setup().get()
        waitFor("the home list") { shownFragments(home).filterIsInstance<NewDocumentListFragment>().firstOrNull() }
        assertTrue(shownFragments(home).none { it is NewOnBoardingFragment })
        val user = IAMOAuth2SDK.getInstance(activity).getCurrentUser()!!
        assertEquals("ann.lee@example.com", user.email)
        assertEquals("Ann Lee", user.displayName)
        // Sign-in's follow-up calls go to the app's backend on the account's data centre.
        waitFor("the backend calls") { StandIns.requests.firstOrNull { it.contains("scanner.zoho.com/api/v1/") } }

        // The account the settings' account rows show.
        assertEquals("ann.lee@example.com", LocalPrefs(activity).getZohoAccountUser(true))
    }

    @Test
    fun aRefusedCodeOrAClosedPageLeavesTheUserSignedOutOnOnboarding() {
        val activity = launchStart()
        val redirect = browserSignsIn(openSignInPage(activity), "bo@example.com")
        val forged = Uri.parse(redirect.toString().replace("code=" + redirect.getQueryParameter("code"), "code=not-issued"))
        handToTheApp(activity, forged)
        waitFor("the refused code") { StandIns.requests.lastOrNull()?.takeIf { it == "POST accounts.zoho.com/oauth/v2/token" } }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertFalse(IAMOAuth2SDK.getInstance(activity).isUserSignedIn(activity))
        assertTrue(shownFragments(activity).any { it is NewOnBoardingFragment })

        // Back from the browser without a sign-in redirect.
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, Intent(activity, ChromeTabActivity::class.java)).setup()
        tab.pause().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(tab.get().isFinishing)
        assertFalse(IAMOAuth2SDK.getInstance(activity).isUserSignedIn(activity))
        assertTrue(shownFragments(activity).any { it is NewOnBoardingFragment })
    }

    // Onboarding's "Sign in with email", then the browser tab it opens: the page's address.
    private fun openSignInPage(activity: Activity): Uri {
        val signIn = activity.getString(R.string.signin_with_email)
        nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .last { button -> button.config.getOrNull(SemanticsActions.OnClick) != null && nodes(button).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == signIn } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val tabIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ChromeTabActivity::class.java.name, tabIntent.component?.className)
        val page = shadowOf(Robolectric.buildActivity(ChromeTabActivity::class.java, tabIntent).setup().get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        return page.data!!
    }

    // The browser: loads the page, fills in the e-mail, submits the form and gets the redirect.
    private fun browserSignsIn(page: Uri, email: String): Uri {
        val form = URL(page.toString()).openConnection().getInputStream().use { it.readBytes().decodeToString() }
        val fields = Regex("""name="([^"]*)" value="([^"]*)"""").findAll(form)
            .map { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") } + ("email" to email)
        val action = Regex("""action="([^"]*)"""").find(form)!!.groupValues[1]
        val post = URL("https://" + page.host + action).openConnection() as HttpsURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { out -> out.write(fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
        assertEquals(302, post.responseCode)
        return Uri.parse(post.getHeaderField("Location"))
    }

    // As a browser does: the activity that takes the link, started with it.
    private fun handToTheApp(activity: Activity, link: Uri) {
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = activity.packageManager.queryIntentActivities(view, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, view.setClassName(activity, target.name)).create()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

}
