package com.zoho.android.documentscanner.in_app_update

import androidx.lifecycle.z_2
import activity.BaseActivity

class ZAppUpdateManager(private val context: BaseActivity) : z_2 {

    /**
     * The flexible and immediate update kinds use different codes, so keep the two values
     * distinct.
     */
    private val zaFlexibleUpdate = 599
    private val zaImmediateUpdate = 601
}
