/*
 * Lists the answer strings of one KBA question and marks at most one of them as chosen. A tap on a
 * row passes its position and this adapter to the parent
 * ZSSDKKBAQuestionsRecyclerAdapter.selectAnswer, which stores the choice in the question model and
 * calls setAnswerPosition back here. That call redraws every row, so the highlight moves from the
 * old row to the new one.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.LayoutZsSdkKbaOptionsBinding
import com.zoho.sign.sdk.extension.resolveThemeColor
import androidx.viewbinding.ViewBindings

/**
 * answerPosition is the index of the chosen option, or null when nothing has been chosen yet, so
 * no row starts highlighted.
 */
class ZSSDKKBAAnswerOptionsAdapter(
    private val itemList:List<String>,
    private val parentAdapter:ZSSDKKBAQuestionsRecyclerAdapter,
    private var answerPosition: Int?,
    private val context: Context
):RecyclerView.Adapter<ZSSDKKBAAnswerOptionsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Every row is rebound, not just the new one, so the row that was highlighted before also gets
     * redrawn without its highlight.
     */
    fun setAnswerPosition(position: Int){
        answerPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.optionTextView.text = itemList[position]

        // The chosen row shows the select button and takes the theme's sign button colour as its
        // tint. Every other row uses the hint text colour and hides the button with INVISIBLE,
        // which keeps its layout space so the text does not shift.
        if(answerPosition != null && answerPosition == position){

            holder.optionSelectButton.visibility = View.VISIBLE
            holder.parentView.backgroundTintList = ColorStateList.valueOf(context.resolveThemeColor(AppResources.attr.zssdkSignButtonColor))
        }else{

            holder.optionSelectButton.visibility = View.INVISIBLE
            holder.parentView.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(AppResources.color.sign_sdk_hint_text_color, context.theme))
        }

        // The position is captured at bind time. Because setAnswerPosition rebinds all rows, each
        // listener is set again with the current position after every choice.
        holder.itemView.setOnClickListener {

            parentAdapter.selectAnswer(position, this)
        }
    }

    /**
     * Checks the child views in order: the select button first, then the text view. The first one
     * that is missing stops the lookup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.layout_zs_sdk_kba_options, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var id = AppResources.ViewIds.kba_option_select_button
        val optionSelectButton = ViewBindings.findChildViewById(view, id) as ShapeableImageView?
        if (optionSelectButton != null) {
            id = AppResources.ViewIds.kba_option_text_view
            val optionTextView = ViewBindings.findChildViewById(view, id) as MaterialTextView?
            if (optionTextView != null) {
                val rootLayout = view as ConstraintLayout
                return ViewHolder(LayoutZsSdkKbaOptionsBinding(rootLayout, rootLayout, optionSelectButton, optionTextView))
            }
        }
        // At this point id holds the view id that was not found, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    class ViewHolder(binding: LayoutZsSdkKbaOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        val optionTextView = binding.kbaOptionTextView
        val optionSelectButton = binding.kbaOptionSelectButton
        val parentView = binding.kbaOptionsParentView
    }
}
