/*
 * Builds and fills one row of a field list: each row shows a field's display name and an icon
 * picked from its type name, and the name is struck through when the field already has a value.
 * The public constructor inflates the row layout through bindingFor, which checks that both child
 * views exist before wrapping them in the generated binding, so bind can assume they are present.
 * bind must run on every reuse of the holder because it resets both the text decoration and the
 * icon.
 */
package com.zoho.sign.sdk.editor.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutZsSdkFieldsListItemBinding
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainField

/**
 * The private constructor keeps binding creation inside bindingFor, so callers only pass the
 * parent.
 */
class ZSSDKFieldsListViewHolder private constructor(private val binding: LayoutZsSdkFieldsListItemBinding):
    RecyclerView.ViewHolder(binding.root) {
    private val editorUtil = ZSSDKEditorUtil

    constructor(parent: ViewGroup): this(bindingFor(parent)){

    }

    fun bind(recipientFieldInfo: DomainField) = with(binding){
        if(ZSSDKEditorUtil.hasFieldValue(recipientFieldInfo)){
            // The display name is fieldName, else fieldLabel, else fieldTypeName, else an empty
            // string, since each getStringOrDefault call receives the next choice as its default.
            binding.fieldName.text =
                recipientFieldInfo.fieldName.getStringOrDefault(
                    recipientFieldInfo.fieldLabel.getStringOrDefault(
                        recipientFieldInfo.fieldTypeName.getStringOrDefault("")
                    )
                )
            binding.fieldName.apply {
                // Sets the strike-through bit and keeps the view's other paint flags.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        else{
            binding.fieldName.text =
                recipientFieldInfo.fieldName.getStringOrDefault(
                    recipientFieldInfo.fieldLabel.getStringOrDefault(
                        recipientFieldInfo.fieldTypeName.getStringOrDefault("")
                    )
                )
            binding.fieldName.apply {
                // Clears only the strike-through bit, so a reused row that showed a filled field
                // does not keep the line through its name.
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
        // The icon follows the exact, case-sensitive type name. Date and CustomDate share one
        // icon, and any other or missing type shows the signature icon.
        this.fieldImage.setImageResource(
            when(recipientFieldInfo.fieldTypeName.getStringOrDefault("")){
                "Dropdown" -> R.drawable.sign_sdk_ic_dropdown_widget
                "Date" -> R.drawable.sign_sdk_ic_date
                "Checkout" -> R.drawable.sign_sdk_ic_payment
                "Formula" -> R.drawable.zs_sdk_ic_formula
                "Checkboxgroup" -> R.drawable.zs_sdk_ic_checkbox_group
                "Radiogroup" -> R.drawable.sign_sdk_ic_radio_button
                "Image" -> R.drawable.sign_sdk_ic_image
                "Company" -> R.drawable.sign_sdk_ic_company
                "Jobtitle" -> R.drawable.sign_sdk_ic_job
                "Email" -> R.drawable.sign_sdk_ic_email
                "Stamp" -> R.drawable.sign_sdk_ic_stamp
                "Signature" -> R.drawable.sign_sdk_ic_signature
                "Initial" -> R.drawable.sign_sdk_ic_initial
                "Textfield" -> R.drawable.sign_sdk_ic_text
                "Name" ->  R.drawable.sign_sdk_ic_full_name
                "Checkbox" -> R.drawable.sign_sdk_ic_check_box
                "Attachment" -> R.drawable.sign_sdk_ic_attachment
                "CustomDate" -> R.drawable.sign_sdk_ic_date
                else -> { R.drawable.sign_sdk_ic_signature}
            }
        )
    }

    companion object{
        private fun bindingFor(parent: ViewGroup): LayoutZsSdkFieldsListItemBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_zs_sdk_fields_list_item, parent, false)
            // Holds the id of the view being looked up, reported if it is missing
            var missingId = R.id.fieldImage
            val fieldImage = view.findViewById<ShapeableImageView>(missingId)
            if (fieldImage != null) {
                missingId = R.id.fieldName
                val fieldName = view.findViewById<MaterialTextView>(missingId)
                if (fieldName != null) {
                    // The inflated root is cast to ConstraintLayout, so the cast fails if the
                    // layout's root is another view type.
                    return LayoutZsSdkFieldsListItemBinding(
                        view as ConstraintLayout,
                        fieldImage,
                        fieldName
                    )
                }
            }
            // Reached when either lookup returns null. missingId then names the view that failed,
            // for example fieldName when fieldImage was found.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
