package com.zoho.apptics.core.featureFlags

/**
 * The token generator's and refresher's switchboard for server-side flags; no flag is read by
 * the code in this build.
 */
internal interface FeatureFlags

internal class FeatureFlagsImpl : FeatureFlags
