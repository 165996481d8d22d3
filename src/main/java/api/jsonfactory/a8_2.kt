package api.jsonfactory

import java.io.OutputStream
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink

/** Okio: a = buffer a sink, b = buffer a source, c = a sink writing to a stream. */
object a8_2 {
    @JvmStatic
    fun a(sink: Sink): BufferedSink = sink.buffer()

    @JvmStatic
    fun b(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun c(stream: OutputStream): Sink = stream.sink()
}
