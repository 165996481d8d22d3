/*
 * An entry that exposes a single integer size to read.
 */
package app.media

interface SizeEntry {
    val size: Int
}
