/*
 * Tests the older e-mail sheet over the editor activity for request "1000". Both tests start the
 * older SDK, open the editor and give the connectivity shadow a connected Wi-Fi network. They
 * attach a listener that records the chips' tags and the request id, type an address ending in a
 * comma into the chips view, and click Send. The second test first saves and destroys the editor
 * with the sheet showing, then builds a new one from the saved bundle, so the sheet it finds by
 * tag is the restored one.
 */
package com.zoho.sign.sdk.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.startSignSdk
import com.zoho.sign.sdk.views.ZSSDKChipsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowLooper

// The older e-mail sheet as the editor's mail button shows it: addresses typed as chips, Send hands
// them with the request id to the listener (which mails the document).
@RunWith(RobolectricTestRunner::class)
class SignSDKEmailDocumentBottomSheetTest {

    @Test
    fun sendIsEnabledByAChipAndHandsTheAddressesWithTheRequestToTheListener() {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val intent = Intent(app, ZSSDKEditorActivity::class.java).putExtra("request_id", "1000")
        val activity = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup().get()
        // Lets the editor finish its start-up work before the sheet is shown over it.
        ShadowLooper.idleMainLooper()
        // The sheet sends only on a connected Wi-Fi or mobile network, found by type name.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // newInstance takes no type name, so the private mTypeName field is written by reflection
        // to "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)

        var sent: Pair<List<String>, String>? = null
        val sheet = SignSDKEmailDocumentBottomSheet.newInstance("1000")
        sheet.setListener(object : SignSDKSendMailClickListener {
            override fun selectedMailIds(mailIds: Array<ZSSDKChipsView.ChipSpan>, requestId: String) {
                // Each chip's tag, as a string, is the address it holds.
                sent = mailIds.map { it.tag.toString() } to requestId
            }
        })
        sheet.show(activity.supportFragmentManager, SignSDKEmailDocumentBottomSheet.TAG)
        ShadowLooper.idleMainLooper()

        val view = sheet.requireView()
        val send = view.findViewById<View>(R.id.signSdkBottomSheetPositiveButton)
        val chips = view.findViewById<ZSSDKChipsView>(R.id.signSdkSendMailChip)
        // With no chip yet, Send starts disabled.
        assertFalse(send.isEnabled)
        // The trailing comma turns the typed text into a chip. Idling the looper then lets the
        // sheet react and enable Send.
        chips.append("ann@example.com,")
        ShadowLooper.idleMainLooper()
        assertTrue(send.isEnabled)
        send.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("ann@example.com") to "1000", sent)
        // Sending dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aSheetRestoredAfterTheProcessEndedStillSendsItsRequest() {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val intent = Intent(app, ZSSDKEditorActivity::class.java).putExtra("request_id", "1000")
        val first = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        SignSDKEmailDocumentBottomSheet.newInstance("1000").show(first.get().supportFragmentManager, SignSDKEmailDocumentBottomSheet.TAG)
        ShadowLooper.idleMainLooper()
        // The process ends in the background: the state is saved, then the activity goes with its
        // view models, and a new one is built from the saved state.
        val state = Bundle()
        // The bundle is filled before the activity is torn down, so it carries the fragment
        // manager's state with the showing sheet.
        first.saveInstanceState(state).pause().stop().destroy()
        // Setting up from the saved bundle recreates the sheet under its tag, without the test
        // showing it again.
        val activity = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup(state).get()
        ShadowLooper.idleMainLooper()
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)

        var sent: Pair<List<String>, String>? = null
        val sheet = activity.supportFragmentManager.findFragmentByTag(SignSDKEmailDocumentBottomSheet.TAG) as SignSDKEmailDocumentBottomSheet
        // The listener is set on the restored sheet, because the first sheet never had one and its
        // activity is gone.
        sheet.setListener(object : SignSDKSendMailClickListener {
            override fun selectedMailIds(mailIds: Array<ZSSDKChipsView.ChipSpan>, requestId: String) {
                sent = mailIds.map { it.tag.toString() } to requestId
            }
        })
        val view = sheet.requireView()
        view.findViewById<ZSSDKChipsView>(R.id.signSdkSendMailChip).append("ann@example.com,")
        ShadowLooper.idleMainLooper()
        view.findViewById<View>(R.id.signSdkBottomSheetPositiveButton).performClick()
        ShadowLooper.idleMainLooper()

        // The request id still arrives as "1000" even though the first activity and its view
        // models were destroyed, so it is recovered from the saved state.
        assertEquals(listOf("ann@example.com") to "1000", sent)
    }
}
