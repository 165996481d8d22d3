/*
 * Shows an editable workflow title made of a resource label above a CustomTextField. The field
 * displays workFlowName and reports each edit upward through onValueChange, so the caller owns the
 * name.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.CustomTextField
import com.zoho.android.documentscanner.compose.elements.IndicatorLine
import com.zoho.android.documentscanner.compose.ui.theme.getOverlayColor

@Composable
fun WorkFlowTitleItem(
    workFlowName: String,
    onValueChange: (String) -> Unit
) {
    // The context is read from composition and is used to resolve the label string resource.
    val context = LocalContext.current
    Column (modifier = Modifier
    ){
        Text(text = context.getString(R.string.Z1_Title),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.getOverlayColor(), fontSize = 16.sp
        )
        // The field stretches to the full width, and its vertical padding spaces it from the label
        // above.
        CustomTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            value = workFlowName,
            textStyle = TextStyle(fontSize = 18.sp),
            onValueChange = { onValueChange(it) },
            label = IndicatorLine.apply { enableLine(colorResource(id = R.color.z1_text_field_color)) },
            action = {},
        )


    }
}
