/*
 * Runs `SheetIntegrationUtil.getOCRValues` from a bare Activity on bitmaps drawn with native
 * graphics. The first test draws a ruled two-by-two table and expects SheetViewActivity to be
 * started for a result with SCAN_REQUEST_CODE. It then builds that activity from the same intent,
 * waits for the insert button to show, clicks it, and reads the rows back from the SCAN_DATA_JSON
 * result. The second test passes a blank bitmap and expects the noTextAvailable callback with no
 * activity started.
 */
package com.zoho.android.documentscanner.utils.scanTable

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.zoho.android.documentscanner.jobs.waitFor
import com.zoho.sheet.android.ocr.sheetview.R
import com.zoho.sheet.android.ocr.sheetview.SheetViewActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// A photo of a table handed to the sheet (the crop screen's table mode does it; no screen in the
// tree starts that mode): its text is recognized on the device and the sheet screen opens on it,
// one cell per word; a photo without text opens nothing.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetIntegrationUtilTest {

    @Test
    fun aTwoByTwoTablePhotoOpensTheSheetWithItsFourCells() {
        val photo = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val ink = Paint().apply { color = Color.BLACK; textSize = 80f; isAntiAlias = true; strokeWidth = 4f }
        Canvas(photo).apply {
            // A ruled table: a rule above, between and below its rows.
            drawText("Name", 80f, 180f, ink); drawText("Qty", 580f, 180f, ink)
            drawText("Paper", 80f, 400f, ink); drawText("Ink", 580f, 400f, ink)
            // The rules run from x 20 to 980 at y 20, 250 and 480. With 80 px text, the first
            // row's glyphs, from about y 120 to 180, fall between rules 1 and 2, and the second
            // row's, about 340 to 400, between rules 2 and 3.
            listOf(20f, 250f, 480f).forEach { drawLine(20f, it, 980f, it, ink) }
        }
        val crop = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The listener overrides nothing; this test judges only by the activity started.
        SheetIntegrationUtil(crop, photo, object : SheetProgressListener {}).getOCRValues()

        val opened = waitFor("the sheet screen") { shadowOf(crop).nextStartedActivityForResult }
        assertEquals(SheetViewActivity::class.java.name, opened.intent.component?.className)
        assertEquals(SheetViewActivity.SCAN_REQUEST_CODE, opened.requestCode)
        val sheet = Robolectric.buildActivity(SheetViewActivity::class.java, opened.intent).setup().get()
        val insert = sheet.findViewById<View>(R.id.btn_insert_table)
        // The insert button becomes visible only after the table is shown, so clicking earlier
        // would not produce the result.
        waitFor("the table revealed") { true.takeIf { insert.visibility == View.VISIBLE } }
        insert.performClick()
        // The JSON is an array of rows, each an array of cell strings; cells are trimmed so spaces
        // around the recognized words do not fail the comparison.
        val table = JSONArray(shadowOf(sheet).resultIntent.getStringExtra(SheetViewActivity.SCAN_DATA_JSON))
        assertEquals(listOf(listOf("Name", "Qty"), listOf("Paper", "Ink")),
            (0 until table.length()).map { r -> table.getJSONArray(r).let { row -> (0 until row.length()).map { row.getString(it).trim() } } })
    }

    @Test
    fun aPhotoWithoutTextHasNoTableData() {
        val blank = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val crop = Robolectric.buildActivity(Activity::class.java).setup().get()
        var noText = false
        SheetIntegrationUtil(crop, blank, object : SheetProgressListener {
            override fun noTextAvailable() { noText = true }
        }).getOCRValues()

        // The callback arrives asynchronously, so nothing is asserted about started activities
        // until it has fired.
        waitFor("the recognition's answer") { true.takeIf { noText } }
        assertEquals(null, shadowOf(crop).nextStartedActivity)
    }
}
