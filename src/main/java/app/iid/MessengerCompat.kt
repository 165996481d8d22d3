// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.iid

import android.os.IBinder

/** A messenger over the binder of the play-services compat interface. */
class MessengerCompat(val binder: IBinder)
