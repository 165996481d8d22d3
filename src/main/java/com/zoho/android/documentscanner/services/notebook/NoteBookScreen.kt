/*
 * Shows a Compose picker of the user's notebooks, loaded through NotebookClientService when the
 * screen enters composition. Two remembered values drive it. notebooks starts as null while
 * loading and becomes a list, possibly empty, on load or failure. selectedId marks the tapped row,
 * which is also reported through onNotebookSelected.
 */
package com.zoho.android.documentscanner.services.notebook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R

/** The notebook picked on [NoteBookScreen]: its id and name. */
data class SelectedNotebook(val id: String, val name: String)

/**
 * Lists the signed-in user's notebooks to pick one as the destination. Each pick is reported
 * through onNotebookSelected; onDone runs when the user confirms, which needs a pick first.
 */
@Composable
fun NoteBookScreen(onNotebookSelected: (SelectedNotebook) -> Unit, onDone: () -> Unit) {
    val context = LocalContext.current
    var notebooks by remember { mutableStateOf<List<NoteBookItem>?>(null) }
    var selectedId by remember { mutableStateOf<String?>(null) }
    /**
     * Keyed on Unit, so the fetch runs once per entry into composition rather than on each
     * recomposition. The callback writes the state, which recomposes the screen.
     */
    LaunchedEffect(Unit) {
        NotebookClientService(context, object : NotebookClientService.NoteBookServiceCallback {
            override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {
                // A null item list is stored as empty, so it shows the same no-notebooks text as a
                // failed load.
                notebooks = items.orEmpty()
            }

            override fun onOperationFailed() {
                notebooks = emptyList()
            }

            override fun onNotebookCreated(item: NoteBookItem) {}
            override fun onLogoutDone() {}
            override fun logFailed() {}
            override fun loginSuccess() {}
        }).getNotebookItems("", false)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.select_notebook), Modifier.padding(bottom = 12.dp))
        val list = notebooks
        // Only a loaded empty list shows the message. While loading (null), an empty LazyColumn
        // takes the weighted space, so the button keeps its place at the bottom.
        if (list != null && list.isEmpty()) {
            Text(stringResource(R.string.no_notebooks), Modifier.weight(1f))
        } else {
            LazyColumn(Modifier.weight(1f)) {
                items(list.orEmpty()) { notebook ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            selectedId = notebook.bookId
                            onNotebookSelected(SelectedNotebook(notebook.bookId, notebook.noteBookName))
                        }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null because the whole row handles the tap; the radio button
                        // only mirrors selectedId.
                        RadioButton(selected = notebook.bookId == selectedId, onClick = null)
                        Text(notebook.noteBookName, Modifier.padding(start = 12.dp))
                    }
                }
            }
        }
        // Disabled until a row tap sets selectedId, so onDone cannot run before a notebook has
        // been reported.
        Button(onClick = onDone, enabled = selectedId != null, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ok))
        }
    }
}
