package com.zoho.sign.sdk.editor.util

enum class VisibilityAction {
	/**
	 * UNKNOWN backs findByName for any unmatched name, so do not remove it.
	 */
	SHOW, HIDE, ENABLE, DISABLE, UNKNOWN;

	companion object {
		// Case-insensitive lookup; unmatched names map to UNKNOWN
		fun findByName(name: String?): VisibilityAction {
			return values().find { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
		}
	}
}
