/*
 * Packs many unrelated roles into one class. The integer kind, set by whichever constructor builds
 * the holder, decides what the two untyped slots first and second hold, and each overridden
 * interface method casts those slots to the types its role needs. The roles include an OkHttp
 * callback that resumes a coroutine, future callbacks that finish or release camera surfaces and
 * encoder buffers, an image-reader proxy that tags images, a SQLite query, a camera capture-result
 * adapter, a row binarizer, a file lock, an upload and a sign-in store singleton. Apart from
 * onSuccess, onFailure and toString, methods never check kind, so calling one on a holder built
 * for another role fails at the cast. Some roles keep changing state in second, such as a cached
 * matrix, an open lock channel, a one-shot capture tag, or a map guarded by the lock object in
 * first.
 */
package app.camera

import android.content.Context
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.Logger
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.library.shaperecognition.models.Shape
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringWriter
import java.net.SocketTimeoutException
import java.nio.BufferUnderflowException
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.Result
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import app.binarize.BitGrid
import app.binarize.BitRow
import app.binarize.RowBinarizer
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.cache.ObjectPool
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.InitializationException
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.SurfaceRequest
import app.capture.CaptureTag
import app.checks.RuntimeChecks
import app.collections.EmptyMaps
import app.collections.GrowableIntArray
import app.collections.IntCountMap
import app.collections.WrappedIterator
import app.composenode.NodeOwner
import app.db.query.ComposeHelper
import app.composeruntime.ValueState
import app.composeui.KeyEquivalence
import app.composeui.NodeValue
import app.composeui.TrackedSet
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import app.context.ContextHolder
import kotlinx.coroutines.CancellableContinuation
import com.dropbox.core.DbxException
import com.dropbox.core.DbxHost
import com.dropbox.core.NetworkIOException
import com.dropbox.core.DbxRequestUtil
import app.dropboxclient.RawClient
import com.dropbox.core.http.HttpRequestor.Header
import androidx.core.util.Preconditions
import app.encoder.EncoderBuffer
import app.encoder.EncoderInput
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import app.files.CommitInfo
import app.files.CommitInfoSerializer
import app.files.UploadCall
import com.dropbox.core.v2.files.WriteMode
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.android.gms.common.GoogleApiAvailability
import io.ktor.client.request.HttpRequestData
import io.ktor.client.plugins.ConnectTimeoutException
import app.httpio.WrappedIoException
import app.iid.MessengerCompat
import app.imageinfo.ImageInfoWrapper
import app.imagemeta.CaptureImageInfo
import app.inject.ProviderHolder
import app.keys.KeyExtractor
import app.listeners.TaggedRunnable
import app.pixels.PixelSource
import app.preview.ReleaseCallbackOwner
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.util.OutConfig
import androidx.camera.core.SurfaceOutput
import app.progress.WrappedException
import app.provide.InstanceFactory
import app.recognition.ShapeType
import app.scanning.PatternNotFoundException
import app.services.ServiceClient
import app.services.ServiceConfig
import app.solver.GoalRow
import app.solver.SolverVar
import app.sources.DataSource
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.state.StateStore
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.camera.core.processing.TargetUtils
import app.transfer.UploadTarget
import app.upload.ConnectionUploader
import app.values.ValueScope

/**
 * Shared holder of two values whose behaviour depends on [kind].
 */
class TaggedHolder(
    var kind: Int,
    var first: Any?,
    var second: Any?,
) : ResourceEncoder<BitmapDrawable>,
    FutureCallback<Any?>,
    ImageReaderProxy,
    SupportSQLiteQuery,
    Shape(),
    ValueScope,
    Callback,
    InstanceFactory,
    CameraCaptureResult,
    KeyEquivalence {

    /**
     * Process-wide singleton of the kind 0 sign-in storage holder, built lazily on the first
     * getInstance call.
     */
    companion object {
        /**
         * Left null until getInstance runs; after that, getInstance keeps returning this same
         * holder.
         */
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedHolder {
            // The application context lives as long as the process, so the cached holder is built
            // from it rather than from the caller's context.
            val applicationContext = context.applicationContext
            var holder: TaggedHolder?
            synchronized(TaggedHolder::class.java) {
                holder = instance
                if (holder == null) {
                    holder = TaggedHolder(applicationContext)
                    instance = holder
                }
            }
            // Never null here: the holder is either the existing instance or the one just assigned
            // inside the lock.
            return holder!!
        }
    }

    /**
     * OkHttp failure path for the kind 25 holder, whose second is the waiting coroutine
     * continuation and whose first is the ktor request data. The IOException is converted to the
     * error the coroutine should see and then resumed as a failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        val continuation = second as CancellableContinuation<Response>
        // Once the coroutine is cancelled, nothing is resumed.
        if (continuation.isCancelled) return
        var error: Throwable = e
        // A wrapped I/O error is replaced by its cause. If the cause is null, the wrapper itself
        // is reported.
        if (e is WrappedIoException) {
            val cause = e.cause
            if (cause != null) {
                error = cause
            }
        } else if (e is SocketTimeoutException) {
            val message = e.message
            val requestData = first as HttpRequestData
            // The case-insensitive match on "connect" splits timeouts. For example, a message of
            // "failed to connect to host" becomes ConnectTimeoutException, while "Read timed out"
            // becomes ktor's SocketTimeoutException. Both keep the original exception as cause.
            error = if (message != null && message.contains("connect", true)) {
                ConnectTimeoutException(requestData, e)
            } else {
                io.ktor.client.plugins.SocketTimeoutException(requestData, e)
            }
        }
        // Any other IOException reaches the coroutine unchanged.
        continuation.resumeWith(Result.failure(error))
    }

    override fun onResponse(call: Call, response: Response) {
        // A cancelled call's response is dropped. Otherwise the continuation in second resumes
        // with the response.
        if (call.isCanceled()) return
        (second as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }

    /**
     * FutureCallback success path, chosen by kind. Kind 4 completes the completer in first, kind
     * 10 hands the new SurfaceOutput to the processor, kind 16 drops a finished buffer from the
     * encoder's pending set, and kind 19 releases a SurfaceTexture. Every other kind releases both
     * a Surface in first and a SurfaceTexture in second.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            // Completer.set returns false when the future was already completed, and checkState
            // then throws IllegalStateException.
            4 -> Preconditions.checkState((first as CallbackToFutureAdapter.Completer<Any?>).set(null), null)

            10 -> {
                // The result must be a SurfaceOutput; any other type fails this cast.
                val output = result as SurfaceOutput
                (second as SurfaceProcessorNode).surfaceProcessor.onOutputSurface(output)
            }

            // The buffer in first must be the same object that was added to pendingBuffers, or
            // remove finds nothing.
            16 -> (second as EncoderInput).encoder.pendingBuffers.remove(first as EncoderBuffer)

            19 -> {
                // Fails when the result code is 3, which the message reports as the surface having
                // been provided twice.
                Preconditions.checkState(
                    (result as SurfaceRequest.Result).resultCode != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                )
                Logger.d("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                // The owner in second carries the implementation whose pending release future is
                // cleared after the texture is released.
                val implementation = (second as ReleaseCallbackOwner).implementation
                // The field is reset only when set, so a null future stays untouched.
                if (implementation.releaseFuture != null) {
                    implementation.releaseFuture = null
                }
            }

            else -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
        }
    }

    /**
     * Fills first and kind only; second starts null.
     */
    constructor(first: Any?, kind: Int) : this(
        kind,
        first,
        null as Any?
    )

    /**
     * The argument order puts second before first, so callers must pass the values swapped
     * relative to the primary constructor.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) : this(kind, first, second)

    /**
     * Kind 24 simply keeps the two lists in first and second.
     */
    constructor(first: List<*>, second: List<*>) : this(
        24,
        first,
        second
    )

    /**
     * Kind 21 pairs the data source with a fresh StateStore, then runs
     * RuntimeChecks.ensureInitialized after both slots are set.
     */
    constructor(source: DataSource) : this(21, source, StateStore()) {
        RuntimeChecks.ensureInitialized()
    }

    /**
     * Kind 0 holds the sign-in storage in first and its saved default account in second. It also
     * looks up the stored sign-in options JSON for the default account id.
     */
    constructor(context: Context) : this(0, SignInStorage.getInstance(context), null) {
        val storage = first as SignInStorage
        second = storage.getSavedDefaultAccount()
        val accountId = storage.getFromStore("defaultGoogleSignInAccount")
        // TextUtils.isEmpty is true for both null and "", so the options lookup runs only for a
        // real account id.
        if (!TextUtils.isEmpty(accountId)) {
            // The options key combines the prefix and the account id through
            // SignInStorage.buildKey.
            val optionsJson = storage.getFromStore(SignInStorage.buildKey("googleSignInOptions", accountId))
            if (optionsJson != null) {
                // A malformed options entry throws JSONException, which is swallowed so
                // construction still succeeds.
                try {
                    GoogleSignInOptions.zab(optionsJson)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Kind 6 wraps a binder as a messenger. Exactly one slot ends up set: first holds a Messenger
     * for the platform descriptor, second holds a MessengerCompat for the compat descriptor. Any
     * other descriptor is logged and raises RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(6, null, null) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            this.first = Messenger(binder)
            this.second = null
        } else {
            // Only a descriptor matching neither supported name reaches the logging and throw
            // below.
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                val descriptor = interfaceDescriptor.toString()
                Log.w(
                    "MessengerIpcClient", if (descriptor.isNotEmpty()) {
                        "Invalid interface descriptor: ".plus(descriptor)
                    } else {
                        // When the descriptor text is empty, only the message prefix is logged.
                        String("Invalid interface descriptor: ".toCharArray())
                    }
                )
                throw RemoteException()
            }
            // first is cleared so only the compat messenger is used for this binder.
            this.second = MessengerCompat(binder)
            this.first = null
        }
    }

    /**
     * Kind 8 stores the SQL text in first and the bind arguments in second. The arguments may be
     * null, which argCount reports as 0.
     */
    constructor(query: String, args: Array<Any?>?) : this(8, query, args)

    /**
     * Kind 2 stores the owner and a state object made from the value, which getCurrentValue later
     * reads back.
     */
    constructor(owner: NodeOwner, value: NodeValue) : this(
        2,
        owner,
        ComposeHelper.stateOf(value)
    )

    /**
     * Kind 25 feeds both OkHttp callbacks, which need the request data for timeout exceptions and
     * the continuation to resume.
     */
    constructor(requestData: HttpRequestData, continuation: CancellableContinuation<Response>) : this(
        25,
        requestData,
        continuation
    )

    /**
     * For kind 8 the name is kept as is; for any other kind ".lck" is appended, so "cache" with
     * kind 3 stores the path "cache.lck", which lockFile opens.
     */
    constructor(name: String, kind: Int) : this(
        kind,
        if (kind == 8) name else name + ".lck",
        null
    )

    /**
     * Kind 20 keeps the goal row in second and leaves first null.
     */
    constructor(row: GoalRow) : this(
        20,
        null,
        row
    )

    /**
     * Kind 18 needs a client: null throws NullPointerException with the message "_client". The
     * target may be null here, but uploadFile then fails its cast.
     */
    constructor(client: ProviderHolder?, target: UploadTarget?) : this(
        18,
        client ?: throw NullPointerException("_client"),
        target
    )

    /**
     * Kind 29 keeps the key extractor used by areEquivalent and pruneDuplicates and the count map
     * that pruneDuplicates reuses.
     */
    constructor(keyExtractor: KeyExtractor) : this(
        29,
        keyExtractor,
        IntCountMap()
    ) {
        val empty = EmptyMaps.EMPTY
    }

    /**
     * Builds the slots from kind alone. Kind 9 gets a SparseIntArray and the availability checker,
     * kind 11 gets a pool and an int array both sized 16, kind 15 gets a lock object and a map,
     * kind 23 keeps both slots null, and every other kind gets two maps.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            9 -> {
                val availability = GoogleApiAvailability.getInstance()
                first = SparseIntArray()
                second = availability
            }

            11 -> {
                first = ObjectPool(16)
                second = GrowableIntArray(16)
            }

            15 -> {
                // This plain object is the monitor that registerCameras and snapshotValues lock on
                // before touching the map in second.
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }

            23 -> {
            }

            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 14 serves as a shape: the fit points become the annotation points, and the name is
     * always Pentagon.
     */
    constructor(fitPoints: ArrayList<*>, center: PointF) : this(14, fitPoints, ShapeType.Pentagon)

    /**
     * Converts the capture result's CONTROL_AF_MODE into CameraX's coarser enum. Off and extended
     * depth of field map to OFF, auto and macro map to ON_MANUAL_AUTO, and both continuous modes
     * map to ON_CONTINUOUS_AUTO. A missing key gives UNKNOWN without logging.
     */
    override fun getAfMode(): CameraCaptureMetaData.AfMode {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_MODE)
            ?: return CameraCaptureMetaData.AfMode.UNKNOWN
        return when (integer) {
            0, 5 -> {
                CameraCaptureMetaData.AfMode.OFF
            }

            1, 2 -> {
                CameraCaptureMetaData.AfMode.ON_MANUAL_AUTO
            }

            3, 4 -> {
                CameraCaptureMetaData.AfMode.ON_CONTINUOUS_AUTO
            }

            else -> {
                // Values outside the known range are logged as errors and reported as UNKNOWN
                // rather than thrown.
                Logger.e(
                    "C2CameraCaptureResult",
                    "Undefined af mode: $integer",
                )
                CameraCaptureMetaData.AfMode.UNKNOWN
            }
        }
    }

    /**
     * Maps CONTROL_AE_MODE one-to-one onto the six CameraX AE modes in the same numeric order. A
     * missing key or any other value gives UNKNOWN, and only the latter is logged.
     */
    override fun getAeMode(): CameraCaptureMetaData.AeMode {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AE_MODE)
            ?: return CameraCaptureMetaData.AeMode.UNKNOWN
        return when (integer) {
            0 -> CameraCaptureMetaData.AeMode.OFF
            1 -> CameraCaptureMetaData.AeMode.ON
            2 -> CameraCaptureMetaData.AeMode.ON_AUTO_FLASH
            3 -> CameraCaptureMetaData.AeMode.ON_ALWAYS_FLASH
            4 -> CameraCaptureMetaData.AeMode.ON_AUTO_FLASH_REDEYE
            5 -> CameraCaptureMetaData.AeMode.ON_EXTERNAL_FLASH
            else -> {
                Logger.e("C2CameraCaptureResult", "Undefined ae mode: $integer")
                CameraCaptureMetaData.AeMode.UNKNOWN
            }
        }
    }

    /**
     * Maps CONTROL_AWB_MODE values 0 through 8 one-to-one onto CameraX AWB modes. A missing key or
     * an unknown value gives UNKNOWN.
     */
    override fun getAwbMode(): CameraCaptureMetaData.AwbMode {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_MODE)
            ?: return CameraCaptureMetaData.AwbMode.UNKNOWN
        return when (integer) {
            0 -> CameraCaptureMetaData.AwbMode.OFF
            1 -> CameraCaptureMetaData.AwbMode.AUTO
            2 -> CameraCaptureMetaData.AwbMode.INCANDESCENT
            3 -> CameraCaptureMetaData.AwbMode.FLUORESCENT
            4 -> CameraCaptureMetaData.AwbMode.WARM_FLUORESCENT
            5 -> CameraCaptureMetaData.AwbMode.DAYLIGHT
            6 -> CameraCaptureMetaData.AwbMode.CLOUDY_DAYLIGHT
            7 -> CameraCaptureMetaData.AwbMode.TWILIGHT
            8 -> CameraCaptureMetaData.AwbMode.SHADE
            else -> {
                Logger.e("C2CameraCaptureResult", "Undefined awb mode: $integer")
                CameraCaptureMetaData.AwbMode.UNKNOWN
            }
        }
    }

    /**
     * Binarizes one row using a black point estimated from the row's luminance histogram.
     */
    fun thresholdBits(row: BitRow, y: Int): BitRow {
        var result = row
        val binarizer = this.first as RowBinarizer
        val source = binarizer.source as PixelSource
        // A row at least as wide as the source is reused after zeroing every word, so no bits from
        // an earlier row survive. A shorter row is replaced by a new one of the source width.
        val rowSize = result.size
        var x = 0
        val width = source.width
        if (rowSize < width) {
            result = BitRow(width)
        } else {
            val length = result.bits.size
            for (i in 0 until length) {
                result.bits[i] = 0
            }
        }
        // The shared luminance buffer only grows, so it may stay longer than width. Every loop
        // below stops at width.
        if ((binarizer.luminances as ByteArray).size < width) {
            binarizer.luminances = ByteArray(width)
        }
        // Clears all 32 histogram buckets. There are 32 because each 8-bit luminance is shifted
        // right by 3, which gives 256 / 8 buckets.
        var bucket = 0
        var buckets: IntArray
        while (true) {
            // buckets is assigned before the bound check, so it always refers to the binarizer's
            // array once the loop exits.
            buckets = binarizer.buckets as IntArray
            if (bucket >= 32) {
                break
            }
            buckets[bucket] = 0
            bucket++
        }
        val luminances = source.getRow(y, binarizer.luminances as ByteArray)
        for (i in 0 until width) {
            // The mask turns the signed byte into 0..255. For example, byte -56 becomes 200, and
            // 200 shr 3 puts it in bucket 25.
            buckets[(luminances[i].toInt() and 0xff) shr 3]++
        }
        // The black point is derived from the bucket counts by RowBinarizer, and pixels darker
        // than it become set bits.
        val blackPoint = RowBinarizer.estimateBlackPoint(buckets)
        // Rows of fewer than three pixels have no neighbours to sharpen with, so each raw
        // luminance is compared with the black point directly.
        if (width < 3) {
            while (x < width) {
                if ((luminances[x].toInt() and 0xff) < blackPoint) {
                    result.set(x)
                }
                x++
            }
        } else {
            var left = luminances[0].toInt() and 0xff
            var center = luminances[1].toInt() and 0xff
            var i = 1
            while (i < width - 1) {
                val next = i + 1
                val right = luminances[next].toInt() and 0xff
                // A sharpened value compares the pixel with its neighbours. For example, with left
                // 100, center 60 and right 100, (240 - 200) / 2 = 20, which sets the bit when the
                // black point is 40. The first and last pixels are never set on this path.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    result.set(i)
                }
                // Slides the three-pixel window one step right, reusing the values already read.
                left = center
                i = next
                center = right
            }
        }
        return result
    }

    /**
     * Computes the black matrix once and caches it in second, so later calls return the same grid.
     * If getBlackMatrix throws, second stays null and the next call tries again.
     */
    fun getCachedResult(): BitGrid? {
        if (this.second as BitGrid? == null) {
            this.second = (this.first as RowBinarizer).getBlackMatrix()
        }
        return this.second as BitGrid?
    }

    /**
     * Copies the map's values while holding the monitor in first, so the caller gets an ordered
     * snapshot that later registrations don't change. Equal values collapse into one entry.
     */
    fun snapshotValues(): LinkedHashSet<Any?> {
        synchronized(this.first!!) {
            return LinkedHashSet((this.second as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * second holds the state created by the kind 2 constructor, and its current value must be a
     * NodeValue.
     */
    fun getCurrentValue(): NodeValue = (this.second as ValueState).getValue() as NodeValue

    @Throws(InitializationException::class)
    fun registerCameras(factory: CameraFactory) {
        // Locks the same monitor as snapshotValues, so a snapshot never sees a half-finished
        // registration.
        synchronized(first!!) {
            try {
                // The ids are copied into an ordered set first, so duplicates are registered once.
                // Any unavailable camera aborts registration with InitializationException.
                for (cameraId in LinkedHashSet(factory.availableCameraIds)) {
                    // put replaces any entry already stored under the same id. Cameras added
                    // before a failure stay in the map.
                    Logger.d(
                        "CameraRepository",
                        "Added camera: $cameraId"
                    )
                    (this.second as LinkedHashMap<String, Any?>).put(cameraId, factory.getCamera(cameraId))
                }
            } catch (e: CameraUnavailableException) {
                // The camera failure is rethrown wrapped, as the method's declared
                // InitializationException.
                throw InitializationException(e)
            }
        }
    }

    @Throws(IOException::class)
    fun lockFile() {
        // first holds the lock path, and second holds the channel once it is open. A call made
        // while a channel is already held does nothing.
        val path = first as String
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                // FileOutputStream creates the file, or truncates an existing one, before the
                // channel is taken from it.
                val channel = FileOutputStream(file).channel
                second = channel
                // FileChannel.lock blocks until an exclusive lock on the whole file is granted.
                // The lock stays valid while the channel in second is open.
                channel?.lock()
            } catch (e: Throwable) {
                val openChannel = second as AbstractInterruptibleChannel?
                openChannel?.close()
                second = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    @Throws(DbxException::class, IOException::class)
    fun uploadFile(stream: FileInputStream): Any? {
        val target = this.second as UploadTarget
        val mode = target.mode as WriteMode
        val path = target.path as String
        // Only the path and write mode come from the target. The remaining commit options are
        // fixed to false or null.
        val commitInfo = CommitInfo(path, mode, false, null, false, null, false, null)
        val client = (first as ProviderHolder).target as RawClient
        val hosts = DbxHost.DEFAULT
        val serializer = CommitInfoSerializer.INSTANCE
        val url = DbxRequestUtil.buildUri("content.dropboxapi.com", "2/files/upload")
        val headers = ArrayList<Header>()
        // The client is prepared before its auth headers are added.
        client.prepare()
        client.addAuthHeaders(headers)
        val config = client.config
        val locale = config.userLocale
        if (locale != null) {
            headers.add(Header("Dropbox-API-User-Locale", locale))
        }
        headers.add(Header("Content-Type", "application/octet-stream"))
        DbxRequestUtil.addUserAgentHeader(headers, config, com.dropbox.core.v2.DbxRawClientV2.USER_AGENT_ID)
        val stringWriter = StringWriter()
        try {
            val jacksonGenerator = RawClient.JSON.createGenerator(stringWriter)
            // Characters above '~' are escaped in the JSON, so the Dropbox-API-Arg header value
            // stays ASCII.
            jacksonGenerator.setHighestNonEscapedChar(126)
            serializer.serialize(commitInfo, jacksonGenerator)
            jacksonGenerator.flush()
        } catch (e: IOException) {
            // Writing into a StringWriter does no real I/O, so this branch is treated as
            // unreachable.
            throw IllegalStateException("Impossible", e)
        }
        headers.add(Header("Dropbox-API-Arg", stringWriter.toString()))
        val uploader: ConnectionUploader
        try {
            val requestor = client.requestor
            val connection = requestor.prepare(url, headers, true)
            connection.setRequestMethod("POST")
            uploader = ConnectionUploader(requestor, connection)
        } catch (e: IOException) {
            // A failure to open the POST connection is reported as NetworkIOException.
            throw NetworkIOException(e)
        }
        val call = UploadCall(uploader)
        val activeUploader = call.uploader
        try {
            try {
                activeUploader.upload(stream)
            } catch (e: WrappedException) {
                // A wrapped exception from the upload is unwrapped and its cause is rethrown.
                // Plain I/O errors become NetworkIOException.
                throw e.unwrap()
            } catch (e: IOException) {
                throw NetworkIOException(e)
            }
            return call.finish()
        } finally {
            // close runs whether finish returns, throws, or the upload itself fails.
            call.close()
        }
    }

    /**
     * Clears every stored preference while holding the storage's own lock, then drops the cached
     * default account held in second.
     */
    @Synchronized
    fun clearStorage() {
        val storage = first as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
        second = null
    }

    /**
     * first must hold a TagBundle for this role.
     */
    override fun getTagBundle(): TagBundle {
        return first as TagBundle
    }

    /**
     * Starts from the interface's default EXIF data, then sets values read from the capture result
     * in second. Each attribute is written only when its key is present.
     */
    override fun populateExifData(exif: ExifData.Builder) {
        val captureResult: CaptureResult = second as TotalCaptureResult
        super<CameraCaptureResult>.populateExifData(exif)
        try {
            // Reading the JPEG orientation can throw BufferUnderflowException. That case is logged
            // as a warning and the orientation is skipped.
            val orientation = captureResult.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                exif.setOrientationDegrees(orientation)
            }
        } catch (e: BufferUnderflowException) {
            Logger.w(
                "C2CameraCaptureResult",
                "Failed to get JPEG orientation.",
            )
        }
        val exposureTime = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTime != null) {
            // Exposure is converted from nanoseconds to seconds. For example, 10,000,000 ns
            // becomes "0.01".
            exif.setAttribute(
                "ExposureTime",
                (exposureTime.toDouble() / TimeUnit.SECONDS.toNanos(1L)).toString(),
            )
        }
        val aperture = captureResult.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            exif.setAttribute(
                "FNumber",
                aperture.toString(),
            )
        }
        val sensitivity = captureResult.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            val boost = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            // The boost is a percentage. For example, boost 200 with sensitivity 400 gives 2 × 400
            // = 800, and the written value is capped at 65535.
            val effectiveSensitivity = if (boost != null) {
                (boost / 100.0f).toInt() * sensitivity
            } else {
                sensitivity
            }
            exif.setAttribute(
                "SensitivityType",
                "3",
            )
            exif.setAttribute(
                "PhotographicSensitivity",
                Math.min(65535, effectiveSensitivity).toString(),
            )
        }
        val focalLength = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            // Focal length is written as a rational in thousandths. For example, 4.38 mm becomes
            // 4380, stored as "4380/1000".
            val focalMicros = (focalLength * 1000.0f).toLong()
            exif.setAttribute(
                "FocalLength",
                "${focalMicros}/1000",
            )
        }
        val awbMode = captureResult.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // AWB off (0) is recorded as manual white balance. Any other mode is recorded as auto.
            exif.setWhiteBalanceMode(if (awbMode == 0) ExifData.WhiteBalanceMode.MANUAL else ExifData.WhiteBalanceMode.AUTO)
        }
    }

    /**
     * Returns the sensor timestamp, or -1 when the capture result lacks one.
     */
    override fun getTimestamp(): Long {
        val timestamp = (second as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
            ?: return -1L
        return timestamp
    }

    /**
     * Closes the wrapped reader in first.
     */
    override fun close() {
        (first as ImageReaderProxy).close()
    }

    /**
     * Looks in the first scope, and falls back to the second only when the first returns null.
     */
    override fun lookup(name: String): Any? {
        return (first as ValueScope).lookup(name) ?: (second as ValueScope).lookup(name)
    }

    /**
     * The newest image is wrapped so it may carry the pending capture tag.
     */
    override fun acquireLatestImage(): ImageProxy? {
        return wrapImage((first as ImageReaderProxy).acquireLatestImage())
    }

    override fun getImageFormat(): Int = (first as ImageReaderProxy).getImageFormat()

    /** Keeps at most seven elements per key and removes the rest from [set]. */
    override fun pruneDuplicates(set: TrackedSet) {
        // The count map is cleared at the start of each call, so counts never carry over from an
        // earlier set.
        val counts = second as IntCountMap
        counts.clear()
        val iterator = set.iterator()
        while (true) {
            val delegate = (iterator as WrappedIterator).delegate
            if (!delegate.hasNext()) {
                return
            }
            val element = delegate.next()
            // Elements are grouped by their extracted key, not by element equality.
            val key = (first as KeyExtractor).keyOf(element)
            val index = counts.indexOf(key)
            var count = if (index >= 0) {
                counts.values[index]
            } else {
                0
            }
            // For example, with nine elements sharing one key, the first seven are kept and the
            // eighth and ninth are removed.
            if (count == 7) {
                set.remove(element)
                continue
            }
            count++
            counts.put(count, key)
        }
    }

    /**
     * Builds a new ServiceClient on every call, from the holder's context and from the config
     * supplied by the provider in second.
     */
    override fun get(): Any {
        val context = (first as ContextHolder).context as Context
        val config = (second as ProviderHolder).get()
        return ServiceClient(context, config as ServiceConfig)
    }

    override fun getHeight(): Int {
        return (first as ImageReaderProxy).getHeight()
    }

    /**
     * Returns the shape type stored by the kind 14 constructor.
     */
    override fun getName(): ShapeType {
        return second as ShapeType
    }

    override fun getWidth(): Int = (first as ImageReaderProxy).getWidth()

    override fun clearOnImageAvailableListener() {
        (this.first as ImageReaderProxy).clearOnImageAvailableListener()
    }

    /**
     * Writes only to the first scope. The second scope is read by lookup but never written here.
     */
    override fun store(value: Any?, name: String) {
        (first as ValueScope).store(value, name)
    }

    /**
     * Maps FLASH_STATE: unavailable and charging map to NONE, ready maps to READY, and fired and
     * partial map to FIRED. A missing key or an unknown value gives UNKNOWN.
     */
    override fun getFlashState(): CameraCaptureMetaData.FlashState {
        val integer = (second as TotalCaptureResult).get(CaptureResult.FLASH_STATE)
            ?: return CameraCaptureMetaData.FlashState.UNKNOWN
        return when (integer) {
            0, 1 -> {
                CameraCaptureMetaData.FlashState.NONE
            }

            2 -> {
                CameraCaptureMetaData.FlashState.READY
            }

            3, 4 -> {
                CameraCaptureMetaData.FlashState.FIRED
            }

            else -> {
                Logger.e(
                    "C2CameraCaptureResult",
                    "Undefined flash state: $integer",
                )
                CameraCaptureMetaData.FlashState.UNKNOWN
            }
        }
    }

    override val sql: String
        get() = first as String

    /**
     * A null argument array counts as zero arguments.
     */
    override val argCount: Int
        get() = (second as Array<Any?>?)?.size ?: 0

    override fun getCaptureResult(): CaptureResult = second as TotalCaptureResult

    /**
     * Maps CONTROL_AF_STATE. Passive and active scanning both map to SCANNING, and the focused and
     * not-focused locked and passive states each map to their own value. A missing key or an
     * unknown value gives UNKNOWN.
     */
    override fun getAfState(): CameraCaptureMetaData.AfState {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE)
            ?: return CameraCaptureMetaData.AfState.UNKNOWN
        return when (integer) {
            0 -> {
                CameraCaptureMetaData.AfState.INACTIVE
            }

            1, 3 -> {
                CameraCaptureMetaData.AfState.SCANNING
            }

            2 -> {
                CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            }

            4 -> {
                CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            }

            5 -> {
                CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
            }

            6 -> {
                CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
            }

            else -> {
                Logger.e(
                    "C2CameraCaptureResult",
                    "Undefined af state: $integer",
                )
                CameraCaptureMetaData.AfState.UNKNOWN
            }
        }
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        // Binds the stored arguments to the statement in array order, through SimpleSQLiteQuery.
        SimpleSQLiteQuery.bind(statement, this.second as Array<Any?>?)
    }

    override fun getMaxImages(): Int = (first as ImageReaderProxy).getMaxImages()

    /**
     * Takes the bitmap out of the drawable, wraps it with the pool in first, and lets the bitmap
     * encoder in second write the file. The result is that encoder's success flag.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val resource = data
        val bitmapResource = BitmapResource(
            resource.get().bitmap,
            first as BitmapPool
        )
        return (second as ResourceEncoder<android.graphics.Bitmap>).encode(bitmapResource, file, options)
    }

    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        // The listener is handed to the reader wrapped together with this holder, rather than
        // registered directly.
        val runnable = TaggedRunnable(5, this, listener)
        (first as ImageReaderProxy).setOnImageAvailableListener(runnable, executor)
    }

    /**
     * Always reports TRANSFORMED, whatever the options.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Maps CONTROL_AWB_STATE: inactive, searching (as METERING), converged and locked. A missing
     * key or an unknown value gives UNKNOWN.
     */
    override fun getAwbState(): CameraCaptureMetaData.AwbState {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
            ?: return CameraCaptureMetaData.AwbState.UNKNOWN
        return when (integer) {
            0 -> {
                CameraCaptureMetaData.AwbState.INACTIVE
            }

            1 -> {
                CameraCaptureMetaData.AwbState.METERING
            }

            2 -> {
                CameraCaptureMetaData.AwbState.CONVERGED
            }

            3 -> {
                CameraCaptureMetaData.AwbState.LOCKED
            }

            else -> {
                Logger.e(
                    "C2CameraCaptureResult",
                    "Undefined awb state: $integer",
                )
                CameraCaptureMetaData.AwbState.UNKNOWN
            }
        }
    }

    /**
     * Two elements count as equivalent when their extracted keys are equal, even if the elements
     * differ.
     */
    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        val keyExtractor = first as KeyExtractor
        return keyExtractor.keyOf(a) == keyExtractor.keyOf(b)
    }

    /**
     * Only kinds 17, 20 and 22 get a custom form; every other kind uses the default object text.
     */
    override fun toString(): String {
        when (this.kind) {
            17 -> return "[local: " + (first as ValueScope?) + "defaults: " + (second as ValueScope?) + "]"

            20 -> {
                val variable = first as SolverVar?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        // Appends the nine strengths of the solver variable, each followed by a
                        // space, before the closing bracket and the variable itself.
                        text = StringBuilder(text).append((first as SolverVar).strengths[i]).append(" ").toString()
                    }
                }
                return StringBuilder(text).append("] ").append(first as SolverVar?).toString()
            }

            22 -> {
                var text = ""
                try {
                    // When no pattern is found, the text stays empty instead of the exception
                    // escaping toString.
                    text = getCachedResult()!!.toString()
                } catch (e: PatternNotFoundException) {
                }
                return text
            }

            else -> return super.toString()
        }
    }

    /**
     * Returns the wrapped reader's surface, which may be null.
     */
    override fun getSurface(): Surface? {
        return (first as ImageReaderProxy).getSurface()
    }

    /**
     * Maps CONTROL_AE_STATE. Searching and precapture both map to SEARCHING, and converged, locked
     * and flash-required keep their own values. A missing key or an unknown value gives UNKNOWN.
     */
    override fun getAeState(): CameraCaptureMetaData.AeState {
        val integer = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE)
            ?: return CameraCaptureMetaData.AeState.UNKNOWN
        return when (integer) {
            0 -> {
                CameraCaptureMetaData.AeState.INACTIVE
            }

            1, 5 -> {
                CameraCaptureMetaData.AeState.SEARCHING
            }

            2 -> {
                CameraCaptureMetaData.AeState.CONVERGED
            }

            3 -> {
                CameraCaptureMetaData.AeState.LOCKED
            }

            4 -> {
                CameraCaptureMetaData.AeState.FLASH_REQUIRED
            }

            else -> {
                Logger.e(
                    "C2CameraCaptureResult",
                    "Undefined ae state: $integer",
                )
                CameraCaptureMetaData.AeState.UNKNOWN
            }
        }
    }

    /**
     * Returns the fit-point list from the kind 14 constructor itself, not a copy.
     */
    override fun getAnnotationPoints(): ArrayList<PointF> {
        return first as ArrayList<PointF>
    }

    override fun acquireNextImage(): ImageProxy? {
        return wrapImage((first as ImageReaderProxy).acquireNextImage())
    }

    /**
     * FutureCallback failure path, chosen by kind. Kind 4 cancels or completes, kind 10 only logs,
     * and kind 16 reports the error to the encoder. Kind 19 and every other kind throw
     * IllegalStateException.
     */
    override fun onFailure(t: Throwable) {
        when (this.kind) {
            4 -> {
                // A closed surface cancels the future held in second. Any other failure still
                // completes the completer in first with null. checkState throws if either step was
                // already done.
                if (t is DeferrableSurface.SurfaceClosedException) {
                    Preconditions.checkState((this.second as ListenableFuture<*>).cancel(false), null)
                } else {
                    Preconditions.checkState((this.first as CallbackToFutureAdapter.Completer<Any?>).set(null), null)
                }
            }

            10 -> {
                val targets = (this.first as OutConfig).targets
                // A cancellation while the target value is 2 is logged only at debug level, as the
                // video capture target not providing a surface. Anything else is an error log with
                // the readable target name.
                if (targets == 2 && t is CancellationException) {
                    Logger.d(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.e(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(targets),
                        t,
                    )
                }
            }

            16 -> {
                val input = second as EncoderInput
                // The buffer leaves the pending set before the error is reported, as it does on
                // success.
                input.encoder.pendingBuffers.remove(first as EncoderBuffer)
                val isCodecError = t is MediaCodec.CodecException
                val encoder = input.encoder
                if (isCodecError) {
                    val codecError = t as MediaCodec.CodecException
                    // Codec exceptions are reported with code 1 and every other throwable with
                    // code 0, each with its message and the throwable itself.
                    encoder.notifyError(codecError.message, 1, codecError)
                } else {
                    encoder.notifyError(t.message, 0, t)
                }
            }

            19 -> {
                throw IllegalStateException(
                    "SurfaceReleaseFuture did not complete nicely.",
                    t,
                )
            }

            else -> {
                throw IllegalStateException(
                    "Future should never fail. Did it get completed by GC?",
                    t,
                )
            }
        }
    }

    /**
     * Wraps a reader image with its size and timestamp plus a tag bundle. A null image passes
     * through as null.
     */
    fun wrapImage(image: ImageProxy?): SettableImageProxy? {
        if (image == null) return null
        // When a capture tag is waiting in second, its key is paired with its first value.
        // Otherwise an empty bundle is used.
        val tagBundle = if (second as CaptureTag? == null) {
            TagBundle.emptyBundle()
        } else {
            val tag = second as CaptureTag
            TagBundle.create(Pair<String, Any?>(tag.key, tag.values.get(0)))
        }
        // The tag is cleared after one use, so only the next wrapped image carries it and later
        // images get an empty bundle.
        second = null
        return SettableImageProxy(
            image, Size(
                image.getWidth(),
                image.getHeight()
            ), ImageInfoWrapper(CaptureImageInfo(null, tagBundle, image.getImageInfo().getTimestamp()))
        )
    }
}
