package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.net.Uri
import com.zoho.android.documentscanner.activities.browserSignsIn
import com.zoho.android.documentscanner.activities.handToTheApp
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.openSignInPage
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signedInHome
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.jobs.waitFor
import com.zoho.android.documentscanner.services.utils.LocalPrefs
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
        val home = signedInHome(activity, redirect)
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
        val before = StandIns.requests.size
        handToTheApp(activity, forged)
        waitFor("the refused code") { StandIns.requests.drop(before).firstOrNull { it == "POST accounts.zoho.com/oauth/v2/token" } }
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
}
