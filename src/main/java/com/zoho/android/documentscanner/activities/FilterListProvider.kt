/*
 * Supplier that returns a new, empty, mutable ArrayList of nullable FilterComponents on each call.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.crop.FilterComponents

internal object FilterListProvider : () -> java.util.ArrayList<FilterComponents?> {
  override fun invoke(): java.util.ArrayList<FilterComponents?> = java.util.ArrayList()
}
