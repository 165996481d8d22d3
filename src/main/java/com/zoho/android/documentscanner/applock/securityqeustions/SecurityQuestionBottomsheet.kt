/*
 * Bottom sheet that lets the user pick one security question from the app's question array,
 * leaving out those already chosen. Arguments supply the chosen list and the current question. The
 * adapter ticks the current question, and a tap on a row replaces mCurrentQuestion and redraws the
 * list. Done passes mCurrentQuestion to the host activity's AppLockInterface and dismisses. Every
 * dismissal is forwarded to the optional listener.
 */
package com.zoho.android.documentscanner.applock.securityqeustions

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockInterface
import com.zoho.android.documentscanner.databinding.BottomsheetSecurityQuestionsBinding
import com.zoho.android.documentscanner.databinding.SecurityQuestionItemBinding
import com.zoho.android.documentscanner.widgets.BaseBottomSheetDialogFragment
import com.zoho.android.documentscanner.widgets.CustomTextView

class SecurityQuestionBottomsheet(mContext: FragmentActivity? = null, dismissListener: SecurityQuestionsFragment? = null) :
    BaseBottomSheetDialogFragment() {

    private var mContext: Context? = mContext
    // Null when the framework recreates the sheet (the defaults give it an empty constructor).
    private var dismissListener: DialogInterface.OnDismissListener? = dismissListener

    /**
     * Holds the question shown as ticked and returned by Done; it changes only through the
     * currentQuestion argument or a row tap.
     */
    var mCurrentQuestion = ""
    private lateinit var mAppLockInterface: AppLockInterface
    /**
     * Fails fast when the hosting activity lacks AppLockInterface, since the Done button reports
     * through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAppLockInterface = when {
            activity is AppLockInterface -> activity as AppLockInterface
            else -> {
                throw IllegalStateException("Must implement AppLockInterface")
            }
        }
    }

    private lateinit var mBinding : BottomsheetSecurityQuestionsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = BottomsheetSecurityQuestionsBinding.inflate(inflater)

        return mBinding.root
    }

    /**
     * Forwards every dismissal, from Done or otherwise, to the listener given at construction,
     * which is absent after recreation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updatedSelectedQuestions =ArrayList<String>()

        //Get the current question set text
        val selectedQuestions: ArrayList<String>? = arguments?.getStringArrayList("selectedQuestions")
        val currentQuestionsText = arguments?.getString("currentQuestion")
        // An empty or missing argument leaves mCurrentQuestion as it was.
        if(!currentQuestionsText.isNullOrEmpty()) {
            mCurrentQuestion = currentQuestionsText
        }
        val allQuestions = resources.getStringArray(R.array.security_questions).toCollection(ArrayList())

        /**securityQuestions
         * List within allQuestions list used to display securityQuestions that are not listed in selectedQuestions list.
         * securityQuestions should exclude the items listed in selectedQuestions.
         */
        if (selectedQuestions != null) {
            // For example, with five questions in the array and two in selectedQuestions, three
            // rows remain; the current question is listed only if it is not among the selected
            // ones.
            allQuestions.forEach {
                if (!selectedQuestions.contains(it)) {
                    updatedSelectedQuestions.add(it)
                }
            }
        }

        // If the selectedQuestions argument is missing, this list stays empty and no rows are
        // shown.
        val questionAdapter = SecurityQuestionAdapter(updatedSelectedQuestions)
        val linearLayoutManager : LinearLayoutManager = LinearLayoutManager(activity)
        mBinding.securityQuestionsList.apply {
            layoutManager = linearLayoutManager
            adapter = questionAdapter
        }

        mBinding.securityQuestionsList.addItemDecoration(
            DividerItemDecoration(context,
            DividerItemDecoration.VERTICAL)
        )
        // Reports whatever mCurrentQuestion holds at the tap, even when the user never changed the
        // selection.
        mBinding.doneBtn.setOnClickListener {
            mAppLockInterface.onQuestionSelected(mCurrentQuestion)
            dismiss()
        }

    }

    /**
     * Only reads the filtered list; the tick state of every row comes from the outer
     * mCurrentQuestion.
     */
    inner class SecurityQuestionAdapter(private var securityQuestionsList: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = securityQuestionsList.size



        inner class SecurityQuestionViewHolder(binding: SecurityQuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {
            var mQuestion: CustomTextView = binding.questionText
            var mTickIcon: ImageView = binding.tickIcon
        }



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val securityQuestionItemBinding = SecurityQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return SecurityQuestionViewHolder(securityQuestionItemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SecurityQuestionViewHolder

            holder.mQuestion.text = securityQuestionsList[position]
            // Rows are recycled, so visibility is set in both branches; otherwise a reused row
            // could keep a stale tick.
            if (securityQuestionsList[position] == mCurrentQuestion) {
                holder.mTickIcon.visibility = View.VISIBLE
            } else {
                holder.mTickIcon.visibility = View.GONE
            }
            holder.mQuestion.setOnClickListener{
                // Takes the row's displayed text, which equals securityQuestionsList[position]
                // once bound; notifyDataSetChanged then rebinds all rows, so the old tick clears
                // and the new one appears.
                mCurrentQuestion = holder.mQuestion.text.toString()
                notifyDataSetChanged()
            }
        }

    }
}
