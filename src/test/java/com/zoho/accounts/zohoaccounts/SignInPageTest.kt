package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Signing in from onboarding opens the accounts server's sign-in page in a browser tab; a user who
// comes back without signing in stays signed out on onboarding.
@RunWith(RobolectricTestRunner::class)
class SignInPageTest {

    @Test
    fun signInOpensTheAccountsPageAndClosingItLeavesTheUserSignedOut() {
        val activity = launchStart()
        val signIn = activity.getString(R.string.signin_with_email)
        nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .last { button -> button.config.getOrNull(SemanticsActions.OnClick) != null && nodes(button).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == signIn } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        val tabIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ChromeTabActivity::class.java.name, tabIntent.component?.className)
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, tabIntent).setup()
        val page = shadowOf(tab.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString, page.data!!.path!!.endsWith("/oauth/v2/auth"))
        assertEquals("code", page.data!!.getQueryParameter("response_type"))
        assertEquals(IAMConfig.getInstance().clientId, page.data!!.getQueryParameter("client_id"))

        // Back from the browser without a sign-in redirect.
        tab.pause().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(tab.get().isFinishing)
        assertFalse(IAMOAuth2SDK.getInstance(activity).isUserSignedIn(activity))
        assertTrue(shownFragments(activity).any { it is NewOnBoardingFragment })
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }
}
