package com.zoho.scanner.engine.ui

import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.model.DetectionSource
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter

/**
 * A finished page as data: built from a rendered [Page] (use [of]), it carries the rendered
 * output path together with the parameters that produced it.
 */
data class PageResult(
  /** Path to the rendered output. */
  val renderedPath: String,
  /** Path to the still captured for this page. */
  val stillPath: String,
  /** The page's quad in still-pixel coords. */
  val quad: Quad<StillPx>?,
  val rotation: Int,
  val filter: Filter,
  /** Which detection path produced this page. */
  val detectionSource: DetectionSource,
  val detectionConfidence: Float,
  /** Version of the engine that produced this page. */
  val engineVersion: String,
) {
  companion object {
    /**
     * Only rendered pages can become results. A page without a rendered path throws
     * IllegalArgumentException naming its id.
     */
    fun of(page: Page): PageResult = PageResult(
      renderedPath = requireNotNull(page.renderedPath) { "Page ${page.id} isn't rendered" },
      stillPath = page.stillPath,
      quad = page.quad,
      rotation = page.rotation,
      filter = page.filter,
      detectionSource = page.detection.source,
      detectionConfidence = page.detection.confidence,
      engineVersion = page.engineVersion,
    )
  }
}
