/*
 * Checks that LogContext.getContext tags each context with the id of the thread that asks for it,
 * so two threads get different ids. It also checks that a context's attributes serialize to a JSON
 * object of its entries.
 */
package logging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Each thread's logging context carries that thread's id, and the context string is its JSON. */
class LogContextTest {

    @Test
    fun eachThreadGetsItsOwnContextWithItsId() {
        val mine = LogContext.getContext()
        assertEquals(Thread.currentThread().id.toString(), mine["thread_id"])

        var other: LogContextMap? = null
        val thread = Thread { other = LogContext.getContext() }
        thread.start()
        // The join makes the worker thread's write to other visible here before it is read, and
        // ensures that it has happened.
        thread.join()

        assertEquals(thread.id.toString(), other!!["thread_id"])
        assertNotEquals(mine["thread_id"], other!!["thread_id"])
    }

    @Test
    fun contextStringIsTheMapAsJson() {
        val context = LogContextImpl()
        context["thread_id"] = "7"
        assertEquals("{\"thread_id\":\"7\"}", context.attributes.toJson(context))
    }
}
