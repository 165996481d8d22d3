package api.responsemeta

/** "?,?,?" placeholders for an IN (...) list (Placeholder.kt). */
object z_2 {
    @JvmStatic
    fun a(count: Int, builder: StringBuilder) = appendPlaceholders(count, builder)
}
