package com.zoho.scanner.engine.core.geometry

/**
 * Pixel coordinates of the on-screen view. */
object ViewPx : Space
