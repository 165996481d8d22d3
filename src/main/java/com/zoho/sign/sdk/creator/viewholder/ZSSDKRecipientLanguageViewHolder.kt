/*
 * Binds one row of the recipient language list, showing the language name and a selection mark
 * when the row's code matches the chosen one. A tap hands the row's RecipientLanguageWithEmoji to
 * the supplied callback.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.databinding.LayoutZsSdkLanguageListItemBinding

class ZSSDKRecipientLanguageViewHolder(private val binding: LayoutZsSdkLanguageListItemBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

    /**
     * attachToParent is false because RecyclerView adds the inflated row to the parent itself.
     */
    constructor(group: ViewGroup): this(LayoutZsSdkLanguageListItemBinding.inflate(LayoutInflater.from(group.context), group, false))

    fun bindLanguage(
        recipientLanguageWithEmoji: RecipientLanguageWithEmoji,
        clickListener :  (RecipientLanguageWithEmoji) -> Unit, selectedLanguageCode: String
    ) {
        binding.apply {
            languageName.text = recipientLanguageWithEmoji.languageName
            // Compares codes with plain string equality: with selectedLanguageCode "en", a row
            // whose code is "en" shows the mark, while a row with "fr" hides it.
            selectionImage.visibility = if(selectedLanguageCode == recipientLanguageWithEmoji.languageCode) View.VISIBLE else View.GONE
            languageContainer.setOnClickListener {
                clickListener(recipientLanguageWithEmoji)
            }
        }
    }
}
