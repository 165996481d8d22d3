/*
 * Holds the PDF and JPG size texts for one quality value, with numeric sizes kept in separate
 * fields.
 */
package com.zoho.android.documentscanner.size

class CompressedSize(var pdfSize: String, var jpgSize: String, val quality: Int) {
    /**
     * Starts at 0.0 and is not computed from pdfSize here, so a caller must assign it.
     */
    var pdfDoubleSize: Double = 0.0
    var jpgDoubleSize: Double = 0.0
    override fun toString(): String {
        return "CompressedSize(pdfSize='$pdfSize', jpgSize='$jpgSize', quality=$quality)"
    }
}
