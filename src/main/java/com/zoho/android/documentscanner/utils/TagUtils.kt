package com.zoho.android.documentscanner.utils

/**
 * Rules of tag names. A tag is written as a hashtag: '#' and then 1 to 80 letters, digits or
 * underscores. Typed or pasted text has its spaces turned into '_' by the callers and is then
 * cleaned with these patterns. Labels compare without regard to case.
 */
object TagUtils {
    private const val MAX_TAG_LENGTH = 80
    private val validTag = Regex("^#[\\p{L}\\p{N}_]{1,$MAX_TAG_LENGTH}$")

    @JvmStatic
    fun isValidTag(tag: String?): Boolean = tag != null && validTag.matches(tag)

    /** Characters a tag may not hold: anything but letters, digits and '_'. */
    @JvmStatic
    fun invalidCharsPattern(): String = "[^\\p{L}\\p{N}_]"

    @JvmStatic
    fun unwantedCharsPattern(): String = invalidCharsPattern()

    /** Underscores left at either end once the other characters are gone. */
    @JvmStatic
    fun extraCharsPattern(): String = "^_+|_+$"

    /** Underscores left at the end of the text. */
    @JvmStatic
    fun trailingCharsPattern(): String = "_+$"

    @JvmStatic
    fun containsTag(tag: String?, tags: Collection<String?>?): Boolean =
        tag != null && tags != null && tags.any { it.equals(tag, ignoreCase = true) }

    @JvmStatic
    fun containsLabel(label: String?, labels: Collection<String?>?): Boolean = containsTag(label, labels)
}
