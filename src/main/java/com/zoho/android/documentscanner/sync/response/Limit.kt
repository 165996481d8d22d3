/*
 * Groups a limit's name, value, unit and user type as mutable, non-null strings.
 */
package com.zoho.android.documentscanner.sync.response

data class Limit(var name: String, var value: String, var unit: String, var user_Type: String)
