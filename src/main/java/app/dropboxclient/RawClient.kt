// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.dropboxclient

import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor
import com.fasterxml.jackson.core.JsonFactory
import java.net.HttpURLConnection

/** A client of the cloud-drive API: its config, auth headers and connection requestor. */
abstract class RawClient {
    abstract val config: DbxRequestConfig
    abstract val requestor: ConnectionRequestor

    abstract fun prepare()

    abstract fun addAuthHeaders(headers: MutableList<HttpRequestor.Header>)

    companion object {
        @JvmField
        val JSON = JsonFactory()
    }
}

/** Opens the HTTP connection of a request. */
abstract class ConnectionRequestor {
    abstract fun prepare(url: String, headers: List<HttpRequestor.Header>, streaming: Boolean): HttpURLConnection
}
