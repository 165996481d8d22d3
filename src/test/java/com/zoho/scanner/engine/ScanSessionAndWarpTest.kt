/*
 * Checks that ScanSession's operations return new sessions that keep page order through move,
 * delete and one undo. It also checks that WarpPlanner sizes a rectangle's output and maps page
 * corners back to the source. Each session call returns a new session that is reassigned to s, so
 * dropping an assignment would lose that step.
 */
package com.zoho.scanner.engine

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.model.Detection
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.session.ScanSession
import com.zoho.scanner.engine.core.warp.WarpPlanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanSessionAndWarpTest {

    private fun page(id: String) = Page.create(id, "/stills/$id.jpg", ImageSize(1000, 800), Detection.NOT_FOUND)

    @Test
    fun sessionKeepsOrderThroughMoveDeleteAndUndo() {
        var s = ScanSession().add(page("a")).add(page("b")).add(page("c"))
        // Moving index 0 to index 2 takes a out and puts it last, so a,b,c becomes b,c,a.
        s = s.move(0, 2)
        assertEquals(listOf("b", "c", "a"), s.pages.map { it.id })

        s = s.delete("c")
        assertEquals(listOf("b", "a"), s.pages.map { it.id })
        assertTrue(s.canUndoDelete)

        // Undo puts c back at the index it was deleted from (1), not at the end. Afterwards no
        // further undo is offered.
        s = s.undoDelete()
        assertEquals(listOf("b", "c", "a"), s.pages.map { it.id })
        assertFalse(s.canUndoDelete)
        // New pages start processing, so the session cannot finish yet.
        assertFalse(s.canFinish)
    }

    @Test
    fun warpOfAnUprightRectangleKeepsItsAspectAndRespectsTheLongSideCap() {
        val quad = Quad<StillPx>(Point(100.0, 100.0), Point(700.0, 100.0), Point(700.0, 500.0), Point(100.0, 500.0))
        // The quad is 600x400, an aspect of 1.5. Capping the long side at 300 gives 300x200.
        val plan = WarpPlanner.plan(quad, ImageSize(1000, 800), maxLongSide = 300)
        assertEquals(300, plan.outputSize.width)
        assertEquals(200, plan.outputSize.height)
        // The page's corners map back onto the quad's corners.
        val back = plan.pageToSource.map(Point(300.0, 200.0))
        assertEquals(700.0, back.x, 1e-6)
        assertEquals(500.0, back.y, 1e-6)
    }
}
