package com.zoho.apptics.common

/**
 * The user's consent for analytics: usage and/or crash tracking, with or without personal data.
 * value is the device tracking code stored for it (see AppticsDeviceTrackingStateImpl).
 */
enum class AppticsTrackingState(val value: Int) {
    USAGE_AND_CRASH_TRACKING_WITH_PII(1),
    ONLY_USAGE_TRACKING_WITH_PII(2),
    ONLY_CRASH_TRACKING_WITH_PII(3),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(4),
    ONLY_USAGE_TRACKING_WITHOUT_PII(5),
    ONLY_CRASH_TRACKING_WITHOUT_PII(6),
    NO_TRACKING(-1),
    UNKNOWN(-2)
}
