/*
 * Renders a settings screen where the user picks the file format and picture quality used for
 * sharing, and stores each choice in AppPreferences. ShareOptionsScreen reads both saved values
 * once into Compose state, then passes each value and a callback to FormatSelector and
 * QualitySelector. Those selectors only draw rows and report taps as integer codes. The screen's
 * callbacks first write the code to preferences and then update the state, which recomposes the
 * selectors so the tick moves to the tapped row. The selectors keep no state of their own, so the
 * tick shown always follows the value they are given.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.utils.AppPreferences

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareOptionsScreen(
    navigateBack: () -> Unit
) {
    // The context is used both to build the preferences wrapper and to look up every label string
    // on this screen.
    val context = LocalContext.current
    // This is not wrapped in remember, so a new AppPreferences is built on each recomposition;
    // only the two remembered states below carry the selection between recompositions.
    val preferences = AppPreferences(context)
    // Because of remember, the stored file type is read only on first composition; after that the
    // state drives the UI, so every change must update both preferences and state, as the
    // callbacks below do.
    val shareFileType = remember { mutableStateOf(preferences.getShareFileType()) }
    val pictureQuality = remember { mutableStateOf(preferences.getPictureQuality()) }

    // The top bar is given zero window insets, so it adds no system-bar padding itself. In the
    // content, the column scrolls and is padded by the scaffold's values so it sits below the bar.
    // It is clipped before its background is drawn, so the background gets rounded top corners.
    Scaffold(
        topBar = {
            TopAppBar(
                windowInsets = WindowInsets(0, 0, 0, 0),
                navigationIcon = {
                    Icon(
                        Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.clickable { navigateBack() })
                },
                title = {
                    Text(
                        context.getString(R.string.settings),
                        color = MaterialTheme.colorScheme.getContentColor(),
                        fontWeight = FontWeight.Bold
                    )
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .clip(shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
            ) {
                // The preference is written before the state is set, so the tick moves only after
                // the new code is saved; tapping the row that is already selected writes the same
                // value again and changes nothing visible.
                FormatSelector(context, shareFileType.value) { format ->
                    preferences.setShareFileType(format)
                    // Setting the state recomposes FormatSelector with the new code; for example,
                    // tapping the JPEG row stores 1 and shows the tick on that row.
                    shareFileType.value = format
                }

                // This follows the same order as the format choice: the tapped row's percentage
                // (100, 80, 60 or 40) is saved first and then copied into state.
                QualitySelector(context, pictureQuality.value) { quality ->
                    preferences.setPictureQuality(quality)
                    pictureQuality.value = quality
                }
            }
        }
    )
}

/**
 * Draws a heading and two tappable rows that report 0 for the PDF row or 1 for the JPEG row
 * through onFormatSelected. It never changes selectedFormat itself, so the caller must pass the
 * new value back for the tick to move. Any value other than 0 or 1 shows no tick on either row.
 */
@Composable
fun FormatSelector(
    context: Context,
    selectedFormat: Int, // 0 for PDF, 1 for JPEG
    onFormatSelected: (Int) -> Unit
) {
    // The section heading uses a fixed color resource, while the row labels use the theme's
    // content color.
    Text(
        context.getString(R.string.file_format_title),
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
        color = colorResource(id = R.color.textcolor_550000)
    )

    // The whole 50 dp row is the tap target, not just the label, so tapping anywhere on it reports
    // 0.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onFormatSelected(0) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the tick, which pushes the tick to
        // the end of the row; when no tick is drawn, the label fills the row.
        Text(
            text = context.getString(R.string.pdf),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        // The tick is composed only for the matching code, so exactly one row shows it when
        // selectedFormat is 0 or 1.
        if (selectedFormat == 0) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "PDF selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }

    // The second row reports code 1 and is laid out the same way as the first.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onFormatSelected(1) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.jpeg),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        if (selectedFormat == 1) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "PDF selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }
}

/**
 * Works like FormatSelector but with four rows whose codes are quality percentages: original 100,
 * high 80, medium 60 and low 40. The tick is chosen by exact equality, so a value outside this
 * set, such as 90, leaves every row unticked.
 */
@Composable
fun QualitySelector(
    context: Context,
    selectedQuality: Int, // 100, 80, 60, 40
    onQualitySelected: (Int) -> Unit
) {
    Text(
        context.getString(R.string.picture_quality_title),
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
        color = colorResource(id = R.color.textcolor_550000)
    )

    // Each row passes its own fixed percentage to the callback; the selector neither checks nor
    // stores it.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onQualitySelected(100) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.original),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        // The tick appears only when the passed quality equals this row's code of 100.
        if (selectedQuality == 100) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "Original selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }

    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onQualitySelected(80) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.high),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        if (selectedQuality == 80) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "Original selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }

    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onQualitySelected(60) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.medium),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        if (selectedQuality == 60) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "Original selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }

    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onQualitySelected(40) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.low),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.getContentColor()
        )

        // This is the last row, and 40 is the lowest code offered here.
        if (selectedQuality == 40) {
            Image(
                painter = painterResource(R.drawable.selection_tick_image),
                contentDescription = "Original selected",
                modifier = Modifier.size(50.dp)
            )
        }
    }
}
