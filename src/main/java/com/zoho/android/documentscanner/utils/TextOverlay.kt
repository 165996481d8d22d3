/*
 * Draws an outline and the text of each OCR text block on a view and lets a tap toggle whether a
 * block is selected. setTextBlocks replaces the blocks and clears the selection. onTouchEvent
 * changes selectedBlocks and copies the joined text of every selected block to the clipboard.
 * onDraw reads both collections to colour each block. A block whose bounds are null is neither
 * drawn nor tappable.
 */
package com.zoho.android.documentscanner.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import ocr.TextBlock

class TextOverlay(context: Context) : View(context) {
    /**
     * mutableSetOf keeps insertion order, so blocks are copied in the order they were first
     * selected. Membership goes by TextBlock's equality and hash.
     */
    private var selectedBlocks: MutableSet<TextBlock> = mutableSetOf()
    private var textBlocks: List<TextBlock> = emptyList()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paints are built again on every draw. The stroke style draws only each rectangle's
        // outline, so the text underneath stays visible.
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        val textPaint = Paint().apply {
            textSize = 40f
        }

        // Draw borders around all text blocks
        for (block in textBlocks) {
            val rect = block.bounds ?: continue

            // Set color based on selection status
            if (selectedBlocks.contains(block)) {
                paint.color = Color.GREEN
                textPaint.color = Color.BLUE
            } else {
                paint.color = Color.YELLOW
                textPaint.color = Color.RED
            }

            canvas.drawRect(rect, paint)
            // The text baseline sits 10 pixels above the rectangle's top. For example, a top of
            // 100 puts the baseline at 90, so text for a block at the very top of the view falls
            // off the top edge.
            canvas.drawText(block.text, rect.left.toFloat(), rect.top.toFloat() - 10, textPaint) // Draw text above the rectangle
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is acted on. Returning true for every event means the view
        // consumes the whole gesture, and later moves and lifts do nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val touchX = event.x
            val touchY = event.y
            val iterator = textBlocks.iterator()
            while (iterator.hasNext()) {
                val block = iterator.next()
                val rect = block.bounds ?: continue
                // Touch coordinates are truncated to Int. Where blocks overlap, only the first one
                // in list order that contains the point is toggled, because the loop breaks after
                // it.
                if (rect.contains(touchX.toInt(), touchY.toInt())) {
                    // Selection toggling
                    if (selectedBlocks.contains(block)) {
                        selectedBlocks.remove(block)
                    } else {
                        selectedBlocks.add(block)
                    }
                    invalidate() // Trigger redraw to reflect selection change

                    // Copy selected text to clipboard
                    val selectedText = selectedBlocks.joinToString(" ") { it.text }
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Text", selectedText)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Copied: $selectedText", Toast.LENGTH_SHORT).show()

                    break // Break loop after first selection toggle
                }
            }
        }
        return true
    }

    // Method to set the extracted text blocks
    fun setTextBlocks(blocks: List<TextBlock>) {
        textBlocks = blocks
        // Clearing keeps the selection from holding blocks that are no longer in textBlocks.
        selectedBlocks.clear()
        invalidate() // Trigger redraw to show borders
    }
}
