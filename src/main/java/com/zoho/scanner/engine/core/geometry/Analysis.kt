package com.zoho.scanner.engine.core.geometry

/**
 * Pixel coordinates of the live analysis frame. */
object Analysis : Space
