package com.zoho.sheet.android.ocr.sheetview

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The OCR table screen as its recogniser leaves it: the recognised words of a two-row, two-column
 * table in SheetViewModel, then the screen opened and its Insert button tapped. The caller gets the
 * table back as HTML and as a JSON array of rows.
 */
@RunWith(RobolectricTestRunner::class)
class SheetViewActivityTest {

    private fun element(text: String, box: Rect) = SheetViewModel.Element().apply { this.text = StringBuilder(text); boundingBox = box }

    private fun line(vararg elements: SheetViewModel.Element) = SheetViewModel.Line().apply {
        sb = StringBuilder()
        this.elements = elements.toList()
        boundingBox = Rect(elements.first().boundingBox.left, elements.first().boundingBox.top, elements.last().boundingBox.right, elements.last().boundingBox.bottom)
    }

    @Test
    fun insertReturnsTheRecognisedTableAsHtmlAndRows() {
        SheetViewModel.getInstance().apply {
            croppedImageBitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888)
            contourRects = emptyList()
            meta = SheetViewModel.Meta().apply {
                textBlocks = listOf(SheetViewModel.TextBlock().apply {
                    sb = StringBuilder()
                    lines = listOf(
                        line(element("Name", Rect(10, 10, 110, 40)), element("Qty", Rect(300, 10, 380, 40))),
                        line(element("Pen", Rect(10, 60, 90, 90)), element("2", Rect(300, 60, 320, 90))),
                    )
                })
            }
        }

        val activity = Robolectric.buildActivity(SheetViewActivity::class.java).setup().get()
        // The first layout starts the dominant-colour task; when it ends the table is revealed.
        val insert = activity.findViewById<View>(R.id.btn_insert_table)
        val deadline = System.currentTimeMillis() + 10_000
        while (insert.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, insert.visibility)
        assertTrue(insert.isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabular_view).visibility)
        insert.performClick()

        val result = shadowOf(activity)
        assertEquals(SheetViewActivity.SCAN_RESULT_CODE, result.resultCode)
        val data = result.resultIntent
        assertEquals(2, data.getIntExtra(SheetViewActivity.NUM_ROWS, -1))
        assertEquals(2, data.getIntExtra(SheetViewActivity.NUM_COLUMNS, -1))
        val rows = JSONArray(data.getStringExtra(SheetViewActivity.SCAN_DATA_JSON))
        assertEquals("Name", rows.getJSONArray(0).getString(0).trim())
        assertEquals("Qty", rows.getJSONArray(0).getString(1).trim())
        assertEquals("Pen", rows.getJSONArray(1).getString(0).trim())
        assertEquals("2", rows.getJSONArray(1).getString(1).trim())
        // A word placed in the last column is written after a space (BlockSwapperImpl, step 13).
        assertEquals(
            "<!DOCTYPE html><html><table><tr><td>Name</td><td> Qty</td></tr><tr><td>Pen</td><td> 2</td></tr></table></html>",
            data.getStringExtra(SheetViewActivity.SCAN_DATA_HTML),
        )
        assertTrue(activity.isFinishing)
    }
}
