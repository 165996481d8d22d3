/*
 * Lets the user pick a reading language from the locales passed in the "ttsLanguage" extra, and
 * returns the choice to the caller. onCreate wraps each Locale in a TtsLanguage, marking it
 * selected when its display name equals the stored reader-language preference. It then hands the
 * list to LanguageListAdapter and scrolls to the selected row. A row click goes from the adapter
 * to OnLanguageSelectedListener, which saves the display name and sets a RESULT_OK intent carrying
 * the Locale as "selectedLanguage". Because the preference holds a display name rather than a
 * locale tag, matching depends on the text Locale.displayName produces.
 */
package com.zoho.android.documentscanner.activities.textspeech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityTextToSpeechLanguageBinding
import com.zoho.android.documentscanner.databinding.ItemTtsLanguageListBinding
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ThemeUtils
import java.util.Locale

class TextToSpeechLanguage : BaseActivity() {
    private lateinit var mBinding: ActivityTextToSpeechLanguageBinding
    /**
     * One UI item per locale, in the order the extra lists them.
     */
    private val ttsLanguageUiList: ArrayList<TtsLanguage> by lazy { ArrayList() }
    private var languageList: ArrayList<*>? = null
    private lateinit var adapter: LanguageListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityTextToSpeechLanguageBinding.inflate(layoutInflater).apply {
            setContentView(root)
            CustomToolbar(
                this@TextToSpeechLanguage, ttsToolbar, resources.getString(
                    2131953111
                )
            )
            // A missing extra makes this cast throw. Any element that is not a Locale throws
            // ClassCastException in the loop below.
            languageList = intent.getSerializableExtra("ttsLanguage") as ArrayList<*>
            languageList?.forEach { item ->
                val language = item as Locale
                // Two locales with the same display name would both be marked selected;
                // getSelectedPosition then picks the first of them.
                ttsLanguageUiList.add(
                    TtsLanguage(
                        locale = language,
                        isSelected = appPreferences.getReaderLanguagePreferences() == language.displayName
                    )
                )
            }
            val listener = object : OnLanguageSelectedListener {
                override fun onLanguageSelected(language: Locale) {
                    toast(language.displayName)
                    appPreferences.setReaderLanguagePreferences(language.displayName)
                    // The result is set before onBackPressed(), so it is already attached when
                    // back handling closes the activity.
                    Intent().apply {
                        putExtra("selectedLanguage", language)
                        setResult(RESULT_OK, this)
                        onBackPressed()
                    }
                }
            }

            ttsLangList.layoutManager = LinearLayoutManager(this@TextToSpeechLanguage)
            adapter = LanguageListAdapter(this@TextToSpeechLanguage, ttsLanguageUiList, listener)
            ttsLangList.adapter = adapter
            (ttsLangList.layoutManager as LinearLayoutManager).scrollToPosition(adapter.getSelectedPosition())
        }
    }

    /**
     * Binds TtsLanguage items to rows; the list passed in is the same instance the activity
     * filled.
     */
    class LanguageListAdapter(
        private var context: Context?, private var languageList: ArrayList<
            TtsLanguage>,
        private var listener: OnLanguageSelectedListener?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return languageList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                ItemTtsLanguageListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        /**
         * The click closure captures this row's TtsLanguage. isSelected is not updated on click,
         * because the listener closes the screen.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ViewHolder
            languageList[position].apply {
                holder.setTitle(locale.displayName)
                holder.setSelectedIndicator(isSelected)
                holder.setClickListener { notifyLanguageSelected(this@LanguageListAdapter, this) }
            }
        }

        /**
         * Returns the first selected index, or 0 when none is selected. For example, [English,
         * French (selected), German] gives 1, and a list with no match gives 0, the same as the
         * first row.
         */
        fun getSelectedPosition(): Int {
            languageList.forEachIndexed { index, ttsLanguage ->
                if (ttsLanguage.isSelected) return index
            }
            return 0
        }

        /**
         * If the adapter or its listener is null, the click is dropped silently.
         */
        fun notifyLanguageSelected(
            adapter: LanguageListAdapter?,
            language: TtsLanguage
        ) {
            adapter?.listener?.onLanguageSelected(language.locale)
        }

        class ViewHolder(private val itemBinding: ItemTtsLanguageListBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun setClickListener(onClickListener: View.OnClickListener) {
                itemBinding.langListItemParent.setOnClickListener(onClickListener)
            }

            fun setTitle(text: String?) {
                itemBinding.listItemTitle.text = text
            }

            fun setSelectedIndicator(isSelected: Boolean) {
                // GONE rather than INVISIBLE, so an unselected row reserves no space for the
                // indicator.
                itemBinding.listItemSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * isSelected is a var, but in this code it is set only when onCreate builds the item.
     */
    data class TtsLanguage(val locale: Locale, var isSelected: Boolean)
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: Locale)
    }

}
