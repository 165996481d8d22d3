/*
 * An entry that exposes a single float score to read.
 */
package app.scoring

interface ScoreEntry {
    val score: Float
}
