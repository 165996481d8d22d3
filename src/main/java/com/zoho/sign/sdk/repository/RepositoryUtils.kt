/*
 * Top-level inline helpers for the repository layer. They cover string building, debug logging,
 * integer and unsigned arithmetic, map insertion, protobuf field descriptors, and failure
 * exceptions built from HTTP responses. RepositoryUtils exposes a few of these as members and adds
 * overloads that take a Retrofit response by first taking its raw OkHttp response. The extension
 * properties at the end give a Retrofit response several names for its body, error body, raw
 * response, message and code.
 */
package com.zoho.sign.sdk.repository

import android.util.Log
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.encoders.proto.Protobuf
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import kotlin.math.sin
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Counts from the end of the list: with three elements, offset 1 reads index 2. Offset 0 or an
 * offset larger than the size lands outside the list, and get throws IndexOutOfBoundsException.
 */
internal inline fun getFromEnd(
    offset: Int,
    list: List<*>
): Any? = list.get(list.size - offset)

/**
 * Passes the OkHttp reason phrase as the fallback to nonBlankOrDefault.
 */
internal inline fun Response.formatResponseMessage(
    preferred: String?
): String = preferred.nonBlankOrDefault(message)

/**
 * The index is appended with no separator, so "row" and 3 log as "row3".
 */
internal inline fun logDebugWithNumber(
    index: Int,
    message: String,
    tag: String
) {
    Log.d(tag, "$message$index")
}

/**
 * Evaluates left to right in Int arithmetic, so the product is truncated by the division before
 * the add: 7.scaleAndOffset(3, 2, 1) is 21 / 2 = 10, plus 1, giving 11. A zero divideBy throws
 * ArithmeticException.
 */
internal inline fun Int.scaleAndOffset(
    multiplyBy: Int,
    divideBy: Int,
    add: Int
): Int = this * multiplyBy / divideBy + add

internal inline fun StringBuilder.appendWithNumber(
    a: String,
    b: String,
    n: Int,
    c: String
) {
    append(a)
    append(b)
    append(n)
    append(c)
}

internal inline fun StringBuilder.appendStrings(
    a: String,
    b: String,
    c: String,
    d: String
) {
    append(a)
    append(b)
    append(c)
    append(d)
}

/**
 * Wrapping multiplication modulo 2^64 gives the same bits as signed Long multiplication:
 * -1L.multiplyUnsigned(2L) is 0xFFFFFFFFFFFFFFFE, read back as -2.
 */
internal inline fun Long.multiplyUnsigned(
    other: Long
): Long = this.toULong().times(other.toULong()).toLong()

/**
 * Both entries are put in order, so when key1 equals key2, value2 replaces value1. key1 may be
 * null because HashMap accepts a null key.
 */
internal inline fun HashMap<Int?, String>.putTwoEntries(
    key1: Int?,
    value1: String,
    key2: Int,
    value2: String
): Int? {
    put(key1, value1)
    put(key2, value2)
    return key2
}

/**
 * Hands the repository the error body, the error text and the HTTP status, each run through
 * getIntOrDefault with defaultCode.
 */
internal inline fun createFailureException(
    response: Response,
    defaultCode: Int?,
    repository: ZSSDKRepository,
    errorBody: ResponseBody,
    errorObject: String
): ZSSDKFailureException = repository.getFailureException(
    errorBody,
    errorObject,
    (response.code.getIntOrDefault(defaultCode))
)

/**
 * Tags the field with a protobuf tag and int encoding, then builds it; the built FieldDescriptor
 * is not returned.
 */
internal inline fun applyProperty(
    scope: Int,
    value: Protobuf.IntEncoding,
    builder: FieldDescriptor.Builder
) {
    builder.withProperty(AtProtobuf.builder().tag(scope).intEncoding(value).build()).build()
}

internal inline fun buildWithProperty(
    scope: Int,
    value: Protobuf.IntEncoding,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(AtProtobuf.builder().tag(scope).intEncoding(value).build()).build()

/**
 * Finishes the current field, then starts and returns a new builder named nextName so the next
 * field can be defined.
 */
internal inline fun addPropertyAndBuilder(
    scope: Int,
    value: Protobuf.IntEncoding,
    built: FieldDescriptor.Builder,
    nextName: String
): FieldDescriptor.Builder {
    built.withProperty(AtProtobuf.builder().tag(scope).intEncoding(value).build()).build()
    return FieldDescriptor.builder(nextName)
}

/**
 * The flag appends as "true" or "false": a builder holding "a=" with tail ";" returns "a=true;".
 */
internal inline fun StringBuilder.appendBooleanAndString(
    flag: Boolean,
    tail: String
): String = append(flag).append(tail).toString()

/**
 * Prefix comes first: ("id=", 42) returns "id=42".
 */
internal inline fun appendLong(
    value: Long,
    prefix: String
): String = StringBuilder(prefix).append(value).toString()

internal inline fun concatThree(a: String, b: String, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

/**
 * n goes right after a: (5, "x", "y", "z", "w") gives "x5yzw".
 */
internal inline fun buildStringBuilder(
    n: Int,
    a: String,
    b: String,
    c: String,
    d: String
): StringBuilder = StringBuilder(a).append(n).append(b).append(c).append(d)

/**
 * The angle is in radians: 0.0 returns offset, and PI/2 returns scale + offset.
 */
internal inline fun Double.sinScaleOffset(scale: Double, offset: Double): Double =
    sin(this) * scale + offset

/**
 * The returned set is new and empty and has no tie to the map; put replaces any existing value for
 * key.
 */
internal inline fun HashMap<String, Any>.putAndCreateSet(
    key: String,
    entity: Any,
    capacity: Int
): HashSet<Any> {
    put(key, entity)
    return HashSet(capacity)
}

internal inline fun mergeObjectsWithoutBraces(a: String, b: Any, c: String, d: Any): String {
    return StringBuilder(a).append(b).append(c).append(d).toString()
}

/**
 * Failure of a call that reached the server: the body's message and code when it has them, the
 * HTTP reason phrase and status otherwise.
 */
internal object RepositoryUtils {

    // The helpers below as members, the form their Java and Kotlin callers name them in.
    @JvmStatic
    fun logDebugWithNumber(index: Int, message: String, tag: String) =
        com.zoho.sign.sdk.repository.logDebugWithNumber(index, message, tag)

    /**
     * Same result as the top-level appendLong, reachable from Java as a static method.
     */
    @JvmStatic
    fun appendLong(value: Long, prefix: String): String = com.zoho.sign.sdk.repository.appendLong(value, prefix)

    // The second argument names the checked value and is not used.
    fun formatResponseMessage(rawResponse: Response, name: String, message: String?): String =
        message.nonBlankOrDefault(rawResponse.message)

    /**
     * Unlike the top-level helper, errorBody may be null here.
     */
    fun createFailureException(
        rawResponse: Response,
        errorCode: Int?,
        repository: ZSSDKRepository,
        errorBody: ResponseBody?,
        message: String
    ): ZSSDKFailureException =
        repository.getFailureException(errorBody, message, rawResponse.code.getIntOrDefault(errorCode))

    /**
     * Reads the Retrofit response through its raw OkHttp response, so both kinds of response share
     * one code path.
     */
    fun formatResponseMessage(httpResponse: retrofit2.Response<*>, name: String, message: String?): String =
        formatResponseMessage(httpResponse.raw(), name, message)

    fun createFailureException(
        httpResponse: retrofit2.Response<*>,
        errorCode: Int?,
        repository: ZSSDKRepository,
        errorBody: ResponseBody?,
        message: String
    ): ZSSDKFailureException = createFailureException(httpResponse.raw(), errorCode, repository, errorBody, message)
}

/**
 * A Retrofit response read by the names the repository gives its parts: the response itself, its
 * parsed body (data) and its error body.
 */
internal val <T> retrofit2.Response<T>.response: retrofit2.Response<T> get() = this
internal val <T> retrofit2.Response<T>.httpResponse: retrofit2.Response<T> get() = this
/**
 * data and body both read body(), which Retrofit leaves null for unsuccessful responses;
 * errorBody() is null for successful ones.
 */
internal val <T> retrofit2.Response<T>.data: T? get() = body()
internal val <T> retrofit2.Response<T>.body: T? get() = body()
internal val <T> retrofit2.Response<T>.errorBody: ResponseBody? get() = errorBody()
internal val <T> retrofit2.Response<T>.errorResponseBody: ResponseBody? get() = errorBody()
/**
 * The underlying OkHttp response, which is what the RepositoryUtils overloads consume.
 */
internal val <T> retrofit2.Response<T>.rawResponse: Response get() = raw()
internal val <T> retrofit2.Response<T>.message: String get() = message()
internal val <T> retrofit2.Response<T>.code: Int get() = code()
