/*
 * Drives the language chooser end to end under Robolectric, from stored rows to the tapped choice.
 * Three languages are seeded on a worker thread, the active network is given the internet
 * capability, and the activity is built. The test then waits until its RecyclerView holds more
 * than 100 rows. It maps each row's title to its adapter position, checks the three seeded names
 * appear alphabetically, and taps French. Finally it checks the result intent and which rows the
 * database now marks selected. The `recycler` helper finds the list under the decor view, and
 * `waitFor` drains the main looper between checks so work posted from other threads gets run.
 */
package com.zoho.android.documentscanner.translate

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread
import android.widget.TextView
import com.zoho.android.documentscanner.R
import standins.StandIns

// Choosing the translation language: the screen lists the languages fetched from the backend (its
// stand-in) with the stored ones, by name (loaded off the main thread), and a tap stores the choice
// as the selected one and hands it back.
@RunWith(RobolectricTestRunner::class)
class TranslateLanguageChooseActivityTest {

    @Test
    fun choosingALanguageStoresAndReturnsIt() {
        // Providers and StandIns are started before anything opens the database or builds the
        // activity.
        startProviders()
        StandIns.start()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getLanguageDao()
        // The seeding runs off the main thread, and join() makes it finish before the activity is
        // built.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            // German is seeded with an extra true flag; the final check that only "fr" is selected
            // means the tap must leave no other row selected.
            dao.insertAll(listOf(Language("fr", "French", true), Language("de", "German", true, true), Language("en", "English", true)))
        }.join()

        // The choice is stored only online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capabilities carry only INTERNET and are attached to the active network, so the
        // activity sees the device as online.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)

        val activity = Robolectric.buildActivity(TranslateLanguageChooseActivity::class.java).setup().get()
        // The three seeded rows can never pass a threshold of 100, so this waits for the fetched
        // list to be shown.
        waitFor { (recycler(activity.window.decorView)?.adapter?.itemCount ?: 0) > 100 }
        val list = recycler(activity.window.decorView)!!

        // By name: English, then French, then German.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // Maps each title to its position; if a title repeats, the last position wins.
        val rows = (0 until list.adapter!!.itemCount).associateBy { position ->
            list.scrollToPosition(position)
            // Without measure and layout after the scroll, the holder for an off-screen position
            // stays unbound and findViewHolderForAdapterPosition returns null.
            list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.listItemTitle).text.toString()
        }
        // Only the relative order is checked, because other fetched languages may sit between
        // these three.
        assertTrue(rows.getValue("English") < rows.getValue("French") && rows.getValue("French") < rows.getValue("German"))
        // The French row is scrolled to and laid out again so its holder exists before the click.
        list.scrollToPosition(rows.getValue("French"))
        list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(rows.getValue("French"))!!.itemView.performClick()
        // The tap's effects land asynchronously, so the test polls until finish() has been called.
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("fr", (shadowOf(activity).resultIntent.getParcelableExtra<Language>("translationLanguage"))!!.languageCode)
        var selected: List<String?> = emptyList()
        // The read runs on a worker thread; join() makes the write to `selected` visible here.
        thread { selected = dao.getAll().filter { it!!.isSelected }.map { it!!.languageCode } }.join()
        assertEquals(listOf("fr"), selected)
        assertTrue(activity.isFinishing)
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if the
     * tree holds none.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    private fun waitFor(condition: () -> Boolean) {
        // Makes up to 200 rounds of draining the main looper, checking, then sleeping 25 ms, which
        // is about 5 s in total before the timeout error.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
