/*
 * Drives the older field editor through three edits and checks what Save writes back. openFor sets
 * up the older SDK, puts the field into SignSDKUtil and builds the activity with fixed page-size
 * extras. Each test then changes views, clicks Save and asserts on the very field object it passed
 * in, so the checks pass only if saving writes into that instance. The dropdown tests pick a
 * default through the default-value sheet, found by its tag, and one of them also calls the
 * activity's swap and remove listeners directly.
 */
package com.zoho.sign.sdk.editor.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.TestAndroidKeyStore
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.startSignSdk
import com.zoho.sign.sdk.util.SignSDKUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// The older field editor as an editor opens it: the field handed over in SignSDKUtil, the page
// sizes as extras; values set, then Save hands the edited field back (result 80).
@RunWith(RobolectricTestRunner::class)
class SignSDKFieldsEditActivityTest {

    private fun openFor(field: RecipientFieldInfo): SignSDKFieldsEditActivity {
        val app = startSignSdk()
        // The older screens run on the older SDK object, which its host starts like this.
        TestAndroidKeyStore.install()
        SignSDK.getInstance(app).initialize(listener = null)
        SignSDKUtil.instance.recipientFieldInfo = field
        val intent = Intent(app, SignSDKFieldsEditActivity::class.java)
            .putExtra("fieldIdCount", 1)
            .putExtra("maxFontSize", 66)
            .putExtra("viewPagerWidth", 1224)
            .putExtra("viewPagerHeight", 1584)
            .putExtra("imagePointWidth", 612)
            .putExtra("imagePointHeight", 792)
            .putExtra("isPreFillByYou", false)
            .putExtra("self_sign", false)
        val activity = Robolectric.buildActivity(SignSDKFieldsEditActivity::class.java, intent).setup().get()
        // Lets posted start-up work run, so the screen is filled from the field before the caller
        // touches it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun savingWritesTheEditedNameAndRequiredFlagIntoTheFieldAndReturnsIt() {
        val field = RecipientFieldInfo().apply {
            fieldType = "Textfield"
            fieldName = "Text"
            fieldProps = DomainTextFieldProperty(fontSize = 12f, fontColor = "000000")
        }
        val activity = openFor(field)

        activity.findViewById<EditText>(R.id.signSdkFieldsEditFieldName).setText("Company name")
        activity.findViewById<CheckBox>(R.id.signSdkFieldsEditRequiredCheckbox).isChecked = true
        activity.findViewById<View>(R.id.signSdkFieldsEditSaveBtn).performClick()
        ShadowLooper.idleMainLooper()

        // The save click finishes the activity; the result code and intent checked below are what
        // it set before finishing.
        assertTrue(activity.isFinishing)
        assertEquals(80, shadowOf(activity).resultCode)
        // Only the presence of the radioXValue extra is checked, not its value.
        assertTrue(shadowOf(activity).resultIntent.hasExtra("radioXValue"))
        assertEquals("Company name", field.fieldName)
        assertTrue(field.isMandatory)
        // The font colour was not edited, so it must come back exactly as given.
        assertEquals("000000", field.fieldProps?.fontColor)
    }

    // A dropdown's default value is picked in its sheet from the field's options and saved with it.
    @Test
    fun aDropdownDefaultPickedInItsSheetIsSavedWithTheField() {
        val field = RecipientFieldInfo().apply {
            fieldType = "Dropdown"
            fieldName = "Country"
            fieldProps = DomainTextFieldProperty(fontSize = 12f)
            dropDownValuesList = mutableListOf(DomainDropDownValue(1, "11", 0, "India"), DomainDropDownValue(2, "12", 1, "Japan"))
        }
        val activity = openFor(field)

        // Recovers the activity's data binding from the content view's first child, which gives
        // access to the default-value spinner by its generated name.
        val binding = DataBindingUtil.findBinding<ActivitySignSdkFieldsEditBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.signSdkFieldsEditDefaultValueSpinner.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag(TAG_DROPDOWN_DEFAULT_VALUE_SHEET)!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.signSdkDropDownDefaultValueRecyclerView)
        // A manual measure and layout make the sheet's RecyclerView create holders for its rows.
        // Without a layout pass, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Position 1 is Japan, the second option.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.signSdkFieldsEditSaveBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(80, shadowOf(activity).resultCode)
        assertEquals("Japan", field.defaultValue)
        // Picking a default leaves the options and their order untouched.
        assertEquals(listOf("India", "Japan"), field.dropDownValuesList.map { it.dropdownValue })
    }

    // Dragging the default row to another place and then removing it there leaves no default.
    @Test
    fun removingTheDefaultRowAfterDraggingItClearsTheDefault() {
        val field = RecipientFieldInfo().apply {
            fieldType = "Dropdown"
            fieldName = "Country"
            fieldProps = DomainTextFieldProperty(fontSize = 12f)
            dropDownValuesList = mutableListOf(DomainDropDownValue(1, "11", 0, "India"), DomainDropDownValue(2, "12", 1, "Japan"))
        }
        val activity = openFor(field)
        val binding = DataBindingUtil.findBinding<ActivitySignSdkFieldsEditBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.signSdkFieldsEditDefaultValueSpinner.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag(TAG_DROPDOWN_DEFAULT_VALUE_SHEET)!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.signSdkDropDownDefaultValueRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // Japan is dragged above India, then removed from its new place.
        val rows = binding.signSdkFieldsEditRecyclerView.adapter as SignSDKEditorDropdownListAdapter
        // Moves row 1 to row 0 through the activity's own swap callback instead of a touch drag.
        activity.dropdownListSwapListener(1, 0)
        // The list adapter applies a new list only after its diff finishes off the main thread. So
        // this polls up to 50 times, 20 ms apart (about one second), idling the main looper each
        // time until Japan is first.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (rows.currentList.first().dropdownValue == "Japan") break
            Thread.sleep(20)
        }
        // Position 0 now holds Japan, the current default.
        activity.dropdownListRemoveListener(0)
        activity.findViewById<View>(R.id.signSdkFieldsEditSaveBtn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(80, shadowOf(activity).resultCode)
        // The cleared default is an empty string, not null.
        assertEquals("", field.defaultValue)
    }
}
