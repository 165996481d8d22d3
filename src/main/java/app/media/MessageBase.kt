/*
 * Keeps one untyped `store` whose runtime type is fixed by the constructor, and `kind` records
 * which path set it. Each method casts `store` to the type it expects, so a method works only on
 * an instance built with a matching store. The keyframe methods need a List, the name/value
 * methods need a Map of names to string lists, getOrCreate needs a HashMap, recycle needs a
 * java.util.ArrayDeque and log needs a LoggerConfig. A mismatched store fails with
 * ClassCastException. Subclasses supply the abstract members and may override checkName and
 * checkValue to reject input.
 */
@file:Suppress("UNCHECKED_CAST")

package app.media

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import animation.AnimatableValue
import bytes.HexTable
import codec.EncoderConfigException
import compat.DeviceCompat
import compat.ManagerCompat
import descriptors.Descriptor
import errors.UnavailableException
import keyframes.Keyframe
import logging.LogWriter
import logging.LoggerConfig
import logging.Severity
import named.NamedItem
import pager.PagerState
import player.PlayerControl
import player.PlayerListener
import player.Timeline
import player.TimelineWindow
import pool.PooledKey
import strings.StringUtil
import sync.Waiter
import telemetry.TelemetryDefaults
import telemetry.TelemetryNames
import values.KeyInsensitiveMap
import values.ValuesBuilder
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

abstract class MessageBase : LoaderFactory, PlayerControl, ValuesBuilder, AnimatableValue {
    /**
     * Tag of the construction path; toString branches on it, and 13 is the only value it treats
     * specially.
     */
    @JvmField
    val kind: Int

    /**
     * The single state slot that every method casts to its own expected type; it stays null until
     * a constructor assigns it, and the (kind, flag) constructor never does.
     */
    @JvmField
    var store: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(store: Any?, kind: Int) {
        this.kind = kind
        this.store = store
    }

    /**
     * Fixes kind at 15 with a LoggerConfig store, which log reads its writers from.
     */
    constructor(config: LoggerConfig) {
        kind = 15
        store = config
    }

    /**
     * Picks a default store per kind: 11 gives the HashMap used by getOrCreate, 17 gives the
     * java.util.ArrayDeque that recycle fills, and any unlisted kind such as 0 gets the
     * TimelineWindow that isCurrentItemDynamic fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> store = KeyInsensitiveMap()
            6 -> store = Any()
            // 30 is only the initial capacity; the list still grows past it.
            8 -> store = ArrayList<Any?>(30)
            11 -> store = HashMap<Any?, Any?>()
            // This is kotlin.collections.ArrayDeque, a different type from the
            // java.util.ArrayDeque that kind 17 creates.
            12 -> store = ArrayDeque<Any?>()
            17 -> {
                @Suppress("UNUSED_VARIABLE")
                val hexChars = HexTable.CHARS
                store = java.util.ArrayDeque<Any?>(20)
            }
            else -> store = TimelineWindow()
        }
    }

    constructor(type: String, data: Bundle) {
        kind = 4
        store = type
    }

    /**
     * Any RuntimeException from the capability lookup, including the one requireNonNull raises for
     * a null result, is rethrown as EncoderConfigException naming the mime type.
     */
    @Throws(EncoderConfigException::class)
    constructor(info: MediaCodecInfo, mimeType: String) {
        kind = 10
        try {
            val capabilities = info.getCapabilitiesForType(mimeType)
            Objects.requireNonNull(capabilities)
            store = capabilities
        } catch (e: RuntimeException) {
            throw EncoderConfigException(StringUtil.concat("Unable to get CodecCapabilities for mime: ", mimeType), e)
        }
    }

    constructor(device: CameraDevice, compat: DeviceCompat) {
        kind = 18
        store = device
    }

    constructor(context: Context, compat: ManagerCompat) {
        kind = 19
        // The service lookup is cast as nullable, so store is null when no camera service is
        // returned.
        store = context.getSystemService("camera") as CameraManager?
    }

    /**
     * Indexes items by key() in a map sized to the array; a later item with a duplicate key
     * replaces the earlier one.
     */
    constructor(items: Array<NamedItem>) {
        kind = 9
        store = ConcurrentHashMap<Any, Any>(items.size)
        for (item in items) {
            (store as ConcurrentHashMap<Any, Any>)[item.key()] = item
        }
    }

    override fun createLoader(registry: LoaderRegistry): Loader = ConfigLoader(store as LoaderConfig, 2)

    /**
     * Empty or null names throw. A null value is ignored, and a reserved name is dropped. Any
     * other pair is appended to the list store in call order.
     */
    fun setTelemetryProperty(name: String?, value: String?) {
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Telemetry setProperty on null name")
        }
        if (value != null) {
            @Suppress("UNUSED_VARIABLE")
            val defaults = TelemetryDefaults.INSTANCE
            if (!TelemetryNames.reserved.contains(name)) {
                (store as ArrayList<Pair<String?, String?>>).add(Pair.create(name, value))
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    abstract fun validateKeyFormat(format: com.google.crypto.tink.shaded.protobuf.a_2)

    // Subclasses may reject names they do not accept.
    open fun checkName(name: String) {
    }

    // Subclasses may reject values they do not accept.
    open fun checkValue(value: String) {
    }

    override fun registerListener(listener: PlayerListener) {
        addListener(listener)
    }

    override fun unregisterListener(listener: PlayerListener) {
        removeListener(listener)
    }

    override fun getKeyframes(): List<*> {
        return store as List<*>
    }

    /**
     * Wraps the map's live entry view read-only, so later map changes still show through to the
     * caller.
     */
    override fun entries(): Set<*> {
        val entries = (store as Map<*, *>).entries
        return Collections.unmodifiableSet(entries)
    }

    /**
     * The value is checked before the list is fetched, so a rejected value never creates a new
     * name entry.
     */
    fun append(name: String, value: String) {
        checkValue(value)
        getOrCreateList(name).add(value)
    }

    abstract fun bindState(state: PagerState)

    abstract fun register(waiter: Waiter)

    abstract fun start()

    abstract fun create(key: Any?): Any?

    abstract fun createKey(format: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2

    abstract fun stop()

    /**
     * With two or more keyframes the result is false, without asking the keyframes themselves.
     */
    override fun isStatic(): Boolean {
        val keyframes = store as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
    }

    /**
     * On a miss, checkName runs before the new list is put into the map, so a name that checkName
     * rejects by throwing leaves the map unchanged.
     */
    fun getOrCreateList(name: String): MutableList<String> {
        val map = store as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            checkName(name)
            map[name] = list
        }
        return list
    }

    /**
     * Locks the HashMap itself, so concurrent callers create each key at most once. create runs
     * inside the lock, and a key already mapped to null returns null without calling create again.
     */
    fun getOrCreate(key: Any?): Any? {
        val value: Any?
        synchronized(store as HashMap<Any?, Any?>) {
            val cache = store as HashMap<Any?, Any?>
            if (!cache.containsKey(key)) {
                val created = create(key)
                cache[key] = created
                return created
            }
            value = cache[key]
        }
        return value
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    fun get(name: String): String? {
        val list = getAll(name)
        if (list != null) {
            return list.firstOrNull() as String?
        }
        return null
    }

    abstract fun descriptor(): Descriptor

    abstract fun displayName(): String

    override fun names(): Set<*> {
        return (store as Map<*, *>).keys
    }

    /**
     * Every value is checked before any is added, so one rejected value leaves the list unchanged,
     * although the list for name has already been created.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val list = getOrCreateList(name)
        for (value in values) {
            checkValue(value)
        }
        list.addAll(values)
    }

    @Throws(UnavailableException::class)
    open fun supportedFeatures(): Set<*> {
        return Collections.EMPTY_SET
    }

    fun isCommandAvailable(command: Int): Boolean {
        return getAvailableCommands().flags.bits.get(command)
    }

    override fun getAll(name: String): List<*>? {
        return (store as Map<*, *>)[name] as List<*>?
    }

    fun isCurrentItemDynamic(): Boolean {
        val timeline: Timeline = getTimeline()
        return !timeline.isEmpty() && timeline.getWindow(getCurrentIndex(), store as TimelineWindow, 0L).isDynamic
    }

    /**
     * All three conditions must hold: playback state 3, play-when-ready set and suppression reason
     * 0.
     */
    fun isPlaying(): Boolean {
        return getPlaybackState() == 3 && getPlayWhenReady() && getSuppressionReason() == 0
    }

    open fun extras(): Map<*, *> {
        return Collections.EMPTY_MAP
    }

    /**
     * Pools the key only while fewer than 20 are queued. For example, with 19 queued the key is
     * offered, making 20, and the next call drops its key.
     */
    fun recycle(key: PooledKey) {
        val queue = store as java.util.ArrayDeque<Any?>
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Prints values=[...] from the list store, or an empty string when the list is empty.
            13 -> {
                val builder = StringBuilder()
                val values = store as List<*>
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    @Throws(com.google.crypto.tink.shaded.protobuf.F_2::class)
    abstract fun parseKeyFormat(bytes: com.google.crypto.tink.shaded.protobuf.h_2): com.google.crypto.tink.shaded.protobuf.a_2

    fun log(error: Exception?, tag: String, message: String, severity: Severity) {
        // Each configured writer gets the same event in list order; the writer takes message
        // before tag.
        for (writer in (store as LoggerConfig).writers as List<LogWriter>) {
            writer.write(error, message, tag, severity)
        }
    }

    abstract fun handlerFor(waiter: Waiter): Function1<*, *>

    abstract fun unregister(waiter: Waiter)

    /**
     * Replaces every value for name with the single value, which is checked before the list is
     * touched.
     */
    fun set(name: String, value: String) {
        checkValue(value)
        val list = getOrCreateList(name)
        list.clear()
        list.add(value)
    }

    /**
     * Inserts at index 0 so the id comes before all pairs added by setTelemetryProperty; it skips
     * that method's name checks and reserved-name filter.
     */
    fun setCorrelationId(id: String) {
        (store as ArrayList<Pair<String, String>>).add(0, Pair("Microsoft.ADAL.correlation_id", id))
    }
}
