/*
 * Holds a parsed URL together with the full string it came from. The encoded path, query, user,
 * password and fragment are cut out of urlString by TaggedCallback and UrlPartGetter on first
 * access, then cached by lazy. Equality, hashing and toString use only urlString.
 */
package app.network.model

import io.ktor.http.Parameters
import io.ktor.http.URLProtocol

class Url(
    protocolOrNull: URLProtocol?,
    host: String,
    port: Int,
    pathSegments: ArrayList<String>,
    parameters: Parameters,
    fragment: String,
    user: String?,
    password: String?,
    urlString: String
) {
    val host: String = host
    val port: Int = port
    val user: String? = user
    val password: String? = password
    val urlString: String = urlString
    val pathSegments: Lazy<List<String>>
    val protocolOrNull: URLProtocol?
    val protocol: URLProtocol
    val encodedPath: Lazy<Any?>
    val encodedQuery: Lazy<String?>
    val encodedPathAndQuery: Lazy<String?>
    val encodedUser: Lazy<String?>
    val encodedPassword: Lazy<String?>
    val encodedFragment: Lazy<String?>

    init {
        // Accepts 0 to 65535, so a port of 65536 or -1 throws IllegalArgumentException.
        require(!(port < 0 || port >= 65536)) { "Port must be between 0 and 65535, or 0 if not set. Provided: $port" }
        this.pathSegments = lazy { pathSegments }
        this.protocolOrNull = protocolOrNull
        // A null protocol falls back to HTTP, and the length of the protocol's name sets where the
        // lazy getters start searching past "://".
        this.protocol = protocolOrNull ?: URLProtocol.HTTP
        this.encodedPath = lazy(TaggedCallback(0, pathSegments, this))
        this.encodedQuery = lazy(UrlPartGetter(this, 0))
        this.encodedPathAndQuery = lazy(UrlPartGetter(this, 1))
        this.encodedUser = lazy(UrlPartGetter(this, 2))
        this.encodedPassword = lazy(UrlPartGetter(this, 3))
        this.encodedFragment = lazy(UrlPartGetter(this, 4))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a Url, even
        // with an identical string.
        if (other == null || this::class.java != other::class.java) return false
        return urlString == (other as Url).urlString
    }

    override fun hashCode(): Int {
        return urlString.hashCode()
    }

    override fun toString(): String {
        return urlString
    }
}
