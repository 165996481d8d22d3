package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.SignSDKProfileActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.sign.sdk.bindRoomInvalidationService
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.apache.pdfbox.Loader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.SignStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ESignJobTest {

    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser()

    @Test
    fun aTwoPageDocumentSignedFromThePageEditor() {
        val app = RuntimeEnvironment.getApplication() as DocScanApplication
        signInFromTheLauncher("dana.reed@example.com")
        // The sign SDK names its user by the account's ZUID, which the profile's sync stores.
        waitFor("the profile synced") { LocalPrefs(app).getZuid() }
        bindRoomInvalidationService(app)
        val document = savedDocument(app, "Lease", 2)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        while (shadowOf(editor).nextStartedActivity != null) Unit

        // A free user without the sign feature gets the plans screen.
        pages.requireView().findViewById<View>(R.id.actionESign).performClick()
        assertEquals(InAppSubscriptionsActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)

        background { runBlocking {
            DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()
                .insert(FeatureMetaData(feature_id = "com.zoho.scanner.document.sign", feature_enabled = true, end_date = -1L))
        } }
        // The app writes the pages' PDF and goes on to signing from its listener.
        pages.requireView().findViewById<View>(R.id.actionESign).performClick()

        // No sign account yet: the create-account page; the account made, signing goes on.
        val accountPage = waitFor("the create-account page") {
            pages.childFragmentManager.findFragmentByTag("createOrgTag") as? ZSSDKCreateOrganizationDialogFragment
        }
        accountPage.requireView().findViewById<EditText>(R.id.createOrgNameText).setText("Reed Lettings")
        accountPage.requireView().findViewById<View>(R.id.create_org_btn).performClick()
        val sign = waitFor("the sign editor") {
            shadowOf(editor).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ZSSDKEditorActivity::class.java.name }
        }
        val request = SignStandIn.requests.getValue(sign.intent.getStringExtra("request_id")!!)
        assertEquals(listOf(2), request.documents.map { it.pages })

        // The sign editor, on the request from the stand-in, has the document's two pages, read
        // from its PDF. The drawn signature is set as the signature pad hands it over, and Finish's
        // signing step runs.
        val signEditor = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, sign.intent).setup().get()
        waitFor("the request in the editor") { signEditor.getEditorViewModel().documentsList.takeIf { it.isNotEmpty() } }
        waitFor("the editor's pages") { signEditor.getEditorViewModel().pagePositionModelList.takeIf { it.size == 2 } }
        signEditor.getEditorViewModel().setSignatureImageBitmap(drawnSignature())
        signEditor.startSigning2()
        waitFor("the signed request") { request.takeIf { it.status == "completed" } }
        assertTrue(request.signature.containsKey("signature"))
        val result = waitFor("the editor's result") { shadowOf(signEditor).resultIntent }
        shadowOf(editor).receiveResult(sign.intent, shadowOf(signEditor).resultCode, result)

        // Marked signed, the signed PDF downloaded into the app's files.
        val signed = File(app.filesDir, "${document.uniqueName}_signed.pdf")
        waitFor("the signed PDF") { signed.takeIf { pages.document.signedDocPdfPath == it.path } }
        assertEquals(request.id, pages.document.signedRequestId)
        assertArrayEquals(request.documents.single().pdf, signed.readBytes())
        // Its last page holds the page's picture and the signature drawn on it.
        assertEquals(2, Loader.loadPDF(signed).use { it.getPage(1).resources.xObjectNames.count() })
        assertEquals(1, pages.appPreferences.getSignedDocumentsCount())

        // The e-sign profile (settings' E-Signature row): a drawn signature and the company saved,
        // then read back.
        val profile = Robolectric.buildActivity(SignSDKProfileActivity::class.java).setup().get()
        waitFor("the profile") { profile.findViewById<EditText>(R.id.name).text.takeIf { it.isNotEmpty() } }
        profile.findViewById<View>(R.id.signature_layout).performClick()
        val chooser = waitFor("the signature chooser") {
            profile.supportFragmentManager.findFragmentByTag("bottom_sheet_credential_update_chooser")?.view
        }
        chooser.findViewById<View>(R.id.layout_image_with_label_for_profile_wizard).performClick()
        val pad = waitFor("the signature pad") { shadowOf(profile).nextStartedActivityForResult }
        ZSSDKUtil.getInstance().drawingPadBitmap = drawnSignature()
        shadowOf(profile).receiveResult(pad.intent, Activity.RESULT_OK, Intent().putExtra("intent_extra_credential_for", CredentialFor.SIGNATURE))
        profile.findViewById<EditText>(R.id.company).setText("Reed Lettings Ltd")
        profile.findViewById<View>(R.id.save_btn).performClick()
        waitFor("the profile saved") { profile.takeIf { it.isFinishing } }
        val again = Robolectric.buildActivity(SignSDKProfileActivity::class.java).setup().get()
        waitFor("the profile read back") { again.findViewById<EditText>(R.id.company).text.toString().takeIf { it == "Reed Lettings Ltd" } }
        assertEquals(View.GONE, again.findViewById<View>(R.id.addSignatureIcon).visibility)
        assertEquals("Reed Lettings Ltd", SignStandIn.accounts.values.single { it.email == "dana.reed@example.com" }.profile.getString("company"))
    }
}

// A signature as the signature pad hands it over: a stroke on a transparent pad.
fun drawnSignature(): Bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).also {
    Canvas(it).drawLine(10f, 80f, 290f, 20f, Paint().apply { color = Color.BLUE; strokeWidth = 6f })
}
