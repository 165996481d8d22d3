package app.network.model

/** Ktor's headers builder. */
typealias HeaderBuilder = io.ktor.http.HeadersBuilder
