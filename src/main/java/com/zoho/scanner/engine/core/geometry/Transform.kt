package com.zoho.scanner.engine.core.geometry

/**
 * A [Homography] that carries a declared direction between two [Space]s.
 */
class Transform<A : Space, B : Space>(val homography: Homography) {

    fun map(p: Point<A>): Point<B> =
        homography.apply(p.x, p.y).let { (x, y) -> Point(x, y) }

    /** Corner order is preserved. */
    fun map(q: Quad<A>): Quad<B> =
        Quad(map(q.tl), map(q.tr), map(q.br), map(q.bl))

    fun inverse(): Transform<B, A> = Transform(homography.inverse())

    /** `this: A→B`, `next: B→C` ⇒ `A→C`. */
    infix fun <C : Space> then(next: Transform<B, C>): Transform<A, C> =
        Transform(next.homography * homography)

    companion object {
        /** Map from normalized [0,1] into a concrete image. */
        fun <B : Space> fromNormalized(size: ImageSize): Transform<Normalized, B> =
            Transform(Homography.scale(size.width.toDouble(), size.height.toDouble()))

        /** Map from an image into normalized [0,1]. */
        fun <A : Space> toNormalized(size: ImageSize): Transform<A, Normalized> =
            Transform(Homography.scale(1.0 / size.width, 1.0 / size.height))

        /**
         * Non-uniform resize: no uniformity assumption.
         */
        fun <A : Space, B : Space> resize(
            from: ImageSize,
            to: ImageSize,
        ): Transform<A, B> = Transform(
            Homography.scale(
                to.width.toDouble() / from.width,
                to.height.toDouble() / from.height,
            )
        )

        /**
         * Clockwise rotation by [degreesClockwise], which must be a multiple of 90.
         * [size] is the size *before* rotation.
         */
        fun <A : Space, B : Space> rotateImage(
            size: ImageSize,
            degreesClockwise: Int,
        ): Transform<A, B> {
            val w = size.width.toDouble()
            val h = size.height.toDouble()
            // floorMod normalizes the angle: -90 becomes 270 and 450 becomes 90.
            val m = when (Math.floorMod(degreesClockwise, 360)) {
                0 -> Homography.IDENTITY
                // (x, y) → (h - y, x). The output width is h. For w=4, h=3, (0,0) → (3,0).
                90 -> Homography(doubleArrayOf(
                    0.0, -1.0, h,
                    1.0,  0.0, 0.0,
                    0.0,  0.0, 1.0,
                ))
                // (x, y) → (w - x, h - y).
                180 -> Homography(doubleArrayOf(
                    -1.0, 0.0, w,
                    0.0, -1.0, h,
                    0.0,  0.0, 1.0,
                ))
                // (x, y) → (y, w - x).
                270 -> Homography(doubleArrayOf(
                    0.0, 1.0, 0.0,
                    -1.0, 0.0, w,
                    0.0,  0.0, 1.0,
                ))
                else -> throw IllegalArgumentException(
                    "Rotation must be a multiple of 90, got $degreesClockwise"
                )
            }
            return Transform(m)
        }

        /**
         * Resize + center: the long side is scaled to [side] and the image is
         * centered in a [side] x [side] square.
         */
        fun <A : Space, B : Space> letterbox(
            source: ImageSize,
            side: Int,
        ): Transform<A, B> {
            // For 1000x500 and side 640, scale is 0.64, the content is 640x320, dx = 0 and dy =
            // 160. Scaling happens before translating, so the offsets are in output pixels.
            val scale = side.toDouble() / source.longSide
            val dx = ((side - source.width * scale) / 2.0)
            val dy = ((side - source.height * scale) / 2.0)
            return Transform(Homography.translate(dx, dy) * Homography.scale(scale, scale))
        }

        /**
         * Scale to fill the view, centered; whatever overflows is cropped.
         */
        fun <A : Space, B : Space> centerCropFill(
            source: ImageSize,
            view: ImageSize,
        ): Transform<A, B> {
            // max makes the image cover the view on both axes. For source 400x300 and view
            // 200x200, s ≈ 0.667, the content is ≈266.7x200 and dx ≈ -33.3 is cropped.
            val s = maxOf(view.width.toDouble() / source.width, view.height.toDouble() / source.height)
            val dx = (view.width - source.width * s) / 2.0
            val dy = (view.height - source.height * s) / 2.0
            return Transform(Homography.translate(dx, dy) * Homography.scale(s, s))
        }
    }
}
