/*
 * Implements many unrelated callback, adapter and reader interfaces around one untyped `target`,
 * with `kind` choosing the behavior where a method branches. Each method casts target to what it
 * needs, such as an InputStream for the byte readers or a ParsableBytes for scanning ID3 tags.
 * Completion callbacks need a ResultCompleter, VideoRecorder or EncoderCallbacks, and resume
 * callbacks need an active continuation. The constructor therefore fixes which interfaces an
 * instance can serve; other methods fail with ClassCastException. The stream readers all advance
 * the same InputStream, so the order of their calls decides what each one returns.
 */
@file:Suppress("UNCHECKED_CAST")

package app.media

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaCodec
import android.net.Uri
import android.os.Parcel
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.impl.o0_2
import androidx.camera.core.impl.s0_2
import androidx.viewpager2.widget.ViewPager2
import binder.BinderProxy
import bytes.ParsableBytes
import callbacks.TaskCallback
import codec.CodecEncoder
import com.fasterxml.jackson.databind.ObjectReader
import completion.ResultCompleter
import context.ContextHolder
import coroutines.DeferredResult
import coroutines.ResumableTask
import credentials.CredentialCallback
import crypto.CipherProvider
import crypto.CipherSource
import encoder.EncoderCallbacks
import encoding.Encoder
import extractor.DataInput
import factories.ClientInstance
import factories.ComponentHolder
import failures.CallbackError
import frames.FramePredicate
import futures.FutureListener
import helpers.BitmapUtils
import helpers.ByteWriter
import helpers.Checks
import helpers.Logs
import http.BodyConverter
import http.CallFuture
import http.HttpCall
import http.HttpResponse
import http.PendingCall
import http.ResponseAdapter
import http.ResponseCallback
import id3.TagDecoder
import inject.ValueProvider
import memory.BitmapCache
import memory.CacheKey
import memory.CachedBitmap
import memory.WeakBitmapCache
import metadata.MediaMetadata
import modules.ContextModule
import okhttp3.ResponseBody
import pager.PagerAccessibility
import parcel.ParcelHelper
import parsing.EndOfStreamException
import parsing.ParsingException
import parsing.StreamReader
import progress.ProgressListener
import providers.InstanceFactory
import quirks.QuirkRegistry
import recording.VideoRecorder
import registry.TypedEntry
import remote.RemoteTask
import requests.ServiceRequest
import service.ServiceClient
import service.ServiceProxy
import targets.TargetOptions
import tasks.TaskSource
import text.TextHelper
import usecases.TargetUseCase
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import javax.crypto.NoSuchPaddingException

class Wrapper : LoaderFactory, RemoteTask, BitmapCache, StreamReader, BodyConverter, ResponseAdapter, CipherSource,
    CredentialCallback, ValueProvider, ResponseCallback, FutureListener, ViewCommand, ProgressListener,
    InstanceFactory {
    /**
     * Selects behavior in createLoader, onSuccess, onFailure and toString; kinds 0, 22, 23 and 26
     * are the ones these methods single out.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 7 and builds the detector with a null handler.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 7
        target = GestureDetector(context, listener, null)
    }

    constructor(view: TextView) {
        kind = 28
        target = TextHelper(view)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Target is null when the registry holds no quirk of this class.
            3 -> target = QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            6 -> Unit
            // Enforces that any preset target class is TargetUseCase, then sets it, and adds a
            // default name only when none is configured.
            10 -> {
                val options: s0_2 = o0_2.k()
                target = options
                var configuredName: Any? = null
                var configuredClass: Any? = null
                try {
                    configuredClass = options.e(TargetOptions.TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                    // The option is not set yet.
                }
                val targetClass = configuredClass as Class<*>?
                if (targetClass != null && targetClass != TargetUseCase::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val bundle = target as o0_2
                bundle.r(TargetOptions.TARGET_CLASS, TargetUseCase::class.java)
                try {
                    configuredName = bundle.e(TargetOptions.TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                    // The option is not set yet.
                }
                if (configuredName == null) {
                    // The canonical class name plus "-" and a random UUID, so each default name
                    // differs.
                    val name = TargetUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
                    bundle.r(TargetOptions.TARGET_NAME, name)
                }
            }
            // A 10-byte scratch buffer, the size of the header that readTag peeks on each pass.
            16 -> target = ParsableBytes(10)
            17 -> target = ArrayList<Any?>()
            18 -> target = null
            23 -> target = ConcurrentHashMap<Any, Any>()
            else -> target = LoaderConfig(7)
        }
    }

    constructor(name: String) {
        kind = 12
        // The name's characters fill every other byte; (length + 1) * 2 is written at offset 64.
        val bytes = ByteArray(128)
        target = bytes
        val length = name.length
        // Names of 32 or more characters are rejected before anything is written. At most 31
        // characters occupy bytes up to index 60, so they never reach offset 64.
        Checks.checkArgument(length < 32)
        ByteWriter.putInt((name.length + 1) * 2, bytes, 64)
        for (index in 0 until name.length) {
            (target as ByteArray)[index * 2] = name[index].code.toByte()
        }
    }

    /**
     * Kind 0 builds a loader from the LoaderConfig target. Every other kind treats target as
     * Resources and chains a Uri-to-InputStream loader taken from the registry.
     */
    override fun createLoader(registry: LoaderRegistry): Loader = when (kind) {
        0 -> ConfigLoader(target as LoaderConfig, 1)
        else -> {
            val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
            ResourceUriLoader(target as Resources, uriLoader)
        }
    }

    override fun onProgress(progress: Int) = Unit

    /**
     * Writes the interface token, then 0 for no request or 1 followed by the request, and sends
     * transaction 1. The parcel is recycled even if transact throws, and the task result is set to
     * null only after the send succeeds.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val serviceClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
        val completion = taskSource as TaskSource
        val proxy: BinderProxy = serviceClient.q() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        @Suppress("UNUSED_VARIABLE")
        val marker = ParcelHelper.marker
        val request = target as ServiceRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    /**
     * Resumes with the error only while the continuation is still active, so an error arriving
     * after cancellation is dropped.
     */
    override fun onError(e: Any) {
        val error = e as CallbackError
        val continuation = target as ResumableTask<Unit>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Scans entries in insertion order under this instance's lock. It returns the first entry
     * whose type equals the requested class or is a supertype of it, and null when none matches.
     */
    fun findEntry(type: Class<*>): Encoder? {
        synchronized(this) {
            val size = (target as ArrayList<*>).size
            for (index in 0 until size) {
                val entry = (target as ArrayList<*>)[index] as TypedEntry
                if (entry.type.isAssignableFrom(type)) {
                    return entry.value
                }
            }
            return null
        }
    }

    /**
     * The body is closed whether or not parsing throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        try {
            return (target as ObjectReader).readValue<Any?>(body.charStream())
        } finally {
            body.close()
        }
    }

    override fun onReset() = Unit

    override fun getType(): Type {
        return target as Type
    }

    /**
     * Returns the future at once; it completes later through the callback enqueued with the call.
     */
    override fun awaitResponse(call: PendingCall): Any {
        val future = CallFuture(call)
        call.enqueue(TaskCallback(future, 9))
        return future
    }

    /**
     * A null package name throws, because this provider must not return null.
     */
    override fun get(): Any {
        val packageName = ((target as ContextHolder).context as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Big-endian, since the first read becomes the high byte: bytes 0x12 then 0x34 give 0x1234.
     */
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read gives -1 at end of stream, which becomes EndOfStreamException; otherwise the value
        // is 0 to 255.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    @Throws(ParsingException::class, EOFException::class, InterruptedIOException::class)
    fun readTag(input: DataInput, predicate: FramePredicate?): MediaMetadata? {
        val buffer = target as ParsableBytes
        var metadata: MediaMetadata? = null
        var totalLength = 0
        while (true) {
            try {
                input.peekFully(buffer.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            buffer.setPosition(0)
            // 4801587 is the "ID3" tag marker.
            if (buffer.readUnsignedInt24() != 4801587) break
            // Skips the version and flag bytes to reach the synchsafe size field.
            buffer.skipBytes(3)
            val size = buffer.readSynchSafeInt()
            // The size excludes the 10-byte header, so a size of 1000 gives tagLength 1010.
            val tagLength = size + 10
            if (metadata == null) {
                val bytes = ByteArray(tagLength)
                // The header is copied from the scratch buffer and the body peeked after it, so
                // the decoder gets the whole tag.
                System.arraycopy(buffer.data, 0, bytes, 0, 10)
                input.peekFully(bytes, 10, size, false)
                metadata = TagDecoder(predicate).decode(tagLength, bytes)
            } else {
                input.advancePeek(size, false)
            }
            totalLength += tagLength
        }
        input.peekPosition = 0
        input.advancePeek(totalLength, false)
        return metadata
    }

    override fun onBitmap(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        // Stores the bitmap weakly with its computed allocation size; getCache and isCached in
        // this class always miss.
        val size = BitmapUtils.allocationSize(bitmap)
        (target as WeakBitmapCache).store(key, bitmap, extras, size)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(algorithm: String): Any? {
        return (target as CipherProvider).obtain(algorithm, null)
    }

    override fun getCache(key: CacheKey): CachedBitmap? {
        return null
    }

    override fun isCached(key: CacheKey): Boolean {
        return false
    }

    override fun onFailure(call: HttpCall, e: Throwable) {
        (target as DeferredResult).completeExceptionally(e)
    }

    /**
     * Completes the deferred with the response as its value through the coroutine library's
     * internal completion entry point.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (target as DeferredResult).`makeCompleting$kotlinx_coroutines_core`(response)
    }

    override fun onResult(result: Any?) {
        val continuation = target as ResumableTask<Unit>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Unit))
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Finalizes the recording with the end reason the recorder has already stored.
            22 -> {
                Logs.debug("Recorder", "Encodings end successfully.")
                val recorder = target as VideoRecorder
                recorder.finalizeRecording(recorder.endReason)
            }

            26 -> {
                // Completes with a copy, so later changes to the incoming list do not reach the
                // result.
                val list = result as List<*>
                (target as ResultCompleter).set(ArrayList(list))
            }

            else -> Unit
        }
    }

    /**
     * Moves the pager one page past the clicked view's current item with smooth scrolling, only
     * when pager.z is true; the click counts as handled either way.
     */
    override fun onViewClick(view: View): Boolean {
        val next = (view as ViewPager2).currentItem + 1
        val pager = (target as PagerAccessibility).pager as ViewPager2
        if (pager.z) {
            pager.d(next, true)
        }
        return true
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, length: Int): Int {
        var total = 0
        var count = 0
        while (total < length) {
            count = (target as InputStream).read(buffer, total, length - total)
            if (count == -1) {
                break
            }
            total += count
        }
        if (total == 0 && count == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped: Long = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
            } else {
                if (stream.read() == -1) {
                    break
                }
                remaining--
            }
        }
        return count - remaining
    }

    override fun toString(): String {
        return when (kind) {
            23 -> (target as ConcurrentHashMap<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 22 finalizes with 6 when a source error is recorded, else 8. Kind 26 fails only on a
     * timeout and otherwise completes with an empty list. Other kinds report to the encoder with 1
     * for codec exceptions and 0 for the rest.
     */
    override fun onFailure(exception: Throwable) {
        when (kind) {
            22 -> {
                val recorder = target as VideoRecorder
                android.support.v4.media.session.b_2.f(recorder.activeRecording != null, "In-progress recording shouldn't be null")
                Logs.debug("Recorder", "Encodings end with error: $exception")
                recorder.finalizeRecording(if (recorder.sourceError == null) 8 else 6)
            }

            26 -> {
                val completer = target as ResultCompleter
                if (exception is TimeoutException) {
                    completer.setException(exception)
                } else {
                    completer.set(Collections.EMPTY_LIST)
                }
            }

            else -> {
                val callbacks = target as EncoderCallbacks
                if (exception is MediaCodec.CodecException) {
                    val encoder = callbacks.encoder as CodecEncoder
                    encoder.reportError(exception.message, 1, exception)
                } else {
                    (callbacks.encoder as CodecEncoder).reportError(exception.message, 0, exception)
                }
            }
        }
    }

    override fun createProvider(): Any {
        val context = ((target as ComponentHolder).component as ContextModule).context
        return ClientInstance(context)
    }

    companion object {
        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): Wrapper {
            // The collection info is built with hierarchical set to false and wrapped as kind 11.
            return Wrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 11)
        }
    }
}
