package app.notebook.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

/**
 * Observes the grid and advances the page to load once its end is reached.
 */
private suspend fun collectPages(
    gridState: LazyGridState,
    page: MutableIntState
) {
    // snapshotFlow emits only on change, so each arrival at the end, including an empty grid,
    // advances the page once.
    snapshotFlow { gridState.canScrollForward }
        .collect { canScrollForward ->
            if (!canScrollForward) {
                page.intValue += 1
            }
        }
}
