/*
 * Wraps one object and plays one of many roles, chosen by an integer tag fixed at construction.
 * Most methods cast the wrapped object to the type their role expects, so calling a method on an
 * instance built for another role fails at the first cast. The onSuccess, onFailure and toString
 * methods branch on the tag instead. Several methods make up an image memory-cache path:
 * newCacheKey derives a key from a request, getCachedValue looks up and validates an entry, and
 * newResult turns a valid entry into a result. Other roles cover camera preview surfaces,
 * soft-keyboard focus, component discovery, digest keys, security providers and encoder callbacks.
 */
package compose.resources

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.z0_2
import androidx.databinding.n_2
import androidx.viewpager2.widget.ViewPager2
import auth.ChallengeState
import bitmaps.BitmapConfigs
import bitmaps.RequestChecks
import cache.CacheEntryKey
import cache.CacheValue
import cache.StrongCache
import cachekey.KeyUpdater
import camera.EmptyLanguageList
import camera.ImageProxy
import camera.SurfaceProvider
import camera.SurfaceRequestHolder
import checks.Args
import com.google.firebase.components.c_2
import com.google.firebase.components.f_2
import completion.CompleterResolver
import completion.ResultCompleter
import core.Jobs
import core.Logger
import core.Threads
import crypto.EngineWrapper
import crypto.ImageFetcher
import encoder.EncodedData
import encoder.Encoder
import encoder.InputBuffer
import factory.ValueFactory
import flow.ActivityCallback
import flow.ApiRequestConfig
import futures.FutureChain
import futures.FutureListener
import futures.FutureUtils
import handlers.TaggedHandler
import holder.ContextHolder
import ids.SchemeIds
import images.CachedImage
import images.ExtraMap
import imageloading.ImageLoader
import imageloading.LoadListener
import inject.ComponentModule
import insets.FocusRequestRunnable
import insets.InsetsInfo
import insets.InsetsListener
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import keys.KeyProvider
import layout.PaddingState
import lazyinit.TaggedInitializer
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceLoader
import loader.TaggedAction
import loader.TaggedProvider
import loader.UnitLoader
import memory.CacheEntry
import memory.CacheKey
import memory.MemoryCacheImpl
import memory.WeakEntry
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import payload.PayloadBuilder
import preview.AutoFitTextureView
import preview.PreviewImpl
import preview.RequestLambda
import preview.StreamStateObserver
import preview.SurfaceViewImpl
import preview.TextureViewHolder
import providers.TaggedProviderFactory
import request.ImageOptions
import request.ImageRequest
import request.ImageResult
import scaling.ScaleMath
import scoping.Scoped
import selection.HandleState
import semantics.SemanticsNodeHolder
import shapes.ParallelogramShape
import sizing.ImageSize
import sizing.PixelDimension
import sizing.Scale
import sources.ImageSource
import state.StateHolder
import strings.StringBuilderHelper
import sync.SyncCompletionHandler
import text.SelectionAdjustment
import textfield.TextFieldValue
import textrange.TextRanges
import textselection.ResultCallback
import textselection.SelectionManager
import timing.Clock
import transport.EventDatabaseHelper
import transport.TaggedRunnable
import types.TypeHolder
import video.EncoderSession
import widgets.PagerAccessibility
import widgets.TaggedFactory

/**
 * Wraps a single object; [typeInfo] selects the role an instance plays.
 */
open class TaggedHolder : LoaderFactory, TypeHolder, KeyUpdater, FutureListener, ImageFetcher, CompleterResolver,
    SyncCompletionHandler, ApiRequestConfig, StrongCache, InsetsListener, PayloadBuilder, c_2, SurfaceProvider {

    /**
     * Role tag. onSuccess, onFailure and toString choose their behavior from it. Every other
     * method relies on the caller having built the instance for the matching role.
     */
    val typeInfo: Int
    /**
     * The wrapped value. Each method casts it to its own expected type, so a holder built for the
     * wrong role throws ClassCastException instead of misbehaving silently.
     */
    val `object`: Any?

    constructor(`object`: Any?, typeInfo: Int) {
        this.typeInfo = typeInfo
        this.`object` = `object`
    }

    /**
     * Role 27. Builds a provider chain from the module, with each layer passed through
     * Scoped.cached and wrapping the earlier ones. Only the outermost provider is kept as the
     * wrapped object.
     */
    constructor(module: ComponentModule) {
        typeInfo = 27
        val moduleFactory = ValueFactory(module, 0)
        val baseProvider = Scoped.cached(TaggedAction(moduleFactory, 29))
        val combinedProvider = Scoped.cached(TaggedFactory(16, moduleFactory, baseProvider))
        val bindingProvider = Scoped.cached(n_2(moduleFactory, 2))
        val mergedProvider = Scoped.cached(TaggedProviderFactory(combinedProvider, bindingProvider, moduleFactory, 15))
        `object` = Scoped.cached(TaggedProvider(mergedProvider, 23))
    }

    /**
     * The wrapped value depends on the tag. Tag 7 gets an 8-byte buffer, exactly one Long, for
     * update. Tag 10 gets the unchallenged state that toString prints. Tag 14 gets an empty
     * insertion-ordered map. Any other tag gets a lazy value.
     */
    constructor(typeInfo: Int, marker: Byte) {
        this.typeInfo = typeInfo
        `object` = when (typeInfo) {
            7 -> ByteBuffer.allocate(8)
            10 -> ChallengeState.UNCHALLENGED
            14 -> LinkedHashMap<Any?, Any?>()
            else -> lazy(TaggedInitializer(7))
        }
    }

    /**
     * Role 4 keeps the image loader, which getCachedValue and newCacheKey read through the wrapped
     * object.
     */
    constructor(imageLoader: ImageLoader, shape: ParallelogramShape) {
        typeInfo = 4
        `object` = imageLoader
    }

    constructor(quirks: z0_2) {
        typeInfo = 3
        // The lookup result is cast as nullable, so a missing quirk leaves the wrapped object
        // null.
        `object` = quirks.b(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor(extras: ExtraMap) {
        typeInfo = 14
        // toMutableMap copies the entries, so later changes to this holder's map do not reach the
        // source extras.
        `object` = extras.map.toMutableMap()
    }

    constructor(maxPerRoute: Int) {
        typeInfo = 19
        `object` = ConcurrentHashMap<Any?, Any?>()
        // The value is checked by Args.positive but not stored. For role 19, toString prints the
        // concurrent map.
        Args.positive(maxPerRoute, "Default max per route")
    }

    companion object {
        @JvmStatic
        fun newResult(chain: EmptyLanguageList?, request: ImageRequest, key: CacheKey, entry: CacheEntry): ImageResult {
            val bitmap = entry.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val source = ImageSource.MEMORY_CACHE
            val extras = entry.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val configs = BitmapConfigs.VALID_CONFIGS
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return ImageResult(drawable, request, source, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun obtainItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, selected: Boolean, columnSpan: Int): TaggedHolder {
            // The argument order differs from the platform call. Here columnSpan comes last, while
            // the platform takes it before the heading flag, which is always passed as false. The
            // result has role 9.
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                9
            )
        }
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        val unitLoader = UnitLoader.INSTANCE
        // Requires the wrapped object to be Resources; the loader pairs it with the shared unit
        // loader.
        val resources = `object` as Resources
        return ResourceLoader(resources, unitLoader)
    }

    /**
     * Picks the view that should take input focus. A text editor, or any view in edit mode,
     * requests focus itself. Otherwise the currently focused view in its window is used, falling
     * back to the root content view. The focus request is posted only when the target has window
     * focus. A null wrapped view does nothing.
     */
    fun showSoftInput() {
        val view = `object` as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(FocusRequestRunnable(target, 0))
            }
        }
    }

    fun updateHandleState(value: TextFieldValue, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        val range = SelectionManager.updateSelection(
            `object` as SelectionManager, value, position, isStartHandle, false, adjustment, false
        )
        // A collapsed range means start equals end, for example 4 to 4, and gives Cursor. Any
        // wider range gives Selection.
        val state = if (TextRanges.isCollapsed(range)) HandleState.Cursor else HandleState.Selection
        (`object` as SelectionManager).setHandleState(state)
    }

    override fun onSurfaceRequested(request: SurfaceRequestHolder) {
        // All later steps touch views, so calls from other threads re-post themselves on the view
        // context's main executor and return at once.
        if (!Threads.isMainThread()) {
            (`object` as AutoFitTextureView).context.mainExecutor.execute(f_2(22, this, request))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (`object` as AutoFitTextureView).cameraInfo = camera.g()
        val viewPort: RequestLambda = (`object` as AutoFitTextureView).viewPort
        val rect = camera.c().b()
        // The aspect ratio comes from the crop rectangle; for example, a 1920 by 1080 rect gives
        // 1920/1080. The rect itself is written while holding the viewport's lock.
        viewPort.aspectRatio = Rational(rect.width(), rect.height())
        synchronized(viewPort) {
            viewPort.cropRect = rect
        }
        request.setTransformationListener(
            (`object` as AutoFitTextureView).context.mainExecutor, TaggedRunnable(this, camera, request, 13)
        )
        val view = `object` as AutoFitTextureView
        val implementation = view.implementation
        val mode = view.implementationMode
        // Keeps the current implementation only when it is SurfaceView-based and the request does
        // not need a TextureView. A new TextureView holder starts with surfaceReady false and an
        // empty pending-frame reference.
        if (implementation !is SurfaceViewImpl || AutoFitTextureView.shouldUseTextureView(request, mode)) {
            val target = `object` as AutoFitTextureView
            val newImplementation: PreviewImpl
            if (AutoFitTextureView.shouldUseTextureView(request, target.implementationMode)) {
                val owner = `object` as AutoFitTextureView
                val textureImplementation = TextureViewHolder(owner, owner.previewTransformation)
                newImplementation = textureImplementation
                textureImplementation.surfaceReady = false
                textureImplementation.pendingFrame = AtomicReference()
            } else {
                val owner = `object` as AutoFitTextureView
                newImplementation = SurfaceViewImpl(owner, owner.previewTransformation)
            }
            target.implementation = newImplementation
        }
        val owner = `object` as AutoFitTextureView
        // The observer binds the camera's stream state to the implementation chosen above, so it
        // must be created after any replacement. It is then published as the active observer and
        // registered on the main executor before the surface request is handed over.
        val observer = StreamStateObserver(camera.g(), owner.streamState, owner.implementation)
        (`object` as AutoFitTextureView).activeObserver.set(observer)
        camera.l().c((`object` as AutoFitTextureView).context.mainExecutor, observer)
        (`object` as AutoFitTextureView).implementation.setSurfaceRequest(request, TaggedRunnable(this, observer, camera, 14))
        val host = `object` as AutoFitTextureView
        // Adds the overlay only when it is not already a child, so repeated surface requests never
        // add it twice.
        if (host.indexOfChild(host.overlayView) == -1) {
            val parent = `object` as AutoFitTextureView
            parent.addView(parent.overlayView)
        }
    }

    fun onAttached(callback: ResultCallback) {}

    fun checkNode() {
        `object` as SemanticsNodeHolder
    }

    override fun clear() {}

    /**
     * Copies the left, top and right insets into the padding state and then reapplies padding. The
     * bottom inset is not copied, and the insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsInfo): InsetsInfo {
        val left = insets.left()
        val padding = `object` as PaddingState
        padding.insetLeft = left
        padding.insetTop = insets.top()
        padding.insetRight = insets.right()
        padding.updatePadding()
        return insets
    }

    override fun type(): Type = `object` as Type

    /**
     * Creates a job, routes its completion to the callback through a handler, and registers an
     * action with the callback's close hook before returning the job.
     */
    override fun start(callback: ActivityCallback): Any {
        val job = Jobs.newJob()
        job.invokeOnCompletion(TaggedHandler(job, callback, 1))
        callback.onClose(TaggedAction(job, 20))
        return job
    }

    /**
     * Returns an entry only when memory-cache reads are enabled, an entry is found, and its bitmap
     * suits the requested config and size. Every other path falls through to null.
     */
    fun getCachedValue(request: ImageRequest, key: CacheKey, size: ImageSize, scale: Scale): CacheEntry? {
        if (request.memoryCachePolicy.readEnabled) {
            val cache = (`object` as ImageLoader).memoryCache.value as MemoryCacheImpl?
            var entry: CacheEntry?
            if (cache != null) {
                // The strong cache is tried first. On a miss, the weak-cache list for the key is
                // scanned under the weak cache's lock, and the first entry whose bitmap has not
                // been collected is used.
                entry = cache.strongCache.get(key)
                if (entry == null) {
                    val weakCache = cache.weakCache
                    synchronized(weakCache) {
                        val list = weakCache.entries[key]
                        entry = null
                        if (list != null) {
                            val count = list.size
                            for (index in 0 until count) {
                                val weakEntry: WeakEntry = list[index]
                                val bitmap = weakEntry.bitmapRef.get()
                                val candidate = if (bitmap != null) {
                                    CacheEntry(bitmap, weakEntry.extras)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    entry = candidate
                                    break
                                }
                            }
                            // The post-increment compares the count from before this lookup, so
                            // cleanUp runs once that count is at least 10. Lookups that find no
                            // list for the key are not counted.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            } else {
                entry = null
            }
            val cached = entry
            if (cached != null) {
                val bitmap = cached.bitmap
                val config = bitmap.config
                val valid: Boolean
                // A bitmap that reports no config is checked as ARGB_8888.
                if (!ParallelogramShape.isValidConfig(request, config ?: Bitmap.Config.ARGB_8888)) {
                    valid = false
                } else {
                    val isSampled = (cached.extras["coil#is_sampled"] as? Boolean) ?: false
                    // For the original size, only an unsampled bitmap is acceptable, since a
                    // sampled one is smaller than the source.
                    if (size == ImageSize.ORIGINAL) {
                        valid = !isSampled
                    } else {
                        // When the key recorded a transformation size, only an exact string match
                        // with the requested size is valid; the pixel comparison is skipped.
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.width
                            // Non-pixel dimensions become Int.MAX_VALUE, which the exact check
                            // below treats as unconstrained.
                            val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                            val heightDimension = size.height
                            val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                            val multiplier = ScaleMath.computeScale(width, height, targetWidth, targetHeight, scale)
                            val allowInexact = RequestChecks.allowsInexactSize(request)
                            var matches = false
                            if (allowInexact) {
                                // The multiplier is capped at 1.0, so upscaling is never assumed,
                                // and one dimension within a pixel is enough. For example, with
                                // multiplier 0.5, a 200 px wide bitmap matches a 100 px target,
                                // because 100 - 200 * 0.5 = 0.
                                val downsample = multiplier.coerceAtMost(1.0)
                                if (abs(targetWidth - width * downsample) <= 1.0 ||
                                    abs(targetHeight - downsample * height) <= 1.0
                                ) {
                                    matches = true
                                }
                            } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                    abs(targetWidth - width) <= 1) && (targetHeight == Int.MIN_VALUE ||
                                    targetHeight == Int.MAX_VALUE || abs(targetHeight - height) <= 1)
                            ) {
                                matches = true
                            }
                            // Without a size match, the entry is still valid when the multiplier
                            // is exactly 1.0 or inexact sizes are allowed. It is rejected,
                            // however, if a sampled bitmap would need upscaling (multiplier above
                            // 1.0).
                            valid = matches ||
                                ((multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled))
                        }
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    override fun get(): Any {
        // Opens the event database helper with the wrapped holder's context, a fixed database name
        // and the current schema version.
        val context = (`object` as ContextHolder).context as Context
        val version: Int = EventDatabaseHelper.SCHEMA_VERSION
        return EventDatabaseHelper(context, "com.google.android.datatransport.events", version)
    }

    override fun getSize(): Long = 0L

    fun state(): StateHolder = `object` as StateHolder

    /**
     * Feeds the key bytes into the digest, then the value as 8 big-endian bytes. The shared buffer
     * is rewound and filled under its lock, so concurrent calls cannot interleave positions. The
     * value must be a Long.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val frame = value as Long
        digest.update(keyBytes)
        val buffer = `object` as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(frame).array())
        }
    }

    fun schemeId(): UUID = SchemeIds.DEFAULT

    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String): Any {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (index in 0 until 3) {
            val provider = Security.getProvider(names[index])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (`object` as EngineWrapper).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    fun count(): Int = 1

    fun hideSoftInput() {
        // Hides the keyboard for the view's window; a null wrapped view does nothing.
        val view = `object` as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun set(key: CacheEntryKey, image: CachedImage, extras: Map<String, Any?>, size: Long) {
        (`object` as ResultCallback).put(key, image, extras, size)
    }

    /**
     * An explicit memory-cache key on the request takes priority. Otherwise the keyers are walked
     * in order, and the first whose registered type accepts the data and returns a non-null name
     * supplies it. No name means no key.
     */
    fun newCacheKey(request: ImageRequest, data: Any, options: ImageOptions, listener: LoadListener): CacheKey? {
        val key = request.memoryCacheKey
        if (key != null) {
            return key
        }
        val keyers = (`object` as ImageLoader).components.keyers
        val count = keyers.size
        var position = 0
        var name: String?
        while (true) {
            if (position >= count) {
                name = null
                break
            }
            val pair = keyers[position]
            val keyer: KeyProvider = pair.component1()
            if (pair.component2().isAssignableFrom(data.javaClass)) {
                name = keyer.key(data, options)
                if (name != null) {
                    break
                }
            }
            position++
        }
        if (name == null) {
            return null
        }
        val parameterMap = request.parameters.map
        val map: Map<String, String>
        if (parameterMap.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        val transformations = request.transformations
        // With no transformations and no parameters, the key is the name alone.
        if (transformations.isEmpty() && map.isEmpty()) {
            return CacheKey(name)
        }
        val extras = map.toMutableMap()
        if (!transformations.isEmpty()) {
            val size = transformations.size
            for (index in 0 until size) {
                val transformation = transformations[index]
                // Each transformation adds its cache key under the prefix joined with its index.
                // Two transformations, for example, give entries for 0 and 1 plus the size entry
                // that getCachedValue compares.
                extras[StringBuilderHelper.concat(index, "coil#transformation_")] = transformation.cacheKey
            }
            extras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(name, extras)
    }

    override fun onSuccess(result: Any?) {
        // Roles 8 and 22 only check the result's type. Every other role treats the result as an
        // input buffer to finish as end of stream.
        when (typeInfo) {
            8 -> {
                result as Void?
                return
            }
            22 -> {
                result as EncodedData?
                return
            }
            else -> {
                val buffer = result as InputBuffer
                val encoder = `object` as Encoder
                val timestamp = Clock.uptimeMicros()
                // The buffer is rejected if already submitted or canceled, checked both before
                // stamping the time and before marking end of stream. It is then submitted.
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                b_2.a(timestamp >= 0L)
                buffer.presentationTimeUs = timestamp
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                // A follow-up action on this holder is attached to the buffer's termination
                // future, wrapped by nonCancellable, and runs on the encoder's executor.
                FutureUtils.addCallback(
                    FutureUtils.nonCancellable(buffer.terminationFuture), TaggedAction(this, 27), encoder.executor
                )
                return
            }
        }
    }

    override fun perform(view: View): Boolean {
        // Moves one page back from the acted-on pager's current item, for example from 3 to 2, but
        // only while pager.z is true. The action is always reported as handled.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (`object` as PagerAccessibility).viewPager as ViewPager2
        if (pager.z) {
            pager.d(item, true)
        }
        return true
    }

    override fun trimToSize(size: Long) {}

    override fun lookup(key: CacheEntryKey): CacheValue? = null

    override fun toString(): String {
        // Role 10 prints the challenge state between a prefix and a semicolon, and role 19 prints
        // the concurrent map. All other roles use the default text.
        return when (typeInfo) {
            10 -> "state:" + (`object` as ChallengeState) + ";"
            19 -> (`object` as ConcurrentHashMap<*, *>).toString()
            else -> super.toString()
        }
    }

    override fun attachCompleter(completer: ResultCompleter): Any {
        val chain = `object` as FutureChain
        // A chain accepts only one completer, so the check runs before the assignment. The
        // returned string names the chain.
        b_2.f(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    fun begin() {}

    fun onDetached(callback: ResultCallback) {}

    /**
     * Reads the metadata of the service component named by the wrapped class. A missing package
     * manager, service info or package logs a warning, leaving no bundle and an empty list.
     */
    fun discoverRegistrars(source: Any): List<String> {
        val context = source as Context
        val serviceClass = `object` as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val list: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            list = Collections.emptyList()
        } else {
            val registrars = ArrayList<String>()
            list = registrars
            for (name in bundle.keySet()) {
                // A key counts only when its value is the registrar marker and it starts with the
                // 31-character prefix. substring(31) strips that prefix, so the prefix followed by
                // a.B yields a.B.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(name) &&
                    name.startsWith("com.google.firebase.components:")
                ) {
                    registrars.add(name.substring(31))
                }
            }
        }
        return list
    }

    override fun onFailure(t: Throwable) {
        // Role 8 closes the image, and role 22 logs and releases the encoder session. Any other
        // role reports the failure to the encoder.
        when (typeInfo) {
            8 -> (`object` as ImageProxy).close()
            22 -> {
                Logger.warn("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (`object` as EncoderSession).release()
            }
            else -> (`object` as Encoder).notifyError("Unable to acquire InputBuffer.", 0, t)
        }
    }

    fun enableForceDark() {
        (`object` as WebSettingsBoundaryInterface).setForceDarkBehavior(1)
    }
}
