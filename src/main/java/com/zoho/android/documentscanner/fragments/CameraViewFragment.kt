package com.zoho.android.documentscanner.fragments

private const val BUSINESS_CARD_LONG_SIDE = 2400

/**
 * 10 seconds.
 */
private const val CAPTURE_SAVE_TIMEOUT_MS = 10_000L
