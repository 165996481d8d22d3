package com.zoho.sign.sdk.editor

import android.content.Intent
import com.zoho.sign.sdk.R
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
}
