/*
 * Carries a ScanConfig into the launch Intent for ScanActivity and a ScanResult back out of the
 * result Intent, using private extra keys that callers never see. Contract.createIntent writes the
 * config with writeConfig, and parseResult decodes the reply with readResult. Each write/read pair
 * must use the same keys and layout. The result is stored as parallel per-page arrays: index i of
 * every array belongs to page i.
 */
package com.zoho.scanner.engine.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.model.DetectionSource
import com.zoho.scanner.engine.core.render.Filter

/**
 * Public entry point for multi-page scanning. Use through the typed [Contract] so callers
 * get a [ScanResult]? back — never raw strings.
 *
 * The intent/extra helpers below are `internal`: the contract serialises through them
 * without exposing raw keys/extras to callers.
 */
object ScanEngine {

    class Contract : ActivityResultContract<ScanConfig, ScanResult?>() {
        override fun createIntent(context: Context, input: ScanConfig): Intent =
            Intent(context, ScanActivity::class.java).also { writeConfig(it, input) }

        /**
         * Any other result code, or a missing intent, gives null, and readResult also returns null
         * when one of its arrays is absent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ScanResult? =
            if (resultCode == Activity.RESULT_OK && intent != null) readResult(intent) else null
    }

    // --- extras helpers (library-internal) ---

    // ScanConfig
    private const val K_MAX = "scan.maxPages"
    /**
     * Each key is used by both writeConfig and readConfig, so the two sides always agree on names.
     */
    private const val K_AUTO = "scan.autoCapture"
    private const val K_FILTER = "scan.defaultFilter"
    private const val K_FILTERS = "scan.filtersShown"
    private const val K_LONG_SIDE = "scan.exportLongSide"
    private const val K_QUALITY = "scan.jpegQuality"
    private const val K_REVIEW = "scan.reviewAfterCapture"

    // ScanResult (flattened per-page parallel arrays)
    private const val R_RENDERED = "scan.result.rendered"
    private const val R_STILL = "scan.result.still"
    private const val R_QUAD = "scan.result.quad"
    private const val R_ROTATION = "scan.result.rotation"
    private const val R_FILTER = "scan.result.filter"
    private const val R_SOURCE = "scan.result.source"
    private const val R_CONFIDENCE = "scan.result.confidence"
    private const val R_VERSION = "scan.result.version"

    /**
     * Filters are stored by enum name, so readConfig's Filter.valueOf throws
     * IllegalArgumentException on a name that Filter does not define.
     */
    internal fun writeConfig(intent: Intent, c: ScanConfig) {
        intent.putExtra(K_MAX, c.maxPages)
            .putExtra(K_AUTO, c.autoCapture)
            .putExtra(K_FILTER, c.defaultFilter.name)
            .putExtra(K_FILTERS, c.filtersShown.map { it.name }.toTypedArray())
            .putExtra(K_LONG_SIDE, c.exportLongSide)
            .putExtra(K_QUALITY, c.jpegQuality)
            .putExtra(K_REVIEW, c.reviewAfterCapture)
    }

    internal fun readConfig(intent: Intent): ScanConfig {
        // A default instance supplies the fallback for each extra missing from the intent. For
        // example, an intent holding only K_MAX = 5 yields maxPages 5, and every other field keeps
        // its default.
        val d = ScanConfig()
        return ScanConfig(
            maxPages = intent.getIntExtra(K_MAX, d.maxPages),
            autoCapture = intent.getBooleanExtra(K_AUTO, d.autoCapture),
            defaultFilter = intent.getStringExtra(K_FILTER)?.let { Filter.valueOf(it) } ?: d.defaultFilter,
            filtersShown = intent.getStringArrayExtra(K_FILTERS)?.map { Filter.valueOf(it) } ?: d.filtersShown,
            exportLongSide = intent.getIntExtra(K_LONG_SIDE, d.exportLongSide),
            jpegQuality = intent.getIntExtra(K_QUALITY, d.jpegQuality),
            reviewAfterCapture = intent.getBooleanExtra(K_REVIEW, d.reviewAfterCapture),
        )
    }

    internal fun writeResult(intent: Intent, r: ScanResult) {
        val pages = r.pages
        // Each array holds one entry per page in page order, and readResult rebuilds page i from
        // index i of every array.
        intent.putExtra(R_RENDERED, pages.map { it.renderedPath }.toTypedArray())
            .putExtra(R_STILL, pages.map { it.stillPath }.toTypedArray())
            // Geometry is the one non-primitive field: flatten the 4 corners (4 x,y pairs =
            // 8 doubles per page, null -> NaN). There is no DoubleArray[] extra form.
            .putExtra(
                R_QUAD,
                DoubleArray(pages.size * 8) { i ->
                    val corner = pages[i / 8].quad?.corners?.get((i % 8) / 2)
                    // Index i maps to page i / 8 and corner (i % 8) / 2, with even i giving x and
                    // odd i giving y. For example, i = 13 is page 1, corner 2, y. A page with a
                    // null quad writes eight NaNs.
                    if (corner == null) Double.NaN else if (i % 2 == 0) corner.x else corner.y
                },
            )
            .putExtra(R_ROTATION, pages.map { it.rotation }.toIntArray())
            .putExtra(R_FILTER, pages.map { it.filter.name }.toTypedArray())
            .putExtra(R_SOURCE, pages.map { it.detectionSource.name }.toTypedArray())
            .putExtra(R_CONFIDENCE, pages.map { it.detectionConfidence }.toFloatArray())
            .putExtra(R_VERSION, pages.map { it.engineVersion }.toTypedArray())
    }

    /**
     * The page count comes from rendered. Every other array is read at the same index, so each
     * must hold at least that many entries, and the quad array must hold eight per page.
     */
    internal fun readResult(intent: Intent): ScanResult? {
        val rendered = intent.getStringArrayExtra(R_RENDERED) ?: return null
        val still = intent.getStringArrayExtra(R_STILL) ?: return null
        val quads = intent.getDoubleArrayExtra(R_QUAD) ?: return null
        val rotation = intent.getIntArrayExtra(R_ROTATION) ?: return null
        val filter = intent.getStringArrayExtra(R_FILTER) ?: return null
        val source = intent.getStringArrayExtra(R_SOURCE) ?: return null
        val confidence = intent.getFloatArrayExtra(R_CONFIDENCE) ?: return null
        val version = intent.getStringArrayExtra(R_VERSION) ?: return null
        val pages = rendered.indices.map { i ->
            val o = quads.copyOfRange(i * 8, i * 8 + 8)
            PageResult(
                renderedPath = rendered[i],
                stillPath = still[i],
                quad = if (o[0].isNaN()) {
                    null
                } else {
                    Quad<StillPx>(
                        Point<StillPx>(o[0], o[1]),
                        Point<StillPx>(o[2], o[3]),
                        Point<StillPx>(o[4], o[5]),
                        Point<StillPx>(o[6], o[7]),
                    )
                },
                rotation = rotation[i],
                filter = Filter.valueOf(filter[i]),
                detectionSource = DetectionSource.valueOf(source[i]),
                detectionConfidence = confidence[i],
                engineVersion = version[i],
            )
        }
        // Pages keep the order of the rendered array.
        return ScanResult(pages)
    }
}
