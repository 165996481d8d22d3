/*
 * Drives the add-recipient sheet through the creator's "Add recipient" button and reads the
 * results back from the creator's recipient view model and its list adapter. Both tests store
 * settings with email authentication enabled before the activity starts. Both then wait for the
 * expiry field to fill, which shows that the settings reached the screen. The second test opens
 * and dismisses the sheet twice to check that its action list does not change between openings.
 */
package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.creator.activity.SignSDKCreatorActivity
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.startSignSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// The older add-recipient sheet as the older creator opens it ("Add recipient"): the form builds
// once the account's sending options load, a recipient entered and Done hands it back to the
// creator's recipient list, and the sheet closes.
@RunWith(RobolectricTestRunner::class)
class SignSDKAddRecipientBottomSheetTest {

    /**
     * Polls for up to 100 rounds. Each round idles the main looper for 50 ms and then sleeps 50
     * ms, so the wait lasts about 10 s at most. On timeout it returns silently, and a condition
     * that was never met shows up only in the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aRecipientEnteredInTheSheetIsAddedToTheCreatorsList() {
        val app = startSignSdk()
        // The older screens run on the older SDK object, which its host starts like this.
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val signDatabase = SignSDKDatabase.getInstance(app)
        // The settings are written on a separate thread that is joined, so the row is stored
        // before the activity is built.
        thread { signDatabase.clearAllTables(); signDatabase.getUserSettingsDao().insertSettings(DatabaseUserSettings(isEmailAuthenticationEnabled = true)) }.join()
        val activity = Robolectric.buildActivity(SignSDKCreatorActivity::class.java, Intent(app, SignSDKCreatorActivity::class.java)).setup().get()
        // A filled expiry field is taken as the sign that the creator finished loading the sending
        // options.
        waitFor { activity.binding.expireDaysTxt.text.toString().isNotEmpty() }

        activity.binding.addRecipientBtn.performClick()
        // Elvis binds tighter than the comparison, so a missing sheet, view or adapter counts as 0
        // rows. The sheet counts as ready once its action list has at least one row.
        waitFor { activity.supportFragmentManager.findFragmentByTag("addRecipientSheet")?.view?.findViewById<RecyclerView>(R.id.action_list)?.adapter?.itemCount ?: 0 > 0 }
        val sheet = activity.supportFragmentManager.findFragmentByTag("addRecipientSheet") as SignSDKAddRecipientBottomSheet
        val form = sheet.requireView()
        form.findViewById<EditText>(R.id.email_e_txt).setText("ann@example.com")
        form.findViewById<EditText>(R.id.name_e_txt).setText("Ann Lee")
        // The row at position 0 is the one picked here. The recipient is later expected to have
        // actionType "SIGN".
        val signer = form.findViewById<RecyclerView>(R.id.action_list).findViewHolderForAdapterPosition(0)!!
        signer.itemView.findViewById<View>(R.id.action_radio_btn).performClick()
        // The positive button is Done, which hands the recipient back and closes the sheet.
        form.findViewById<View>(R.id.signSdkBottomSheetPositiveButton).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("addRecipientSheet") == null }

        assertNull(activity.supportFragmentManager.findFragmentByTag("addRecipientSheet"))
        // single() fails if the list has no recipients or more than one, so exactly one recipient
        // must have been added.
        val recipient = ViewModelProvider(activity)[SignSDKCreatorRecipientManagerViewModel::class.java].recipientList.single()
        assertEquals("ann@example.com", recipient.recipientEmail)
        assertEquals("Ann Lee", recipient.recipientName)
        assertEquals("SIGN", recipient.actionType)
        // The test does not set verification or delivery, and the recipient carries NONE and EMAIL
        // for them.
        assertEquals("NONE", recipient.verificationType)
        assertEquals("EMAIL", recipient.deliveryMode)
        // The creator's on-screen list shows the new recipient as a row as well.
        assertEquals(1, activity.binding.signSdkRecipientList.adapter!!.itemCount)
    }

    @Test
    fun theSheetOpenedAgainOffersTheSameActions() {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val signDatabase = SignSDKDatabase.getInstance(app)
        thread { signDatabase.clearAllTables(); signDatabase.getUserSettingsDao().insertSettings(DatabaseUserSettings(isEmailAuthenticationEnabled = true)) }.join()
        val activity = Robolectric.buildActivity(SignSDKCreatorActivity::class.java, Intent(app, SignSDKCreatorActivity::class.java)).setup().get()
        waitFor { activity.binding.expireDaysTxt.text.toString().isNotEmpty() }
        // Opens the sheet, counts its action rows, then dismisses it and waits until the tag is
        // gone. The wait ensures the next call finds a newly opened sheet, not the one being
        // removed.
        fun openedActions(): Int {
            activity.binding.addRecipientBtn.performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("addRecipientSheet")?.view?.findViewById<RecyclerView>(R.id.action_list)?.adapter?.itemCount ?: 0 > 0 }
            val sheet = activity.supportFragmentManager.findFragmentByTag("addRecipientSheet") as SignSDKAddRecipientBottomSheet
            val actions = sheet.requireView().findViewById<RecyclerView>(R.id.action_list).adapter!!.itemCount
            sheet.dismiss()
            waitFor { activity.supportFragmentManager.findFragmentByTag("addRecipientSheet") == null }
            return actions
        }

        val first = openedActions()
        // The second opening must offer exactly as many actions as the first, so actions are
        // neither added nor lost when the sheet reopens.
        assertEquals(first, openedActions())
    }
}
