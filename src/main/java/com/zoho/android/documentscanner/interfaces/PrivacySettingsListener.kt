/*
 * An empty interface with no members, usable only as a type.
 */
package com.zoho.android.documentscanner.interfaces

interface PrivacySettingsListener
