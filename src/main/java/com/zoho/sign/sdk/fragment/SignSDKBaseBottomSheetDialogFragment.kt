/*
 * Base bottom sheet that applies the SDK sheet theme in onCreate and sends analytics event names
 * to the SDK callback; when getSignCallback returns null, the event is dropped.
 */
package com.zoho.sign.sdk.fragment

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.util.SignSDKUtil

open class SignSDKBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SignSdkBottomSheetDialogTheme)
    }

    fun addEvent(eventName: String) {
        SignSDKUtil.getInstance().getSignCallback()?.addZAnalyticsEvent(eventName)
    }
}
