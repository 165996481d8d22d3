@file:JvmName("PageKt")

package com.zoho.scanner.engine.core.model

/**
 * The engine version stamped onto a [Page].
 */
public const val ENGINE_VERSION: String = "0.1.0"
