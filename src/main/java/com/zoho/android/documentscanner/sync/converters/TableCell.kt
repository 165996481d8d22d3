/*
 * Holds one cell's text plus mutable row and column spans, which are null when unset.
 */
package com.zoho.android.documentscanner.sync.converters

data class TableCell(
    val data : String,
    var rowSpan : Int? = null,
    var colSpan : Int? = null
)
