package com.zoho.sign.sdk.editor.util

enum class VisibilityConditionType {
	/**
	 * Any name other than all or any, ignoring case, maps to UNKNOWN.
	 */
	ALL, ANY, UNKNOWN;

	companion object {

		// Case-insensitive lookup; unmatched names map to UNKNOWN
		fun findByName(name: String?): VisibilityConditionType {
			return values().find { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
		}
	}
}
