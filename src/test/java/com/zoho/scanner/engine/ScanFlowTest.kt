/*
 * Drives ScanFlow through capture, review, delete, retake and done, and checks the state it
 * publishes after each step. Renders and posts run inline, so each assert sees the settled state.
 * Each test builds its own flow, so no state carries over between tests.
 */
package com.zoho.scanner.engine

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.model.Detection
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.ui.flow.ScanFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanFlowTest {

    /**
     * Every page is 1000x800 with no detected quad, so pages differ only by id and still path.
     */
    private fun page(id: String) = Page.create(id, "/stills/$id.jpg", ImageSize(1000, 800), Detection.NOT_FOUND)

    // Renders run and post at once, so every captured page is ready when onCaptured returns.
    private fun flow() = ScanFlow(render = { "/rendered/${it.id}.jpg" }, renderExecutor = { it.run() }, post = { it.run() })

    @Test
    fun deletingTheReviewedPageGoesToTheTrayAndRetakeReplacesInPlace() {
        val flow = flow()
        flow.onCaptured(page("a"))
        flow.onCaptured(page("b"))
        flow.openReview("a")
        // Deleting the page that is open in review is expected to return to the tray, count one
        // delete, and leave b as the only page.
        flow.delete("a")
        assertEquals(ScanFlow.Screen.Tray, flow.state.value.screen)
        assertEquals(1, flow.state.value.deletes)
        assertEquals(listOf("b"), flow.state.value.session.pages.map { it.id })

        // Retake marks b. The next capture then takes b's place instead of being appended, and
        // opens review on the new page c.
        flow.retake("b")
        assertEquals("b", flow.state.value.retakeId)
        flow.onCaptured(page("c"))
        assertEquals(listOf("c"), flow.state.value.session.pages.map { it.id })
        assertEquals(ScanFlow.Screen.Review("c"), flow.state.value.screen)
    }

    @Test
    fun doneFinishesOnlyASessionWithPages() {
        val flow = flow()
        // With no pages, done must not even start finishing.
        flow.done()
        assertFalse(flow.state.value.finishing)
        flow.onCaptured(page("a"))
        flow.done()
        assertTrue(flow.state.value.finished)
    }
}
