package com.zoho.sign.sdk.profile.fragments

import android.view.View

interface SignSDKProfileSignMenuClickListener {

    /**
     * view is the tapped option layout. Its id tells draw, type and capture apart.
     */
    fun onProfileSignItemClicked(view: View)
}
