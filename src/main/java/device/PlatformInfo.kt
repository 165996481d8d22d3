package device

import android.os.Build

object PlatformInfo {
    val version: Int get() = Build.VERSION.SDK_INT
}
