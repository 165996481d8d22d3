/*
 * Checks the scanner's geometry helpers and the auto-capture gate with hand-built coordinates. It
 * covers Quad corner ordering, QuadValidator's size and convexity checks, a four-point Homography
 * with its inverse, and the gate's hold timer and same-page lockout. Points are typed by
 * coordinate space (StillPx or Analysis). The generic helper p lets that space be inferred from
 * where each point is used.
 */
package com.zoho.scanner.engine

import com.zoho.scanner.engine.core.geometry.Analysis
import com.zoho.scanner.engine.core.geometry.Homography
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadValidator
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.session.AutoCaptureGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanGeometryAndGateTest {

    private fun <S : com.zoho.scanner.engine.core.geometry.Space> p(x: Double, y: Double) = Point<S>(x, y)

    @Test
    fun orderedPutsCornersInTopLeftTopRightBottomRightBottomLeftOrder() {
        // The four points are given out of order. The asserts fix where each one lands: (95,8)
        // must be top-right even though its y is the smallest of the four.
        val q = Quad.ordered(listOf(p<StillPx>(90.0, 80.0), p(10.0, 12.0), p(12.0, 85.0), p(95.0, 8.0)))
        assertEquals(p<StillPx>(10.0, 12.0), q.tl)
        assertEquals(p<StillPx>(95.0, 8.0), q.tr)
        assertEquals(p<StillPx>(90.0, 80.0), q.br)
        assertEquals(p<StillPx>(12.0, 85.0), q.bl)
    }

    @Test
    fun validatorAcceptsALargeRectangleAndRejectsSmallOrBentOnes() {
        val frame = ImageSize(1000, 800)
        val validator = QuadValidator()
        val page = Quad<StillPx>(p(100.0, 100.0), p(900.0, 100.0), p(900.0, 700.0), p(100.0, 700.0))
        assertTrue(validator.validate(page, frame).isValid)

        // This 100x100 square covers 10000 of the frame's 800000 px (1.25%), and must at least
        // report TOO_SMALL.
        val tiny = Quad<StillPx>(p(0.0, 0.0), p(100.0, 0.0), p(100.0, 100.0), p(0.0, 100.0))
        assertTrue(QuadValidator.Failure.TOO_SMALL in validator.validate(tiny, frame).failures)

        // Pulling the bottom-right corner in to (500,200) makes the outline concave. It still
        // encloses 160000 px, 20% of the frame, so NOT_CONVEX is expected as the only failure.
        val dented = Quad<StillPx>(p(100.0, 100.0), p(900.0, 100.0), p(500.0, 200.0), p(100.0, 700.0))
        assertEquals(setOf(QuadValidator.Failure.NOT_CONVEX), validator.validate(dented, frame).failures)
    }

    @Test
    fun homographyFromPointsMapsEachCornerAndInvertsBack() {
        // A 100x50 rectangle is mapped onto an irregular quad. The 1e-6 tolerance absorbs
        // floating-point rounding in the solve and in the inversion.
        val from = listOf(0.0 to 0.0, 100.0 to 0.0, 100.0 to 50.0, 0.0 to 50.0)
        val to = listOf(12.0 to 7.0, 180.0 to 20.0, 170.0 to 140.0, 5.0 to 120.0)
        val h = Homography.fromPoints(from, to)
        from.zip(to).forEach { (a, b) ->
            val (x, y) = h.apply(a.first, a.second)
            assertEquals(b.first, x, 1e-6)
            assertEquals(b.second, y, 1e-6)
            val (u, v) = h.inverse().apply(x, y)
            assertEquals(a.first, u, 1e-6)
            assertEquals(a.second, v, 1e-6)
        }
    }

    @Test
    fun gateFiresOnlyAfterTheQuadHoldsStillForHoldMsAndNotTwiceOnTheSamePage() {
        val gate = AutoCaptureGate(AutoCaptureGate.Config(holdMs = 500))
        val frame = ImageSize(400, 300)
        val quad = Quad<Analysis>(p(40.0, 30.0), p(360.0, 30.0), p(360.0, 270.0), p(40.0, 270.0))
        // Every frame carries the same quad and the same two 0.9 values, so only the timestamp
        // changes between calls.
        fun at(t: Long) = gate.onFrame(AutoCaptureGate.FrameSignal(t, frame, quad, 0.9f, 0.9f))

        assertTrue(at(0) is AutoCaptureGate.GateState.Holding)
        assertTrue(at(250) is AutoCaptureGate.GateState.Holding)
        // At 250 ms the 500 ms hold that began at t=0 has not elapsed, so the gate is still
        // Holding. By 600 ms it has, so the gate fires.
        assertEquals(AutoCaptureGate.GateState.Fire, at(600))

        // After a successful capture of this quad, the gate waits for a new page. The same quad
        // keeps it in SAME_PAGE, and it must not fire even 1400 ms later.
        gate.onCaptureFinished(success = true, capturedQuad = quad)
        assertTrue(gate.awaitingNewPage)
        assertEquals(AutoCaptureGate.GateState.Waiting(AutoCaptureGate.WaitReason.SAME_PAGE), at(700))
        assertFalse(at(2000) == AutoCaptureGate.GateState.Fire)
    }
}
