package com.zoho.scanner.engine.core.geometry

/**
 * Pixel coordinates of the still image. */
object StillPx : Space
