package com.zoho.android.documentscanner.gdrive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Switch
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

// Job: settings -> "Google Drive backup" -> the backup screen -> backup switched on -> Google
// sign-in. The backup feature is a paid one: a user without it is sent to the plans first. The
// screen is checked for a signed-out user, who is asked to sign in (Play services' sign-in screen,
// a stand-in here) and, having cancelled, keeps backup off.
@RunWith(RobolectricTestRunner::class)
class DriveBackupJobTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theSettingsRowSendsAUserWithoutTheBackupFeatureToThePlans() {
        startProviders()
        // The settings screen as the Wi-Fi share notification opens it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()

        settings.findViewById<View>(R.id.google_drive_backup).performClick()

        val plans = shadowOf(settings).nextStartedActivityForResult
        assertEquals(InAppSubscriptionsActivity::class.java.name, plans.intent.component!!.className)
        assertEquals("action_drive_backup", plans.intent.getStringExtra("purchaseAction"))
    }

    @Test
    fun aSignedOutUserIsAskedToSignInToGoogleAndCancellingKeepsBackupOff() {
        startProviders()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The backup screen as settings opens it for a user with the feature.
        val controller = Robolectric.buildActivity(DriveBackUpActivity::class.java, Intent(context, DriveBackUpActivity::class.java)).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        val backup = screen.findViewById<Switch>(R.id.drive_backup_switch)
        assertFalse(backup.isChecked)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_backup_layout).visibility)

        backup.isChecked = true
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1001, signIn.requestCode)
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component!!.className)

        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(screen.getString(R.string.drive_login_cancelled), ShadowToast.getTextOfLatestToast())
        assertFalse(backup.isChecked)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_backup_layout).visibility)
        assertFalse(UserPreferences(context).gDriveBackupEnabled)
        controller.pause().stop().destroy()
    }
}
