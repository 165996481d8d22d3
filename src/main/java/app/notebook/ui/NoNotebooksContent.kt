package app.notebook.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun NoNotebooksContent() {
    // Static message with no parameters or state.
    Box(modifier = u0.i0_2.c, contentAlignment = d1.b_2.e) {
        Text("No Notebooks Available", fontSize = 16.sp, fontWeight = R1.k_2.e)
    }
}
