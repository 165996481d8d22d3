package com.zoho.android.documentscanner.settings

import android.widget.EditText
import android.widget.TextView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

// Settings, name template: a placeholder chip tapped into the template shows the resolved file
// name in the preview.
@RunWith(RobolectricTestRunner::class)
class NameTemplateActivityTest {

    @Test
    fun theYearChipResolvesInThePreview() {
        startProviders()
        val activity = Robolectric.buildActivity(NameTemplateActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The saved default template is cleared with the screen's clear button, then typed anew.
        activity.findViewById<android.view.View>(R.id.tempClear).performClick()
        val edit = activity.findViewById<EditText>(R.id.tempEdit)
        edit.append("Receipt_")

        activity.findViewById<TextView>(R.id.year).performClick()

        assertEquals("Receipt_" + Calendar.getInstance().get(Calendar.YEAR),
            activity.findViewById<TextView>(R.id.tempShow).text.toString())
    }
}
