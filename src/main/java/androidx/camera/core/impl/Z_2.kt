package androidx.camera.core.impl

/** A camera step posted to run once, by [b]. */
fun interface Z_2 {
    fun b()
}
