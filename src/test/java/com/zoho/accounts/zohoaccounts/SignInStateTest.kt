/*
 * Drives the sign-in SDK's stored state directly. signedInUser writes a user to DBHelper and makes
 * it current. Each step then seeds tokens and checks what fetchToken, openAccountManager and
 * signOut do with that state. The steps run in a fixed order and each uses its own zuid, so rows
 * left by earlier steps do not collide. The asynchronous steps poll the main looper until their
 * callback fires or ten seconds pass.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInStateTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * The user must be both stored and current, because the later calls read the stored row and
     * the SDK's current user.
     */
    private fun signedInUser(zuid: String): UserData {
        val user = UserData(zuid, "a@example.com", "A", false, "us", "scanner.all",
            "https://accounts.example.com", true, "0", false, false, "A", "B")
        DBHelper.getInstance(context).addUser(user)
        IAMOAuth2SDKImpl.getInstance(context).setCurrentUser(user)
        return user
    }

    /**
     * One test on purpose: the SDK, its store and its HTTP client are process-wide singletons.
     */
    @Test
    fun tokensAndSignOutFollowTheStoredSignInState() {
        storedAccessTokenIsUsedWhileValidAndTheAccountStaysSignedIn()
        withoutRefreshTokenAnExpiredAccountMustSignInAgain()
        withoutATokenTheAccountPageIsNotOpened()
        signOutThatCannotReachTheServerStillRemovesTheAccountHere()
    }

    private fun storedAccessTokenIsUsedWhileValidAndTheAccountStaysSignedIn() {
        val user = signedInUser("1001")
        // The expiry is 10 * 60000 ms ahead, so the saved access token is still valid. fetchToken
        // is expected to return it unchanged, with an Authorization header of the form
        // "Zoho-oauthtoken <token>".
        val expiry = System.currentTimeMillis() + 10 * 60_000L
        DBHelper.getInstance(context).saveToken(user.zuid, "at-1", user.currScopes, expiry, AccountsHandler.TYPE_ACCESS)

        val token = runBlocking { AccountsHandler.getInstance(context).fetchToken(user, false, false) }

        assertEquals(IAMErrorCodes.OK, token.status)
        assertEquals("at-1", token.token)
        assertEquals("Zoho-oauthtoken at-1", token.headers["Authorization"])
        assertTrue(IAMOAuth2SDK.getInstance(context).isLoggedIn())
    }

    private fun withoutRefreshTokenAnExpiredAccountMustSignInAgain() {
        val user = signedInUser("1002")
        // An expiry one millisecond in the past makes the access token expired. No refresh token
        // is saved for zuid 1002, so the expected status is invalid_authtoken.
        DBHelper.getInstance(context).saveToken(user.zuid, "old", user.currScopes, System.currentTimeMillis() - 1, AccountsHandler.TYPE_ACCESS)

        val token = runBlocking { AccountsHandler.getInstance(context).fetchToken(user, false, false) }

        assertEquals(IAMErrorCodes.invalid_authtoken, token.status)
    }

    private fun withoutATokenTheAccountPageIsNotOpened() {
        val user = signedInUser("1004")
        // A real FragmentActivity is needed to host the account page. With no token for zuid 1004,
        // the page is expected to report onClosed and start no activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false
        IAMOAuth2SDK.getInstance(context).openAccountManager(activity, user, object : ManageAccountViewCallback {
            override fun onClosed() {
                closed = true
            }

            override fun onSignedOut() {}
        })
        // The loop idles the main looper every 20 ms for at most 10 s. If the deadline passes,
        // assertTrue(closed) reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!closed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(closed)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun signOutThatCannotReachTheServerStillRemovesTheAccountHere() {
        val user = signedInUser("1003")
        var loggedOut = false
        // Only onLogout sets the flag. A call to onLogoutFailed therefore shows up as a timeout at
        // assertTrue(loggedOut).
        IAMOAuth2SDK.getInstance(context).signOut(object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogout() {
                loggedOut = true
            }

            override fun onLogoutFailed() {}
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!loggedOut && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(loggedOut)
        // The account is expected to be deleted from the local store, not just unset as the
        // current user.
        assertNull(DBHelper.getInstance(context).getUser(user.zuid))
        assertFalse(IAMOAuth2SDK.getInstance(context).isLoggedIn())
    }
}
