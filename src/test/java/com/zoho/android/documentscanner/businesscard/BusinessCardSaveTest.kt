/*
 * Drives EditBusinessCardDetailsActivity from start to finish under Robolectric. The intent
 * carries a small JPEG and parsed details, and the test clicks the save button. It then reads the
 * result back through DocumentHelper, ContactHelper and the page DAO. Database calls run on a
 * separate thread that is joined at once. UI work stays on the main looper, which the test
 * advances by hand.
 */
package com.zoho.android.documentscanner.businesscard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity
import com.zoho.android.documentscanner.activities.EditBusinessCardDetailsActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

// Saving a scanned business card: the card's details screen saves a document named after the person,
// with its contact and the card image as its page, then opens the card.
@RunWith(RobolectricTestRunner::class)
class BusinessCardSaveTest {

    @Test
    fun savingACardStoresTheContactDocumentAndOpensIt() {
        startProviders()
        // The database is emptied first so documents from earlier tests in this JVM cannot be read
        // back.
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        val context = RuntimeEnvironment.getApplication()
        // The front image is a 350 by 200 all-white JPEG in the cache directory, and the intent
        // carries only its path.
        val front = File(context.cacheDir, "card.jpg").apply {
            val bitmap = Bitmap.createBitmap(350, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Only a name and one e-mail are set, so the checks below expect the document name "Jane
        // Doe" and that e-mail in the contact JSON.
        val details = BusinessCardDetails(personName = PersonName("Jane", "Doe"), emailId = listOf("jane@example.com"))
        val intent = Intent(context, EditBusinessCardDetailsActivity::class.java)
            .putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", front.absolutePath)
            .putExtra("BUSINESS_CARD_FRONT_DETAILS", details)
        // setup() takes the activity through create, start and resume, and idling then runs
        // whatever those steps posted.
        val activity = Robolectric.buildActivity(EditBusinessCardDetailsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.save).performClick()
        // Polls up to 200 times, 25 ms apart, for about five seconds, idling the looper so work
        // posted back from the save can run; once the activity is finishing, later rounds do
        // nothing.
        repeat(200) { if (!activity.isFinishing) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        assertTrue(activity.isFinishing)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BusinessCardDetailsActivity::class.java.name, opened.component!!.className)
        // -1 is returned only when the extra is missing, and no document would then be found.
        val id = opened.getLongExtra("DocumentID", -1)
        var name: String? = null
        var contactJson: String? = null
        var pages = 0
        thread {
            name = DocumentHelper.getDocumentById(id)?.documentName
            contactJson = ContactHelper.getContactOfDocument(id)?.contactDetailsJson
            // pages stays 0 when the DAO returns null, so a missing page list fails the count
            // check.
            pages = DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPagesByDocumentId(id)?.size ?: 0
        }.join()
        assertEquals("Jane Doe", name)
        assertTrue(contactJson!!, contactJson!!.contains("jane@example.com"))
        assertEquals(1, pages)
    }
}
