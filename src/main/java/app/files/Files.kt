// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.files

import app.upload.ConnectionUploader
import com.fasterxml.jackson.core.JsonGenerator

/** Where and how an upload is committed. */
class CommitInfo(
    val path: String,
    val mode: Any?,
    val autorename: Boolean,
    val clientModified: Any?,
    val mute: Boolean,
    val propertyGroups: Any?,
    val strictConflict: Boolean,
    val contentHash: Any?,
)

/** Writes a [CommitInfo] as the JSON argument of an upload. */
class CommitInfoSerializer {
    fun serialize(info: CommitInfo, generator: JsonGenerator) {
        generator.writeStartObject()
        generator.writeStringField("path", info.path)
        generator.writeStringField("mode", info.mode.toString().lowercase())
        generator.writeBooleanField("autorename", info.autorename)
        generator.writeBooleanField("mute", info.mute)
        generator.writeBooleanField("strict_conflict", info.strictConflict)
        generator.writeEndObject()
    }

    companion object {
        @JvmField
        val INSTANCE = CommitInfoSerializer()
    }
}

/** An upload in progress: the body goes through [uploader]; [finish] reads the answer. */
class UploadCall(val uploader: ConnectionUploader) {
    fun finish(): Any? = uploader.connection.inputStream.bufferedReader().use { it.readText() }

    fun close() {
        uploader.connection.disconnect()
    }
}
