/*
 * Implements SheetProgressListener and holds the CameraViewFragment it was created with.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.scanTable.SheetProgressListener

class ScanTableListener(private val cameraViewFragment: CameraViewFragment) :
    SheetProgressListener {
}
