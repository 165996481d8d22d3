/*
 * Renders an email workflow action: a caption, the recipient chips, an address field that appears
 * only in edit mode, and a PDF/JPEG format dropdown. A typed address reaches addEmailToList in one
 * of three ways: the keyboard Done action, a recomposition with isEditable false while text is
 * pending, or the action handed to onDeleteAll. Each of these checks the text against
 * Patterns.EMAIL_ADDRESS. Formats are stored as MIME strings and converted to and from dropdown
 * indices.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.elements.ChipVerticalGrid
import com.zoho.android.documentscanner.compose.elements.CustomTextField
import com.zoho.android.documentscanner.compose.elements.DropDownText
import com.zoho.android.documentscanner.compose.elements.IndicatorLine
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.compose.ui.theme.getOverlayColor
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.compose.views.settings.EmailChipsContent

/**
 * Email workflow action: recipient chips, an address field in edit mode and the export format picker.
 */

@Composable
fun emailWfActionView(
    emailList: List<String>,
    isEditable: Boolean,
    selectedFormat: String,
    addEmailToList: (String) -> Unit,
    removeEmailAtList: (Int) -> Unit,
    onFormatChanged: (String) -> Unit,
    onDeleteAll: ((() -> Unit) -> Unit)? = null
) {
    // Holds the visible text of the address field across recompositions.
    val defaultTextFieldValue = remember { mutableStateOf("") }
    // Keeps its own copy of the typed text so the pending address is still available after
    // isEditable becomes false and the field is no longer shown.
    val emailTypedByCam = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
    ) {
        val emailHeader = stringResource(id = R.string.mailToCaption)
        Text(
            emailHeader,
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.getOverlayColor(),
            fontSize = 14.sp
        )

        /**
            Load the email addresses when Edit mode or Display mode.
         */
        ChipVerticalGrid(spaceHorizontal = 10f) {
            EmailChipsContent(emailList, removeEmailAtList, isEditable)
        }

        /**
            If it is in the Edit mode, display the TextField where
            to enter email addresses.
        */
        if (isEditable) {
            val emailTextFieldValue = TextFieldValue(
                defaultTextFieldValue.value,
                selection = TextRange(defaultTextFieldValue.value.length)
            )

            val indicatorLine = IndicatorLine
            indicatorLine.enableLine(MaterialTheme.colorScheme.getDividerColor())

            CustomTextField(
                Modifier.fillMaxWidth().padding(top = 10.dp),
                emailTextFieldValue,
                TextStyle(fontSize = 16.sp, textAlign = TextAlign.Start),
                indicatorLine,
                { newValue: TextFieldValue ->
                    emailTypedByCam.value = newValue.text
                    defaultTextFieldValue.value = newValue.text
                },
                {},
                {},
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                KeyboardActions(onDone = {
                    val typedEmail = defaultTextFieldValue.value
                    if (typedEmail.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(typedEmail).matches()) {
                        // Only a non-empty address that matches the platform email pattern is
                        // added. An invalid entry such as "abc" stays in the field unchanged.
                        addEmailToList(typedEmail)
                        // Both states are cleared after adding so the leaving-edit-mode path and
                        // the onDeleteAll path cannot add the same address a second time.
                        defaultTextFieldValue.value = ""
                        emailTypedByCam.value = ""
                    }
                })
            )
        } else {
            // Leaving edit mode commits a pending valid address.
            if (emailTypedByCam.value.isNotEmpty()) {
                // This check runs during composition, so the address is added on the first
                // recomposition with isEditable false. Clearing the state afterwards stops later
                // recompositions from adding it again, while an invalid pending value is kept.
                if (Patterns.EMAIL_ADDRESS.matcher(emailTypedByCam.value).matches()) {
                    addEmailToList(emailTypedByCam.value)
                    Log.e("EmailWFActionView", "Email added to list")
                    emailTypedByCam.value = ""
                }
            }
        }

        /**
         *  Used to select the format
         */
        val exportFormatHeader = stringResource(id = R.string.exportingFormatCaption)
        Text(
            exportFormatHeader,
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            color = MaterialTheme.colorScheme.getOverlayColor(),
            fontSize = 14.sp
        )

        // mapOf keeps insertion order, so index 0 is PDF and index 1 is JPEG, which matches the
        // mapping used in onItemSelected.
        val formatList: Map<String, String> = mapOf(
            "application/pdf" to stringResource(id = R.string.pdfCaption),
            "image/jpg" to stringResource(id = R.string.jpegCaption)
        )
        // For example, "image/jpg" gives index 1. An unknown format such as "image/png" gives -1
        // and takes the else branch.
        val selectedIndex = formatList.keys.indexOf(selectedFormat)
        if (selectedIndex != -1) {
            DropDownText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                isEditable = isEditable,
                selectedItemIndex = selectedIndex,
                onItemSelected = { it -> onFormatChanged(if (it == 0) "application/pdf" else "image/jpg") }
            )
        } else {
            // An unrecognised format is displayed as PDF (index 0), but onFormatChanged is not
            // called until the user picks an item, so the stored value keeps the unknown format.
            val defaultIndex = formatList.keys.indexOf("application/pdf")
            DropDownText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                isEditable = isEditable,
                selectedItemIndex = defaultIndex,
                onItemSelected = { it -> onFormatChanged(if (it == 0) "application/pdf" else "image/jpg") }
            )
        }
    }

    // Hands the caller an action that commits the address still being typed.
    onDeleteAll?.let {
        // The action checks the pending text the same way the Done key does. It then clears both
        // states even when the text was invalid, so invalid input is discarded.
        it {
            val typedEmail = emailTypedByCam.value
            if (typedEmail.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(typedEmail).matches()) {
                addEmailToList(typedEmail)
            }
            defaultTextFieldValue.value = ""
            emailTypedByCam.value = ""
        }
    }
}
