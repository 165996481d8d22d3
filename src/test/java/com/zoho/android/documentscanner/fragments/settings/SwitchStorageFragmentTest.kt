/*
 * Opens SwitchStorageActivity with external storage already chosen, then clicks the internal and
 * the external rows of SwitchStorageFragment in turn. After each click it checks the stored
 * preference and the tick icons. The test expects no SD card to be mounted, so the second click
 * only produces the refusal toast.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SwitchStorageActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Storage (settings' "Storage" entry): choosing the internal storage takes effect at once; the SD
// card is refused with a message when no card is mounted, and the choice stays internal.
@RunWith(RobolectricTestRunner::class)
class SwitchStorageFragmentTest {

    @Test
    fun internalIsChosenAtOnceAndAMissingCardIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        // Stored before the activity is built so the screen opens with the external row ticked,
        // which the first assertion checks.
        AppPreferences(context).setSwitchExternalStorage(true)
        val activity = Robolectric.buildActivity(SwitchStorageActivity::class.java, Intent(context, SwitchStorageActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val view = shownFragments(activity).filterIsInstance<SwitchStorageFragment>().single().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.img_ext_selected).visibility)

        // No looper idle follows this click, so the fragment must apply the preference and swap
        // the ticks within the click itself.
        view.findViewById<View>(R.id.internal_storage_layout).performClick()
        assertFalse(AppPreferences(context).getSwitchExternalStorage())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.img_int_selected).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.img_ext_selected).visibility)

        view.findViewById<View>(R.id.external_storage_layout).performClick()
        // Idled before reading the toast in case it is posted rather than shown inside the click.
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast())
        // The refused click leaves the preference as the internal click set it.
        assertFalse(AppPreferences(context).getSwitchExternalStorage())
    }
}
