package com.zoho.scanner.engine.camera.tracking

import com.zoho.scanner.engine.core.image.Plane

/**
 * Multi-resolution image pyramid for pyramidal Lucas–Kanade tracking.
 *
 * Each level is half the resolution of its parent, built by 2×2 box-filter
 * downsampling.  A feature tracked at the coarsest level is refined at each
 * finer level using the image gradients, which allows convergence across
 * larger motions than LK alone could handle directly.
 */
class Pyramid private constructor(val levels: List<Plane>) {
    companion object {
        /**
         * Builds a pyramid with up to [levels] levels.
         *
         * Downsampling stops early when the last level has a side below 16 px,
         * which keeps the coarsest level large enough to have meaningful content.
         * The base ([Plane]) becomes level 0 and is not copied.
         *
         * @param base      Grayscale plane at full resolution.
         * @param levels    Desired number of pyramid levels (1 = no downsampling).
         */
        fun build(base: Plane, levels: Int = 3): Pyramid {
            val out = ArrayList<Plane>(levels)
            out += base
            // A levels value of 1 or less leaves just the base.
            while (out.size < levels) {
                val p = out.last()
                // The check runs before halving, so a 16 px side still halves to 8; the coarsest
                // level can be as small as 8 px.
                if (p.width < 16 || p.height < 16) break
                // Integer halving drops an odd last row or column: a 641 px width gives 320, and
                // source column 640 is never read.
                val nw = p.width / 2
                val nh = p.height / 2
                val data = FloatArray(nw * nh)
                for (i in data.indices) {
                    val x = (i % nw) * 2
                    val y = (i / nw) * 2
                    // 2×2 average — equivalent to a box filter at this scale.
                    data[i] = (p[x, y] + p[x + 1, y] + p[x, y + 1] + p[x + 1, y + 1]) * 0.25f
                }
                out += Plane(nw, nh, data)
            }
            return Pyramid(out)
        }
    }
}
