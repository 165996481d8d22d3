package app.support

/** AndroidX Activity's launcher for an activity-result contract. */
typealias m<I> = androidx.activity.result.ActivityResultLauncher<I>
