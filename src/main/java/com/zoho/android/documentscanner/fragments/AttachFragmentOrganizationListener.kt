package com.zoho.android.documentscanner.fragments

import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Resumes document signing once the Sign SDK has created the organization. */
class AttachFragmentOrganizationListener(private val fragment: PageEditFragment) : ZSSDKCreateOrganizationListener {
    override fun onOrganizationCreated(organizationList: List<*>?) {
        // Signing resumes in a new IO scope that is not tied to the fragment's lifecycle. The
        // organizations list is ignored.
        CoroutineScope(Dispatchers.IO).launch { OrganizationCreatedSignDocument(fragment)() }
    }
}
