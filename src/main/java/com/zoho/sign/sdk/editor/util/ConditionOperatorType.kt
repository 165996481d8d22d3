/*
 * Lists the operators a condition can use; UNKNOWN is the fallback for any unrecognised operator
 * name.
 */
package com.zoho.sign.sdk.editor.util

enum class ConditionOperatorType {
	EQUALTO, NOTEQUALTO, LESSTHAN, GREATERTHAN, LESSTHANOREQUALTO, GREATERTHANOREQUALTO, IN, NOTIN, CONTAINS, NOTCONTAINS, ISFILLED, ISNOTFILLED, ISCHECKED, ISNOTCHECKED, UNKNOWN;

	companion object {

		// Case-insensitive lookup; unmatched names map to UNKNOWN
		fun findByName(name: String): ConditionOperatorType {
			// Scans all fifteen constants on every call.
			return values().find { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
		}
	}
}
