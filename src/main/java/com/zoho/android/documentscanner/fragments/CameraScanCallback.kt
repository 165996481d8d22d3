/*
 * Handles results sent back to the camera fragment, with the mode deciding how the single argument
 * is read. Mode 0 reads it as a scan type name, mode 1 as a barcode model, and any other mode as a
 * Boolean flag.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.scanner.model.BarcodeDataModel

class CameraScanCallback(val fragment: CameraViewFragment, val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
                0 -> {
                    val type = p1 as String

                    // Only these two names log an analytics event; any other string still reaches
                    // setScanType but is not tracked.
                    if (type == "Document") {
                        Analytics.trackEvent(ZAEvents.SCAN_TYPE_SELECTION.TYPE_DOCUMENTS)
                    } else if (type == "Business card") {
                        Analytics.trackEvent(ZAEvents.SCAN_TYPE_SELECTION.TYPE_CONTACTS)
                    }

                    fragment.setScanType(type)

                    return Unit
                }

                1 -> return CameraViewFragment.handleBarcodeResult(fragment, p1 as BarcodeDataModel)

                else -> return CameraViewFragment.updateInfoText(fragment, p1 as Boolean)
            }
    }
}
