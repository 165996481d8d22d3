/*
 * Draws a scan session's page tray as an adaptive grid of page cells. Each cell shows a thumbnail
 * decoded off the main thread, the page's processing status and its one-based position. TrayScreen
 * reads the session's entries, size and flags on each recomposition and turns every button into a
 * callback that carries a page id or an index. It calls nothing that changes the session, so the
 * screen updates only after the caller applies a callback and the screen recomposes. PageCell
 * holds the thumbnail state, and pageItemKey keys it by page id.
 */
package com.zoho.scanner.engine.ui.tray

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.scanner.engine.core.session.ScanSession
import com.zoho.scanner.engine.ui.R
import com.zoho.scanner.engine.ui.flow.decodeForDisplay
import com.zoho.scanner.engine.ui.theme.DoneButton
import com.zoho.scanner.engine.ui.theme.ScanIconButton
import com.zoho.scanner.engine.ui.theme.ScanIcons
import com.zoho.scanner.engine.ui.theme.ScanTheme
import com.zoho.scanner.engine.ui.theme.ScanTopBar
import com.zoho.scanner.engine.ui.theme.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Long side, in pixels, of the page thumbnails. */
private const val THUMB_SIDE = 480

/**
 * The page tray: every page of [session] in order, with open, move, delete, retake and retry, an
 * add-page cell at the end, and an undo bar after a delete ([deletes] counts the deletes).
 */
@Composable
fun TrayScreen(
    session: ScanSession,
    deletes: Int,
    onOpen: (String) -> Unit,
    onMove: (Int, Int) -> Unit,
    onDelete: (String) -> Unit,
    onUndoDelete: () -> Unit,
    onRetake: (String) -> Unit,
    onRetry: (String) -> Unit,
    onInsertAt: (Int) -> Unit,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    val colors = ScanTheme.colors
    Column(Modifier.fillMaxSize().background(colors.surface).navigationBarsPadding()) {
        // The title shows the page count, and Done stays disabled until the session reports
        // canFinish.
        ScanTopBar(
            leading = { ScanIconButton(ScanIcons.Back, stringResource(R.string.scan_back), onBack) },
            title = stringResource(R.string.scan_camera_pages_count, session.size),
            trailing = { DoneButton(stringResource(R.string.scan_done), onDone, enabled = session.canFinish) },
        )
        // GridCells.Adaptive fits as many columns as can each be at least 140dp wide, and
        // weight(1f) gives the grid whatever height the top bar and undo bar leave.
        LazyVerticalGrid(
            GridCells.Adaptive(140.dp),
            Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying items by page id keeps each cell's remembered thumbnail with its page across
            // moves and deletes. Page ids must therefore be unique within the session, since the
            // grid rejects a repeated key.
            itemsIndexed(session.entries, key = ::pageItemKey) { index, entry ->
                PageCell(
                    entry, index, session.size,
                    { onOpen(entry.page.id) },
                    { onMove(index, index - 1) },
                    { onMove(index, index + 1) },
                    { onDelete(entry.page.id) },
                    { onRetake(entry.page.id) },
                    { onRetry(entry.page.id) },
                )
            }
            // The add cell appears only while the session is not full, and it always inserts after
            // the last page at index session.size; with three pages it calls onInsertAt(3).
            if (!session.isFull) {
                item {
                    // The 0.75 aspect ratio matches a page cell's thumbnail area at the same
                    // width: a 140dp-wide cell is about 187dp tall.
                    Box(
                        Modifier.aspectRatio(0.75f).clip(RoundedCornerShape(8.dp))
                            .background(colors.surfaceContainer).clickable { onInsertAt(session.size) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(ScanIcons.Plus, stringResource(R.string.scan_tray_add_page), tint = colors.onSurfaceVariant)
                    }
                }
            }
        }
        // The undo bar shows from the first delete for as long as there is something to restore.
        if (deletes > 0 && session.canUndoDelete) {
            Row(
                Modifier.fillMaxWidth().background(colors.surfaceContainerHigh).padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.scan_tray_page_deleted), Modifier.weight(1f), color = colors.onSurface, style = ScanType.label)
                TextButton(onClick = onUndoDelete) { Text(stringResource(R.string.scan_tray_undo), color = colors.accent) }
            }
        }
    }
}

/**
 * One grid cell: the thumbnail area opens the page, and the button row moves, retakes or deletes
 * it. The left button is disabled on the first page and the right button on the last, so onMove
 * never gets a target outside 0 to count - 1; with count 3 and index 2, the right button is off
 * because 2 < 2 is false.
 */
@Composable
private fun PageCell(
    entry: ScanSession.Entry,
    index: Int,
    count: Int,
    onOpen: () -> Unit,
    onMoveLeft: () -> Unit,
    onMoveRight: () -> Unit,
    onDelete: () -> Unit,
    onRetake: () -> Unit,
    onRetry: () -> Unit,
) {
    val colors = ScanTheme.colors
    val page = entry.page
    // The rendered output is preferred over the raw still. The path is decoded on the IO
    // dispatcher with a target of 480: a 4000-pixel long side is halved while the result stays at
    // or above 480. That gives a sample size of 8 and a 500-pixel thumbnail.
    val path = page.renderedPath ?: page.stillPath
    // The state is remembered per page id, so when the path changes the old thumbnail stays on
    // screen until the new decode finishes. It starts null, so at first the cell shows only the
    // status overlay and the number.
    var thumb by remember(page.id) { mutableStateOf<ImageBitmap?>(null) }
    // Decodes again when the still is replaced by its rendered output.
    LaunchedEffect(path) { thumb = withContext(Dispatchers.IO) { decodeForDisplay(path, THUMB_SIDE) } }
    Column(Modifier.clip(RoundedCornerShape(8.dp)).background(colors.surfaceContainer)) {
        Box(Modifier.fillMaxWidth().aspectRatio(0.75f).clickable(onClick = onOpen), contentAlignment = Alignment.Center) {
            thumb?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit) }
            // The status draws over the thumbnail. A failed page gets a retry button that reports
            // this page's id through onRetry.
            when (entry.status) {
                ScanSession.Status.PROCESSING -> CircularProgressIndicator(color = colors.accent)
                ScanSession.Status.FAILED -> ScanIconButton(ScanIcons.Retry, stringResource(R.string.scan_tray_retry), onRetry)
                ScanSession.Status.READY -> Unit
            }
            // Labels are one-based, so the entry at index 0 shows 1.
            Text(
                "${index + 1}",
                Modifier.align(Alignment.BottomCenter).padding(4.dp),
                color = colors.onSurface,
                style = ScanType.caption,
            )
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            ScanIconButton(ScanIcons.ChevronLeft, stringResource(R.string.scan_tray_move_left), onMoveLeft, enabled = index > 0)
            ScanIconButton(ScanIcons.Retake, stringResource(R.string.scan_review_retake), onRetake)
            ScanIconButton(ScanIcons.Delete, stringResource(R.string.scan_review_delete), onDelete)
            ScanIconButton(ScanIcons.ChevronRight, stringResource(R.string.scan_tray_move_right), onMoveRight, enabled = index < count - 1)
        }
    }
}

/** Hands the tray's session to [onOpen]. */
fun openSession(onOpen: (ScanSession) -> Any?, session: ScanSession) = onOpen(session)

/** The spoken labels of the tray's items. */
fun applySemanticsLabel(label: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }
/**
 * Sets the receiver's content description to label, the same as applySemanticsLabel, and replaces
 * any earlier description.
 */
fun applyPageContentDescription(label: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }

/** A tray item's key: its page's id. */
internal fun pageItemKey(index: Int?, entry: ScanSession.Entry): Any = entry.page.id
