/*
 * Runs a knowledge-based identity check before signing: the user fills a personal-details form,
 * answers questions shown one page at a time under a countdown, and submits the answers. Each
 * server step is started through the view model, and its outcome comes back as a NetworkState on
 * viewModel.networkState. handleNetworkState dispatches that state by apiName to move the screen
 * forward: session started leads to the form, questions fetched to the pager and timer, answers
 * submitted to pass, fail or retry, and a pass to stateless auth and then the editor callback. The
 * timer, remaining time, answers, challenge flag and pass flag live in the fragment-scoped view
 * model, so they outlive view recreation.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkInformationBinding
import com.zoho.sign.sdk.databinding.FragmentZsSdkKbaAuthenticationBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKKBAAnswersClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKKBAQuestionsRecyclerAdapter
import com.zoho.sign.sdk.editor.model.DomainKBAAnswersModel
import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.editor.model.DomainKBAQuestions
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKKBAAuthenticationViewModel
import com.zoho.sign.sdk.extension.boldText
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.resolveThemeColor
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements ZSSDKKBAAnswersClickListener so the questions adapter can report each chosen answer
 * back through onAnswerSelected.
 */
class ZSSDKKBAAuthenticationFragment : Fragment(), ZSSDKKBAAnswersClickListener {

    /**
     * Assigned in onCreateView, so no view access may happen before that callback.
     */
    private lateinit var binding: FragmentZsSdkKbaAuthenticationBinding
    /**
     * Assigned only when the questions request succeeds; nothing reads it before then.
     */
    private lateinit var zsSdkKbaQuestionsAdapter: ZSSDKKBAQuestionsRecyclerAdapter
    /**
     * Created together with its binding in setUpViews; showInfoBottomSheet relies on setUpViews
     * having run, which holds because the info button is wired there.
     */
    private lateinit var kbaInfoBottomSheetDialog: BottomSheetDialog
    private lateinit var kbaInfoBottomSheetBinding: BottomSheetZsSdkInformationBinding
    /**
     * Holds the last form values built by submitPersonalDetails; in challenge mode the form is
     * skipped and this is not rebuilt.
     */
    private var personalDetails: DomainKBAPersonalDetails? = null
    private val signSDKUtil = ZSSDKUtil.getInstance()
    /**
     * Told onSigningStarted whenever this screen hands control back, whether through closeFragment
     * or a finished session that did not pass.
     */
    private var listener: ZSSDKSigningFragmentListener? = null
    /**
     * Invoked once stateless auth succeeds, with request id, action id, sign id, two empty
     * strings, false and the host flag, in that order.
     */
    private var editorListener: ((String, String, String, String, String, Boolean, Boolean) -> Unit?)? = null

    /**
     * Receives true on every resume and false on destroy.
     */
    private var navigationListener: ((Boolean) -> Unit?)? = null

    /**
     * Fragment-scoped, so the timer and answer state survive a configuration change but not the
     * fragment's removal.
     */
    internal val viewModel: ZSSDKKBAAuthenticationViewModel by viewModels()

    /**
     * Enabled from construction and registered in onResume, so system back ends the session
     * through closeFragment instead of simply popping the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeFragment()
        }
    }

    /**
     * The order matters: the session is finished first, then the callback is removed so later back
     * presses reach the host, and only then is the listener told that signing has started.
     */
    internal fun closeFragment() {
        viewModel.finishKBASession()
        onBackPressedCallback.remove()
        listener?.onSigningStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentZsSdkKbaAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any view model field is read, since later steps use isChallenge and the
        // recipient names.
        viewModel.loadArguments(savedInstanceState, requireArguments())
        binding.toolBar.apply {
            // In tablet landscape the toolbar shows no back icon and gets no click handler, so
            // leaving relies on system back alone.
            navigationIcon = if (!signSDKUtil.isTabletLandscape()) {
                ContextCompat.getDrawable(requireContext(), R.drawable.sign_sdk_ic_back)
            } else {
                null
            }
            if (!signSDKUtil.isTabletLandscape()) {
                setNavigationOnClickListener {
                    navigateBack()
                }
            }
        }
        // The submit button simply mirrors the view model's answered flag.
        viewModel.isAnswered.observe(viewLifecycleOwner) {
            binding.kbaSubmitButton.isEnabled = it
        }
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            handleNetworkState(state, viewModel)
        }

        // On first creation a session is started, and the form appears only when that succeeds;
        // after recreation the views are rebuilt directly and the proceed button state is
        // recomputed.
        if (savedInstanceState == null) {
            viewModel.initiateKBASession()
        } else {
            setUpViews()
            updateProceedButtonState()
        }
    }

    /**
     * Goes through the dispatcher so that, while the callback is registered, the press ends up in
     * closeFragment.
     */
    internal fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The viewModel parameter shadows the property of the same name; callers pass that same view
     * model.
     */
    private fun handleNetworkState(networkState: NetworkState, viewModel: ZSSDKKBAAuthenticationViewModel) {
        when (networkState.status) {
            NetworkStatus.NONE -> {
                // do nothing
            }
            NetworkStatus.SUCCESS -> {
                when (networkState.apiName) {
                    "api_initiate_kba_session" -> {
                        // Also reached after a retry, because the challenge proceed button starts
                        // a new session.
                        setUpViews()
                    }
                    "api_get_kba_questions" -> {
                        ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                        // Child 1 of the flipper holds the questions pager; the progress dialog
                        // from the loading state is closed first.
                        binding.kbaViewFlipper.setDisplayedChild(1)
                        val questions = networkState.data as DomainKBAQuestions
                        val questionsList = questions.questions
                        // Drives the question counter, the arrow states and the next-question
                        // bound.
                        viewModel.totalNumberOfQuestions = questionsList.size
                        // Swiping is turned off, so pages change only through the arrow buttons.
                        binding.kbaQuestionsViewPager.isUserInputEnabled = false
                        zsSdkKbaQuestionsAdapter =
                            ZSSDKKBAQuestionsRecyclerAdapter(questionsList, this)
                        zsSdkKbaQuestionsAdapter.setSelectedAnswerListener(this)
                        binding.kbaQuestionsViewPager.adapter = zsSdkKbaQuestionsAdapter
                        // A challenge round gets a different timer colour from the start, applied
                        // to the text and to every compound drawable.
                        if (viewModel.isChallenge) {
                            binding.kbaTimerText.setTextColor(
                                ColorStateList.valueOf(
                                    requireContext().resolveThemeColor(R.attr.signSDKColor4),
                                ),
                            )
                            val drawableColor = requireContext().resolveThemeColor(R.attr.signSDKColor4)
                            binding.kbaTimerText.compoundDrawables.forEach {
                                it?.colorFilter = PorterDuffColorFilter(
                                    drawableColor,
                                    PorterDuff.Mode.SRC_IN,
                                )
                            }
                        }
                        // A first round allows 120 s and a challenge round 30 s.
                        val totalTime =
                            if (viewModel.isChallenge) 30000L else 120000L
                        // An existing timer resumes from where it was paused
                        val finalTime =
                            if (viewModel.sessionTimer == null) {
                                totalTime
                            } else {
                                viewModel.lastPausedMilliSecond.also {
                                    viewModel.sessionTimer?.cancel()
                                }
                            }
                        // Ticks every second and stores the remaining time on each tick, which is
                        // what the resume branch above reads.
                        viewModel.sessionTimer = object : CountDownTimer(
                            finalTime,
                            1000L,
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                                viewModel.lastPausedMilliSecond = millisUntilFinished
                                updateTimerText(millisUntilFinished)
                            }

                            // Zero is stored so that no remaining time carries over to a later
                            // timer.
                            override fun onFinish() {
                                viewModel.lastPausedMilliSecond = 0
                                // If the screen is in front, a non-cancelable dialog closes the
                                // session on confirmation; otherwise a long toast is shown and the
                                // session is closed right away, without waiting for the user.
                                if (isResumed) {
                                    ZSSDKAlertDialogHelper.showAlertDialog(
                                        title = getString(R.string.zsign_sdk_kba_fragment_session_time_out_title),
                                        message = getString(R.string.zsign_sdk_kba_fragment_session_time_out_message),
                                        isCancelable = false,
                                        callback = {
                                                closeFragment()
                                        },
                                        fragmentManager = childFragmentManager,
                                    )
                                } else {
                                    requireContext().showCustomToast(
                                        getString(R.string.zsign_sdk_kba_fragment_session_time_out_message),
                                        Toast.LENGTH_LONG,
                                    )
                                    closeFragment()
                                }
                            }
                        }.start()
                        // Each scroll event refreshes the counter and the arrow states, so both
                        // follow page changes made by the arrow buttons.
                        binding.kbaQuestionsViewPager.registerOnPageChangeCallback(
                            object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int,
                                ) {
                                    updateQuestionCountText()
                                    updateNavigationArrows()
                                }
                            },
                        )
                        viewModel.uniqueId = questions.uniqueId
                    }

                    "api_submit_kba_answers" -> {
                        // The result is matched as a string against pass, fail and retry; any
                        // other value matches no branch and nothing happens.
                        when (networkState.data.toString().getStringOrDefault("")) {
                            // The pass flag is set before the finish call because the
                            // finish-session success branch reads it to choose between the
                            // stateless-auth path and leaving.
                            KBA_PASSED -> {
                                viewModel.isChallenge = false
                                viewModel.kbaPassed = true
                                viewModel.finishKBASession()
                            }

                            // Challenge mode is switched off and the non-cancelable dialog closes
                            // the session when confirmed.
                            KBA_FAILED -> {
                                viewModel.isChallenge = false
                                viewModel.kbaPassed = false
                                ZSSDKAlertDialogHelper.showAlertDialog(
                                    title = getString(R.string.zsign_sdk_kba_fragment_session_time_out_title),
                                    message = getString(R.string.zsign_sdk_kba_fragment_user_failed_in_kba_note),
                                    isCancelable = false,
                                    callback = {
                                            closeFragment()
                                    },
                                    fragmentManager = childFragmentManager,
                                )
                            }

                            // Retry turns on challenge mode and shows child 2, the challenge
                            // prompt.
                            KBA_RETRY -> {
                                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                                viewModel.isChallenge = true
                                binding.kbaViewFlipper.displayedChild = 2
                                // These animations are installed after the switch, so they affect
                                // later flips rather than this one.
                                binding.kbaViewFlipper.apply {
                                    if (displayedChild == 2) {
                                        setInAnimation(requireContext(), R.anim.sign_sdk_slide_in_left)
                                        setOutAnimation(requireContext(), R.anim.sign_sdk_slide_out_right)
                                    }
                                }
                                binding.kbaSubmitButton.isEnabled = false
                                // The timer is cancelled and nulled so that the next question
                                // fetch starts a fresh 30 s timer instead of resuming the old
                                // remaining time.
                                viewModel.sessionTimer?.cancel()
                                viewModel.sessionTimer = null
                                // Answers from the failed round are dropped before a new set of
                                // questions arrives.
                                viewModel.answerModelList.clear()
                            }
                        }
                    }

                    "api_finish_kba_session" -> {
                        // A pass shows a toast and requests stateless auth; otherwise this does
                        // what closeFragment does, minus finishing a session that is already
                        // finished.
                        if (viewModel.kbaPassed) {
                            requireContext().showCustomToast(
                                getString(R.string.zsign_sdk_kba_success_message),
                                Toast.LENGTH_SHORT,
                            )
                            viewModel.getStatelessAuth()
                        } else {
                            ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                            onBackPressedCallback.remove()
                            listener?.onSigningStarted()
                        }
                    }
                    "api_get_stateless_auth" -> {
                        // This is the success exit of the whole flow; the stateless-auth result
                        // itself is not read here.
                        editorListener?.invoke(
                            viewModel.requestId.getStringOrDefault(""),
                            viewModel.actionId.getStringOrDefault(""),
                            viewModel.signId.getStringOrDefault(""),
                            "",
                            "",
                            false,
                            viewModel.isHost,
                        )
                        ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // A stateless-auth failure ends the screen, since there is nothing left for the
                // user to retry.
                if (networkState.apiName == "api_get_stateless_auth") {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    closeFragment()
                } else {
                    // The loader is visible only until setUpViews runs, so an error during session
                    // start replaces the flipper with an inline error view, while later errors
                    // show a dialog and leave the user on the current step.
                    if (binding.kbLoader.isVisible) {
                        val errorMessage = networkState.signSDKException.getErrorMessage()
                        binding.kbaViewFlipper.isVisible = false
                        binding.kbaErrorMessage.text = errorMessage
                        binding.kbaErrorView.isVisible = true
                    } else {
                        ZSSDKAlertDialogHelper.showAlertDialog(
                            message = networkState.signSDKException.getErrorMessage().getStringOrDefault(""),
                            callback = {
                                    // do nothing.
                            },
                            fragmentManager = childFragmentManager,
                        )
                    }
                }
                // Hidden in every failure case, so the inline error view stays the only thing
                // shown.
                binding.kbLoader.isVisible = false
            }

            NetworkStatus.LOADING -> {
                // Only the questions and submit calls show a progress dialog; session start relies
                // on the inline loader instead.
                when (networkState.apiName) {
                    "api_get_kba_questions" -> {
                        signSDKUtil.showProgressDialog(childFragmentManager, networkState.message)
                    }

                    "api_submit_kba_answers" -> {
                        signSDKUtil.showProgressDialog(childFragmentManager, networkState.message)
                    }
                }
            }

            // The progress dialog is closed and a toast shown; only stateless auth also closes the
            // screen, and other calls leave the user where they were so they can try again.
            NetworkStatus.NO_INTERNET -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                requireContext().showNoNetworkToast()
                if (networkState.apiName == "api_get_stateless_auth") {
                    closeFragment()
                }
            }
            else -> {}
        }
    }

    private fun setUpViews() {
        binding.kbLoader.isVisible = false
        binding.kbaViewFlipper.isVisible = true
        binding.toolBar.title = ""
        binding.toolBar.title = getString(R.string.zsign_sdk_kba_fragment_title_text)
        // Names come from the view model and are only prefilled; they are not checked by
        // updateProceedButtonState.
        binding.firstNameInput.setText(viewModel.recipientFirstName)
        binding.lastNameInput.setText(viewModel.recipientLastName)
        // A new dialog and binding are built on each call, replacing any earlier ones.
        kbaInfoBottomSheetDialog = BottomSheetDialog(requireContext())
        kbaInfoBottomSheetBinding = BottomSheetZsSdkInformationBinding.inflate(
            kbaInfoBottomSheetDialog.layoutInflater,
            ConstraintLayout(requireContext()),
            false,
        )
        kbaInfoBottomSheetDialog.setContentView(kbaInfoBottomSheetBinding.root)
        kbaInfoBottomSheetBinding.apply {
            infoDialogTitle.text =
                getString(R.string.zsign_sdk_common_information_bottom_sheet_title)
            information.text =
                getString(R.string.zsign_sdk_kba_fragment_about_information)
        }
        // The peek height is set to the full screen height so the sheet opens at its full content
        // height instead of partly collapsed.
        kbaInfoBottomSheetDialog.behavior.peekHeight =
            requireContext().resources.displayMetrics.heightPixels
        // Captured once at setup, so the current year used in the age check is read from this
        // instance.
        val calendar = Calendar.getInstance()
        binding.yearOfBirthInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Checks only at exactly four characters. Example: if the calendar year is Y
                    // and Y-20 is entered, age is 20 and no error is shown; Y-17 gives 17 and
                    // shows an error. The allowed age range is 18 through 85 inclusive.
                    if (s?.length == 4) {
                        val age = calendar[Calendar.YEAR] - s.toString().trim().toInt()
                        binding.yearOfBirthInputLayout.isErrorEnabled =
                            !(18 <= age && age < 86)
                        if (binding.yearOfBirthInputLayout.isErrorEnabled) {
                            binding.yearOfBirthInputLayout.error =
                                getString(R.string.zsign_sdk_common_invalid_input)
                        }
                        // The SSN helper text is shown exactly when the year field shows its
                        // error.
                        binding.ssnInputLayout.isHelperTextEnabled =
                            binding.yearOfBirthInputLayout.isErrorEnabled
                    }
                    // Runs on every edit, including lengths other than four, so the button turns
                    // off as soon as the year is shortened.
                    updateProceedButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            },
        )
        // The SSN, address and zip watchers only recompute the proceed button state.
        binding.ssnInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    updateProceedButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            },
        )
        binding.addressInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    updateProceedButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            },
        )
        binding.zipInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    updateProceedButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            },
        )
        // In challenge mode this skips the form values and just fetches new questions.
        binding.proceedNextButton.setOnClickListener {
            submitPersonalDetails()
        }
        binding.kbaPreviousQuestion.setOnClickListener { moveToPreviousQuestion() }
        binding.kbaNextQuestion.setOnClickListener { moveToNextQuestion() }
        // Enabled only while the view model reports the questions as answered.
        binding.kbaSubmitButton.setOnClickListener { viewModel.submitKBAAnswers(false) }
        // Starts a new session; its success rebuilds the views through setUpViews.
        binding.kbaChallengeProceedButton.setOnClickListener {
            viewModel.initiateKBASession()
        }
        // Goes through the dispatcher so the registered callback ends the session.
        binding.kbaChallengeCancelButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.kbaInfoBtn.setOnClickListener {
            showInfoBottomSheet()
        }
    }

    private fun updateProceedButtonState() {
        // Example: year 4 digits with no error, SSN 4 digits, a non-blank address and a 5-digit
        // zip enable the button; a 3-digit SSN or an address of spaces leaves it off.
        binding.proceedNextButton.isEnabled =
            binding.yearOfBirthInput.text?.length == 4 &&
            binding.yearOfBirthInputLayout.isErrorEnabled.not() &&
            binding.ssnInput.text?.length == 4 &&
            binding.addressInput.text.toString().trim().isNotEmpty() &&
            binding.zipInput.text?.length == 5
    }
    fun showInfoBottomSheet() {
        kbaInfoBottomSheetDialog.show()
    }

    fun moveToNextQuestion() {
        // Compared against the question total, so the index stays within the pages the adapter
        // holds.
        if (getCurrentQuestionIndex() < viewModel.totalNumberOfQuestions) {
            binding.kbaQuestionsViewPager.setCurrentItem(getCurrentQuestionIndex() + 1)
        }
    }

    fun moveToPreviousQuestion() {
        // Stops at the first page, index 0.
        if (getCurrentQuestionIndex() > 0) {
            binding.kbaQuestionsViewPager.setCurrentItem(getCurrentQuestionIndex() - 1)
        }
    }

    private fun updateQuestionCountText() {
        // Example: on pager item 2 with five questions, both the plain text and the formatted
        // title get 3 and 5, so the counter reads 3/5.
        binding.kbaNoOfQuestionsCrossedCount.text =
            "${getCurrentQuestionIndex() + 1}/${viewModel.totalNumberOfQuestions}".boldText(
                getString(
                    R.string.zsign_sdk_kba_fragment_number_of_questions_title,
                    "${getCurrentQuestionIndex() + 1}",
                    "${viewModel.totalNumberOfQuestions}",
                ),
            )
    }

    private fun updateNavigationArrows() {
        // With five questions, index 0 greys out and disables previous, and index 4 does the same
        // to next; the tint changes together with clickability.
        binding.kbaPreviousQuestion.isClickable = getCurrentQuestionIndex() >= 1
        binding.kbaPreviousQuestion.imageTintList =
            if (getCurrentQuestionIndex() < 1) {
                getTintColorStateList(R.color.sign_sdk_hint_text_color)
            } else {
                getTintColorStateList(R.color.sign_sdk_default_icon_color)
            }
        binding.kbaNextQuestion.isClickable =
            getCurrentQuestionIndex() + 1 != viewModel.totalNumberOfQuestions
        binding.kbaNextQuestion.imageTintList =
            if (getCurrentQuestionIndex() + 1 == viewModel.totalNumberOfQuestions) {
                getTintColorStateList(R.color.sign_sdk_hint_text_color)
            } else {
                getTintColorStateList(R.color.sign_sdk_default_icon_color)
            }
    }

    /**
     * Wraps a colour resource in a single-state list used for the arrow image tints.
     */
    fun getTintColorStateList(color: Int): ColorStateList {
        return ColorStateList.valueOf(requireContext().getColor(color))
    }

    override fun onAnswerSelected(selectedAnswer: DomainKBAAnswersModel) {
        // The prompt id is 1-based and comes from the visible page, so an answer is tagged with
        // the question shown when it was picked.
        selectedAnswer.promptId = getCurrentQuestionIndex() + 1
        viewModel.addAnswerModel(selectedAnswer)
    }

    internal fun getCurrentQuestionIndex(): Int {
        return binding.kbaQuestionsViewPager.currentItem
    }

    private fun updateTimerText(millisUntilFinished: Long) {
        // toSeconds gives the total seconds, not just the seconds part, so the minutes are
        // subtracted below.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        // Seconds left at which the timer turns into a warning colour
        val minTime = if (viewModel.isChallenge) {
            10
        } else {
            30
        }

        // The warning colour is applied at or below the threshold and is never switched back
        // during this timer.
        if (millisUntilFinished / 1000 <= minTime) {
            binding.kbaTimerText.setTextColor(
                requireContext().resolveThemeColor(R.attr.signSDKColor3),
            )
            val drawableColor = requireContext().resolveThemeColor(R.attr.signSDKColor3)
            binding.kbaTimerText.compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    drawableColor,
                    PorterDuff.Mode.SRC_IN,
                )
            }
        }
        // Example: 125000 ms gives 2 minutes and 125 total seconds, so 5 remain and the text reads
        // 02:05; 90000 ms gives 01:30.
        val remainingSeconds = seconds - minutes * 60
        if (remainingSeconds < 10) {
            binding.kbaTimerText.isVisible = true
            binding.kbaTimerText.text = "0" + minutes + ":0" + remainingSeconds
        } else {
            binding.kbaTimerText.isVisible = true
            binding.kbaTimerText.text = "0" + minutes + ":" + remainingSeconds
        }
    }

    internal fun submitPersonalDetails() {
        // A challenge round fetches questions with only the challenge flag and does not send the
        // form again.
        if (viewModel.isChallenge) {
            viewModel.getKBAQuestions(viewModel.isChallenge)
            return
        }
        // Every field is trimmed before it is sent; first and last name come straight from the
        // prefilled inputs.
        personalDetails = DomainKBAPersonalDetails(
            binding.firstNameInput.text.toString().trim(),
            binding.lastNameInput.text.toString().trim(),
            binding.yearOfBirthInput.text.toString().trim(),
            binding.ssnInput.text.toString().trim(),
            binding.addressInput.text.toString().trim(),
            binding.zipInput.text.toString().trim(),
        )
        viewModel.getKBAQuestions(domainKBAPersonalDetails = personalDetails)
    }

    override fun onResume() {
        // Tied to this fragment as lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback,
        )
        super.onResume()
        navigationListener?.invoke(true)
    }

    override fun onDestroy() {
        // Stops ticks from updating a binding that is gone; lastPausedMilliSecond keeps the
        // remaining time for the next timer built in the questions branch.
        viewModel.sessionTimer?.cancel()
        navigationListener?.invoke(false)
        super.onDestroy()
    }

    companion object {
        /**
         * Public tag, presumably used when this fragment is added or looked up.
         */
        const val TAG = "kba_authentication_fragment"
        private const val MAX_SSN_LENGTH = 4

        /**
         * Compared with the string form of the submit response in handleNetworkState.
         */
        private const val KBA_PASSED = "pass"
        private const val KBA_RETRY = "retry"
        private const val KBA_FAILED = "fail"
    }
}
