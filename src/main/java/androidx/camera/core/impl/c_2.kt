package androidx.camera.core.impl

/** A camera entry ordered by [a]. */
interface c_2 {
    val a: Int
}
