package com.zoho.sign.sdk.creator.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.startSignSdk
import com.zoho.sign.sdk.util.SignSDKUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// The older request creator opened from its intent: the upload page with no document yet and the
// account's sending options filled in, then a recipient row added with "Add me", the add-recipient
// sheet opened, and the flow moved on to the additional details.
@RunWith(RobolectricTestRunner::class)
class SignSDKCreatorActivityTest {

    @Test
    fun creatorOpensWithTheSendingOptionsAndAddsARecipientRow() {
        val app = startSignSdk()
        // The older screens run on the older SDK object, which its host starts like this.
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        // The account's sending options as the settings call stores them: 15 days to complete, a reminder every 5.
        val signDatabase = SignSDKDatabase.getInstance(app)
        thread { signDatabase.clearAllTables(); signDatabase.getUserSettingsDao().insertSettings(DatabaseUserSettings(timeToCompleteInDays = 15, automaticReminderInDays = 5, isAutomaticReminderEnabled = true)) }.join()
        val intent = Intent(app, SignSDKCreatorActivity::class.java)
        val activity = Robolectric.buildActivity(SignSDKCreatorActivity::class.java, intent).setup().get()
        val binding = activity.binding
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (binding.expireDaysTxt.text.toString().isNotEmpty()) break
            Thread.sleep(50)
        }

        // Page 0, no document uploaded: the upload prompt shows, Next does not, the counters read zero.
        assertEquals(0, binding.signSdkViewFlipper.displayedChild)
        assertEquals(app.getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text), binding.signSdkUploadDocTitleTxt.text.toString())
        assertEquals(View.VISIBLE, binding.signSdkPromptUploadContainer.visibility)
        assertEquals(View.GONE, binding.nextBtn.visibility)
        assertEquals(String.format(app.getString(R.string.zsign_sdk_document_count), 0, 40), binding.signSdkDocCountTxt.text.toString())

        // A new request starts from the sending options: expiry and reminder filled in and editable.
        assertEquals("15", binding.expireDaysTxt.text.toString())
        assertEquals("5", binding.reminderPeriodTxt.text.toString())
        assertTrue(binding.automaticReminderSwitch.isChecked)
        assertTrue(binding.expireDaysInputLayout.isEnabled)

        // "Add me" puts the user in as a signer: one recipient row, the empty view gone, Next shown.
        binding.addMeBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.signSdkRecipientList.adapter!!.itemCount)
        assertEquals(View.GONE, binding.signSdkRecipientEmptyView.visibility)
        assertEquals(View.VISIBLE, binding.nextBtn.visibility)

        // "Add recipient" opens the add-recipient sheet for a new recipient.
        binding.addRecipientBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("addRecipientSheet"))

        // On the recipients page Next checks the list (one signer, no repeated email) and opens the details page.
        binding.signSdkViewFlipper.displayedChild = 1
        binding.nextBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, binding.signSdkViewFlipper.displayedChild)
        assertEquals(app.getString(R.string.zsign_sdk_create_activity_additional_details_title), binding.signSdkUploadDocTitleTxt.text.toString())
    }

    @Test
    fun creatorOpensForAnAccountWithoutAnOthersType() {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        // The account's own request types, none of them named "Others".
        val signDatabase = SignSDKDatabase.getInstance(app)
        thread { signDatabase.clearAllTables(); signDatabase.getRequestTypeDao().insertTypes(listOf(DatabaseRequestType(typeName = "Contract", typeId = "1"), DatabaseRequestType(typeName = "Invoice", typeId = "2"))) }.join()
        val activity = Robolectric.buildActivity(SignSDKCreatorActivity::class.java, Intent(app, SignSDKCreatorActivity::class.java)).setup().get()
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }

        // The types arrive with no default to pick: the screen stays open and no type is chosen yet.
        assertEquals(0, activity.binding.signSdkViewFlipper.displayedChild)
        assertEquals("", activity.binding.docTypeTxtSpinner.text.toString())
    }

    private fun openCreator(): SignSDKCreatorActivity {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        return Robolectric.buildActivity(SignSDKCreatorActivity::class.java, Intent(app, SignSDKCreatorActivity::class.java)).setup().get()
    }

    // Two loading steps in a row (a folder added, then a type) each show their message: the
    // second takes the place of the first.
    @Test
    fun aSecondProgressMessageTakesThePlaceOfTheFirst() {
        val fragments = openCreator().supportFragmentManager
        SignSDKUtil.instance.showProgressDialogFragment(fragments, "Adding folder")
        ShadowLooper.idleMainLooper()
        SignSDKUtil.instance.showProgressDialogFragment(fragments, "Adding type")
        ShadowLooper.idleMainLooper()

        val shown = fragments.fragments.filter { it.tag == "progressDialogFragment" }
            .map { (it as DialogFragment).requireDialog().findViewById<TextView>(R.id.sdkCustomProgressBarMessage).text.toString() }
        assertEquals(listOf("Adding type"), shown)
    }

    // An error the user closed by cancelling it (as the no-network one is) leaves the next error
    // to be shown.
    @Test
    fun anErrorAfterACancelledOneIsShown() {
        val activity = openCreator()
        SignSDKUtil.instance.dismissErrorDialog()
        SignSDKUtil.instance.showErrorMessage(activity, message = "No network connection", cancelable = true)
        ShadowDialog.getLatestDialog().cancel()
        ShadowLooper.idleMainLooper()
        SignSDKUtil.instance.showErrorMessage(activity, message = "The folder could not be added")
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("The folder could not be added", dialog.findViewById<TextView>(R.id.signSdkAlertMessageField).text.toString())
    }
}
