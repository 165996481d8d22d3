package quirks

import androidx.camera.core.impl.Quirks
import androidx.camera.video.internal.compat.quirk.DeviceQuirks

object QuirkRegistry {
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
