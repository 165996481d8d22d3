/*
 * Shows one scanned page for review: two LaunchedEffects render off the main thread into
 * remembered state, a large preview and a map of per-filter thumbnails, while the Column lays out
 * the top bar, preview, FilterStrip and action bar. Each preview is stored together with the look
 * it was rendered from, and comparing that look with the current one decides whether the frame is
 * dimmed and the spinner shown. A page with a different filter, quad or rotation gives a new look,
 * which restarts the preview render; chip taps only report the filter through onFilter.
 */
package com.zoho.scanner.engine.ui.review

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.scanner.engine.core.android.PageExporter
import com.zoho.scanner.engine.core.android.toBitmap
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.ui.R
import com.zoho.scanner.engine.ui.theme.BarAction
import com.zoho.scanner.engine.ui.theme.BottomActionBar
import com.zoho.scanner.engine.ui.theme.DoneButton
import com.zoho.scanner.engine.ui.theme.ScanIconButton
import com.zoho.scanner.engine.ui.theme.ScanIcons
import com.zoho.scanner.engine.ui.theme.ScanTheme
import com.zoho.scanner.engine.ui.theme.ScanTopBar
import com.zoho.scanner.engine.ui.theme.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Side length, in pixels, of the filter-chip thumbnails. */
private const val THUMB_SIDE = 192

/**
 * The review stage: a top bar with back and Done, a large page preview, a filter
 * strip where every chip shows that filter's rendering of this page, and the
 * Crop·Rotate·Retake·Delete bar.
 */
@Composable
public fun ReviewScreen(
    page: Page,
    index: Int,
    total: Int,
    filters: List<Filter>,
    onFilter: (Filter) -> Unit,
    onRotate: () -> Unit,
    onCrop: () -> Unit,
    onRetake: () -> Unit,
    onDelete: () -> Unit,
    onBack: () -> Unit,
    onPages: () -> Unit,
    onDone: () -> Unit, // top-bar Done button
    modifier: Modifier = Modifier,
) {
    val colors = ScanTheme.colors
    // The preview is rendered at the screen height in pixels, kept within 800..2000.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // For example, a 2400 px tall screen gives a side of 2000 and a 640 px one gives 800; this
    // side is what PageExporter.preview renders at.
    val previewSide = screenHeightPx.toInt().coerceIn(800, 2000)
    // The page as it is rendered; a field that doesn't change the rendering is
    // blanked so that it doesn't restart the render.
    val look = page.copy(ocrText = null)
    // Full preview, tagged with the look it was rendered for, so a render for an
    // older look is recognised as stale.
    var preview: Pair<Page, ImageBitmap>? by remember(page.id) { mutableStateOf(null) }
    // Both states are remembered per page.id, so moving to another page resets them to null and
    // empty and the previous page's images are never shown for it.
    var thumbs: Map<Filter, ImageBitmap> by remember(page.id) { mutableStateOf(emptyMap()) }
    // Keyed on the whole look, so any change to a rendered field cancels the running render and
    // starts a new one, while an ocrText change leaves look equal and does nothing.
    LaunchedEffect(look) {
        // The export and bitmap conversion run on Dispatchers.Default; withContext returns to the
        // effect's context before the state is written.
        val bitmap = withContext(Dispatchers.Default) {
            runCatching {
                // On failure the result is null and the old preview is kept, so it stays marked
                // stale and the spinner keeps showing.
                PageExporter.preview(look, previewSide).toBitmap().asImageBitmap()
            }.getOrNull()
        }
        // Runs only if this effect wasn't cancelled by a newer look, so a late result can't
        // overwrite a newer render.
        if (bitmap != null) preview = look to bitmap
    }

    // Filter-strip thumbnails: each chip shows that filter's rendering of this page.
    // On any failure the map is empty and the chips show no image.
    LaunchedEffect(page.id, page.quad, page.rotation) {
        // The keys leave out the filter: each chip already shows its own filter's rendering, so
        // picking a filter doesn't re-render the strip.
        thumbs = withContext(Dispatchers.Default) {
            runCatching {
                // One bitmap per filter, each converted to an ImageBitmap for Compose.
                PageExporter.thumbnails(page, filters, THUMB_SIDE)
                    .mapValues { (_, bmp) -> bmp.toBitmap().asImageBitmap() }
            }.getOrDefault(emptyMap())
        }
    }

    // Order matters: the preview Box takes weight(1f), so it gets whatever height the top bar,
    // strip and action bar leave.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.surface),
    ) {
        ScanTopBar(
            { ScanIconButton(ScanIcons.Back, stringResource(R.string.scan_back), onBack) },
            stringResource(R.string.scan_page_of, index, total),
        ) {
            // Done sits in the top bar's trailing slot and only calls onDone.
            DoneButton(stringResource(R.string.scan_done), onDone)
        }

        // Preview area: the last render stays up, dimmed to 50%, until the render
        // for the current look arrives.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A local copy of the delegated state, so the null check smart-casts and every read
            // below sees the same value.
            val shown = preview
            // Also true before the first render (null differs from look), so the spinner appears
            // on first load even with no image under it.
            val stale = shown?.first != look
            if (shown != null) {
                // ContentScale.Fit keeps the whole page visible inside the padded area.
                Image(
                    bitmap = shown.second,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = if (stale) 0.5f else 1f },
                    contentScale = ContentScale.Fit,
                )
            }
            if (stale) {
                // A spinner over the dimmed frame, announced as "applying filter".
                val applying = stringResource(R.string.scan_applying_filter)
                // A 64 dp circle in a mostly opaque surface colour keeps the spinner readable over
                // the dimmed image; the semantics give it a spoken label.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(colors.surface.copy(alpha = 0.78f))
                        .semantics { contentDescription = applying },
                    contentAlignment = Alignment.Center,
                ) {
                    // No progress value is passed, so the indicator spins indefinitely until stale
                    // turns false.
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp),
                        color = colors.accent,
                        strokeWidth = 4.dp,
                    )
                }
            }
        }

        // page.filter decides which chip is active, so the ring moves only once the page itself
        // carries the new filter.
        FilterStrip(filters, page.filter, thumbs, onFilter)

        // Four actions, left to right: crop, rotate, retake, delete.
        BottomActionBar(
            listOf(
                BarAction(ScanIcons.Crop, stringResource(R.string.scan_review_crop), onCrop),
                BarAction(ScanIcons.Rotate, stringResource(R.string.scan_rotate), onRotate),
                BarAction(ScanIcons.Retake, stringResource(R.string.scan_review_retake), onRetake),
                BarAction(ScanIcons.Delete, stringResource(R.string.scan_review_delete), onDelete),
            ),
        )
    }
}

/**
 * One chip per filter, in list order and centred. selectableGroup with the RadioButton role
 * presents the strip as a single-choice group, and a tap calls onFilter with that chip's filter,
 * even when it is already active.
 */
@Composable
private fun FilterStrip(
    filters: List<Filter>,
    selected: Filter,
    thumbs: Map<Filter, ImageBitmap>,
    onFilter: (Filter) -> Unit,
) {
    val colors = ScanTheme.colors
    // Filter strip — horizontal, active chip gets the accent ring.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
            .selectableGroup(),
        horizontalArrangement = Arrangement.Center,
    ) {
        filters.forEach { f ->
            val active = f == selected
            Column(
                modifier = Modifier
                    .selectable(selected = active, role = Role.RadioButton, onClick = { onFilter(f) })
                    .padding(horizontal = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The outer Box lets the badge overlay the thumbnail; the 6 dp top and end padding
                // on the thumbnail leaves room for the 20 dp badge to overhang its corner.
                Box {
                    // Rendered thumbnail when available, inside a ring that is
                    // thicker and accent-coloured on the active chip.
                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp, end = 6.dp)
                            .size(width = 60.dp, height = 76.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.surfaceContainerHigh)
                            .border(
                                if (active) 3.dp else 1.dp,
                                if (active) colors.accent else colors.outlineVariant,
                                RoundedCornerShape(8.dp),
                            ),
                    ) {
                        // Until the thumbnail render finishes, or if it failed, the chip shows
                        // only its background and ring.
                        val thumb = thumbs[f]
                        if (thumb != null) {
                            // Image padding equals the border width, 3 dp or 1 dp, so the picture
                            // sits inside the ring, and Crop fills the 60×76 dp frame.
                            Image(
                                bitmap = thumb,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(if (active) 3.dp else 1.dp),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    // Check badge on the active chip's top-end corner.
                    if (active) {
                        // Aligned TopEnd of the outer Box, this sits over the thumbnail's corner
                        // because of the padding reserved above.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(colors.accent),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                ScanIcons.Check,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = colors.onAccent,
                            )
                        }
                    }
                }
                // Label in the accent colour and bold on the active chip, limited to one line.
                Spacer(Modifier.height(6.dp))
                Text(
                    filterLabel(f),
                    color = if (active) colors.accent else colors.onSurfaceVariant,
                    maxLines = 1,
                    style = ScanType.caption.copy(fontWeight = if (active) FontWeight.Bold else FontWeight.Medium),
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every Filter, and a new Filter value needs a label
 * here before this compiles.
 */
@Composable
public fun filterLabel(f: Filter): String = stringResource(
    when (f) {
        Filter.ORIGINAL -> R.string.scan_filter_original
        Filter.AUTO -> R.string.scan_filter_auto
        Filter.DOCUMENT_BW -> R.string.scan_filter_bw
        Filter.GRAYSCALE -> R.string.scan_filter_gray
    },
)

/** A filter chosen in the strip goes to the screen's onFilter. */
fun selectFilter(onFilter: (Filter) -> Any?, filter: Filter) = onFilter(filter)

/** The spoken label of the review screen's progress. */
fun setAccessibilityLabel(label: String, receiver: SemanticsPropertyReceiver) { receiver.contentDescription = label }
