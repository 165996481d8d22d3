package app.db.query

/** Compose runtime's read-only state. */
typealias ScanTypography<T> = androidx.compose.runtime.State<T>
