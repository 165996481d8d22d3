// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.http

/** Ktor: the data of a request as an engine sees it. */
typealias RequestData = io.ktor.client.request.HttpRequestData
