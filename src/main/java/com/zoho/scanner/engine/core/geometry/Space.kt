package com.zoho.scanner.engine.core.geometry

/**
 * Marker for a coordinate space.
 *
 * Spaces are phantom types: they only tag [Point]s, [Quad]s and [Transform]s
 * so that coordinates from different spaces are not mixed up.
 */
interface Space
