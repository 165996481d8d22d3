/*
 * Draws a settings screen with a centered hint above two fixed-height rows, one for cloud and one
 * for local storage. The checkmark sits on exactly one row, chosen by selectedState: the cloud row
 * when it is false, the local row when it is true. Tapping the local row does not change
 * selectedState itself. It only raises the onClick flag when selected is true, so the caller
 * observes that flag and decides what to do.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor

/**
 * The caller owns both MutableState values and reads or resets them; selected is a plain value
 * fixed for this instance, so a new instance is needed to change it.
 */
class SettingsOptionsContent(
    private val context: Context,
    private val selected:Boolean ,
    private val selectedState:  MutableState<Boolean>,
    private val onClick: MutableState<Boolean>
) {
    /**
     * Being an invoke operator, an instance is called like a composable function, taking the
     * padding a surrounding scaffold supplies.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied after background, so the background colour also fills the inset area.
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(paddingValues)
        ) {
            Text(
                text = context.getString(R.string.zs_settings_rearrange_cloud_provider),
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                color = colorResource(R.color.colorTextFaded),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )

            Box(
                modifier =
                    Modifier.clickable {}
                        .height(56.dp)
                        .fillMaxWidth()
                        .padding(start = dimensionResource(2131166425))
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = context.getString(R.string.zs_cloud),
                    color = MaterialTheme.colorScheme.getContentColor(),
                    fontSize = 16.sp,
                )
                // Cloud is the default here: the mark appears whenever selectedState is false,
                // which is the opposite test of the local row below.
                if (!selectedState.value){
                    Image(
                        painter = painterResource(R.drawable.zs_select_icon),
                        contentDescription = "selected",
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )
                }
            }
            Box(
                modifier =
                    Modifier.clickable(
                            onClick =
                                remember(selected, context) {
                                    {
                                        // When selected is false the tap does nothing. The code
                                        // only ever sets onClick to true, so a second tap is seen
                                        // only if the caller resets it to false first.
                                        if (selected) {
                                            onClick.value = true
                                        }
                                    }
                                }
                        )
                        .height(56.dp)
                        .fillMaxWidth()
                        .padding(start = dimensionResource(2131166425))
            ) {
                Text(
                    text = context.getString(R.string.zs_local),
                    modifier =  Modifier.align(Alignment.CenterStart),
                    color = if(selected) MaterialTheme.colorScheme.getContentColor() else colorResource(R.color.colorTextFaded),
                    fontSize = 16.sp,
                )
                // Mark shown only when selectedState is true, so one of the two rows always
                // carries it.
                if (selectedState.value){
                    Image(
                        painter = painterResource(R.drawable.zs_select_icon),
                        contentDescription = "selected",
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )
                }
            }
        }
    }
}
