/*
 * Callback contract for receiving fragment lifecycle events together with their fragment.
 */
package com.zoho.apptics.core.lifecycle

import androidx.fragment.app.Fragment

interface FragmentLifeCycleListener {
    fun onFragmentLifeCycleEvent(event: FragmentLifeCycleEvents, fragment: Fragment)
}
