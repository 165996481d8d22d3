/*
 * Turns a crash into the JSON payload sent for it. fromThrowable flattens a throwable and up to
 * nine of its causes into one Java-style trace text, then hands it to buildCrashJson.
 * buildCrashJson adds device, network, session and screen state, all read at the time of the call.
 */
package com.zoho.apptics.crash

import java.io.ByteArrayOutputStream

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.defaultValue
import com.zoho.apptics.core.exceptions.PlatformCrashType
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getNetworkOperatorName
import com.zoho.apptics.core.getTotalMemory
import com.zoho.apptics.core.getTotalStorage
import org.json.JSONObject

internal object StackTrace {

    /**
     * Counts the outermost throwable, so the loop ends after ten levels however long the cause
     * chain is.
     */
    private const val CAUSE_DEPTH = 10
    const val MAX_STACK_TRACE_LENGTH = 100000

    /**
     * happenedat and listofhappenedtime share one timestamp, and happenedcount is fixed at 1, so
     * each payload records a single occurrence.
     */
    fun buildCrashJson(issueName: String, stackTrace: String, platformType: PlatformCrashType): JSONObject {
        val deviceInfo = defaultValue
        val currentTimeMillis = System.currentTimeMillis()

        // This when covers every enum value, so a new PlatformCrashType fails to compile until it
        // is given a string here.
        val errorTypeStr = when (platformType) {
            PlatformCrashType.NATIVE_CRASH -> "native"
            PlatformCrashType.JS_CRASH -> "reactnative"
            PlatformCrashType.FLUTTER_CRASH -> "flutter"
        }

        val json = JSONObject()
        json.put("networkstatus", AppticsModule.connectivityStatus)
        json.put(
            "serviceprovider",
            AppticsCoreGraph.appContext.getNetworkOperatorName()
        )
        json.put("orientation", AppticsModule.deviceOrientation.value)
        json.put("batterystatus", AppticsModule.batteryLevelIn)
        json.put("edge", AppticsModule.networkType)
        json.put(
            "ram",
            AppticsCoreGraph.appContext.getTotalMemory()
        )
        json.put(
            "rom",
            getTotalStorage()
        )
        json.put("sessionstarttime", AppticsModule.sessionStartTime)
        json.put(
            "customproperties",
            AppticsCrashTracker.getCustomProperties() ?: JSONObject()
        )
        json.put("issuename", issueName)
        json.put("screenname", AppticsCrashTracker.getCurrentScreenName())
        json.put("happenedat", currentTimeMillis)
        json.put("message", stackTrace)
        json.put("happenedcount", 1)
        json.put("listofhappenedtime", currentTimeMillis)
        json.put("errortype", errorTypeStr)

        return json
    }

    /**
     * It is an extension declared inside the object, so callers need StackTrace in scope as a
     * receiver, for example with(StackTrace). The issue name is only the outermost message, or
     * empty when that is null. For IllegalStateException("boom") caused by IOException("disk"),
     * the text holds the first header and its frames, then a Caused by line with its frames.
     */
    fun Throwable.fromThrowable(): JSONObject {
        val message: String = this.message ?: ""
        val buffer = ByteArrayOutputStream()

        var throwable: Throwable? = this
        var level = 1

        while (throwable != null && level <= CAUSE_DEPTH) {
            val builder = StringBuilder()
            if (level > 1) {
                builder.append("\nCaused by: ")
            }
            // Anonymous and local classes have no canonical name, so their header starts with ":
            // ". A null message is appended as the text null.
            builder.append(throwable.javaClass.canonicalName ?: "")
                .append(": ")
                .append(throwable.message)
            buffer.write(builder.toString().toByteArray())
            for (element in throwable.stackTrace) {
                buffer.write(
                    "\n\tat ${element.className}.${element.methodName}(${element.fileName}:${element.lineNumber})".toByteArray()
                )
            }
            throwable = throwable.cause
            level++
        }

        val issueName = message
        val stackTrace = String(buffer.toByteArray())
        return buildCrashJson(issueName, stackTrace, PlatformCrashType.NATIVE_CRASH)
    }
}
