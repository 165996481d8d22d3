/*
 * Shows each question's prompt above a nested list of its answer options, with a new
 * ZSSDKKBAAnswerOptionsAdapter built on every bind. Choices are saved in the shared question
 * models through selectedAnswer, so a row that is rebound highlights its earlier choice again. The
 * question index for a choice comes from the fragment's getCurrentQuestionIndex, not from the row
 * that was tapped. The listener must be set through setSelectedAnswerListener for choices to be
 * reported; until then the safe call skips reporting.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.LayoutZsSdkKbaQuestionBinding
import com.zoho.sign.sdk.editor.fragment.ZSSDKKBAAuthenticationFragment
import com.zoho.sign.sdk.editor.model.DomainKBAAnswersModel
import com.zoho.sign.sdk.editor.model.DomainKBAQuestionsModel
import androidx.viewbinding.ViewBindings

class ZSSDKKBAQuestionsRecyclerAdapter(
    private val itemList:List<DomainKBAQuestionsModel>,
    private val parentFragment: ZSSDKKBAAuthenticationFragment
): RecyclerView.Adapter<ZSSDKKBAQuestionsRecyclerAdapter.ViewHolder>() {

    /**
     * This is replaced on every bind, so it holds only the options adapter of the row bound most
     * recently.
     */
    private lateinit var kbaOptionsAdapter:ZSSDKKBAAnswerOptionsAdapter
    private var selectedAnswerListener:ZSSDKKBAAnswersClickListener? = null

    /**
     * Stays NO_POSITION until the first call to selectAnswer.
     */
    private var currentQuestionPosition = RecyclerView.NO_POSITION

    /**
     * The fragment is stored as ZSSDKKBAAnswersClickListener, so it must implement that interface.
     */
    fun setSelectedAnswerListener(selectedAnswerListener: ZSSDKKBAAuthenticationFragment) {

        this.selectedAnswerListener = selectedAnswerListener
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Example: the fragment reports index 2 and option 1 is tapped. Question 2's selectedAnswer
     * becomes 1, the child adapter highlights row 1, and the listener receives
     * DomainKBAAnswersModel(3, that question's type, answer[1]). The first value is always the
     * index plus one.
     */
    fun selectAnswer(optionPosition: Int, childAdapter: ZSSDKKBAAnswerOptionsAdapter) {

        currentQuestionPosition = parentFragment.getCurrentQuestionIndex()
        itemList[currentQuestionPosition].selectedAnswer = optionPosition
        childAdapter.setAnswerPosition(optionPosition)

        selectedAnswerListener?.onAnswerSelected(
            DomainKBAAnswersModel(
                currentQuestionPosition + 1,
                itemList[currentQuestionPosition].type,
                (itemList[currentQuestionPosition].answer)[optionPosition]
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = itemList[position]

        holder.questionTextview.text = model.prompt

        val answers = itemList[position].answer
        // Reads the choice saved earlier by selectAnswer, or null if none, so the rebuilt options
        // list highlights it again.
        val selectedAnswer = itemList[holder.adapterPosition].selectedAnswer

        // requireContext throws if the fragment is not attached when the row is bound.
        kbaOptionsAdapter = ZSSDKKBAAnswerOptionsAdapter(answers,this,selectedAnswer,parentFragment.requireContext())

        holder.optionsList.adapter = kbaOptionsAdapter
    }

    /**
     * Uses the same ordered lookup as the options adapter: the options list first, then the
     * question text. The exception names the first view that is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.layout_zs_sdk_kba_question, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var id = AppResources.ViewIds.kba_options_list_view
        val optionsListView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (optionsListView != null) {
            id = AppResources.ViewIds.kba_question_text_view
            val questionTextView = ViewBindings.findChildViewById(view, id) as MaterialTextView?
            if (questionTextView != null) {
                return ViewHolder(LayoutZsSdkKbaQuestionBinding(view as ConstraintLayout, optionsListView, questionTextView))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    class ViewHolder(binding: LayoutZsSdkKbaQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        val questionTextview: TextView = binding.kbaQuestionTextView
        val optionsList = binding.kbaOptionsListView
    }
}
