/*
 * Opens the fields editor for one company field with fixed page-size extras and taps the red
 * colour circle. It then checks three effects of that tap: the field name's text colour, the hex
 * code the view model stores, and which circle shows a tick. The selected field is set in
 * ZSSDKUtil before the activity is built, since the intent itself carries only sizes and flags.
 */
package com.zoho.sign.sdk.editor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKFieldsEditViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.startSignSdk
import com.zoho.sign.sdk.util.ZSSDKUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Editing a field's properties: the fields editor as ZSSDKEditorActivity opens it for the selected
// field (ZSSDKUtil.setSelectedField, then the intent with the editor's extras).
@RunWith(RobolectricTestRunner::class)
class ZSSDKFieldsEditActivityTest {

    @Test
    fun tappingAColourCircleColoursTheFieldAndTicksOnlyThatCircle() {
        val app = startSignSdk()
        ZSSDKUtil.getInstance().setSelectedField(DomainField(fieldName = "Company", fieldTypeName = "Company"))
        // The pager sizes are exactly twice the image point sizes in both directions (1224 = 2 ×
        // 612, 1584 = 2 × 792).
        val intent = Intent(app, ZSSDKFieldsEditActivity::class.java)
            .putExtra("fieldIdCount", 1)
            .putExtra("maxFontSize", 66)
            .putExtra("viewPagerWidth", 1224)
            .putExtra("viewPagerHeight", 1584)
            .putExtra("imagePointWidth", 612)
            .putExtra("imagePointHeight", 792)
            .putExtra("self_sign", false)
            .putExtra("is_from_template", false)
        val activity = Robolectric.buildActivity(ZSSDKFieldsEditActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.signSdkFontRedColor).performClick()
        // Runs the work the click posted to the main looper, so the colour change has landed
        // before anything is read.
        ShadowLooper.idleMainLooper()

        val red = app.getColor(R.color.zs_sdk_credential_red_ink_color)
        assertEquals(red, activity.findViewById<TextView>(R.id.signSdkFieldsEditFieldName).currentTextColor)
        // With the activity as owner, the provider returns the view model instance the activity
        // already holds, not a new one.
        val viewModel = ViewModelProvider(activity)[ZSSDKFieldsEditViewModel::class.java]
        // The expected code drops the alpha byte. An opaque colour such as 0xFF112233 prints as
        // "ff112233", and substring(2) leaves "#112233" in lower case.
        assertEquals("#" + Integer.toHexString(red).substring(2), viewModel.hexColorCode)
        val circles = listOf(R.id.signSdkFontBlackColor, R.id.signSdkFontWhiteColor, R.id.signSdkFontGreenColor, R.id.signSdkFontBlueColor,
            R.id.signSdkFontPurpleColor, R.id.signSdkFontYellowColor, R.id.signSdkFontRedColor, R.id.signSdkFontMaroonColor)
            .map { activity.findViewById<View>(it).findViewById<View>(R.id.sdkColorCircleTickIcon) }
        // Each tick is looked up inside its own circle. Index 6 is red in the list above, so only
        // red's tick may be visible.
        assertEquals(listOf(6), circles.indices.filter { circles[it].visibility == View.VISIBLE })
    }
}
