/*
 * Keeps the menu's open state in remembered state local to each call site, so it survives
 * recomposition but not removal from the composition.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * A three-dot button that opens a menu of [items]; choosing one closes the menu and hands its
 * index to [onItemClick].
 */
@Composable
fun OverFlowMenu(items: ArrayList<String>, onItemClick: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
        // Tapping outside only closes the menu; onItemClick is not called.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The index is the item's position in items at composition, so the caller maps it back
            // to its own list.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(text = { Text(item) }, onClick = {
                    expanded.value = false
                    onItemClick(index)
                })
            }
        }
    }
}
