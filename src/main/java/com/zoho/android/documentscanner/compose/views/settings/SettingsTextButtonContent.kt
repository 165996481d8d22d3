/*
 * Shows a padded, clickable text label whose wording is picked by the integer kind. A click calls
 * onClick and passes it an empty lambda.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R

class SettingsTextButtonContent(
    private val kind: Int,
    private val context: Context,
    private val onClick: (()-> Unit) -> Unit
) {

    /**
     * Without a kind, the label defaults to kind 1, the delete string.
     */
    constructor(context: Context, onClick: (() -> Unit) -> Unit) : this(1, context, onClick)

    @Composable
    operator fun invoke() {

        // Kinds 0, 1 and 2 map to save, delete and edit. Any other value, such as -1 or 7, falls
        // back to save.
        val buttonText: String = when (kind){
            0 -> context.getString(R.string.save)
            1 -> context.getString(R.string.delete)
            2 -> context.getString(R.string.edit)
            else -> context.getString(R.string.save)
        }

        Text(
            text = buttonText,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .clickable { onClick {} }
        )
    }
}
