// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.binarize

/** A grid of bits: the black-and-white image a binarizer makes. */
abstract class BitGrid
