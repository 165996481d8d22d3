package com.zoho.scanner.engine.camera.frame

import kotlin.math.abs

/**
 * Picks the rotation that brings text upright, from the angles and character
 * counts of the OCR lines read in a crop.
 */
object Orientation {

    /** Minimum summed characters before the votes are trusted. */
    private const val MIN_VOTING_CHARS = 12

    const val FLIP_CHECK_BELOW_CHARS = 40

    /** How many times more characters the turned reading needs to win. */
    private const val FLIP_FACTOR = 2.0

    /** Minimum chars for a line to vote its direction. */
    private const val MIN_LINE_CHARS = 2

    /** Share of the votes the winning direction needs. */
    private const val MIN_SHARE = 0.60

    /** OCR lines as (angle in degrees, character count) pairs. */
    data class Lines(val lines: List<Pair<Float, Int>>) {
        val totalChars: Int get() = lines.sumOf { it.second }
    }

    /** Round an angle to one of 0/90/180/270. */
    private fun snap(angle: Float): Int {
        // Folds any angle into [0, 360), so -90 becomes 270 and 450 becomes 90.
        val a = ((angle % 360f) + 360f) % 360f
        // 360 is a candidate so that 350 snaps to 0 rather than 270. The % 360 then maps it to 0.
        // On a tie such as 45, minBy keeps the first candidate, here 0.
        return listOf(0, 90, 180, 270, 360).minBy { abs(a - it) } % 360
    }

    /** The correction the lines vote for; 0 when too few characters vote or
     *  no direction gets [MIN_SHARE] of the votes. */
    private fun correction(lines: Lines): Int {
        val votes = IntArray(4)   // indexed by snapped angle / 90
        for ((angle, chars) in lines.lines) {
            // Lines with fewer than MIN_LINE_CHARS characters do not vote and do not count toward
            // the total.
            if (chars < MIN_LINE_CHARS) continue
            votes[snap(angle) / 90] += chars
        }
        val total = votes.sum()
        if (total < MIN_VOTING_CHARS) return 0
        val best = votes.indices.maxBy { votes[it] }
        // For example, with 20 voting characters the winning direction needs at least 12.
        if (votes[best] < total * MIN_SHARE) return 0
        // This turns the text back by its own angle: text read at 90° (index 1) needs 270, and
        // text read at 0° needs 0.
        return (360 - best * 90) % 360
    }

    /**
     * Correction in degrees for a crop read as [upright] and, optionally, as
     * [turned] after a 180° turn. The turned reading decides only when it has
     * enough characters and far more than the upright one.
     */
    fun decide(upright: Lines, turned: Lines?): Int = when {
        // The turned reading already includes a 180° turn, so its correction adds 180. For
        // example, 10 upright characters against 25 turned ones: 25 > 20, so the turned reading
        // decides.
        turned != null && turned.totalChars >= MIN_VOTING_CHARS &&
            turned.totalChars > upright.totalChars * FLIP_FACTOR -> (correction(turned) + 180) % 360
        else -> correction(upright)
    }
}
