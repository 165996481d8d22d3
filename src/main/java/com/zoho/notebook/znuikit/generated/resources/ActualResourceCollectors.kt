/*
 * Exposes lazily built maps of this module's resources by kind, as extension properties on Res.
 * Only the drawable map gets entries, from the drawable collector on first access; the string,
 * plural, string-array and font maps stay empty.
 */
package com.zoho.notebook.znuikit.generated.resources

import compose.resources.b_2

private val _allStringResources: Lazy<Map<String, Any>> = lazy { mutableMapOf<String, Any>()
    }

public val Res.allStringResources: Map<String, Any>
  get() = _allStringResources.value

private val _allPluralStringResources: Lazy<Map<String, Any>> = lazy {
    mutableMapOf<String, Any>() }

public val Res.allPluralStringResources: Map<String, Any>
  get() = _allPluralStringResources.value

private val _allStringArrayResources: Lazy<Map<String, Any>> = lazy {
    mutableMapOf<String, Any>() }

public val Res.allStringArrayResources: Map<String, Any>
  get() = _allStringArrayResources.value

/**
 * Built once, on the first read of allDrawableResources, and the same map is returned on every
 * later read.
 */
private val _allDrawableResources: Lazy<Map<String, b_2>> = lazy {
    mutableMapOf<String, b_2>().apply {
        _collectCommonMainDrawable0Resources(this)
    } }

public val Res.allDrawableResources: Map<String, b_2>
  get() = _allDrawableResources.value

private val _allFontResources: Lazy<Map<String, Any>> = lazy {
    mutableMapOf<String, Any>() }

public val Res.allFontResources: Map<String, Any>
  get() = _allFontResources.value
