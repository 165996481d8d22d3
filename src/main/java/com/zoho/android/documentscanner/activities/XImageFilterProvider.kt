/*
 * Supplier that creates a new XImageFilter on each call.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.scanner.cropview.filter.XImageFilter

internal object XImageFilterProvider : () -> XImageFilter {
  override fun invoke(): XImageFilter = XImageFilter()
}
