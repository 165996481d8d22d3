package com.zoho.android.documentscanner.settings

import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.settings.template.TemplateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Settings, name template: a placeholder chip tapped into the template shows the resolved file
// name in the preview; Done refuses an empty template or one with characters a file name can't
// hold, and only then asks a guest to sign in before saving.
@RunWith(RobolectricTestRunner::class)
class NameTemplateActivityTest {

    @Test
    fun theYearChipResolvesInThePreviewAndDoneChecksTheTemplateFirst() {
        startProviders()
        val activity = Robolectric.buildActivity(NameTemplateActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val saved = LocalPrefs(activity).getNameTemplate()
        val done = { activity.findViewById<Toolbar>(R.id.toolBar).menu.performIdentifierAction(R.id.action_done, 0); ShadowLooper.idleMainLooper() }
        // The saved default template is cleared with the screen's clear button.
        activity.findViewById<android.view.View>(R.id.tempClear).performClick()
        done()
        assertEquals(activity.getString(R.string.text_empty_text_error), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        val edit = activity.findViewById<EditText>(R.id.tempEdit)
        edit.append("Receipt?")
        done()
        assertEquals(activity.getString(R.string.validate_name), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        activity.findViewById<android.view.View>(R.id.tempClear).performClick()
        edit.append("Receipt_")
        activity.findViewById<TextView>(R.id.year).performClick()
        assertEquals("Receipt_" + Calendar.getInstance().get(Calendar.YEAR),
            activity.findViewById<TextView>(R.id.tempShow).text.toString())

        // A guest is asked to sign in; nothing is saved meanwhile.
        done()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.subscription_log_in_error_msg),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(saved, LocalPrefs(activity).getNameTemplate())
        assertNotEquals(edit.text.toString(), saved)
    }

    // Backspace on a chip's last character takes the whole placeholder out, as does deleting a
    // selection that ends with the chip; the text before it stays.
    @Test
    fun aDeletedChipLeavesNoneOfItsPlaceholderBehind() {
        startProviders()
        val activity = Robolectric.buildActivity(NameTemplateActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val edit = activity.findViewById<EditText>(R.id.tempEdit)
        activity.findViewById<android.view.View>(R.id.tempClear).performClick()
        edit.append("Receipt_")
        activity.findViewById<TextView>(R.id.year).performClick()

        edit.text.delete(edit.length() - 1, edit.length())
        assertEquals("Receipt_", edit.text.toString())

        activity.findViewById<TextView>(R.id.year).performClick()
        edit.text.delete(edit.text.indexOf("_"), edit.length())
        assertEquals("Receipt", edit.text.toString())
    }

    // The screen reads the saved template's chips: one saved in another language keeps a
    // placeholder word this one doesn't know, and is read again as the screen opens again.
    @Test
    fun aSavedTemplateWithAnUnknownPlaceholderWordIsReadAndReadAgain() {
        val model = TemplateModel(RuntimeEnvironment.getApplication())
        val year = model.yearPlaceholder
        val reader = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        val chips = { template: String ->
            reader.submit<List<Pair<String, Int>>> { model.collectModels(template).map { it.model to it.position } }.get(10, TimeUnit.SECONDS)
        }
        assertEquals(listOf(year to 7), chips("Jahr%d\$" + year))
        assertEquals(listOf(year to 0), chips(year + "_Scan"))
    }
}
