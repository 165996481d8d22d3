package com.zoho.sign.sdk.documentScanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zoho.scanner.model.ImageBitmapModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.documentScanner.activity.SignSDKDocScannerActivity
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKCameraCaptureFragment
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKCaptureFragment
import com.zoho.sign.sdk.documentScanner.viewmodel.SignSDKDocScannerViewModel
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.File
import org.apache.pdfbox.Loader
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

// The e-sign SDK's document scanner opened from its intent by a host that set the older SDK up
// (SignSDK.getInstance(context)): the page list opens the camera, a taken picture goes
// to the crop screen, the crop is saved back into the list, a listed page opens its crop again and
// takes a filter from its menu, and
// the list's PDF action (named in the file-name dialog) starts the PDF under the entered name.
@RunWith(RobolectricTestRunner::class)
class SignSDKDocScannerActivityTest {

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aTakenPictureIsCroppedIntoTheListAndTheNamedPdfIsStarted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // SignSDK.initialize as far as the scanner needs it: its scope-name preference is sealed
        // with an Android keystore key, which Robolectric has no device keystore for.
        SignSDK.getInstance(app)
        SignSDKUtil.getInstance().setApplicationContext(app)
        val controller = Robolectric.buildActivity(SignSDKDocScannerActivity::class.java,
            Intent(app, SignSDKDocScannerActivity::class.java)).setup()
        val activity = controller.get()
        fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.signSdkDocScannerFrame)
        idleUntil("the camera") { current() is SignSDKCaptureFragment }

        val picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.DKGRAY)
            drawRect(160f, 110f, 640f, 490f, Paint().apply { color = Color.WHITE })
        }
        (current() as SignSDKCaptureFragment).onImageCaptured(ImageBitmapModel(picture, picture))
        idleUntil("the crop screen") { current()?.javaClass?.simpleName == "SignSDKCropFragment" }
        val viewModel = ViewModelProvider(activity)[SignSDKDocScannerViewModel::class.java]
        val page = viewModel.capturedImages.single()
        assertTrue(File(page.savedImagePath).exists())

        current()!!.requireView().findViewById<android.view.View>(R.id.signSdkCropSaveButton).performClick()
        idleUntil("the page list") { current() is SignSDKCameraCaptureFragment && current()!!.isResumed }
        assertTrue(File(page.cropImagePath).length() > 0)
        assertTrue(File(page.filterImagePath).length() > 0)
        assertEquals(listOf(page), viewModel.capturedImagesLiveData.value)

        var list = current() as SignSDKCameraCaptureFragment
        val pages = list.requireView().findViewById<RecyclerView>(R.id.signSdkCameraCaptureRecyclerView)
        assertEquals(1, pages.adapter!!.itemCount)

        // Editing the page in view opens its crop again; back keeps the page.
        list.requireView().findViewById<android.view.View>(R.id.signSdkCameraCaptureEdit).performClick()
        idleUntil("the crop screen again") { current()?.javaClass?.simpleName == "SignSDKCropFragment" }
        assertEquals(0, viewModel.pageCount)
        activity.onBackPressed()
        idleUntil("the page list again") { current() is SignSDKCameraCaptureFragment && current()!!.isResumed }
        assertEquals(listOf(page), viewModel.capturedImages)
        list = current() as SignSDKCameraCaptureFragment

        // A filter picked from the page's filter menu is applied to the page.
        list.requireView().findViewById<android.view.View>(R.id.signSdkCameraCaptureFilter).performClick()
        val filters = ShadowPopupMenu.getLatestPopupMenu()
        list.onMenuItemClick(filters.menu.findItem(R.id.magicColor))
        idleUntil("the filter") { page.filterType == 7 }
        list.requireView().findViewById<android.view.View>(R.id.signSdkCameraCaptureCreatePdf).performClick()
        ShadowLooper.idleMainLooper()
        val nameDialog = list.childFragmentManager.findFragmentByTag("editTextAlertDialog") as DialogFragment
        nameDialog.requireDialog().findViewById<EditText>(R.id.sign_sdk_alert_edit_text).setText("Contract")
        nameDialog.requireDialog().findViewById<Button>(R.id.sign_sdk_alert_positive_btn).performClick()
        ShadowLooper.idleMainLooper()

        // The PDF is written to the named file in the scanner's folder: the page, one PDF page.
        assertEquals("Contract.pdf", viewModel.sessionId)
        val pdf = File(activity.getCacheDirectory(viewModel.logTag), "Contract.pdf")
        idleUntil("the PDF's page") { runCatching { Loader.loadPDF(pdf).use { it.numberOfPages } }.getOrNull() == 1 }
    }
}
