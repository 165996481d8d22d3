package com.zoho.scanner.engine.core.image

import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Small shared worker pool for row-parallel CPU work. Fixed width (1 to 8 threads), daemon threads. Parallelises internally but blocks until
 * the work is done, so callers stay synchronous.
 */
object Parallel {

    /**
     * Capped at 8 and floored at 1; forRanges never splits into more ranges than this width.
     */
    private val threads = Runtime.getRuntime().availableProcessors().coerceIn(1, 8)

    /**
     * Lazy, so no threads are started until the first call that actually splits.
     */
    private val pool: ExecutorService by lazy { Executors.newFixedThreadPool(threads) { runnable -> Worker(runnable) } }

    /**
     * Run [body]`(from, to)` over [0, rows) split into ranges of at least `minPixelsPerTask / rowLength` rows; calls on the caller thread when
     * that comes to a single range.
     */
    fun forRows(
        rows: Int,
        rowLength: Int,
        minPixelsPerTask: Int = MIN_PIXELS_PER_TASK,
        body: (from: Int, to: Int) -> Unit,
    ) = forRanges(rows, (minPixelsPerTask / rowLength.coerceAtLeast(1)).coerceAtLeast(1), body)

    /**
     * [body]`(from, to)` over `[0, count)` split into `minOf(pool width, count / minPerTask)` contiguous ranges; a plain call on the calling
     * thread when that comes to one range, or when called from a pool worker (serial there, no re-submit deadlock).
     */
    fun forRanges(count: Int, minPerTask: Int = 16, body: (from: Int, to: Int) -> Unit) {
        val taskCount = minOf(threads, (count / minPerTask).coerceAtLeast(1))
        // A worker calling in runs serially: submitting from inside the pool and then blocking
        // could leave every worker waiting on queued tasks.
        if (taskCount <= 1 || Thread.currentThread() is Worker) return body(0, count)
        // Ceiling division, e.g. count 100 over 8 tasks gives chunk 13, so the last range is
        // 91..100; count 5 over 4 gives chunk 2 and only 3 ranges.
        val chunk = (count + taskCount - 1) / taskCount
        val futures = ArrayList<Future<*>>(taskCount)
        var from = 0
        while (from < count) {
            val to = minOf(count, from + chunk)
            // A fresh val per range so each lambda captures its own start, not the loop variable.
            val start = from
            futures += pool.submit(Runnable { body(start, to) })
            from = to
        }
        // get() rethrows a worker's failure as ExecutionException(cause); surface the body's own throwable so callers see the real failure
        // rather than the wrapper.
        try {
            for (future in futures) future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }

    class Worker(r: Runnable) : Thread(r, "scan-render") {
        init {
            // Daemon threads so the idle pool never keeps the JVM from exiting.
            isDaemon = true
        }
    }

    /**
     * Default minimum pixels per task for [forRows], so the fork/join overhead stays small next to each task's work.
     */
    const val MIN_PIXELS_PER_TASK = 32 * 1024

    /**
     * A larger minimum for cheap per-pixel kernels, which need more pixels per task before a fork pays off.
     */
    const val MIN_PIXELS_PER_TASK_CHEAP = 256 * 1024
}
