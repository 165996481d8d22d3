// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.state

/** A store of state values; the merged code only makes one. */
class StateStore
