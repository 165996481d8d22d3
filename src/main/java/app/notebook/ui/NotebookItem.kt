/*
 * Draws one notebook grid cell: a shadowed white card with the notebook's cover and a dimmed lock
 * overlay when it is locked, and the title centred below. The cover bytes come from a
 * caller-supplied cache keyed by notebook id. They are held in remembered state and read again
 * from the cache when the id changes.
 */
package app.notebook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.notebook.znuikit.generated.resources.Res
import com.zoho.notebook.znuikit.generated.resources.baseline_lock_24
import com.zoho.notebook_api_kit.ZNApiKit
import com.zoho.notebook_api_kit.response.ZNNotebook
import config.AppGlobals
import imaging.AppImage

@Composable
internal fun showNotebookItem(
    modifier: Modifier,
    notebook: ZNNotebook,
    imageCache: Map<String, ByteArray?>
) {
    // Only logs the missing property; the item is still drawn.
    if (AppGlobals.property == null) {
        println("Property is not initialized")
    }
    val apiKit = ZNApiKit
    val scope = rememberCoroutineScope()
    // Seeds the cover from the cache on first composition; remember then keeps this value across
    // recompositions.
    val coverImage = remember { mutableStateOf(imageCache[notebook.id]) }

    // Reads the cache again whenever the id changes; an id with no entry gives null, which hides
    // the cover.
    LaunchedEffect(notebook.id) {
        coverImage.value = imageCache[notebook.id]
    }

    // Start corners are 4.dp and end corners 8.dp; the same shape outlines the shadow, the white
    // fill and the lock overlay.
    val shape = RoundedCornerShape(
        topStart = 4.dp,
        topEnd = 8.dp,
        bottomEnd = 8.dp,
        bottomStart = 4.dp
    )

    Box(contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Padding comes before shadow and background, so both are drawn inside the 18.dp inset
            // on the start, top and end sides.
            Box(
                modifier = modifier
                    .padding(start = 18.dp, top = 18.dp, end = 18.dp)
                    .shadow(elevation = 16.dp, shape = shape, spotColor = Color.Black)
                    .background(Color.White, shape),
                contentAlignment = Alignment.Center
            ) {
                // The cached cover is only shown when the notebook has a cover set
                if (!notebook.coverImageUrl.isNullOrEmpty()) {
                    // Null bytes draw nothing, leaving the white fill visible.
                    coverImage.value?.let { image ->
                        AppImage.Show(Modifier.fillMaxSize(), image, ContentScale.Crop)
                    }
                }

                // Comparing with true treats a null lock flag as unlocked. The overlay is drawn
                // after the cover, so it dims the cover.
                if (notebook.isLocked == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f), shape),
                        contentAlignment = Alignment.Center
                    ) {
                        val lockIcon = Res.drawable.baseline_lock_24
                        AppImage.Show(Modifier.size(40.dp), lockIcon, ContentScale.Crop)
                    }
                }
            }

            // A null title is shown as "Untitled".
            val notebookTitle = remember { mutableStateOf(TextFieldValue(notebook.title ?: "Untitled")) }
            val isEditing = remember { mutableStateOf(false) }

            // With readOnly set, typing cannot change the text; onFocusChanged copies the field's
            // focus into isEditing.
            BasicTextField(
                value = notebookTitle.value,
                onValueChange = { notebookTitle.value = it },
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .onFocusChanged { focusState -> isEditing.value = focusState.isFocused },
                readOnly = true,
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                ),
                singleLine = true
            )
        }
    }
}
