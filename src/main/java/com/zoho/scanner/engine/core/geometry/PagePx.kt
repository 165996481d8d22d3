package com.zoho.scanner.engine.core.geometry

/**
 * Pixel coordinates of the flattened output page. */
object PagePx : Space
