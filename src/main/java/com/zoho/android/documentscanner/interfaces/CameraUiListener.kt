package com.zoho.android.documentscanner.interfaces

/**
 * An empty interface with no members, usable only as a type.
 */
interface CameraUiListener
