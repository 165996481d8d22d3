/*
 * Holds the fragment about to be hidden, read back through hideFragment, and the transition for
 * hiding it.
 */
package com.zoho.android.documentscanner.utils.fragmenthelpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class HideFragmentSupport {
    var goingToHideFragment: Fragment? = null
    val hideFragment: Fragment? get() = goingToHideFragment
    var hideAnimation = FragmentTransaction.TRANSIT_NONE
}
