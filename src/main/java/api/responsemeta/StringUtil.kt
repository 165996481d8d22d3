package api.responsemeta

/** "?,?,?" placeholders for an IN (...) list (Placeholder.kt). */
object StringUtil {
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = api.responsemeta.appendPlaceholders(count, builder)
}
