/*
 * Opens the OCR language settings with no active network and with the isNotFromSettingsActivity
 * extra, finds the language list among the window's views and taps the French row. Both the list's
 * appearance and the screen's closing are polled, up to 100 rounds of a 50 ms sleep and a
 * main-looper idle. The test then checks that the screen returned RESULT_OK with French under
 * ocrLanguage. It also checks, on a separate thread, that French is the only selected language in
 * the database.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The OCR language list (as the OCR tab's language label opens it, offline: the app's own list):
// the language tapped becomes the one selected, replacing the default, and goes back to the caller.
@RunWith(RobolectricTestRunner::class)
class OCRLanguageListFragmentTest {

    @Test
    fun aTappedLanguageReplacesTheSelection() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        // A null active network makes the device report no connection.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val intent = Intent(context, OCRLanguageSettingsActivity::class.java).putExtra("isNotFromSettingsActivity", true)
        val activity = Robolectric.buildActivity(OCRLanguageSettingsActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        for (i in 0 until 100) {
            // The first RecyclerView with an adapter set, searched across the whole view tree.
            list = findAll(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter != null }
            if (list != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Fails with a NullPointerException if no list appeared within the 100 tries.
        list!!
        // Each row is bound as the list scrolls to it.
        val french = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // Measuring and laying out at a fixed 1080×1920 makes the list bind the row it
            // scrolled to without waiting for a frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The result is null until the row is bound, or when its title isn't French, so
            // firstNotNullOf moves on. It throws if no row is French.
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.listItemTitle).text == "French" }
        }
        french.performClick()

        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The language goes back to the caller as a parcelable OcrLanguage.
        assertEquals("French", shadowOf(activity).resultIntent.getParcelableExtra<OcrLanguage>("ocrLanguage")!!.languageName)
        var selected: List<String?>? = null
        // Read on a thread that is started and joined, off the main thread.
        Thread { selected = OcrLanguageHelper.getSelectedLanguages()?.map { it.languageName } }.apply { start(); join() }
        // Exactly French: the default selection has been replaced, not added to.
        assertEquals(listOf("French"), selected)
    }

    /**
     * A pre-order walk of the view tree: each view, then the subtrees of its children in index
     * order.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}
