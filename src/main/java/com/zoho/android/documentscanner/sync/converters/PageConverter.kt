/*
 * Translates between local Page rows and the sync API's page shapes, in both directions.
 * applyPageResponse writes a server PageResponse onto a Page, derives its orderIndex from
 * neighbouring pages and maps filter names to numeric filter codes. toApiPage does the reverse for
 * upload: it reads the parent document, converts stored crop points to the sync shape and builds
 * edit-tool metadata. The filter name/code table appears both in toImageFilterType and in the when
 * inside toApiPage, so both must change together to keep round trips consistent.
 */
package com.zoho.android.documentscanner.sync.converters

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.helpers.ReorderIndexHelper
import com.zoho.android.documentscanner.sync.models.APIPage
import com.zoho.android.documentscanner.sync.models.Adjust
import com.zoho.android.documentscanner.sync.models.EditToolsMeta
import com.zoho.android.documentscanner.sync.models.Resize
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import java.io.File
import java.util.Date
import java.util.Locale

class PageConverter {

    private val documentHelper by lazy { DocumentHelper }
    private val pageHelper by lazy { PageHelper }
    private val reorderIndexHelper by lazy { ReorderIndexHelper() }

    /**
     * Unknown names, including "original", map to code 1, which toApiPage turns back into
     * "original".
     */
    private fun String.toImageFilterType(): Int = when (this) {
        "magic"            -> 24
        "black_and_white"  -> 3
        "text_enhancer"    -> 11
        "gray"             -> 2
        else               -> 1
    }

    /**
     * Fields that are null in the response leave the page's current values untouched, but
     * documentId is always set to docId.
     */
    fun applyPageResponse(page: Page, docId: Long, response: PageResponse) {
        response.pageId?.let { page.remotePageFileId = it }

        if (response.preCursorPageId != null) {
            val prevId = response.preCursorPageId!!
            Log.logDebug("DocScanSync", "Previous page present : $prevId")
            // "-1" marks a page with no predecessor, so it is placed between 0.0 and the
            // document's current first page. If there is no first page, or midpoint returns -1.0,
            // the orderIndex stays as it was.
            if (prevId == "-1") {
                reorderIndexHelper.getPageHelper()
                // Place the page before the document's current first page
                val d = DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                    ?.getFirstPageByDocumentId(docId)
                    ?.let { ReorderIndexHelper.midpoint(0.0, it.orderIndex) }
                    ?.takeIf { it != -1.0 }
                if (d != null) {
                    Log.logDebug("DocScanSync", "page Order : $d")
                    page.orderIndex = d
                }
            } else {
                // Otherwise the predecessor is found by its remote id, and the index is placed
                // between it and the page that follows it locally. If either page is missing, d is
                // null and orderIndex is left unchanged.
                val d = reorderIndexHelper.getPageHelper()
                    .getPageByRemoteId(prevId)
                    ?.let { previousPage ->
                        Log.logDebug("DocScanSync", "Previous page present ${previousPage.orderIndex}")
                        reorderIndexHelper.getPageHelper()
                        DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                            ?.getNextPage(previousPage.unique_name)
                            ?.let { nextPage ->
                                Log.logDebug("DocScanSync", "Next page present ${nextPage.orderIndex}")
                                ReorderIndexHelper.midpoint(previousPage.orderIndex, nextPage.orderIndex)
                            }
                            ?.takeIf { it != -1.0 }
                    }
                if (d != null) {
                    Log.logDebug("DocScanSync", "page Order : $d")
                    page.orderIndex = d
                }
            }
        } else {
            // With no predecessor id, the server's page order is used directly as the index.
            response.pageOrder?.let { page.orderIndex = it.toDouble() }
        }

        // Any non-null pageType sets the MIME type to "image/jpg" whatever its value, and the
        // lowercased value is kept separately as the OCR page type.
        response.pageType?.let { page.type = "image/jpg" }
        response.pageType?.let { page.ocrPageType = it.lowercase(Locale.ROOT) }
        response.createdTime?.let { page.createdDate = Date(it) }
        response.modifiedTime?.let { page.modifiedDate = Date(it) }
        page.documentId = docId
        // Only digit-only strings are parsed, so "90" is applied and "-90" is skipped because '-'
        // is not a digit.
        response.rotateDegree?.takeIf { TextUtils.isDigitsOnly(it) }?.let { page.rotateDegrees = it.toInt() }
        response.selectedFilter?.let { page.imageFilterType = it.toImageFilterType() }

        // Crop points arrive as JSON in the SyncCropPointList shape and are stored again as JSON
        // of a list of local CropPoints.
        response.cropPoints?.let { rawJson ->
            val gson = Gson()
            val cropList = gson.fromJson(rawJson, SyncCropPointList::class.java)
            val mapped = arrayListOf<CropPoints>()
            cropList.cp.forEach { p ->
                mapped.add(CropPoints().apply { setXFloatCoordinate(p.x); setYFloatCoordinate(p.y) })
            }
            page.cropPointsJsonString = gson.toJson(mapped)
        }

        // When edit-tool metadata is present, it overrides the rotation and filter set above.
        // Brightness and contrast default to 0, the filter defaults to "original" (code 1) and
        // rotation defaults to 0, and the resize ratio is reset to "0,0".
        response.editToolsMetaResponse?.let { meta ->
            page.pageBrightness = meta.adjust?.brightness ?: 0
            page.pageContrast = meta.adjust?.contrast ?: 0
            page.pageResizeRatioJsonString = "0,0"
            page.imageFilterType = (meta.filter ?: "original").toImageFilterType()
            page.rotateDegrees = meta.rotateDegree ?: 0
            page.pixelEdited = meta.pixelEdited
        }
    }


    /**
     * If the page has no documentId, or its document is not found, an empty APIPage is returned.
     * With isChanged false, the created time and target page index are also filled in; modified
     * time and edit data are sent either way.
     */
    fun toApiPage(page: Page, isChanged: Boolean): APIPage {
        val apiPage = APIPage()
        val parentDoc: Document? = page.documentId?.let { docId ->
            documentHelper.getDocumentById(docId)
        }
        if (parentDoc != null) {
            if (!isChanged) {
                apiPage.createdTime = page.createdDate?.time
                // The target index comes from looking up the page's orderIndex within its
                // document, not from the double itself.
                val pageOrderInteger = pageHelper.findPageIdByOrderIndex(page.documentId!!, page.orderIndex)
                if (pageOrderInteger != null) apiPage.targetPageIndex = pageOrderInteger.toLong()
            }
            apiPage.modifiedTime = page.modifiedDate?.time

            if (page.cropPointsJsonString != null) {
                val gson = Gson()
                val type = object : TypeToken<List<CropPoints>>() {}.type
                val cropPoints: ArrayList<CropPoints> = gson.fromJson(page.cropPointsJsonString, type)
                // Local CropPoints are converted to the same x/y shape that applyPageResponse
                // reads back.
                val secondaryCropPoints = SyncCropPointList()
                for (point in cropPoints) {
                    secondaryCropPoints.cp.add(
                        SyncCropPoint().apply {
                            x = point.getXFloatCoordinate()
                            y = point.getYFloatCoordinate()
                        }
                    )
                }
                val json = gson.toJson(secondaryCropPoints)
                apiPage.cropPoints = json
            }

            apiPage.rotateDegree = page.rotateDegrees.toString()
            // A stored string "null" is sent as "document".
            apiPage.pageType = if (page.ocrPageType.contentEquals("null")) "document" else page.ocrPageType

            apiPage.selectedFilter = when (page.imageFilterType) {
                24 -> "magic"
                3  -> "black_and_white"
                11 -> "text_enhancer"
                2  -> "gray"
                else -> "original"
            }

            val adjust = Adjust()
            adjust.brightness = page.pageBrightness
            adjust.contrast = page.pageContrast

            val resize = Resize()
            // pageResizeRatioJsonString must hold at least two comma-separated integers; for
            // example, "0,0" gives dimensions [0, 0], while fewer parts or non-numbers throw.
            val resizeRatio = splitCommaSeparated(page.pageResizeRatioJsonString)
            resize.dimensions = intArrayOf(resizeRatio[0].toInt(), resizeRatio[1].toInt())

            val meta = EditToolsMeta()
            meta.adjust = adjust
            meta.filter = apiPage.selectedFilter
            meta.rotateDegree = page.rotateDegrees
            meta.resize = resize

            // The page is flagged as pixel-edited if either a markup file or a cleanup file exists
            // on disk.
            if (File(page.markupPath).exists() || File(page.cleanupInOriginalPath).exists()) {
                meta.setPixelEdited()
            }
            apiPage.editToolsMeta = meta

        }
        return apiPage
    }

    /**
     * Whitespace around each part is trimmed, so "3, 4" gives ["3", "4"].
     */
    fun splitCommaSeparated(value: String): ArrayList<String> =
        value.split(",").map { it.trim() }.toCollection(ArrayList())
}
