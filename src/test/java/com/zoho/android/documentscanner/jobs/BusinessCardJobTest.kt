/*
 * Drives the business-card screens under Robolectric from photo to shared file and CRM upload. A
 * drawn card photo goes through the extraction screen to the edit screen, and saving there opens
 * the card's details screen, whose share, export and CRM controls are then used. The helpers chain
 * that path: cardPhoto draws a JPEG into the cache directory, and savedCard hands details straight
 * to the edit screen and returns the document id from the details intent it starts. cardScreen
 * builds the details screen for an id and waits until its details load, and sharedFile reads the
 * file behind the next chooser intent. Each test pops started intents from the starting activity's
 * shadow and builds the next activity from that intent itself, so screens run in the order the app
 * starts them.
 */
package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity
import com.zoho.android.documentscanner.activities.BusinessCardExtractionActivity
import com.zoho.android.documentscanner.activities.CrmOrganizationsListActivity
import com.zoho.android.documentscanner.activities.EditBusinessCardDetailsActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import org.json.JSONObject
import standins.ScannerBackendStandIn
import java.io.File

// Job: business cards. A card's photo goes to recognition (the scan engine's card module: its
// native engine is absent, so on-device text recognition reads the card, and its phone numbers and
// e-mail addresses fill the edit screen; a card with nothing on it fails). Saved cards are shared
// from their screen as vCard and CSV, under file names the card's own name may not spell, and a
// signed-in user picks the CRM organisation to upload to.
@RunWith(RobolectricTestRunner::class)
class BusinessCardJobTest {
    /**
     * The Robolectric application; every intent, string lookup and the cache directory in these
     * tests come from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test, so a current user left by an earlier test, or set by
     * this one, does not reach the next test.
     */
    @Before
    @After
    fun signOut() {
        // The sign-in SDK keeps its current user in a singleton that outlives a test.
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        // Deletes the stored user with the id that aSignedInUserPicksTheCrmOrganisationForACard
        // adds, so its addUser does not meet a row left from an earlier run.
        DBHelper.getInstance(app).deleteUser("7001")
    }

    /**
     * Native graphics mode makes Canvas really draw text into the bitmap, so the JPEG that
     * recognition reads carries the printed lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPrintedCardBecomesAContact() {
        startProviders()
        pastOnboarding(app)
        val intent = Intent(app, BusinessCardExtractionActivity::class.java)
            .putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", cardPhoto("jane", "Jane Doe", "555-123-4567", "jane@example.com").path)
        val extraction = Robolectric.buildActivity(BusinessCardExtractionActivity::class.java, intent).setup().get()
        // Each nextStartedActivity call pops one started intent; any not aimed at the edit screen
        // are dropped, and the matching one, with what recognition found, builds the edit screen
        // unchanged.
        val toEdit = waitFor("the edit screen") { shadowOf(extraction).nextStartedActivity?.takeIf { it.component?.className == EditBusinessCardDetailsActivity::class.java.name } }
        val edit = Robolectric.buildActivity(EditBusinessCardDetailsActivity::class.java, toEdit).setup().get()
        fun field(id: Int) = edit.findViewById<EditText>(id)
        // Phone and e-mail here can only come from the recognised text of the drawn card, dashes
        // included.
        assertEquals("555-123-4567", field(R.id.phone).text.toString())
        assertEquals("jane@example.com", field(R.id.emailId).text.toString())

        // The card's text gives no name: saving asks for the last name, which the user types.
        edit.findViewById<View>(R.id.save).performClick()
        // Save with no last name is refused with this toast, so the save below is the one that
        // goes through.
        assertEquals(app.getString(R.string.required_lastName), ShadowToast.getTextOfLatestToast())
        field(R.id.firstName).setText("Jane")
        field(R.id.lastName).setText("Doe")
        // With the card preview closed, Back asks before leaving; its Cancel keeps the screen and
        // what was typed.
        edit.findViewById<View>(R.id.imagePreviewContainer).performClick()
        // Back goes through the dispatcher, as the system gesture does, so the screen's registered
        // callback decides whether to ask first.
        edit.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Lets the dialog's dismissal and any work it posts run before isFinishing is read.
        ShadowLooper.idleMainLooper()
        assertFalse(edit.isFinishing)
        edit.findViewById<View>(R.id.save).performClick()
        // The details intent carries the new document's id under DocumentID; -1 is only the
        // default for a missing extra.
        val saved = waitFor("the saved card's screen") {
            shadowOf(edit).nextStartedActivity?.takeIf { it.component?.className == BusinessCardDetailsActivity::class.java.name }
        }.getLongExtra("DocumentID", -1)
        // The details come from the screen that loaded the stored card, so these checks cover the
        // saved record rather than the edit fields.
        val card = (cardScreen(saved) as BusinessCardDetailsActivity).requireBusinessCardDetails()!!
        assertEquals(PersonName("Jane", "Doe"), card.personName)
        assertEquals(listOf("555-123-4567"), card.phoneNumber!!.map { it.number })
        assertEquals(listOf("jane@example.com"), card.emailId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBlankCardPhotoFailsRecognition() {
        startProviders()
        pastOnboarding(app)
        // The intent the camera's card mode sends with the photo.
        val intent = Intent(app, BusinessCardExtractionActivity::class.java).putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", cardPhoto("front").path)
        // setup runs the extraction screen through create, start and resume before the wait below
        // begins.
        val extraction = Robolectric.buildActivity(BusinessCardExtractionActivity::class.java, intent).setup().get()

        // The safe cast gives null until the latest dialog is an AlertDialog, so the wait keeps
        // going until the failure dialog appears.
        val failed = waitFor("the recognition's answer") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The message is compared as literal English text, not through a string resource.
        assertEquals("Unable to extract details from the business card. Please try again.", failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button ends the extraction screen.
        assertTrue(extraction.isFinishing)
    }

    @Test
    fun twoSavedCardsSharedFromTheirScreen() {
        startProviders()
        pastOnboarding(app)
        // Both cards are saved through the edit screen, so each has a document as the app saves
        // it.
        val jane = savedCard(BusinessCardDetails(personName = PersonName("Jane", "Doe"), emailId = listOf("jane@example.com"),
            phoneNumber = listOf(PhoneNumber("+1 555 0100", "WORK")), companyName = listOf("Acme")))
        val ann = savedCard(BusinessCardDetails(personName = PersonName("Ann", "Lee"), emailId = listOf("ann@example.org")))
        // The second card renamed by its user to a name no file can carry.
        background { DocumentHelper.updateDocument(DocumentHelper.getDocumentById(ann)!!.apply { documentName = "Suppliers: Ann/Lee" }) }

        val janeScreen = cardScreen(jane)
        janeScreen.findViewById<View>(R.id.shareFab).performClick()
        val share = ShadowPopupMenu.getLatestPopupMenu()
        // Four entries in this order; the test then taps them by menu id, not by position.
        assertEquals(listOf("Add to contacts", "Share as vCard", "Share as CSV", "Share as QR code"), (0 until share.menu.size()).map { share.menu.getItem(it).title.toString() })
        share.menu.performIdentifierAction(R.id.bc_share_vcard, 0)
        // Returns the file whose Uri the next chooser wraps, so a second share from this screen
        // needs its own chooser intent.
        val vcard = sharedFile(janeScreen)
        assertEquals("Jane Doe.vcf", vcard.name)
        // The file text doubles as the assertion message, so a failure prints the whole vCard.
        assertTrue(vcard.readText(), vcard.readText().contains("FN:Jane Doe") && vcard.readText().contains("jane@example.com"))

        // The "…" menu: Export -> CSV.
        janeScreen.findViewById<View>(R.id.businessCardMenu).performClick()
        // Export opens a format list as an AlertDialog; position 0 is the one this test expects to
        // give the CSV checked below.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.bc_export, 0)
        val formats = ShadowDialog.getLatestDialog() as AlertDialog
        formats.listView.performItemClick(null, 0, 0)
        val csv = sharedFile(janeScreen).readText().lines()
        assertTrue(csv[0], csv[0].startsWith("\"First Name\",\"Last Name\",\"Full Name\",\"Company\""))
        assertTrue(csv[1], csv[1].startsWith("\"Jane\",\"Doe\",\"Jane Doe\",\"Acme\""))

        val annScreen = cardScreen(ann)
        annScreen.findViewById<View>(R.id.shareFab).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.bc_share_csv, 0)
        val annCsv = sharedFile(annScreen)
        // Both ':' and '/' in the document name become '_', so "Suppliers: Ann/Lee" gives
        // "Suppliers_ Ann_Lee.csv"; the space stays.
        assertEquals("Suppliers_ Ann_Lee.csv", annCsv.name)
        // The row still carries the card's person name, not the renamed document's.
        assertTrue(annCsv.readText(), annCsv.readText().lines()[1].startsWith("\"Ann\",\"Lee\",\"Ann Lee\""))
    }

    @Test
    fun aSignedInUserPicksTheCrmOrganisationForACard() {
        startProviders()
        pastOnboarding(app)
        val jane = savedCard(BusinessCardDetails(personName = PersonName("Jane", "Doe"), emailId = listOf("jane@example.com")))
        // The id 7001 is the one signOut deletes after the test.
        val user = UserData("7001", "a@example.com", "A", false, "us", "scanner.all", "https://accounts.example.com", true, "0", false, false, "A", "B")
        DBHelper.getInstance(app).addUser(user)
        // The current user goes on the SDK singleton, which the method run before and after every
        // test clears.
        IAMOAuth2SDKImpl.getInstance(app).setCurrentUser(user)
        // The user's CRM organisations as an earlier upload fetched them.
        background {
            // These two stored organisations are the two rows the picker is expected to list.
            DocScannerDatabase.getOrCreateInstance()!!.getCrmOrganizationDao().insertAll(listOf(
                CrmOrganization(name = "Acme Sales", crmOrgId = "601"), CrmOrganization(name = "Acme Support", crmOrgId = "602")))
        }

        val screen = cardScreen(jane)
        screen.findViewById<View>(R.id.crmStatusLayout).performClick()
        // takeIf isShowing skips a dialog that exists but is not, or no longer, shown.
        val picker = waitFor("the organisation picker") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.select_crm_organization), picker.findViewById<TextView>(R.id.crm_dialog_title)!!.text.toString())
        val list = picker.findViewById<RecyclerView>(R.id.crm_dialog_list)!!
        // The list is measured with zero, that is unspecified, specs and laid out on a 1080 by
        // 1920 frame before its adapter is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
    }

    // The CRM organisation list, started as the business card options' Organization row starts it,
    // keeps the organisation tapped as the selected one.
    @Test
    fun theCrmOrganisationTappedInTheSettingsListIsSelected() {
        pastOnboarding(app)
        background {
            // Clearing every table first leaves the list only the two organisations inserted next.
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            DocScannerDatabase.getOrCreateInstance()!!.getCrmOrganizationDao().insertAll(listOf(
                CrmOrganization(name = "Acme Sales", crmOrgId = "601"), CrmOrganization(name = "Acme Support", crmOrgId = "602")))
        }
        val screen = Robolectric.buildActivity(CrmOrganizationsListActivity::class.java).setup().get()
        // The list fills after the screen is set up; the wait ends once its adapter holds both
        // rows.
        val list = waitFor("the organisations") { screen.findViewById<RecyclerView>(R.id.organizationRecyclerView).takeIf { it.adapter?.itemCount == 2 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The test expects position 1 to be the organisation with id 602.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the list closed") { screen.takeIf { it.isFinishing } }
        // The selection is read back from the database, so the check covers what was stored rather
        // than the list's own state.
        assertEquals("602", background { DocScannerDatabase.getOrCreateInstance()!!.getCrmOrganizationDao().getSelected() }?.crmOrgId)
    }

    // Signed in from the launcher, the user uploads a saved card to CRM: the account's organisation
    // (the backend's, its only one) is taken, its modules offered, and the card goes into the one
    // picked, where the backend keeps it; the card's screen then shows it uploaded.
    @Test
    fun aSignedInUsersCardGoesToTheAccountsCrm() {
        // Cleared first, so the organisation list read below holds only what exists after this
        // sign-in.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val email = "cards@example.com"
        signInFromTheLauncher(email)
        val jane = savedCard(BusinessCardDetails(personName = PersonName("Jane", "Doe"), emailId = listOf("jane@example.com"), companyName = listOf("Acme")))

        val screen = cardScreen(jane)
        screen.findViewById<View>(R.id.crmStatusLayout).performClick()
        val picker = waitFor("the module picker") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.select_crm_module), picker.findViewById<TextView>(R.id.crm_dialog_title)!!.text.toString())
        val organisations = background { DocScannerDatabase.getOrCreateInstance()!!.getCrmOrganizationDao().getAll() }
        // Exactly one organisation is stored, and its id is the backend's for this e-mail.
        assertEquals(listOf(ScannerBackendStandIn.crm(email)!!.orgId), organisations.map { it.crmOrgId })
        val list = picker.findViewById<RecyclerView>(R.id.crm_dialog_list)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // A row matches when any TextView among all(row) reads Contacts, so module order does not
        // matter; single fails unless exactly one of the two rows matches.
        val contacts = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.single { row -> all(row).any { (it as? TextView)?.text == "Contacts" } }
        contacts.performClick()

        // singleOrNull keeps the wait going until the backend holds exactly one record for this
        // e-mail.
        val record = waitFor("the card in the CRM") { ScannerBackendStandIn.crm(email)!!.records.values.singleOrNull() }
        // The record keeps its payload as a JSON string under properties, parsed here to read the
        // module and the name.
        val kept = JSONObject(record.getString("properties"))
        assertEquals("Contacts", kept.getString("module"))
        assertEquals("Jane", kept.getJSONObject("data").getJSONObject("person_name").getString("first_name"))
        // The wait ends only when the card's stored contact carries the record's integration id,
        // tying the local card to that record.
        waitFor("the card's integration") { background { DocScannerDatabase.getOrCreateInstance()!!.getContactDao().getContactByDocumentId(jane) }?.crmIntegrationId?.takeIf { it == record.getString("integration_id") } }
    }

    // A card made on another device after a plain document there comes down on sign-in with its
    // details, kept as the card's contact: its screen shows them.
    @Test
    fun aCardFromAnotherDeviceComesDownWithItsDetails() {
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val email = "card.tablet@example.com"
        val tablet = OtherDevice(email)
        tablet.newDocument("Tablet notes")
        // The card's payload holds only a first and last name under person_name, the shape the
        // upload test finds in its record.
        tablet.newDocument("Jane Doe", "BUSINESS_CARD", JSONObject().put("type", "BUSINESS_CARD")
            .put("data", JSONObject().put("person_name", JSONObject().put("first_name", "Jane").put("last_name", "Doe"))))
        signInFromTheLauncher(email)
        // singleOrNull gives null, and so keeps waiting, while no document, or more than one, is
        // named Jane Doe; the plain document may be there as well.
        val card = waitFor("the card") { background { DocumentHelper.getAllDocuments() }?.singleOrNull { it.documentName == "Jane Doe" } }
        // The card's screen is opened only once its contact exists.
        waitFor("the card's contact") { background { ContactHelper.getContact(card._id) } }
        assertEquals(PersonName("Jane", "Doe"), (cardScreen(card._id) as BusinessCardDetailsActivity).requireBusinessCardDetails()!!.personName)
    }


    // A card's photo, blank or printed with lines in big black type.
    private fun cardPhoto(name: String, vararg lines: String) = File(app.cacheDir, "$name.jpg").apply {
        // A 1050 by 600 white canvas; with no lines it is written out blank.
        val bitmap = Bitmap.createBitmap(1050, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val ink = Paint().apply { color = Color.BLACK; textSize = 70f; isAntiAlias = true }
        // Line i has its baseline at 150 + 150·i and starts at x 60, so four lines sit at 150,
        // 300, 450 and 600.
        lines.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 60f, 150f + i * 150f, ink) }
        // JPEG at quality 90 into this file; a second photo with the same name replaces the first,
        // and use closes the stream.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    // A card saved from its edit screen, as recognition hands it over; its document's id.
    private fun savedCard(details: BusinessCardDetails): Long {
        // The details arrive through BUSINESS_CARD_FRONT_DETAILS, so recognition is skipped; the
        // photo is a blank one named from the first name, which with personName must not be null.
        val intent = Intent(app, EditBusinessCardDetailsActivity::class.java)
            .putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", cardPhoto(details.personName!!.firstName!!).absolutePath)
            .putExtra("BUSINESS_CARD_FRONT_DETAILS", details)
        val edit = Robolectric.buildActivity(EditBusinessCardDetailsActivity::class.java, intent).setup().get()
        // One save only, so the details must already hold a last name; without one, save just
        // shows a toast.
        edit.findViewById<View>(R.id.save).performClick()
        // The wait pops started intents until one opens the details screen, and returns its
        // DocumentID.
        return waitFor("the saved card's screen") {
            shadowOf(edit).nextStartedActivity?.takeIf { it.component?.className == BusinessCardDetailsActivity::class.java.name }
        }.getLongExtra("DocumentID", -1)
    }

    // The card's screen as the home list's contacts open it.
    private fun cardScreen(id: Long): Activity {
        // FolderID 0 and the document id are the two extras the details screen gets here.
        val intent = Intent(app, BusinessCardDetailsActivity::class.java).putExtra("FolderID", 0L).putExtra("DocumentID", id)
        val screen = Robolectric.buildActivity(BusinessCardDetailsActivity::class.java, intent).setup().get()
        // A throw or a null from requireBusinessCardDetails both count as not loaded; the wait
        // ends on the first non-null result.
        waitFor("the card's details") { true.takeIf { runCatching { (screen as BusinessCardDetailsActivity).requireBusinessCardDetails() }.getOrNull() != null } }
        return screen
    }

    private fun sharedFile(screen: Activity): File {
        // The chooser is the next started intent with ACTION_CHOOSER; others popped on the way are
        // dropped.
        val chooser = waitFor("the chooser") { shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The shared Uri sits in EXTRA_STREAM of the intent the chooser wraps under EXTRA_INTENT,
        // and providedFile turns it into the file read by the tests.
        return providedFile(app, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
    }
}
