/*
 * Checks four sheets of the older editor against the editor view model. openEditor starts the
 * older SDK and opens ZSSDKEditorActivity for request "1000". It returns the activity with the
 * view model fetched with the activity as owner, so values set on it are the ones a sheet reads.
 * Each sheet test fills the view model, attaches a capturing listener, shows the sheet, and clicks
 * a row or button. It then checks what reached the listener and that the sheet was dismissed. The
 * last test drives the upload adapter alone, on a RecyclerView built in the test.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.adapter.RemoveUploadedSignedDocumentClickListener
import com.zoho.sign.sdk.editor.adapter.SignSDKRecipientSelectedListener
import com.zoho.sign.sdk.editor.adapter.SignSDKUploadSignedDocumentAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKUploadSignedDocumentViewHolder
import com.zoho.sign.sdk.editor.adapter.SignViaOptionClickListener
import com.zoho.sign.sdk.editor.model.AttachmentModel
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.startSignSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// The older editor's sheets, shown on the editor screen (ZSSDKEditorActivity, which the older
// screens open) over the editor view model they share through the activity.
@RunWith(RobolectricTestRunner::class)
class SignSDKEditorSheetsTest {

    private fun openEditor(): Pair<ZSSDKEditorActivity, SignSDKDocumentEditorViewModel> {
        val app = startSignSdk()
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        val intent = Intent(app, ZSSDKEditorActivity::class.java)
            .putExtra("request_id", "1000")
            .putExtra("self_sign", false)
        val activity = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup().get()
        // Runs the work posted during start-up, so the screen is settled before the view model is
        // written to.
        ShadowLooper.idleMainLooper()
        return activity to ViewModelProvider(activity)[SignSDKDocumentEditorViewModel::class.java]
    }

    @Test
    fun fieldsCountSheetListsTheRowsAndStoresTheOwnerSignChoiceBeforeConfirming() {
        val (activity, viewModel) = openEditor()
        // One row holding a count of 2. The sheet lists rows, so the item count below is 1, not 2.
        viewModel.setFieldRowCountList(arrayListOf(FieldRowCount("Ann", "ann@example.com", "SIGN", count = 2)))
        viewModel.setIsOwnerSignEnabled(true)
        // Records the view model's flag at the moment Confirm reaches the listener.
        var ownerSignAtConfirm: Boolean? = null
        val sheet = SignSDKEditorFieldsCountBottomSheet.newInstance()
        sheet.setListener(object : SignSDKEditorFieldsConfirmClickListener {
            override fun onConfirmClickListener() { ownerSignAtConfirm = viewModel.isOwnerSignEnabled }
        })
        sheet.show(activity.supportFragmentManager, SignSDKEditorFieldsCountBottomSheet.TAG)
        ShadowLooper.idleMainLooper()

        val view = sheet.requireView()
        assertEquals(1, view.findViewById<RecyclerView>(R.id.signSdkFieldsCountRecyclerView).adapter!!.itemCount)
        val ownerSign = view.findViewById<CheckBox>(R.id.signSdkFieldsOwnerSignCheckbox)
        val confirm = view.findViewById<Button>(R.id.signSdkFieldsCountConfirmButton)
        // The checkbox starts from the view model's flag, and while it is checked the button
        // offers send-and-sign.
        assertTrue(ownerSign.isChecked)
        assertEquals(activity.getString(R.string.zsign_sdk_fields_count_bottomsheet_send_and_sign_text), confirm.text)
        // Unchecking switches the label to plain confirm at once, with no looper idle in between.
        ownerSign.isChecked = false
        assertEquals(activity.getString(R.string.zsign_sdk_fields_count_bottomsheet_confirm_button_text), confirm.text)
        confirm.performClick()
        ShadowLooper.idleMainLooper()

        // The unchecked box was written back to the view model before the listener ran.
        assertEquals(false, ownerSignAtConfirm)
        // Confirm dismissed the sheet, so its tag no longer resolves.
        assertNull(activity.supportFragmentManager.findFragmentByTag(SignSDKEditorFieldsCountBottomSheet.TAG))
    }

    @Test
    fun recipientSheetListsTheSignersOfAnOpenRequestAndHandsBackTheChosenOne() {
        val (activity, viewModel) = openEditor()
        // The recipients below are listed against an in-progress request.
        viewModel.setRequestStatus(RequestStatus.IN_PROGRESS.status)
        // Roles 0 (signer) and 2 (in person) are listed; 5 (witness) is not.
        viewModel.setRecipientList(listOf(
            RecipientInfo("1", "Ann").apply { email = "ann@example.com"; role = 0 },
            RecipientInfo("2", "Witness").apply { email = "wit@example.com"; role = 5 },
            RecipientInfo("3", "Bob").apply { email = "bob@example.com"; role = 2; inPersonName = "Bob" }
        ))
        var chosen: Pair<Int, String?>? = null
        val sheet = SignSDKEditorRecipientBottomSheetDialogFragment.newInstance()
        sheet.setListener(object : SignSDKRecipientSelectedListener {
            override fun selectedPosition(position: Int, recipientEmail: String?) { chosen = position to recipientEmail }
        })
        sheet.show(activity.supportFragmentManager, SignSDKEditorRecipientBottomSheetDialogFragment.TAG)
        ShadowLooper.idleMainLooper()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.signSdkEditorRecipientRecyclerView)
        // Forces a layout pass so view holders exist for both listed rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        // The sheet's list positions map back to the view model's recipients.
        assertEquals(mapOf(0 to 0, 1 to 2), viewModel.recipientPositionMap)
        // Sheet position 1 is Bob, who sits at index 2 in the view model.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The listener gets the sheet position, not the view model index. For this in-person row,
        // the second value is the in-person name rather than the e-mail address.
        assertEquals(1 to "Bob", chosen)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun signViaSheetOffersTheSigningProvidersAndPassesOnTheOnePicked() {
        val (activity, viewModel) = openEditor()
        val aadhaar = DomainCloudProvider(cloudProviderName = "Aadhaar", cloudProviderId = 10)
        val emudhra = DomainCloudProvider(cloudProviderName = "eMudhra", cloudProviderId = 25)
        // Three providers go in, but the middle one, id 3, is not listed, so sheet position 1 is
        // the third provider.
        viewModel.setCloudProviderDetails(listOf(aadhaar, DomainCloudProvider(cloudProviderName = "Other", cloudProviderId = 3), emudhra))
        var picked: DomainCloudProvider? = null
        val sheet = SignSDKSignViaOptionBottomSheetDialogFragment.newInstance()
        sheet.setListener(object : SignViaOptionClickListener {
            override fun signingOptionClick(cloudProvider: DomainCloudProvider) { picked = cloudProvider }
        })
        sheet.show(activity.supportFragmentManager, SignSDKSignViaOptionBottomSheetDialogFragment.TAG)
        ShadowLooper.idleMainLooper()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.signSdkSpinnerList)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The listener receives a provider equal to the third one given to the view model.
        assertEquals(emudhra, picked)
        // Picking a provider dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    // The upload sheet's list of signed documents: once one is removed, a remove tap on a row below
    // it names that row's place now, not the place it was first shown at.
    @Test
    fun removeOnAnUploadedDocumentAfterAnEarlierRemovalNamesItsCurrentRow() {
        val (activity, _) = openEditor()
        val removed = mutableListOf<Int>()
        // The adapter is used on its own, with a RecyclerView built here, so no sheet is involved.
        val adapter = SignSDKUploadSignedDocumentAdapter(activity)
        adapter.setListener(object : RemoveUploadedSignedDocumentClickListener {
            override fun onRemoveClicked(position: Int) { removed += position }
        })
        val docs = listOf("a.pdf", "b.pdf", "c.pdf").map { AttachmentModel(it, "pdf", 1024, Uri.parse("file:///$it")) }
        // Inside apply, the unqualified adapter is the local variable, which shadows the
        // RecyclerView property being assigned.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        adapter.submitList(docs)
        // The first layout binds all three rows at their first places.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        var shown = false
        // The commit callback runs once the list without a.pdf is applied. The loop sleeps and
        // idles the main looper until then, because the diff runs off the main thread.
        adapter.submitList(docs.drop(1)) { shown = true }
        while (!shown) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        // Laying out again rebinds the rows, so position 1 now holds c.pdf, which was first shown
        // at position 2.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (list.findViewHolderForAdapterPosition(1) as SignSDKUploadSignedDocumentViewHolder).fileRemoveImage.performClick()

        // The remove tap reports 1, c.pdf's current place, not its first place 2.
        assertEquals(listOf(1), removed)
    }
}
