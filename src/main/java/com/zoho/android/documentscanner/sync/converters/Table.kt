/*
 * Holds a table's row count, column count and cells; callers must use the public cells-first
 * constructor.
 */
package com.zoho.android.documentscanner.sync.converters

data class Table private constructor(
    val rows: Int,
    val columns: Int,
    val cells: List<TableCell>
) {
    constructor(cells: List<TableCell>, rows: Int, columns: Int) : this(rows, columns, cells)
}
