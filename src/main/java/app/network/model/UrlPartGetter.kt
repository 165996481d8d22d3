/*
 * Computes one encoded part of a Url from its urlString when one of Url's lazy fields is first
 * read. tag chooses the part: 0 is the query, 1 path and query, 2 user, 3 password, and any other
 * value the fragment.
 */
package app.network.model

class UrlPartGetter(val url: Url, val tag: Int) : () -> String? {

    // `tag` selects which encoded part is cut out of the url string.
    override fun invoke(): String? {
        return when (tag) {
            0 -> {
                // encoded query
                var query = ""
                val startIndex = url.urlString.indexOf('?') + 1
                if (startIndex != 0) {
                    val s = url.urlString
                    val endIndex = s.indexOf('#', startIndex)
                    query = if (endIndex == -1) {
                        s.substring(startIndex)
                    } else {
                        s.substring(startIndex, endIndex)
                    }
                }
                query
            }
            1 -> {
                // encoded path and query
                var pathAndQuery = ""
                val schemeOffset = url.protocol.name.length + 3
                // The search starts past the scheme and "://". The result keeps the query but
                // stops before any '#'.
                val start = url.urlString.indexOf('/', schemeOffset)
                if (start != -1) {
                    val s = url.urlString
                    val end = s.indexOf('#', start)
                    pathAndQuery = if (end == -1) s.substring(start) else s.substring(start, end)
                }
                pathAndQuery
            }
            2 -> {
                // encoded user
                var encodedUser: String? = null
                val s = url.user
                if (s != null) {
                    if (s.isEmpty()) {
                        encodedUser = ""
                    } else {
                        val userStartOffset = url.protocol.name.length + 3
                        val urlString = url.urlString
                        encodedUser = urlString.substring(userStartOffset, urlString.indexOfAny(charArrayOf(':', '@'), userStartOffset))
                    }
                }
                encodedUser
            }
            3 -> {
                // encoded password
                var encodedPassword: String? = null
                val s = url.password
                if (s != null) {
                    if (s.isEmpty()) {
                        encodedPassword = ""
                    } else {
                        val userStartOffset = url.protocol.name.length + 3
                        val urlString = url.urlString
                        encodedPassword = urlString.substring(urlString.indexOf(':', userStartOffset) + 1, urlString.indexOf('@'))
                    }
                }
                encodedPassword
            }
            else -> {
                // encoded fragment
                var fragment = ""
                // The fragment is everything after the first '#', and with no '#' it stays empty.
                val startIndex = url.urlString.indexOf('#') + 1
                if (startIndex != 0) {
                    fragment = url.urlString.substring(startIndex)
                }
                fragment
            }
        }
    }
}
