package com.zoho.sign.sdk.editor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.fragment.ZSSDKCountryCodeBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.fragment.ZSSDKAlertDialogFragment
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.startSignSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Opening a document to sign: the editor as the app opens it for a new self-sign request
// (fragments.SignRequestCallback), before any account has signed in to the sign service.
@RunWith(RobolectricTestRunner::class)
class ZSSDKEditorActivityTest {

    @Test
    fun selfSignEditorOpensAndWithoutASignedInAccountLoadsNothing() {
        val app = startSignSdk()
        val intent = Intent(app, ZSSDKEditorActivity::class.java)
            .putExtra("request_id", "1000")
            .putExtra("self_sign", true)
            .putExtra("isNewRequest", true)
            .putExtra("isRequestCreated", true)
            .putExtra("show_widgets", true)
        val activity = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup().get()
        // The first load reads the user row off the main thread, then asks the app for a token.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.editorViewModel.editorNetworkState.value != null) break
            Thread.sleep(100)
        }

        // A self-signed request is finished, not sent, and only once it is signed.
        assertEquals(app.getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text), activity.binding.sendOrFinishBtn.text)
        assertFalse(activity.binding.sendOrFinishBtn.isEnabled)
        // No token without a signed-in account: the field types are not fetched and the SDK's alert says so.
        val state = activity.editorViewModel.editorNetworkState.value!!
        assertEquals(NetworkStatus.FAILED, state.status)
        assertEquals("get_field_types", state.apiName)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ZSSDKAlertDialogFragment.TAG))
        assertFalse(activity.isFinishing)
    }

    // A field tool whose type the server's field type list does not name (here an empty list) is
    // still made, with no category or type id.
    @Test
    fun aFieldTypeMissingFromTheFieldTypeListIsStillMade() {
        startSignSdk()
        val model = ZSSDKEditorUtil.createFieldModel(1, emptyList())
        assertEquals("Signature", model.fieldTypeName)
        assertEquals("", model.fieldCategory)
        assertEquals("", model.fieldTypeId)
    }

    // The witness details a guest signer enters (shown over the editor): a country picked for the
    // first witness's phone fills that witness's country code.
    @Test
    fun aCountryPickedForTheFirstWitnessFillsItsCountryCode() {
        val app = startSignSdk()
        val intent = Intent(app, ZSSDKEditorActivity::class.java).putExtra("request_id", "1000").putExtra("is_guest", true)
        val activity = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup().get()
        // The signing step reads the witnesses from the editor's received-document view model first.
        activity.getReceivedDocViewModel()
        ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(activity.supportFragmentManager, false)
        ShadowLooper.idleMainLooper()
        val witnesses = activity.supportFragmentManager.findFragmentByTag(ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.TAG)!!
        val code = witnesses.requireView().findViewById<TextView>(R.id.witness1_country_code)
        code.performClick()
        ShadowLooper.idleMainLooper()
        val picker = witnesses.childFragmentManager.findFragmentByTag(ZSSDKCountryCodeBottomSheet.TAG)!!
        val list = picker.requireView().findViewById<RecyclerView>(R.id.country_recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        row.findViewById<View>(R.id.country_code_container).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(row.findViewById<TextView>(R.id.country_dial_code).text.toString(), code.text.toString())
        assertFalse(picker.isAdded)
    }
}
