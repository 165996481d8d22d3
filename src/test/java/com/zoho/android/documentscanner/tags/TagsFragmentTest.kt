/*
 * Checks tags two ways: end to end, from a tag written to the database through the home overflow
 * popup to the rows of the shown TagsFragment, and in isolation, where TagsAdapter regroups a
 * renamed tag. The first test clears and seeds the database on a worker thread before the home
 * screen launches, so the list reads only the seeded tag. findAll walks the view tree so the
 * assertions can look for any RecyclerView or TextView, wherever it sits.
 */
package com.zoho.android.documentscanner.tags

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.adapters.TagsAdapter
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import kotlin.concurrent.thread

// Tags: the home screen's overflow menu opens the tag list, which shows the saved tags.
@RunWith(RobolectricTestRunner::class)
class TagsFragmentTest {

    @Test
    fun theOverflowTagsOptionListsTheSavedTags() {
        // These are written before launchStart, so the home screen reads them when it is created.
        AppPreferences(RuntimeEnvironment.getApplication()).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // Room refuses the main thread, as the app's own callers know.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            TagHelper.insertTagReturningId(Tag.newInstance().apply {
                tagName = "invoices"
                createdDate = Date()
                modifiedDate = createdDate
            })
        }.join()
        val home = launchStart()

        // The toolbar's overflow button opens the popup; its tags row shows the tag list.
        home.onOptionsItemSelected(RoboMenuItem(2131362628))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(2131364882).performClick()
        // Runs the fragment transaction the click posted, so TagsFragment is shown by the next
        // line.
        ShadowLooper.idleMainLooper()

        // single() fails if no TagsFragment or more than one is shown.
        val tags = shownFragments(home).filterIsInstance<TagsFragment>().single()
        // The first RecyclerView with an adapter is taken, which skips any that have not been set
        // up.
        val list = findAll(tags.requireView()).filterIsInstance<RecyclerView>().first { it.adapter != null }
        // A RecyclerView creates no child rows until it is measured and laid out, and here that
        // happens with no window, so an exact 1080 by 1920 size is forced.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val texts = findAll(list).filterIsInstance<TextView>().map { it.text.toString() }
        // The collected texts are the failure message, so a miss shows what the list held.
        assertTrue(texts.toString(), texts.any { it.contains("invoices") })
    }

    @Test
    fun aTagRenamedToAnotherLetterMovesToThatLettersGroup() {
        val invoices = Tag.newInstance().apply { _id = 1; tagName = "invoices" }
        val bills = Tag.newInstance().apply { _id = 2; tagName = "bills" }
        val adapter = TagsAdapter(RuntimeEnvironment.getApplication(), arrayListOf(invoices, bills), ArrayList(), -1)

        // A sync brings "invoices" renamed on another device to "books": the I row goes, B holds both.
        adapter.replaceTag(Tag.newInstance().apply { _id = 1; tagName = "books" })

        // Here items count letter groups: invoices (I) and bills (B) give 2; after the rename,
        // books and bills both fall under B, giving 1.
        assertEquals(1, adapter.itemCount)
    }

    /**
     * Pre-order and depth-first, with the starting view first in the list.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}
