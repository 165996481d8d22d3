/*
 * Private lambda that creates a new XImageFilter each time it is called.
 */
package com.zoho.android.documentscanner.crop

import com.zoho.scanner.cropview.filter.XImageFilter

private val imagePreviewFilterFactory={
    XImageFilter()
}
