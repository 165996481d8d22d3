package splits

import android.content.Context

/**
 * Remembers whether the split runtime asks for runtime permissions when the app launches.
 */
object EmulatedSplits {
    private const val PREFS = "emulated_splits"
    private const val KEY_PERMISSION_AT_LAUNCH = "runtime_permission_at_app_launch"

    @JvmStatic
    fun setRuntimePermissionAtAppLaunch(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PERMISSION_AT_LAUNCH, enabled).apply()
    }
}
