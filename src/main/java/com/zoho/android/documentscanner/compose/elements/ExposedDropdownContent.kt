/*
 * Draws the anchor and the menu of a Material 3 exposed dropdown inside an ExposedDropdownMenuBox
 * scope. The caller owns both the expanded flag and the selected text. Tapping the anchor flips
 * the expanded flag. Picking an item writes it into selectedText, closes the menu and then reports
 * it through onItemSelected.
 */
package com.zoho.android.documentscanner.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.compose.ui.theme.getCardColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownContent(
  enabled: Boolean,
  expanded: MutableState<Boolean>,
  textColor: Color,
  selectedText: MutableState<String>,
  items: List<String>,
  onItemSelected: (String) -> Unit,
) {
  // menuAnchor ties the menu's position to this box. When enabled is false only the tap is
  // switched off, so the menu still shows if expanded is set to true elsewhere.
  Box(modifier = Modifier.fillMaxWidth().menuAnchor().clickable(enabled = enabled) { expanded.value = !expanded.value }) {
    Text(text = selectedText.value, modifier = Modifier.fillMaxWidth().padding(top = 5.dp), color = textColor, fontSize = 16.sp)
    if (enabled) {
      Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = "DropDown", modifier = Modifier.align(Alignment.CenterEnd))
    }
  }
  // A dismiss, such as a tap outside the menu, only closes it and leaves selectedText unchanged.
  ExposedDropdownMenu(
    expanded = expanded.value,
    onDismissRequest = { expanded.value = false },
    modifier = Modifier.background(MaterialTheme.colorScheme.getCardColor(), RectangleShape)
  ) {
    // With an empty items list the menu opens with no entries.
    items.forEach { item ->
      DropdownMenuItem(
        text = { Text(text = item, color = textColor) },
        onClick = {
          selectedText.value = item
          expanded.value = false
          onItemSelected(item)
        }
      )
    }
  }
}
