package com.zoho.android.documentscanner.utils.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

// Sharing a page as an image: the share sheet (opened as the page screen's share action opens it)
// hands the page, rendered as a JPG, to the app the user picks, through the app's file provider.
@RunWith(RobolectricTestRunner::class)
class NewShareBottomSheetTest {

    @Test
    fun aPageSharedAsJpgGoesToTheChosenApp() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).setShareFileType(1)
        val preview = File(context.filesDir, "preview.jpg").apply {
            val bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val page = Page(unique_name = "p1", previewPath = preview.absolutePath, originalPath = preview.absolutePath)
        thread { PageHelper.savePage(page) }.join()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = NewShareBottomSheet()
        sheet.arguments = Bundle().apply {
            putString("PageName", "Receipt_page(1)")
            putLong("PageId", page._id!!)
            putBoolean("isPageShared", true)
        }
        sheet.show(activity.supportFragmentManager, "newShareBottomSheet")
        // The page file is rendered off the main thread once the sheet shows; until then a tap only says so.
        var chooser: Intent? = null
        repeat(200) {
            if (chooser == null) {
                ShadowLooper.idleMainLooper()
                sheet.view?.findViewById<View>(R.id.other)?.performClick()
                chooser = shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(25) }
            }
        }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpg", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zoho.android.documentscanner.provider", stream.authority)
    }

    @Test
    fun addingAWorkflowBeforeTheWorkflowsHaveLoadedDoesNotCrash() {
        startProviders()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = NewShareBottomSheet()
        sheet.arguments = Bundle().apply { putString("DocumentName", "Receipt") }
        // Tapped in the same main-thread step that creates the view: the workflows are still being
        // read off the main thread.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                v.findViewById<View>(R.id.addWorkFlow).performClick()
            }
        }, false)
        sheet.show(activity.supportFragmentManager, "newShareBottomSheet")
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
