/*
 * Shows a centered, full-screen message saying no notebooks are available, in 16sp medium-weight
 * text.
 */
package app.notebook.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun NoNotebooksContent() {
    // fillMaxSize lets Alignment.Center place the text in the middle of the whole available area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("No Notebooks Available", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
