// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.checks

/** Checks the merged library runs before a data source is wrapped; nothing is left to check here. */
object RuntimeChecks {
    fun ensureInitialized() {}
}
