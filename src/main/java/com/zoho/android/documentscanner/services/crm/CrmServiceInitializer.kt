/*
 * Builds a new object on each invoke, chosen by selector. Because the class is typed as a () ->
 * Any function, callers must cast the result to the type they expect.
 */
package com.zoho.android.documentscanner.services.crm

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.DividerItemDecoration

import com.zoho.android.documentscanner.R

// Builds either the CRM client service (selector 0) or the tinted list divider.
class CrmServiceInitializer(
    private val activity: CRMCloudServiceActivity,
    private val selector: Int
) : () -> Any{
    override fun invoke(): Any {
        return when (selector) {
            0 -> ZohoCrmClientService(activity, activity)
            else -> {
                // The 1 is DividerItemDecoration.VERTICAL, so the divider separates the rows of a
                // vertical list.
                val divider = DividerItemDecoration(activity, 1)
                val shapeDrawable = activity.getDrawable(
                    R.drawable.field_submit_background
                ) as GradientDrawable
                // SRC_ATOP paints the label colour only where the shape itself is drawn.
                shapeDrawable.setColorFilter(
                    activity.getColor(
                        R.color.label_color
                    ), PorterDuff.Mode.SRC_ATOP
                )
                divider.setDrawable(shapeDrawable)
                return divider
            }
        }
    }

}
