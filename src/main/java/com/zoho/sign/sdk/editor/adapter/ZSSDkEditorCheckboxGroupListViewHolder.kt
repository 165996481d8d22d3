/*
 * Binds one editable checkbox-group option row. It sets the option name and its default checked
 * state, and wires delete and add clicks through AdapterItemClickListener. Each text edit is
 * reported back to the adapter's listener with the row's current position.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutSignSdkCheckboxGroupListItemBinding
import com.zoho.sign.sdk.extension.joinWithSpace
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ZSSDkEditorCheckboxGroupListViewHolder(val viewBinding: LayoutSignSdkCheckboxGroupListItemBinding): RecyclerView.ViewHolder(viewBinding.root) {

  private var textWatcher: TextWatcher? = null

  init {
    // Option names are capped at 100 characters. This is set once per holder, because the filter
    // stays in place across rebinding.
    viewBinding.signSdkCheckboxGroupEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
  }

  fun bind(subField: DomainSubField, listener: CheckboxGroupListAdapterListener?) {
    val context = viewBinding.root.context
    // The previous watcher is removed before setText, so filling in this row's name does not fire
    // a text-change report, and watchers do not pile up on a recycled holder.
    textWatcher?.let { viewBinding.signSdkCheckboxGroupEditText.removeTextChangedListener(it) }
    viewBinding.signSdkCheckboxGroupEditText.setText(subField.subFieldName)
    viewBinding.signSdkCheckboxGroupListItemSelection.isChecked = subField.defaultValue


    val watcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
        // The text is trimmed before it is reported, so "  Yes " arrives as "Yes", together with
        // the position at edit time.
        listener?.onTextChanged(adapterPosition, s.toString().trim())
      }
    }
    textWatcher = watcher
    viewBinding.signSdkCheckboxGroupEditText.addTextChangedListener(watcher)

    // The description is built after setText, so it names this row's option and not the previous
    // one shown in this holder.
    viewBinding.signSdkCheckboxGroupDelete.contentDescription = context.getString(R.string.zsign_sdk_delete_file).joinWithSpace(viewBinding.signSdkCheckboxGroupEditText.text.toString())

    // Code 0 gets the holder, so the position is resolved at click time. Code 1 gets the
    // sub-field, so its id is fixed at bind time.
    viewBinding.signSdkCheckboxGroupDelete.setOnClickListener(AdapterItemClickListener(0,listener,this))
    viewBinding.signSdkCheckboxGroupListItemSelection.setOnClickListener(AdapterItemClickListener(1,listener,subField))
  }
}
