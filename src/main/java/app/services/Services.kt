// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.services

import android.content.Context

/** The config a service client is made with. */
abstract class ServiceConfig

/** A service client made from a context and its config. */
class ServiceClient(val context: Context, val config: ServiceConfig)
