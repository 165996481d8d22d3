/*
 * Binds plan feature strings to rows inflated from feature_item, each with a text and a tick
 * image. A row whose text equals the annual_subscription_text string becomes a SpannableString.
 * From its first line break onward, that text is enlarged to dp_15, coloured gold_sunflower and
 * shown with no_tick. Every other row shows its text unstyled with yes_tick.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FeatureItemBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class SubscriptionsListAdapter(
    private val mActivity: FragmentActivity,
    private var subscriptionsList : ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return subscriptionsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeaturesListHolder.
        val subscriptionListHolder = holder as FeaturesListHolder
        if (subscriptionsList[position] == mActivity.resources.getString(R.string.annual_subscription_text)){
            val newsStr = SpannableString(mActivity.resources.getString(R.string.annual_subscription_text))
            val beforeSymbolIndex: Int
            //find symbol Index
            beforeSymbolIndex = if (newsStr.indexOf('\n') >= 0) {
                newsStr.indexOf('\n')
            } else {
                0
            }
            // EXCLUSIVE_INCLUSIVE lets text appended at the end take the span too.
            newsStr.setSpan(
                AbsoluteSizeSpan(mActivity.resources.getDimensionPixelSize(R.dimen.dp_15)),
                beforeSymbolIndex,
                newsStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            newsStr.setSpan(
                ForegroundColorSpan(mActivity.resources.getColor(R.color.gold_sunflower)),
                beforeSymbolIndex,
                newsStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            subscriptionListHolder.featureTitle.text = newsStr
            // Both branches set text and image, so a recycled holder never keeps the previous
            // row's icon.
            subscriptionListHolder.featureSymbol.setImageResource(R.drawable.no_tick)
        }else {
            subscriptionListHolder.featureTitle.text = subscriptionsList[position]
            subscriptionListHolder.featureSymbol.setImageResource(R.drawable.yes_tick)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.feature_item, parent, false)
        return FeaturesListHolder(FeatureItemBinding.bind(view))
    }



    /**
     * Keeps the two bound views so onBindViewHolder can reach them directly.
     */
    inner class FeaturesListHolder(binding: FeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val featureTitle: CustomTextView = binding.tvFeatureName
        val featureSymbol: AppCompatImageView = binding.featureTickImage
    }
}
