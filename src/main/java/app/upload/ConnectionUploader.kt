// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.upload

import app.dropboxclient.ConnectionRequestor
import java.io.InputStream
import java.net.HttpURLConnection

/** Writes a request body to an open connection. */
class ConnectionUploader(val requestor: ConnectionRequestor, val connection: HttpURLConnection) {
    fun upload(stream: InputStream) {
        connection.doOutput = true
        connection.outputStream.use { stream.copyTo(it) }
    }
}
