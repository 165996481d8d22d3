/*
 * Adds nothing to AndroidX FileProvider.
 */
package com.zoho.android.documentscanner.utils

import androidx.core.content.FileProvider

class ScannerFileProvider : FileProvider()
