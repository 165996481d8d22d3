/*
 * Turns drags on one grid tile into reorder calls. Drag start stores the grab offset and a pointer
 * position in grid coordinates. Each drag event moves that pointer and finds the visible tile
 * under it. It then calls onMove with the two list indexes. The two middle callbacks both clear
 * dragId.
 */
package com.zoho.scanner.engine.ui.tray

import api.jsonfactory.OffsetFactory

import app.db.query.MutableState
import app.db.query.ScanTypography

import geometry.RequestBody2

import gestures.GestureCallbacks
import gestures.PointerGestures

import haptics.ConnectorViewSupplier
import haptics.HapticFeedbackImpl

import input.ExitDialogCallback
import input.PointerInputScope

import lazygrid.ActionClickListener
import lazygrid.LayoutRefreshRunnable

private suspend fun PointerInputScope.handleDragGestures(
    grid: LayoutRefreshRunnable,
    haptic: ConnectorViewSupplier,
    id: String,
    dragId: MutableState<String?>,
    grab: MutableState<Long>,
    pointer: MutableState<Long>,
    onMove: (Int, Int) -> Unit,
    latest: ScanTypography<List<String>>,
) {
    // Starting a drag records the grab offset (where inside the tile the
    // press landed) and the starting pointer position.
    PointerGestures.runGestures(this, GestureCallbacks(onDragStart@ { offset: RequestBody2 ->
        val item = grid.layoutInfo().visibleItems
            .find { (it as ActionClickListener).key == id } ?: return@onDragStart
        (haptic as HapticFeedbackImpl).perform(0)
        // Only reached when the tile is visible; otherwise dragId stays unset.
        dragId.value = id
        grab.value = offset.packedValue
        val measured = item as ActionClickListener
        // Item offsets pack x in the high 32 bits and y in the low 32 bits, so a press at (30, 40)
        // in a tile at (200, 100) gives pointer (230, 140).
        pointer.value = OffsetFactory.of(
            RequestBody2.x(offset.packedValue) + (measured.offset shr 32).toInt(),
            RequestBody2.y(offset.packedValue) + (measured.offset and 0xffffffffL).toInt()
        )
    }, { dragId.value = null }, { dragId.value = null }, { change: ExitDialogCallback, offset: RequestBody2 ->
        change.consume()
        pointer.value = RequestBody2.plus(pointer.value, offset.packedValue)
        // The index is read from the latest list on every event, so it follows earlier moves; it
        // is -1 when id is absent.
        val from = latest.value.indexOf(id)
        val to = (grid.layoutInfo().visibleItems.firstOrNull { info ->
            val item = info as ActionClickListener
            RequestBody2.x(pointer.value) >= (item.offset shr 32).toInt() &&
                RequestBody2.x(pointer.value) < (item.offset shr 32).toInt() + (item.size shr 32).toInt() &&
                RequestBody2.y(pointer.value) >= (item.offset and 0xffffffffL).toInt() &&
                RequestBody2.y(pointer.value) <
                (item.offset and 0xffffffffL).toInt() + (item.size and 0xffffffffL).toInt()
        } as ActionClickListener?)?.index
        // Skips when the id is missing, the pointer is over no tile or over the same tile, or the
        // index is past the list end.
        if (from >= 0 && to != null && to != from && to < latest.value.size) {
            onMove(from, to)
        }
    }, null)
    )
}
