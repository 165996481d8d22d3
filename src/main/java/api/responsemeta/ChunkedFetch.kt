/*
 * Passes the map's entries to fetchBlock in batches of at most 999.
 */
package api.responsemeta

import java.util.HashMap

fun fetchInChunks(map: HashMap<Any, Any?>, fetchBlock: (HashMap<Any, Any?>) -> Unit) {
    val sink = HashMap<Any, Any?>(999)
    var count = 0
    for (key in map.keys) {
        sink[key] = map[key]
        count++
        if (count == 999) {
            fetchBlock(sink)
            // fetchBlock receives the same map object on every call, so it is emptied here after
            // each call and refilled.
            sink.clear()
            count = 0
        }
    }
    if (count > 0) {
        fetchBlock(sink)
    }
}
