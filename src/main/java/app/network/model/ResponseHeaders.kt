package app.network.model

/** Ktor's HTTP headers. */
typealias ResponseHeaders = io.ktor.http.Headers
