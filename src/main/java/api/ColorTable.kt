package api

/** The color codes of a table; empty until one is loaded. */
object ColorTable {
    var codes: IntArray = IntArray(0)
}
