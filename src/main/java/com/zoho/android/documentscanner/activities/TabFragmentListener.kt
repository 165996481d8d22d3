/*
 * Callbacks that let a fragment react to its tab being selected, reselected or unselected.
 */
package com.zoho.android.documentscanner.activities

interface TabFragmentListener {
    fun onTabSelected()
    fun onTabReselected()
    fun onTabUnselected()
}
