/*
 * Logout listener passed to the client after the user confirms sign-out on error code 15001.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener

internal class HandleLogoutFailureListener(private val util: ZSSDKUtil, private val fragmentManager: FragmentManager, private val context: Context) :
    ZSSDKLogoutListener
