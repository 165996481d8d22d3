// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.scanning

/** No pattern (no black point, no code) was found in the image. */
class PatternNotFoundException : Exception()
