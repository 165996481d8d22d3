package com.zoho.android.documentscanner.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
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
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.bindRoomInvalidationService
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.profile.activities.SignSDKDrawingPadActivity
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.startSignSdk
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standins.ScannerBackendStandIn
import standins.SignStandIn
import standins.StandIns
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ESignJobTest {

    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser()

    // The sign SDK's helper is made once a JVM, as once a process on a device: a run again in the
    // same JVM (a rerun) gives it this run's application, whose cache holds the editor's pages.
    @Before
    fun signSdkOnThisApp() { ZSSDKUtil.getInstance().applicationContext = RuntimeEnvironment.getApplication() }

    // The document opened from the home list, its pages shown.
    private fun openedFromHome(document: Document): PageEditFragment {
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.photos.performClick()
        return waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
    }

    // Time for what an open may start (a download) to show.
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }

    @Test
    fun aTwoPageDocumentSignedFromThePageEditor() {
        val app = RuntimeEnvironment.getApplication() as DocScanApplication
        // A run again in the same JVM (a rerun) starts from empty tables and a new user, as the sign
        // stand-in keeps its accounts for the JVM's life.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val email = "dana.reed.${System.nanoTime()}@example.com"
        val home = signInFromTheLauncher(email)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        // The sign SDK names its user by the account's ZUID, which the profile's sync stores.
        waitFor("the profile synced") { LocalPrefs(app).getZuid() }
        bindRoomInvalidationService(app)
        // Scanned from the gallery, then signed at once (its pages' upload under way).
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val documentId = importPhotos(home, list, "lease_1.jpg", "lease_2.jpg")
        val document = background { DocumentHelper.getDocumentById(documentId) }!!
        val pages = openedFromHome(document)
        val editor = pages.requireActivity() as NewDocumentEditActivity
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
        // from its PDF. On page 1 the Signature field tool is tapped in the field list; the
        // signature is drawn on the pad, which hands it to the editor. Finish signs, online with no
        // "no network" toast.
        val signEditor = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, sign.intent).setup().get()
        waitFor("the request in the editor") { signEditor.getEditorViewModel().documentsList.takeIf { it.isNotEmpty() } }
        waitFor("the editor's pages") { signEditor.getBinding().editorViewPager.takeIf { it.adapter?.count == 2 }?.findViewWithTag<View>("Page0") }
        assertEquals(0, signEditor.getBinding().editorViewPager.currentItem)
        val fieldTools = signEditor.findViewById<RecyclerView>(R.id.fields_recycler_view)
        waitFor("the Signature field tool") {
            fieldTools.children.firstOrNull { it.findViewById<TextView>(R.id.fieldName).text == signEditor.getString(R.string.zsign_sdk_field_widget_signature) }
        }.findViewById<View>(R.id.field_container).performClick()
        waitFor("the signature chooser") {
            signEditor.supportFragmentManager.findFragmentByTag("bottom_sheet_credential_update_chooser")?.view
        }.findViewById<View>(R.id.layout_image_with_label_for_profile_wizard).performClick()
        val signaturePad = waitFor("the signature pad") { shadowOf(signEditor).nextStartedActivityForResult }
        val drawn = drawnSignature()
        ZSSDKUtil.getInstance().drawingPadBitmap = drawn
        shadowOf(signEditor).receiveResult(signaturePad.intent, Activity.RESULT_OK, Intent().putExtra("intent_extra_credential_for", CredentialFor.SIGNATURE))
        assertTrue(drawn === signEditor.getEditorViewModel().signatureImageBitmap)
        signEditor.getBinding().sendOrFinishBtn.performClick()
        waitFor("the signed request") { request.takeIf { it.status == "completed" } }
        assertFalse(ShadowToast.showedToast(signEditor.getString(R.string.zsign_sdk_no_network_message)))
        assertTrue(request.signature.containsKey("signature"))
        val result = waitFor("the editor's result") { shadowOf(signEditor).resultIntent }
        shadowOf(editor).receiveResult(sign.intent, shadowOf(signEditor).resultCode, result)

        // Marked signed: the request's pages come as a zip of their images, each kept with its
        // page, and the signed PDF is made of them.
        val signedPages = waitFor("the signed pages") {
            background { PageHelper.getPagesByFolderId(document._id) }?.takeIf { it.size == 2 && it.all { page -> File(page.signedPageImgPath.orEmpty()).isFile } }
        }
        // The signature field placed on page 1 (at the page's centre) is signed there, and only there.
        assertEquals(listOf(true, false), signedPages.map { hasSignature(File(it.signedPageImgPath!!)) })
        val signed = waitFor("the signed PDF") { pages.document.signedDocPdfPath?.let(::File) }
        assertEquals(File(File(app.filesDir, "pdf files"), "${document.uniqueName}_signed.pdf"), signed)
        assertEquals(2, Loader.loadPDF(signed).use { it.numberOfPages })
        assertEquals(request.id, pages.document.signedRequestId)
        assertEquals(1, pages.appPreferences.getSignedDocumentsCount())
        // Its path and the sign integration's id stay stored once the integration has synced (its
        // record then deleted).
        waitFor("the sign integration synced") {
            StandIns.requests.takeIf { "POST scanner.zoho.com/api/v1/integrations" in it && background { SyncHelper.findSyncByLocalId(document._id, "INTEGRATION") } == null }
        }
        val stored = background { DocumentHelper.getDocumentById(document._id) }!!
        assertEquals(signed.path, stored.signedDocPdfPath)
        assertFalse(stored.signIntegrationId.isNullOrEmpty())

        // Opened again: the e-sign preview shows the signed pages, and nothing is downloaded.
        val downloads = { StandIns.requests.count { it.startsWith("GET sign.zoho.com/") && (it.endsWith("/zip") || it.endsWith("/pdf")) } }
        val before = downloads()
        val reopened = openedFromHome(document)
        reopened.requireView().findViewById<View>(R.id.actionESign).performClick()
        assertEquals(2, ShadowDialog.getLatestDialog().findViewById<ViewPager2>(R.id.signedDocListViewPager).adapter!!.itemCount)
        assertEquals(signedPages.map { it.signedPageImgPath }, reopened.docImageList.map { it.signedPageImgPath })
        settle()
        openedFromHome(document)
        settle()
        assertEquals(before, downloads())
        // A page's signed image gone: the next open downloads the pages again.
        File(signedPages[1].signedPageImgPath!!).delete()
        openedFromHome(document)
        waitFor("the signed page again") { File(signedPages[1].signedPageImgPath!!).takeIf { it.isFile } }
        assertEquals(before + 1, downloads())
        // The pages keep their ids: the backend holds the two pages, none made again.
        val account = ScannerBackendStandIn.account(email)!!
        waitFor("the pages keeping their ids on the backend") {
            background { PageHelper.getPagesByFolderId(document._id) }!!.map { it.remotePageFileId }.toSet()
                .takeIf { it.size == 2 && it == synchronized(account) { account.pages.keys.toSet() } }
        }
        syncEnds()
        assertEquals(2, synchronized(account) { account.pages.size })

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
        assertEquals("Reed Lettings Ltd", SignStandIn.accounts.values.single { it.email == email }.profile.getString("company"))
    }

    // A typed signature of spaces alone draws nothing: the signature screens' crop (here the
    // drawing pad's) hands that blank image on as it is.
    @Test
    fun aBlankSignatureImageIsHandedOnUncropped() {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val pad = Robolectric.buildActivity(SignSDKDrawingPadActivity::class.java).setup().get()
        val blank = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        var handed: Bitmap? = null
        pad.trimBitmap(blank) { handed = it }
        assertTrue(blank === handed)
    }
}

// A signature as the signature pad hands it over: a stroke on a transparent pad.
fun drawnSignature(): Bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).also {
    Canvas(it).drawLine(10f, 80f, 290f, 20f, Paint().apply { color = Color.BLUE; strokeWidth = 6f })
}

// The signature's blue stroke in the lower right quarter of a page image (a field placed at the
// page's centre has its top left corner there).
fun hasSignature(image: File): Boolean = ImageIO.read(image).let { page ->
    (page.width / 2 until page.width).any { x -> (page.height / 2 until page.height).any { y ->
        java.awt.Color(page.getRGB(x, y)).let { it.blue - it.red > 80 }
    } }
}
