package com.zoho.sign.sdk.creator

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
import com.zoho.sign.sdk.extension.simulateClick

/**
 * Mode 0 dismisses the snackbar. Mode 1 opens the item's dropdown. Any other mode
 * runs `target` as a no-argument function.
 */
class CreatorClickListener(val target: Any, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (target as Snackbar).dismiss()
            }

            1 -> {
                val binding = target as CreatorAdditionalDetailsItemBinding
                binding.dropDownEditTxt.simulateClick()
            }

            else -> {
                (target as (() -> Unit)).invoke()
            }
        }
    }
}
