/*
 * Checks InternetStateReceiver's static connectivity queries against a ConnectivityManager whose
 * shadow is set up per test. Either the default network is marked inactive, or the active network
 * is given capabilities built from empty with ShadowNetworkCapabilities. The tests show that
 * isNetworkAvailable and isWifiConnected follow transport and the INTERNET capability, while
 * isInternetAvailable also needs VALIDATED. A plain Application is set through @Config, so the
 * app's own Application class is not created.
 */
package com.zoho.android.documentscanner.services.receiver

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// The online checks the app makes before syncing, uploading or backing up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetStateReceiverTest {

    /**
     * A getter, so the application is fetched anew on each use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private val connectivity: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun withoutAnActiveNetworkEveryCheckSaysOffline() {
        // With the default network inactive, each of the four checks must report offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)

        assertFalse(InternetStateReceiver.isNetworkAvailable(context))
        assertFalse(InternetStateReceiver.isOnline(context))
        assertFalse(InternetStateReceiver.isInternetAvailable(context))
        assertFalse(InternetStateReceiver.isWifiConnected(context))
    }

    @Test
    fun wifiWithInternetIsOnlineButOnlyValidatedInternetCountsAsAvailable() {
        // The shadow manager supplies an active network by default; the !! fails the test if it
        // does not.
        val network = connectivity.activeNetwork!!
        // The new capabilities start empty, so only the transport and capabilities added below
        // count.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, caps)

        assertTrue(InternetStateReceiver.isNetworkAvailable(context))
        assertTrue(InternetStateReceiver.isWifiConnected(context))
        // INTERNET without VALIDATED leaves isInternetAvailable false, even though the other two
        // checks pass.
        assertFalse(InternetStateReceiver.isInternetAvailable(context))

        // The capabilities are set on the network again after VALIDATED is added, and only then
        // does isInternetAvailable turn true.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, caps)
        assertTrue(InternetStateReceiver.isInternetAvailable(context))
    }

    @Test
    fun mobileDataIsOnlineButNotWifi() {
        val network = connectivity.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, caps)

        // Cellular with INTERNET satisfies isConnected but not isWifiConnected.
        assertTrue(InternetStateReceiver.isConnected(context))
        assertFalse(InternetStateReceiver.isWifiConnected(context))
    }
}
