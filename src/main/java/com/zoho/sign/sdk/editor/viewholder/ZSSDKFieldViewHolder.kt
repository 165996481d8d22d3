package com.zoho.sign.sdk.editor.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.LayoutFieldItemBinding
import com.zoho.sign.sdk.editor.model.DomainFieldModel

/**
 * View holder for a field row in the editor's field list, showing the field's name and icon.
 *
 * @property binding the row's bindings, whose root view is passed to the base [RecyclerView.ViewHolder].
 */
class ZSSDKFieldViewHolder(private val binding: LayoutFieldItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * 0 is the only view type this holder declares.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }


    /**
     * Binds one field row: name text and, when the field model carries a drawable resource, its
     * icon; then wires the click to [FieldItemClickListener.onFieldItemClick].
     */
    fun bind(
        field: DomainFieldModel, listener: FieldItemClickListener?
    ) {

        with(binding) {
            fieldName.text = field.fieldName

            if (field.fieldDrawableResource != null) {
                // Copied to a local so the null check smart-casts it to a non-null resource id for
                // getDrawable.
                val fieldDrawableResource = field.fieldDrawableResource
                if (fieldDrawableResource != null) {
                    fieldImage.setImageDrawable(
                        fieldImage.context.getDrawable(
                            fieldDrawableResource
                        )
                    )
                }
            }

            // The click reports the model captured at this bind; a null listener makes taps do
            // nothing.
            fieldContainer.setOnClickListener {
                listener?.onFieldItemClick(field)
            }
        }
    }
}
