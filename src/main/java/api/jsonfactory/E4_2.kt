package api.jsonfactory

import java.io.InputStream
import kotlinx.io.RawSource
import kotlinx.io.asSource

/** kotlinx-io: a source reading from [stream]. */
object E4_2 {
    @JvmStatic
    fun a(stream: InputStream): RawSource = stream.asSource()
}
