/*
 * Builds ML Kit Text results by hand and hands them, with a blank bitmap, to the SheetViewModel
 * singleton before the activity is built. It then launches SheetViewActivity under Robolectric and
 * reads the result the activity sets when Insert is tapped. Insert only appears after background
 * work finishes. Each test therefore idles the main looper in 100 ms steps until the button is
 * visible, giving up after 10 s. The second test edits the table through the selection menu and
 * its undo snackbar before inserting.
 */
package com.zoho.sheet.android.ocr.sheetview

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.vision.text.Text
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
 * The OCR table screen as its caller opens it: the text recognised on a picture of a two-row,
 * two-column table handed to SheetViewModel.setInput, then the screen opened and its Insert
 * tapped. The caller gets the table back as HTML and as a JSON array of rows.
 */
@RunWith(RobolectricTestRunner::class)
class SheetViewActivityTest {

    private fun word(text: String, box: Rect) = Text.Element(text, box)

    /**
     * A line's text is its words joined by spaces. Its box runs from the first word's left and top
     * to the last word's right and bottom, so words must be passed left to right.
     */
    private fun line(vararg words: Text.Element) = Text.Line(
        words.joinToString(" ") { it.text },
        Rect(words.first().boundingBox!!.left, words.first().boundingBox!!.top, words.last().boundingBox!!.right, words.last().boundingBox!!.bottom),
        words.toList(),
    )

    @Test
    fun insertReturnsTheRecognisedTableAsHtmlAndRows() {
        val rows = listOf(
            line(word("Name", Rect(10, 10, 110, 40)), word("Qty", Rect(300, 10, 380, 40))),
            line(word("Pen", Rect(10, 60, 90, 90)), word("2", Rect(300, 60, 320, 90))),
        )
        // The block's text and box cover both lines. The words sit at x=10 and x=300 in each row,
        // which gives the two columns the asserts expect.
        val block = Text.TextBlock("Name Qty\nPen 2", Rect(10, 10, 380, 90), rows)
        SheetViewModel.getInstance().setInput(Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888), Text("Name Qty\nPen 2", listOf(block)))

        val activity = Robolectric.buildActivity(SheetViewActivity::class.java).setup().get()
        // The first layout starts the dominant-colour task; when it ends the table is revealed.
        val insert = activity.findViewById<View>(R.id.btn_insert_table)
        val deadline = System.currentTimeMillis() + 10_000
        // Thread.sleep gives work on other threads real time to progress between looper idles.
        while (insert.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // If the wait timed out, the test fails here rather than tapping a hidden button.
        assertEquals(View.VISIBLE, insert.visibility)
        assertTrue(insert.isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabular_view).visibility)
        insert.performClick()

        // The activity's shadow exposes the result code and intent it passed to setResult.
        val result = shadowOf(activity)
        assertEquals(SheetViewActivity.SCAN_RESULT_CODE, result.resultCode)
        val data = result.resultIntent
        // Two lines of two words each give a 2x2 table.
        assertEquals(2, data.getIntExtra(SheetViewActivity.NUM_ROWS, -1))
        assertEquals(2, data.getIntExtra(SheetViewActivity.NUM_COLUMNS, -1))
        val table = JSONArray(data.getStringExtra(SheetViewActivity.SCAN_DATA_JSON))
        // JSON cells are trimmed before comparison, but the HTML below must match exactly, with no
        // whitespace in the cells.
        assertEquals("Name", table.getJSONArray(0).getString(0).trim())
        assertEquals("Qty", table.getJSONArray(0).getString(1).trim())
        assertEquals("Pen", table.getJSONArray(1).getString(0).trim())
        assertEquals("2", table.getJSONArray(1).getString(1).trim())
        assertEquals(
            "<!DOCTYPE html><html><table><tr><td>Name</td><td>Qty</td></tr><tr><td>Pen</td><td>2</td></tr></table></html>",
            data.getStringExtra(SheetViewActivity.SCAN_DATA_HTML),
        )
        // Insert also finishes the activity after setting its result.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun undoOfJoinBelowPutsTheTableBackAsItWas() {
        // Ink has no quantity, so joining the first column downwards empties its row, which
        // the join removes and the undo puts back.
        val rows = listOf(
            line(word("Name", Rect(10, 10, 110, 40)), word("Qty", Rect(300, 10, 380, 40))),
            line(word("Pen", Rect(10, 60, 90, 90)), word("2", Rect(300, 60, 320, 90))),
            line(word("Ink", Rect(10, 110, 80, 140))),
            line(word("Cap", Rect(10, 160, 90, 190)), word("5", Rect(300, 160, 320, 190))),
        )
        // The block text again lists all four lines, while the Ink line has no second word.
        val block = Text.TextBlock("Name Qty\nPen 2\nInk\nCap 5", Rect(10, 10, 380, 190), rows)
        SheetViewModel.getInstance().setInput(Bitmap.createBitmap(400, 220, Bitmap.Config.ARGB_8888), Text("Name Qty\nPen 2\nInk\nCap 5", listOf(block)))
        val activity = Robolectric.buildActivity(SheetViewActivity::class.java).setup().get()
        val insert = activity.findViewById<View>(R.id.btn_insert_table)
        val deadline = System.currentTimeMillis() + 10_000
        while (insert.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The selection manager drives both the cell selection and the bottom menu used below.
        val selection = activity.textLayoutManager.selectionManager

        // The first column selected from Name down to Cap, then Join below in the bottom menu.
        selection.selectRange(0, 0, 3, 0)
        // The looper is idled after showing the menu, so the RecyclerView lays out its option rows
        // before they are searched.
        selection.showContextMenu2(true, false)
        ShadowLooper.idleMainLooper()
        // The option is matched by its title against the join_below string. single() fails if no
        // option or more than one option matches.
        val menu = activity.findViewById<RecyclerView>(R.id.bottom_bar_menu)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.menu_option_title).text.toString() == activity.getString(R.string.join_below) }
            .performClick()
        ShadowLooper.idleMainLooper()
        // The selection holding 3 entries where 4 rows were picked shows that the join took effect
        // before the undo.
        assertEquals(3, activity.textLayoutManager.gridManager.getSelection().size)
        // The undo is the snackbar's action button, found by the material library's
        // snackbar_action id.
        selection.menuActions.snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        ShadowLooper.idleMainLooper()

        // Insert is tapped only after the undo has been processed, so the result reflects the
        // restored table.
        insert.performClick()
        val table = JSONArray(shadowOf(activity).resultIntent.getStringExtra(SheetViewActivity.SCAN_DATA_JSON))
        // All four rows come back in their first order, with Ink's missing quantity as an empty
        // string.
        assertEquals("[[\"Name\",\"Qty\"],[\"Pen\",\"2\"],[\"Ink\",\"\"],[\"Cap\",\"5\"]]", table.toString())
    }
}
