package app.db.query

/** Compose runtime's mutable state. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
