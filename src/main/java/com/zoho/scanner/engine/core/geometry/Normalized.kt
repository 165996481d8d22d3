package com.zoho.scanner.engine.core.geometry

/**
 * Normalized [0,1] coordinates of an image (x and y as fractions of width and height). */
object Normalized : Space
