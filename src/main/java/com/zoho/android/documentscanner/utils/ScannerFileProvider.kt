package com.zoho.android.documentscanner.utils

import r2.d_2

/**
 * Declares no members; all behaviour comes from d_2.
 */
class ScannerFileProvider : d_2()
