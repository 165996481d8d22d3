package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.AboutActivity
import com.zoho.android.documentscanner.activities.LicencesActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

// About (settings' "About" entry): the page carries this year's copyright line, and its open-source
// licences button opens the licences screen.
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun theLicencesButtonOpensTheLicences() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(AboutActivity::class.java, Intent(context, AboutActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val view = shownFragments(activity).filterIsInstance<AboutFragment>().single().requireView()
        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        // contains, not equals: only the year is checked, not the rest of the line.
        assertTrue(view.findViewById<TextView>(R.id.copyright).text.contains(year))

        view.findViewById<View>(R.id.open_source_license_btn).performClick()
        assertEquals(LicencesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
