/*
 * Renders the tray grid item for the entry at a given index. It checks whether that page is being
 * dragged and wraps the cell in a modifier built from a lift block and a drag handler. It then
 * hosts the cell in a node and calls PageCell with a one-based position and per-page callbacks.
 * Each block and callback is read back with P() and is rebuilt and stored with l0 only when its
 * inputs changed or P() returned m.a. The lift block and drag handler share the drag-id, pointer
 * and grab delegates.
 */
package com.zoho.scanner.engine.ui.tray

import N0.N_2
import N0.j1_2
import N0.j_2
import N0.k0_2
import N0.m
import N0.n_2

import com.zoho.scanner.engine.core.session.ScanSession

import d1.b_2
import d1.y_2

import k1.x_2

import r1.a_2

import w1.H_2
import w1.I_2
import w1.J_2

import x0.E_2
import x0.k_2

/**
 * Content of one tray grid item: a draggable wrapper around [PageCell].
 */
internal class TrayScreenItemsIndexed4(
    private val items: List<ScanSession.Entry>,
    private val grid: E_2,
    private val haptic: a_2,
    private val latestDelegate: j1_2,
    private val onMove: (Int, Int) -> Unit,
    private val dragIdDelegate: k0_2,
    private val pointerDelegate: k0_2,
    private val grabDelegate: k0_2,
    private val onOpen: (String) -> Unit,
    private val session: ScanSession,
    private val onInsertAt: (Int) -> Unit,
    private val onRetake: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onRetry: (String) -> Unit
) : Function4<k_2, Int, n_2, Int, Unit> {
    /**
     * The casts of P() results to function types are unchecked; each relies on its slot holding
     * the block that the matching l0 call stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        body: k_2,
        index: Int,
        composer: n_2,
        changedIndexed: Int
    ) {
        var dirty = changedIndexed
        // Bits 0x6 track body and bits 0x30 track index. When the caller left them at zero, they
        // are filled from f(body) and d(index): 4 or 32 for true, 2 or 16 for false.
        if ((changedIndexed and 6) == 0) {
            dirty = changedIndexed or (if ((composer as N_2).f(body)) 4 else 2)
        }
        if ((changedIndexed and 0x30) == 0) {
            dirty = dirty or (if ((composer as N_2).d(index)) 32 else 16)
        }
        val composerImpl = composer as N_2
        // The item is skipped only if dirty and 0x93 equals 146 and E() is true; for example,
        // changedIndexed 128 with f and d both false gives 128 + 2 + 16 = 146.
        if ((dirty and 0x93) == 146 && composerImpl.E()) {
            composerImpl.V()
            return
        }
        val entry = items[index]
        composerImpl.a0(-1434448054)
        val id = entry.page.id
        // An entry counts as dragging when the id read from dragIdDelegate equals its page id;
        // pageAlpha is then 1f, otherwise 0f.
        val isDragging = `TrayScreen$lambda$4`(dragIdDelegate) == id
        val pageAlpha = if (isDragging) 1f else 0f
        val layer = y_2(pageAlpha)

        val liftChanged = composerImpl.f(grid) or composerImpl.f(id) or composerImpl.g(isDragging)
        var liftBlock = composerImpl.P()
        val empty = m.a
        // The block is rebuilt when grid, id or isDragging changed, or when P() returned the m.a
        // marker, and the new block is stored with l0.
        if (liftChanged || liftBlock === empty) {
            liftBlock = `TrayScreenKt$TrayScreen$2$1$3$1$2$1$1`(grid, isDragging, id, pointerDelegate, grabDelegate)
            composerImpl.l0(liftBlock)
        }
        val wrapperModifier = x_2.n(layer, liftBlock as (Any?) -> Unit)

        val dragChanged = composerImpl.f(grid) or composerImpl.f(id) or composerImpl.h(haptic) or
            composerImpl.f(latestDelegate) or composerImpl.f(onMove)
        var dragHandler = composerImpl.P()
        if (dragChanged || dragHandler === empty) {
            dragHandler = `TrayScreenKt$TrayScreen$2$1$3$1$2$2$1`(
                grid,
                haptic,
                id,
                dragIdDelegate,
                grabDelegate,
                pointerDelegate,
                onMove,
                latestDelegate,
                null
            )
            composerImpl.l0(dragHandler)
        }
        val dragBlock = dragHandler as Function2<Any?, Any?, Any?>
        J_2.a
        // H_2 receives the page id and the drag handler wrapped in I_2, and l appends it to the
        // wrapper modifier.
        val dragModifier = wrapperModifier.l(H_2(id, null, null, I_2(dragBlock), 6))

        // Box layout node that hosts the cell
        val measurePolicy = u0.o_2.d(b_2.a, false)
        val compositeKeyHash = j_2.q(composer)
        val localMap = composerImpl.l()
        val materialized = d1.a_2.c(composer, dragModifier)
        val nodeFactory = C1.j_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j_2.M(composer, measurePolicy, C1.j_2.f)
        j_2.M(composer, localMap, C1.j_2.e)
        val setKeyHash = C1.j_2.i
        if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
            k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        j_2.M(composer, materialized, C1.j_2.c)

        // PageCell gets a one-based position, so index 0 is shown as 1.
        val position = index + 1

        // Open, retake, delete and retry are bound to the page id and are rebuilt when their
        // callback or the id changes.
        val openChanged = composerImpl.f(onOpen) or composerImpl.f(id)
        var cellOpen = composerImpl.P()
        if (openChanged || cellOpen === empty) {
            cellOpen = { onOpen(id) }
            composerImpl.l0(cellOpen)
        }

        // moveLeft exists only when index is above 0 and moves the item to index - 1; each branch
        // opens with its own a0 number and closes with p(false).
        val moveLeft: (() -> Unit)?
        if (index > 0) {
            composerImpl.a0(-795012461)
            // Index counts as changed when d(index) returned true above (bits 0x30 equal 32), or
            // when the 0x70 bits xor 0x30 exceed 32 and d(index) is true now; for example, 0x50
            // gives 0x60.
            val moveLeftChanged = composerImpl.f(onMove) or
                (((dirty and 0x70) xor 0x30) > 32 && composerImpl.d(index) || (dirty and 0x30) == 32)
            var moveLeftBlock = composerImpl.P()
            if (moveLeftChanged || moveLeftBlock === empty) {
                moveLeftBlock = { onMove(index, index - 1) }
                composerImpl.l0(moveLeftBlock)
            }
            moveLeft = moveLeftBlock as () -> Unit
            composerImpl.p(false)
        } else {
            composerImpl.a0(-794986174)
            composerImpl.p(false)
            moveLeft = null
        }

        var moveRight: (() -> Unit)? = null
        // moveRight is null for the last entry: with session.size 3, only indices 0 and 1 get a
        // block that moves them to index + 1. The p(false) after the branch closes whichever a0
        // ran.
        if (index < session.size - 1) {
            composerImpl.a0(-794915245)
            val moveRightChanged = composerImpl.f(onMove) or
                (((dirty and 0x70) xor 0x30) > 32 && composerImpl.d(index) || (dirty and 0x30) == 32)
            var moveRightBlock = composerImpl.P()
            if (moveRightChanged || moveRightBlock === empty) {
                moveRightBlock = { onMove(index, index + 1) }
                composerImpl.l0(moveRightBlock)
            }
            moveRight = moveRightBlock as () -> Unit
        } else {
            composerImpl.a0(-794888958)
        }
        composerImpl.p(false)

        // Insert is bound to index rather than id, so it uses the same index-change test as the
        // move blocks.
        val insertCallbackChanged = composerImpl.f(onInsertAt)
        val insertChanged =
            (((dirty and 0x70) xor 0x30) > 32 && composerImpl.d(index) || (dirty and 0x30) == 32) or
                insertCallbackChanged
        var cellInsert = composerImpl.P()
        if (insertChanged || cellInsert === empty) {
            cellInsert = { onInsertAt(index) }
            composerImpl.l0(cellInsert)
        }

        val retakeChanged = composerImpl.f(onRetake) or composerImpl.f(id)
        var cellRetake = composerImpl.P()
        if (retakeChanged || cellRetake === empty) {
            cellRetake = { onRetake(id) }
            composerImpl.l0(cellRetake)
        }

        val deleteChanged = composerImpl.f(onDelete) or composerImpl.f(id)
        var cellDelete = composerImpl.P()
        if (deleteChanged || cellDelete === empty) {
            cellDelete = { onDelete(id) }
            composerImpl.l0(cellDelete)
        }

        val retryChanged = composerImpl.f(onRetry) or composerImpl.f(id)
        var cellRetry = composerImpl.P()
        if (retryChanged || cellRetry === empty) {
            cellRetry = { onRetry(id) }
            composerImpl.l0(cellRetry)
        }

        PageCell(
            entry,
            position,
            cellOpen as () -> Unit,
            moveLeft,
            moveRight,
            cellInsert as () -> Unit,
            cellRetake as () -> Unit,
            cellDelete as () -> Unit,
            cellRetry as () -> Unit,
            composer,
            0
        )
        // p(true) closes the node begun with e0, and p(false) then closes the a0 group opened
        // before the entry's id was read.
        composerImpl.p(true)
        composerImpl.p(false)
    }
}
