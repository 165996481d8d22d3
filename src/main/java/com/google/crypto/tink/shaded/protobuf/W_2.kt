/*
 * Collects small, independent helpers for several jobs: building and logging strings, adding up
 * protobuf byte sizes, merging protobuf messages, Android view and resource lookups, and updating
 * Document and Sync records through static DocumentHelper and SyncHelper calls. The functions
 * share no state, and each works only on its arguments and the static helpers it calls.
 * ScannerHelpers and W_2 expose some of them as @JvmStatic members, and each of those members
 * forwards its arguments unchanged to the top-level function.
 */
package com.google.crypto.tink.shaded.protobuf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.google.protobuf.CodedOutputStream as ProtoCodedOutputStream
import com.google.protobuf.LazyStringList
import com.zoho.android.documentscanner.activities.BusinessCardDetailsActivity
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.SyncProcessor
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.common.TimeProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.editor.ITalkToZoomView
import java.util.Date
import okhttp3.RequestBody

/**
 * Appends key to str and logs the result at debug level under the tag from. A null key is appended
 * as the text "null".
 */
fun logConcat(str: String, key: String?, companion: Log.Companion, from: String) {
    val msg = StringBuilder(str).append(key).toString()
    companion.logDebug(from, msg)
}

/**
 * Appends in the order str, fieldName, isOneof, oneofName, which is not the parameter order.
 * isOneof is written as "true" or "false".
 */
fun appendParts(
    str: String,
    fieldName: String,
    oneofName: String,
    sb: StringBuilder,
    isOneof: Boolean,
) {
    sb.append(str)
    sb.append(fieldName)
    sb.append(isOneof)
    sb.append(oneofName)
}

/**
 * The caller's builder keeps str appended after the call. The whole contents of the builder, not
 * just str, are logged at error level.
 */
fun logAppended(sb: StringBuilder, str: String, companion: Log.Companion, from: String) {
    sb.append(str)
    val msg = sb.toString()
    companion.logError(from, msg)
}

/**
 * Adds the varint size of a to the other three values unchanged. For example, a = 300 needs 2
 * bytes, so (300, 5, 0, 0) gives 7. A negative a is treated as unsigned and counts as 5 bytes.
 */
fun sumSerializedSizes(a: Int, b: Int, c: Int, d: Int): Int =
    ProtoCodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

/**
 * Evaluated left to right in float arithmetic, with only b subtracted, so (10, 4, 1, 2) gives 9.
 */
fun adjustValue(a: Float, b: Float, c: Float, d: Float): Float = a - b + c + d

// Divides a value by the view's current zoom scale.
fun scaleByZoom(view: ITalkToZoomView, mtrx: String, pts: Float): Float {
    // The scale is read as a Number and converted to float, so a scale of 2 turns 100 into 50. A
    // zero scale gives an infinite or NaN result rather than an exception.
    val zoomScale: Number = view.zoomScale
    return pts / zoomScale.toFloat()
}

/**
 * The same varint-size sum, with three terms, using the CodedOutputStream of this package.
 */
fun sumLengths(a: Int, b: Int, c: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(a) + b + c

/**
 * computeTagSize counts the varint of the field number shifted left by three bits. Field 15 gives
 * 120 and costs 1 byte, while field 16 gives 128 and costs 2 bytes.
 */
fun sumTagLengths(a: Int, b: Int, c: Int, d: Int): Int = CodedOutputStream.computeTagSize(a) + b + c + d

/**
 * ctx is only checked for null and throws NullPointerException when it is. The color is resolved
 * against the theme of dialogCtx, falling back to defaultColor.
 */
fun resolveColor(ctx: Context?, utils: ColorUtils.Companion, dialogCtx: Context, attrId: Int, defaultColor: Int): Int {
    ctx!!
    return utils.resolveThemeAttr(dialogCtx, attrId, defaultColor)
}

/**
 * Counts the entry at index fieldNum as a length prefix plus its bytes, so a 3-byte entry adds 4
 * to baseSize. An index outside the list throws.
 */
fun computeFieldSize(encoder: LazyStringList, fieldNum: Int, baseSize: Int): Int {
    val msg = encoder.getByteString(fieldNum)
    return ProtoCodedOutputStream.computeBytesSizeNoTag(msg) + baseSize
}

/**
 * Throws NullPointerException when the page is null or has no _id.
 */
fun getPageId(page: Page?): Long = page!!._id!!

fun inflaterFor(parent: ViewGroup, pageId: String): LayoutInflater = LayoutInflater.from(parent.getContext())

/**
 * Looks up the document by sync.modelId through the static helper. The result may be null.
 */
fun getDocumentForSync(sync: Sync, helper: DocumentHelper): Document? = DocumentHelper.getDocumentById(sync.modelId)

fun startSync(str: String, syncEventMessage: String, companion: Log.Companion, from: String, processor: SyncProcessor): SyncExecutor {
    val msg = StringBuilder(str).append(syncEventMessage).toString()
    companion.logDebug(from, msg)
    return processor.getSyncExecutor()
}

/**
 * Fields set in b overwrite those in a, repeated fields are concatenated and nested messages are
 * merged. buildPartial skips the required-field check, and both inputs stay unchanged.
 */
fun mergeTime(a: TimeProtos.Time, b: TimeProtos.Time): TimeProtos.Time = TimeProtos.Time.newBuilder(a).mergeFrom(b).buildPartial()

fun mergeFill(a: FillProtos.Fill, b: FillProtos.Fill): FillProtos.Fill = FillProtos.Fill.newBuilder(a).mergeFrom(b).buildPartial()

fun mergeProperties(a: PropertiesProtos.Properties, b: PropertiesProtos.Properties): PropertiesProtos.Properties = PropertiesProtos.Properties.newBuilder(a).mergeFrom(b).buildPartial()

/**
 * An unknown resId throws Resources.NotFoundException.
 */
fun getStringResource(context: Context, ctx: String, resId: Int): String =
    context.getResources().getString(resId)

/**
 * A null EditText throws NullPointerException. The returned String is a copy taken at call time.
 */
fun getTextValue(editText: EditText?): String = editText!!.getText().toString()

/**
 * The leading empty string makes this plain concatenation, so ("id=", ":", 42) gives "id=:42".
 */
fun joinWithLong(prefix: String, tag: String, value: Long): String = "" + prefix + tag + value

// Formats with only the first [count] arguments.
fun formatArgs(args: Array<Any>, count: Int, fmt: String, prefix: String): String =
    String.format(fmt, *args.copyOf(count))

/**
 * A null tag is appended as "null". The builder is returned so the caller can keep appending.
 */
fun buildMessage(str: String, playerId: String, rawName: String, tag: Int?, url: String): StringBuilder =
    StringBuilder(str).append(playerId).append(rawName).append(tag).append(url)

/**
 * The flags are interleaved with the strings, so ("x", "p", "r", true, false) gives
 * "xtruepfalser".
 */
fun buildFlagMessage(str: String, playerId: String, rawName: String, flagA: Boolean, flagB: Boolean): StringBuilder =
    StringBuilder(str).append(flagA).append(playerId).append(flagB).append(rawName)

fun singleEntryMap(value: String, entryName: RequestBody): HashMap<String, RequestBody> =
    HashMap<String, RequestBody>().apply { put(value, entryName) }

/**
 * Stores item under headerId, replacing any earlier value for that key. The returned set is new,
 * empty and not linked to map.
 */
fun <T> putAndCreateSet(
    map: LinkedHashMap<String, T>,
    headerId: String,
    item: T,
): LinkedHashSet<T> {
    map.put(headerId, item)
    return LinkedHashSet()
}

/**
 * The text comes from the activity's resources, but the toast is shown with context.
 */
fun showToast(activity: BusinessCardDetailsActivity, resId: Int, context: Context, duration: Int) =
    Toast.makeText(context, activity.getString(resId), duration).show()

/**
 * Changes only the in-memory object; nothing here saves it.
 */
fun markModified(item: Document) {
    item.modifiedDate = Date()
}

/**
 * Writes status and the current epoch milliseconds onto sync before passing item to
 * SyncHelper.updateSync.
 */
fun updateSyncStatus(sync: Sync, status: Int, helper: SyncHelper, item: Sync) {
    sync.status = status
    sync.lastExecutedTime = Date().getTime()
    SyncHelper.updateSync(item)
}

/**
 * Only status and sync._id reach SyncHelper, so no other field of sync is written here.
 */
fun updateSyncRecord(sync: Sync, helper: SyncHelper, status: Int) {
    SyncHelper.updateSyncStatus(status, sync._id)
}

/**
 * Deletes the record first, then reports its syncType, read from the in-memory object, to the
 * listener's error callback.
 */
fun notifySyncListener(processor: SyncProcessor, sync: Sync, listener: ApiCallListener) {
    processor.getSyncHelper()
    SyncHelper.deleteSync(sync)
    listener.onErrorCode(sync.syncType)
}

/** The sync and document helpers above under the names the sync callers use. */
object ScannerHelpers {
    /**
     * The calls are fully qualified because these members share the top-level names. An
     * unqualified call would resolve to the object's own member and recurse without end.
     */
    @JvmStatic fun markModified(item: Document) = com.google.crypto.tink.shaded.protobuf.markModified(item)
    @JvmStatic fun updateSyncStatus(sync: Sync, status: Int, helper: SyncHelper, item: Sync) =
        com.google.crypto.tink.shaded.protobuf.updateSyncStatus(sync, status, helper, item)
    @JvmStatic fun updateSyncRecord(sync: Sync, helper: SyncHelper, status: Int) =
        com.google.crypto.tink.shaded.protobuf.updateSyncRecord(sync, helper, status)
}

/** The short names the callers use for the helpers above. */
object W_2 {
    @JvmStatic fun A(str: String, key: String?, companion: Log.Companion, from: String) = logConcat(str, key, companion, from)
    @JvmStatic fun C(sb: StringBuilder, str: String, companion: Log.Companion, from: String) = logAppended(sb, str, companion, from)
    @JvmStatic fun e(ctx: Context?, utils: ColorUtils.Companion, dialogCtx: Context, attrId: Int, defaultColor: Int) =
        resolveColor(ctx, utils, dialogCtx, attrId, defaultColor)
    @JvmStatic fun g(page: Page?) = getPageId(page)
    @JvmStatic fun h(parent: ViewGroup, pageId: String) = inflaterFor(parent, pageId)
    @JvmStatic fun i(sync: Sync, helper: DocumentHelper) = getDocumentForSync(sync, helper)
    @JvmStatic fun j(str: String, syncEventMessage: String, companion: Log.Companion, from: String, processor: SyncProcessor) =
        startSync(str, syncEventMessage, companion, from, processor)
    @JvmStatic fun o(editText: EditText?) = getTextValue(editText)
    @JvmStatic fun p(prefix: String, tag: String, value: Long) = joinWithLong(prefix, tag, value)
    @JvmStatic fun r(str: String, playerId: String, rawName: String, tag: Int?, url: String) = buildMessage(str, playerId, rawName, tag, url)
    @JvmStatic fun t(value: String, entryName: RequestBody) = singleEntryMap(value, entryName)
    @JvmStatic fun v(activity: BusinessCardDetailsActivity, resId: Int, context: Context, duration: Int) = showToast(activity, resId, context, duration)
    @JvmStatic fun w(item: Document) = markModified(item)
    @JvmStatic fun x(sync: Sync, status: Int, helper: SyncHelper, item: Sync) = updateSyncStatus(sync, status, helper, item)
    @JvmStatic fun y(sync: Sync, helper: SyncHelper, status: Int) = updateSyncRecord(sync, helper, status)
    @JvmStatic fun z(processor: SyncProcessor, sync: Sync, listener: ApiCallListener) = notifySyncListener(processor, sync, listener)
}
