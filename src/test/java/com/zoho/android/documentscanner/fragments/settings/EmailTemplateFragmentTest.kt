/*
 * Builds EmailTemplateActivity and works its toolbar's done action twice on the same screen. The
 * field must start with what AppPreferences holds, so the check compares against the stored value
 * rather than a fixed text. An empty template must leave the activity running. A non-empty one
 * must then be readable through AppPreferences, and the activity must finish.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.EmailTemplateActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// The email template (settings' "Email template" entry): the screen shows the stored template; done
// stores the edited text and closes, while an empty template is refused and the screen stays.
@RunWith(RobolectricTestRunner::class)
class EmailTemplateFragmentTest {

    @Test
    fun doneStoresTheEditedTemplate() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val activity = Robolectric.buildActivity(EmailTemplateActivity::class.java, Intent(context, EmailTemplateActivity::class.java))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val view = shownFragments(activity).filterIsInstance<EmailTemplateFragment>().single().requireView()
        val text = view.findViewById<EditText>(R.id.email_template_text)
        val toolbar = view.findViewById<Toolbar>(R.id.toolBar)
        assertEquals(AppPreferences(context).getEmailTemplate(), text.text.toString())

        // Clearing the field first tests the refusal before any text is saved.
        text.setText("")
        // performIdentifierAction runs the menu item's handler as a tap on it would.
        toolbar.menu.performIdentifierAction(R.id.action_send_done, 0)
        assertFalse(activity.isFinishing)

        text.setText("Scanned with care")
        toolbar.menu.performIdentifierAction(R.id.action_send_done, 0)
        // Read through a new AppPreferences instance, not from the screen's own state.
        assertEquals("Scanned with care", AppPreferences(context).getEmailTemplate())
        assertTrue(activity.isFinishing)
    }
}
