/*
 * Shows an editable name template for a workflow action as a label above a borderless text field
 * with a drawn underline. The text and the field's last TextFieldValue live in remembered state.
 * The text is filled once on first composition from the folder name or the saved template, and
 * that start value and every later edit are reported through onNameTemplateChanged.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getOverlayColor
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel

/**
 * The caller only receives strings and cannot push a new value in, so a later change to folderName
 * does not reach the field once the start value is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameTemplateWFActionView(
    folderName: String?,
    onNameTemplateChanged: (String) -> Unit
) {

    val context = LocalContext.current
    // This lazy delegate is not remembered, so it is re-created on each recomposition, and
    // LocalPrefs is built only when the effect's fallback branch reads it.
    val prefs: LocalPrefs by lazy { LocalPrefs(context) }
    // Single source of the text, set by the effect and by each edit; fieldValue is reused only
    // while its text equals this. Example: after the effect sets "Scan", fieldValue is null, so
    // the field gets "Scan" with the cursor at 4; after typing "Scans", fieldValue.text matches
    // and its selection is kept.
    var nameTemplate: String? by remember { mutableStateOf(null) }
    // Last value reported by the field, so cursor, selection and composition survive recomposition.
    var fieldValue: TextFieldValue? by remember { mutableStateOf(null) }
    // The key is a constant string, so this runs once when the composable enters the composition
    // and is not restarted by recomposition or a new folderName.
    LaunchedEffect("InitializeNameTemplateValue") {
        // Without a usable folder name, fall back to the saved name template
        nameTemplate =
            if (folderName == null || folderName == "/..") TemplateModel(context).resolvePlaceholders(prefs.getNameTemplate()!!) else folderName
        // The start value is reported before any typing, so the caller holds a name right away.
        onNameTemplateChanged.invoke(nameTemplate.toString())
    }
    // Until the user edits the field, its value is built with the selection at the text length, so
    // the cursor starts at the end.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp), content = {
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = nameTemplate ?: stringResource(R.string.str_filename_template),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.getOverlayColor()
        )
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .then(
                    with(TextFieldDefaults) {
                        // The decoration box draws only the inner field, so this modifier supplies
                        // the underline; its interaction source is a fresh one, not shared with
                        // the field, and never reports focus.
                        Modifier.indicatorLine(
                            enabled = true,
                            isError = false,
                            interactionSource = MutableInteractionSource(),
                            colors = TextFieldDefaults.colors()
                        )
                    }
                )
                .padding(bottom = 5.dp),
            value = fieldValue?.takeIf { it.text == nameTemplate } ?: TextFieldValue(
                text = nameTemplate ?: stringResource(R.string.str_filename_template),
                selection = TextRange((nameTemplate
                    ?: stringResource(R.string.str_filename_template)).length)
            ),
            onValueChange = {
                fieldValue = it
                nameTemplate = it.text
                onNameTemplateChanged.invoke(it.text)
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.getContentColor(),
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            ),
            decorationBox = { innerTextField -> innerTextField() }
        )
    })
}
