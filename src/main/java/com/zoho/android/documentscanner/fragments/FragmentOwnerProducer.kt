/*
 * Returns the same CameraViewFragment on every call, acting as a producer.
 */
package com.zoho.android.documentscanner.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val owner: CameraViewFragment) : () -> Fragment {
    override fun invoke(): Fragment = owner
}
