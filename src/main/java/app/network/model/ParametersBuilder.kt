package app.network.model

/** Ktor's parameters builder. */
typealias ParametersBuilder = io.ktor.http.ParametersBuilder
