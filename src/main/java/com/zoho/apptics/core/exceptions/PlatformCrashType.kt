package com.zoho.apptics.core.exceptions

/**
 * Crashes reported from another runtime than the JVM one.
 */
enum class PlatformCrashType {
    NATIVE_CRASH,
    JS_CRASH,
    FLUTTER_CRASH
}
