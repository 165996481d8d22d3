package com.zoho.scanner.ratio

/**
 * Told by ImageSizeFilter when a pass of the ratio search has found its ratio.
 */
interface SizeCalculationListener {
    fun onSizeFound(dividingFactor: Int)
}
