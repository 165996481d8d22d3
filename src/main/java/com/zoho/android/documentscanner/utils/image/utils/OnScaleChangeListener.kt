package com.zoho.android.documentscanner.utils.image.utils

/**
 * Listener for changes in scale.
 */
interface OnScaleChangeListener
