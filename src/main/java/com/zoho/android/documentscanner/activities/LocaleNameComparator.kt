/*
 * Sorts Locale objects by their display names; an element of any other type fails the cast with a
 * ClassCastException.
 */
package com.zoho.android.documentscanner.activities

import java.util.Comparator
import java.util.Locale

class LocaleNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Locale).displayName,
            (o2 as Locale).displayName)
    }
}
