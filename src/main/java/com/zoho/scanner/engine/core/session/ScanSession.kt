package com.zoho.scanner.engine.core.session

import com.zoho.scanner.engine.core.model.Page

/**
 * An ordered, bounded set of [Page]s that can become one scanned document.
 *
 * Pages can be added, edited, removed and re-ordered, failed pages retried,
 * and deletions undone.
 *
 * It is deliberately immutable. Every change returns a NEW [ScanSession], and
 * the authoritative list is always [entries].
 *
 * @property entries The pages, in document order. The list the user sees.
 * @property maxPages Hard ceiling on the number of pages.
 * @property deleted A bounded history of deletions, for undo.
 */
data class ScanSession(
    val entries: List<Entry> = emptyList(),
    val maxPages: Int = DEFAULT_MAX_PAGES,
    private val deleted: List<Deleted> = emptyList(),
) {
    /** One page plus the processing state the screen needs to render it. */
    data class Entry(
        val page: Page,
        val status: Status = Status.PROCESSING,
        /** Only meaningful when [status] is [Status.FAILED]. */
        val error: String? = null,
    )

    /** Where a page is in processing. */
    enum class Status { PROCESSING, READY, FAILED }

    /** A deletion kept around just long enough to undo. */
    data class Deleted(val entry: Entry, val index: Int)

    /**
     * copy() runs this block again, so every session returned by a change is checked against these
     * rules.
     */
    init {
        require(maxPages > 0) { "maxPages must be positive" }
        require(entries.size <= maxPages) {
            "${entries.size} pages exceed the limit of $maxPages"
        }
        // Two pages sharing an id would make every per-id operation ambiguous.
        require(entries.map { it.page.id }.toSet().size == entries.size) {
            "Duplicate page ids"
        }
    }

    val size: Int get() = entries.size
    val pages: List<Page> get() = entries.map { it.page }
    val isEmpty: Boolean get() = entries.isEmpty()
    val isFull: Boolean get() = entries.size >= maxPages
    val canUndoDelete: Boolean get() = deleted.isNotEmpty()

    /** True when there is at least one page and every page is ready, so the document can be finished. */
    val canFinish: Boolean get() = entries.isNotEmpty() && entries.all { it.status == Status.READY }

    /** Pages that failed and are worth a one-tap retry. */
    val failed: List<Entry> get() = entries.filter { it.status == Status.FAILED }

    /** True while any page is still being processed. */
    val isProcessing: Boolean get() = entries.any { it.status == Status.PROCESSING }

    /**
     * Appends [page].
     *
     * @throws IllegalStateException if the session is full.
     */
    fun add(page: Page): ScanSession = insert(entries.size, page)

    /** Inserts [page] at [index], for "add here" in the middle of a stack. */
    fun insert(index: Int, page: Page): ScanSession {
        // The full check comes before the index check, so a full session throws
        // IllegalStateException even for a bad index.
        check(!isFull) { "Session is full ($maxPages pages)" }
        require(index in 0..entries.size) { "Insert index $index outside 0..${entries.size}" }
        val next = entries.toMutableList().apply { add(index, Entry(page)) }
        return copy(entries = next)
    }

    /**
     * Replaces the page with id [id] with [newPage], in place, without losing
     * its position or disturbing anything else. The replacement starts as
     * PROCESSING again because it has not been rendered yet.
     */
    fun retake(id: String, newPage: Page): ScanSession {
        val i = requireIndex(id)
        // newPage's id is not required to match id. A clash with another page is caught by init
        // through copy().
        val next = entries.toMutableList().apply { set(i, Entry(newPage)) }
        return copy(entries = next)
    }

    /** The page with id [id], or `null`. */
    fun entry(id: String): Entry? = entries.firstOrNull { it.page.id == id }

    /** Position of [id], or -1. */
    fun indexOf(id: String): Int = entries.indexOfFirst { it.page.id == id }

    /**
     * Moves the page at [from] to [to].
     *
     * @throws IllegalArgumentException if either index is outside the stack.
     */
    fun move(from: Int, to: Int): ScanSession {
        require(from in entries.indices && to in entries.indices) {
            "Move $from → $to outside 0..${entries.size - 1}"
        }
        if (from == to) return this
        // After removeAt, the target index refers to the shortened list. So moving 0 → 2 in [A, B,
        // C] gives [B, C, A].
        val next = entries.toMutableList().apply { add(to, removeAt(from)) }
        return copy(entries = next)
    }

    /** Removes page [id] into the undo buffer. */
    fun delete(id: String): ScanSession {
        val i = requireIndex(id)
        // Only the newest UNDO_DEPTH deletions are kept. With 20 already stored, a 21st deletion
        // discards the oldest one.
        val undo = (deleted + Deleted(entries[i], i)).takeLast(UNDO_DEPTH)
        val next = entries.toMutableList().apply { removeAt(i) }
        // The deleted entry keeps its status and error, so undo restores it exactly.
        return copy(entries = next, deleted = undo)
    }

    /**
     * Restores the most recently deleted page at its original position,
     * clamped to the current size — pages may have been removed since.
     */
    fun undoDelete(): ScanSession {
        val last = deleted.lastOrNull() ?: return this
        // A full session throws here instead of dropping the undo entry, so the deletion can still
        // be undone once room is made.
        check(!isFull) { "Session is full ($maxPages pages)" }
        // Clamp to the current size so the page lands at the end if pages were removed since the
        // deletion. For example, a page deleted from index 5 goes back at index 3 when only 3
        // pages remain.
        val i = last.index.coerceAtMost(entries.size)
        val next = entries.toMutableList().apply { add(i, last.entry) }
        return copy(entries = next, deleted = deleted.dropLast(1))
    }

    /**
     * Applies [change] to page [id] and marks it [Status.PROCESSING].
     *
     * Returns this unchanged when [change] returns an equal page, so an edit
     * that changed nothing does not trigger a wasted re-process.
     */
    fun edit(id: String, change: (Page) -> Page): ScanSession {
        val i = requireIndex(id)
        val before = entries[i]
        val after = change(before.page)
        // An unchanged page is caught before the id check, so a no-op edit never throws.
        if (after == before.page) return this
        // A changed id would leave the entry unreachable by its old id and could collide with
        // another page.
        require(after.id == id) { "An edit may not change the page id" }
        return replace(i, Entry(after, status = Status.PROCESSING))
    }

    /** Records a successful render of [renderedFrom], replacing what the user sees. */
    fun markReady(renderedFrom: Page, renderedPath: String): ScanSession {
        val i = indexOf(renderedFrom.id)
        // The page may have been edited or re-ordered while the render ran. If so
        // this result is stale; drop it and let the newer one land.
        if (i < 0 || entries[i].page != renderedFrom) return this
        // renderedFrom equals the current page here, so building from it loses no newer edit.
        return replace(i, Entry(renderedFrom.withRendered(renderedPath), Status.READY))
    }

    /** Records a render failure for [renderedFrom], so it can be retried. */
    fun markFailed(renderedFrom: Page, error: String): ScanSession {
        val i = indexOf(renderedFrom.id)
        // The same stale-result guard as markReady. A failure for an outdated version of the page
        // is ignored.
        if (i < 0 || entries[i].page != renderedFrom) return this
        return replace(i, Entry(renderedFrom, Status.FAILED, error))
    }

    /** Marks a failed page as processing again, for the retry button. */
    fun retry(id: String): ScanSession {
        val i = requireIndex(id)
        val before = entries[i]
        // Retrying a page that is not FAILED is a no-op, so a repeated tap does nothing.
        if (before.status != Status.FAILED) return this
        return replace(i, Entry(before.page, Status.PROCESSING))
    }

    private fun replace(i: Int, e: Entry): ScanSession =
        copy(entries = entries.toMutableList().apply { set(i, e) })

    private fun requireIndex(id: String): Int {
        val i = indexOf(id)
        require(i >= 0) { "No page with id $id" }
        return i
    }

    companion object {
        /** The hard ceiling on pages when none is given. */
        const val DEFAULT_MAX_PAGES = 100

        /** How many deletions are kept for undo. */
        private const val UNDO_DEPTH = 20
    }
}
