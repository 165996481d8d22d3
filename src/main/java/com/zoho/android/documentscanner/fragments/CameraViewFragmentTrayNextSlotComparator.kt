/*
 * Orders views by left edge, leftmost first; equal edges compare equal.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

internal class TrayNextSlotComparator : Comparator<View> {
    override fun compare(o1: View, o2: View): Int = compareValues(o1.left, o2.left)
}
