/*
 * Logout listener that handleFailureResponse passes to the client when a failed request requires
 * logout.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener

internal class FailureLogoutListener(private val util: ZSSDKUtil, private val fragmentManager: FragmentManager, private val context: Context) :
    ZSSDKLogoutListener
