/*
 * Runs the app-lock security-question screen in one of three modes chosen from the fragment
 * arguments: collect three new questions, replace the stored ones, or check the user against the
 * stored ones. In collect and replace modes, submitAnswer keeps each question and plain answer in
 * fields, pushes the question onto selectedQuestions, and moves on through advanceToNextQuestion.
 * handleBackPress and goToPreviousQuestion step back and pop that stack. After the third answer,
 * saveSecurityQuestions stores the questions and salted, hashed, lower-cased answers. In check
 * mode, pickVerificationQuestion chooses stored questions at random, and two matching answers
 * unlock through the host activity's AppLockInterface.
 */
package com.zoho.android.documentscanner.applock.securityqeustions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockInterface
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.applock.AppLockService
import com.zoho.android.documentscanner.applock.EncryptionUtils
import com.zoho.android.documentscanner.applock.PasswordUtils
import com.zoho.android.documentscanner.applock.ZAnimationUtils
import com.zoho.android.documentscanner.databinding.FragmentSecurityQuestionsBinding
import com.zoho.android.documentscanner.helpers.Passcode
import java.util.Stack
import kotlin.random.Random

class SecurityQuestionsFragment : Fragment(), View.OnClickListener, DialogInterface.OnDismissListener {
    private lateinit var mBinding: FragmentSecurityQuestionsBinding
    /**
     * Holds the arguments' action type, which selects the branch taken in onViewCreated,
     * submitAnswer, advanceToNextQuestion and handleBackPress.
     */
    private var actionType = 0
    private var mSecurityQuestionBottomsheet: SecurityQuestionBottomsheet? = null
    private var mSecurityQuestion1: String? = null
    private var mSecurityAnswer1: String? = null
    private var mSecurityQuestion2: String? = null
    private var mSecurityAnswer2: String? = null
    private var mSecurityQuestion3: String? = null
    private var mSecurityAnswer3: String? = null
    private var isMandatory = false
    private var isFromSettings = false
    private var mAppLockInterface: AppLockInterface? = null
    /**
     * Passcode passed in by the caller; when present, it is saved once the third question is
     * stored in collect mode.
     */
    private var code: Passcode? = null
    private var appLockPrefsField: AppLockPreferences? = null
    /**
     * Index 1..3 of the stored question on screen in check mode; 0 until the first pick, so the
     * first draw accepts any index.
     */
    private var verificationQuestionNumber = 0
    /**
     * Count of correct answers in check mode; reaching 2 unlocks.
     */
    private var mVerifiedCount = 0
    /**
     * Wrong answers in check mode; from the fifth onward, fingerprint is turned off on the host.
     */
    private var incorrectAttempts = 0
    /**
     * Step 1..3 of collect or replace mode; only submitAnswer (through advanceToNextQuestion) and
     * goToPreviousQuestion change it.
     */
    private var currentQuestionNumber = 1
    /**
     * Questions already used for earlier steps, in order; passed to the picker sheet and skipped
     * when suggesting a question, so the three steps get different questions.
     */
    private val selectedQuestions = Stack<String>()
    private var securityQuestions = ArrayList<String>()

    /**
     * Requires the host activity to implement AppLockInterface; any other host fails at attach
     * time with IllegalStateException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is AppLockInterface) {
            mAppLockInterface = activity
        } else {
            throw IllegalStateException("Must implement AppLockInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The arguments bundle must be set: the non-null assertions on the next lines throw if it
        // is missing.
        code = arguments?.getParcelable<Passcode>("passcodeObject")
        // Action types: 1041 set, 1042 update, 1043 verify
        actionType = arguments?.getInt(AppLockConstants.KEY_ACTION_TYPE, AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE)!!
        isMandatory = arguments?.getBoolean("isMandatory", false)!!
        isFromSettings = arguments?.getBoolean(AppLockConstants.KEY_COME_FROM_SETTING, false)!!
        mAppLockInterface?.showHint(Html.fromHtml(getString(R.string.app_lock_set_security_question_hint, currentQuestionNumber.toString(), "3")))
        // The placeholder text is what submitAnswer treats as "no question chosen yet".
        mBinding.securityQuestion.setText(getString(R.string.add_new_personalized_security_question))
        mBinding.nextFab.setOnClickListener(this)
        mBinding.answerField.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitAnswer()
                return@OnEditorActionListener true
            }
            false
        })
        val questions = resources.getStringArray(R.array.security_questions)
        securityQuestions = questions.toCollection(ArrayList())
        when (actionType) {
            // Only collect and replace modes let the user tap the question to open the picker;
            // check mode shows a fixed stored question.
            AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE -> {
                mBinding.securityQuestion.setOnClickListener(this)
                mBinding.nextFab.setOnClickListener(this)
            }

            AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE -> {
                mBinding.securityQuestion.setOnClickListener(this)
                mBinding.nextFab.setOnClickListener(this)
                // In replace mode, the first stored question is shown if one exists; otherwise the
                // placeholder stays.
                if (appLockPrefs.getSecurityQuestion1() != null && appLockPrefs.getSecurityQuestion1()!!.isNotEmpty()) {
                    mBinding.securityQuestion.text = appLockPrefs.getSecurityQuestion1()
                }
            }

            AppLockConstants.VERIFY_SECURITY_QUESTIONS_REQUEST_CODE -> {
                mBinding.securityQuestion.setCompoundDrawables(null, null, null, null)
                mBinding.securityQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mBinding.description.visibility = View.GONE

                mAppLockInterface?.showHint(Html.fromHtml(getString(R.string.app_lock_set_security_question_hint, "1", "2")))
                // Uses the random pick rather than a fixed order, so verificationQuestionNumber is
                // set before the first answer is checked.
                mBinding.securityQuestion.text = pickVerificationQuestion()
            }
        }
    }

    /**
     * Draws 1..3 (the upper bound 4 is exclusive) until it differs from the previous index. For
     * example, after 2 only 1 or 3 can come back, so the two answers asked in check mode are
     * always for different questions.
     */
    fun pickVerificationQuestion(): String? {
        var newQuestionNumber: Int
        do {
            newQuestionNumber = Random.nextInt(1, 4)
        } while (newQuestionNumber == verificationQuestionNumber)

        verificationQuestionNumber = newQuestionNumber

        return when (verificationQuestionNumber) {
            1 -> appLockPrefs.getSecurityQuestion1()
            2 -> appLockPrefs.getSecurityQuestion2()
            3 -> appLockPrefs.getSecurityQuestion3()
            else -> appLockPrefs.getSecurityQuestion1()
        }
    }

    /**
     * Shows whatever question the picker sheet ended on; this works because the fragment passes
     * itself as the sheet's dismiss listener in onClick.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        mBinding.securityQuestion.text = mSecurityQuestionBottomsheet?.mCurrentQuestion
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSecurityQuestionsBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The question tap opens the picker with the questions already used and the one on screen; the
     * button submits, the same as the keyboard's next action.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id

        if (viewId == mBinding.securityQuestion.id) {
            mSecurityQuestionBottomsheet = SecurityQuestionBottomsheet(requireActivity(), this)
            val args = Bundle()
            args.putStringArrayList("selectedQuestions", ArrayList(selectedQuestions))
            args.putString("currentQuestion", mBinding.securityQuestion.text.toString())
            mSecurityQuestionBottomsheet?.arguments = args
            // Needs the host activity to be attached; the non-null assertion throws otherwise.
            mSecurityQuestionBottomsheet?.show(activity?.supportFragmentManager!!, mSecurityQuestionBottomsheet?.tag)
        } else if (viewId == mBinding.nextFab.id) {
            submitAnswer()
        }
    }

    fun submitAnswer() {
        val answer = mBinding.answerField.text.toString()
        val question = mBinding.securityQuestion.text.toString()

        // A missing answer, or a question still showing the placeholder, only shakes the field; no
        // counters or fields change.
        if ((question.length <= 0) || answer.isEmpty() || question == getString(R.string.add_new_personalized_security_question)) {
            shakeAnswerField()
            return
        }
        if (actionType == AppLockConstants.VERIFY_SECURITY_QUESTIONS_REQUEST_CODE) {
            when (verificationQuestionNumber) {
                1 -> {
                    // Answers are lower-cased before hashing, as saveSecurityQuestions does, so
                    // matching ignores letter case; the stored salt must exist or the assertion
                    // throws.
                    val enteredAnswer = answer.lowercase()
                    val hashedEntered = EncryptionUtils.hashPassword(enteredAnswer, appLockPrefs.getSecuritySalt()!!)

                    if (hashedEntered == appLockPrefs.getSecurityAnswer1()) {
                        // The next question is drawn before the count goes up, so it is also drawn
                        // on the second, unlocking success. For example, count 0 → match → new
                        // question, count 1, tick icon; count 1 → match → count 2 → unlock and
                        // passcode screen.
                        showNextVerificationQuestion()
                        mVerifiedCount++

                        if (mVerifiedCount == 2) {
                            mAppLockInterface?.disableAppLock()
                            mAppLockInterface?.showPasscodeScreen()
                        } else if (mVerifiedCount == 1) {
                            mBinding.nextFab.setImageResource(R.drawable.ic_check_tick)
                        }
                    } else {
                        incorrectAttempts++
                        ZAnimationUtils.shake(mBinding.answerField)
                        if (incorrectAttempts >= 5) {
                            mAppLockInterface?.setFingerPrintEnabled(false)
                        }
                    }
                }

                // Same check as question 1, but against the second stored hash.
                2 -> {
                    val enteredAnswer = answer.lowercase()
                    val hashedEntered = EncryptionUtils.hashPassword(enteredAnswer, appLockPrefs.getSecuritySalt()!!)

                    if (hashedEntered == appLockPrefs.getSecurityAnswer2()) {
                        showNextVerificationQuestion()
                        mVerifiedCount++

                        if (mVerifiedCount == 2) {
                            mAppLockInterface?.disableAppLock()
                            mAppLockInterface?.showPasscodeScreen()
                        } else if (mVerifiedCount == 1) {
                            mBinding.nextFab.setImageResource(R.drawable.ic_check_tick)
                        }
                    } else {
                        incorrectAttempts++
                        ZAnimationUtils.shake(mBinding.answerField)
                        if (incorrectAttempts >= 5) {
                            mAppLockInterface?.setFingerPrintEnabled(false)
                        }
                    }
                }

                // Same check as question 1, but against the third stored hash.
                3 -> {
                    val enteredAnswer = answer.lowercase()
                    val hashedEntered = EncryptionUtils.hashPassword(enteredAnswer, appLockPrefs.getSecuritySalt()!!)
                    if (hashedEntered == appLockPrefs.getSecurityAnswer3()) {
                        showNextVerificationQuestion()
                        mVerifiedCount++
                        if (mVerifiedCount == 2) {
                            mAppLockInterface?.disableAppLock()
                            mAppLockInterface?.showPasscodeScreen()
                        } else if (mVerifiedCount == 1) {
                            mBinding.nextFab.setImageResource(R.drawable.ic_check_tick)
                        }
                    } else {
                        incorrectAttempts++
                        ZAnimationUtils.shake(mBinding.answerField)
                        if (incorrectAttempts >= 5) {
                            mAppLockInterface?.setFingerPrintEnabled(false)
                        }
                    }
                }
            }
        } else {
            // Collect or replace mode: steps 1 and 2 keep the plain answer only in memory; nothing
            // is written until step 3.
            when (currentQuestionNumber) {
                1 -> {
                    mSecurityQuestion1 = question
                    mSecurityAnswer1 = answer
                    selectedQuestions.push(question)
                    advanceToNextQuestion()
                }

                2 -> {
                    mSecurityQuestion2 = question
                    mSecurityAnswer2 = answer
                    selectedQuestions.push(question)
                    advanceToNextQuestion()
                    // The tick icon marks that the next submit is the last one;
                    // goToPreviousQuestion swaps it back when leaving step 3.
                    mBinding.nextFab.setImageResource(R.drawable.ic_check_tick)
                }

                3 -> {
                    // Replace mode writes the new set, then either records that the mandatory
                    // update is done and turns fingerprint back on, or returns to the lock screen.
                    if (actionType == AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE) {
                        mSecurityQuestion3 = question
                        mSecurityAnswer3 = answer
                        saveSecurityQuestions()
                        mAppLockInterface?.disableAppLock()
                        Toast.makeText(context, R.string.app_lock_reset_security_question_success, Toast.LENGTH_SHORT).show()
                        if (isMandatory) {
                            appLockPrefs.setUpdateSecurityQuestionAlertShown()
                            mAppLockInterface?.disableAppLock()
                            mAppLockInterface?.setFingerPrintEnabled(true)
                        } else {
                            mAppLockInterface?.onLockScreenShown()
                        }
                    } else {
                        mSecurityQuestion3 = question
                        mSecurityAnswer3 = answer
                        mAppLockInterface?.disableAppLock()
                        appLockPrefs.setUpdateSecurityQuestionAlertShown()
                        // Collect mode saves the questions first, then, if a passcode was passed
                        // in, saves it and resets the attempt and block state.
                        saveSecurityQuestions()
                        if (code != null) {
                            // Read before savePassword so that updateLockMode can tell a
                            // first-time setup from a change.
                            val hadNoPasscode = PasswordUtils.needsPasswordSetup(requireContext())
                            PasswordUtils.savePassword(requireContext(), code?.getPasscode()!!)
                            appLockPrefs.setPassCodeLock(true)
                            appLockPrefs.setPasswordHint(code?.getPasscodeHint()!!)
                            appLockPrefs.setPasswordType(code?.getPasscodeType()!!)
                            appLockPrefs.setPasswordAttempt(0)
                            appLockPrefs.setAppLockBlockedCertainTime(false)
                            val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            // Stops AppLockService only if a running copy belongs to this app's
                            // uid; the first match ends the scan.
                            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                                if (AppLockService::class.java.name == service.service.className) {
                                    if (service.uid == requireContext().applicationInfo.uid) {
                                        requireActivity().stopService(Intent(activity, AppLockService::class.java))
                                        break
                                    }
                                }
                            }
                            mAppLockInterface?.updateLockMode(false, hadNoPasscode)
                            mAppLockInterface?.onLockScreenShown()
                            Toast.makeText(activity, requireActivity().resources.getString(R.string.applock_toast_passcode_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    fun shakeAnswerField() {
        ZAnimationUtils.shake(mBinding.answerField)
    }

    /**
     * Gets the preferences instance on first use and caches it, so the fragment must be attached
     * when it is first read.
     */
    val appLockPrefs: AppLockPreferences
        get() {
            if (appLockPrefsField == null) {
                appLockPrefsField = AppLockPreferences.getInstance(requireContext())
            }
            return appLockPrefsField!!
        }

    /**
     * Called after the current question was pushed, so the suggestion loop below skips it. For
     * example, with questions [A, B, C] and B chosen for step 1, the stack is [B] and A is
     * suggested for step 2.
     */
    fun advanceToNextQuestion() {
        currentQuestionNumber++
        mAppLockInterface?.showError(activity?.resources?.getString(R.string.applock_toast_security_question_success)!!)
        mAppLockInterface?.showHint(Html.fromHtml(getString(R.string.app_lock_set_security_question_hint, currentQuestionNumber.toString(), "3")))
        mBinding.answerField.setText("")

        if (actionType != AppLockConstants.VERIFY_SECURITY_QUESTIONS_REQUEST_CODE) {
            // Suggest the first question not already chosen
            for (question in securityQuestions) {
                if (!selectedQuestions.contains(question)) {
                    mBinding.securityQuestion.text = question
                    return
                }
            }
        } else {
            // This branch shows stored questions 2 and 3 in order instead of a suggestion.
            if (currentQuestionNumber == 2) {
                mBinding.securityQuestion.text = appLockPrefs.getSecurityQuestion2()
            } else if (currentQuestionNumber == 3) {
                mBinding.securityQuestion.text = appLockPrefs.getSecurityQuestion3()
            }
        }
    }

    /**
     * In check mode, back turns off the app lock and fingerprint before the step-based handling
     * below.
     */
    fun handleBackPress() {
        if (actionType == AppLockConstants.VERIFY_SECURITY_QUESTIONS_REQUEST_CODE) {
            mAppLockInterface?.disableAppLock()
            mAppLockInterface?.setFingerPrintEnabled(false)
        }
        when (currentQuestionNumber) {
            1 -> {
                // On step 1, collect mode goes back to the passcode screen; replace mode leaves
                // only when the update is not mandatory, so a mandatory update keeps the user
                // here.
                if (actionType == AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE) {
                    mAppLockInterface?.disableAppLock()
                    mAppLockInterface?.showPasscodeScreen()
                } else if (actionType == AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE && !isMandatory) {
                    mAppLockInterface?.disableAppLock()
                    mAppLockInterface?.onLockScreenShown()
                }
            }

            // Steps 2 and 3 step back within collect or replace mode instead of leaving.
            2, 3 -> if (actionType == AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE || actionType == AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE) {
                goToPreviousQuestion()
            }
        }
    }

    /**
     * Makes a new salt on each save and uses it for all three answers, replacing the stored salt;
     * all three answers must already be set or the assertions throw.
     */
    fun saveSecurityQuestions() {
        val salt = EncryptionUtils.generateSalt()
        val saltBase64 = EncryptionUtils.toBase64(salt)
        val prefs = appLockPrefs
        prefs.setSecurityQuestion1(mSecurityQuestion1)
        prefs.setSecurityQuestion2(mSecurityQuestion2)
        prefs.setSecurityQuestion3(mSecurityQuestion3)
        prefs.setSecurityAnswer1(EncryptionUtils.hashPassword(mSecurityAnswer1!!.lowercase(), saltBase64))
        prefs.setSecurityAnswer2(EncryptionUtils.hashPassword(mSecurityAnswer2!!.lowercase(), saltBase64))
        prefs.setSecurityAnswer3(EncryptionUtils.hashPassword(mSecurityAnswer3!!.lowercase(), saltBase64))
        prefs.setSecuritySalt(saltBase64)
    }

    fun showNextVerificationQuestion() {
        // Always shows the hint with "2", "2", whichever success this follows.
        mAppLockInterface?.showHint(Html.fromHtml(getString(R.string.app_lock_set_security_question_hint, "2", "2")))
        mBinding.securityQuestion.text = pickVerificationQuestion()
        mBinding.answerField.setText("")
    }

    /**
     * Restores the earlier step's question and answer and pops its question so the picker offers
     * it again. For example, on step 3 with stack [A, B], back shows B with its answer and leaves
     * [A]; submitting again pushes B back.
     */
    fun goToPreviousQuestion() {
        currentQuestionNumber--
        mAppLockInterface?.showHint(Html.fromHtml(getString(R.string.app_lock_set_security_question_hint, currentQuestionNumber.toString(), "3")))
        mBinding.answerField.setText("")

        when (currentQuestionNumber) {
            1 -> {
                mBinding.answerField.setText(mSecurityAnswer1)
                // Puts the cursor after the restored answer text.
                mBinding.answerField.setSelection(mBinding.answerField.text!!.length)
                mBinding.securityQuestion.text = mSecurityQuestion1
                selectedQuestions.pop()
            }

            2 -> {
                mBinding.answerField.setText(mSecurityAnswer2)
                mBinding.answerField.setSelection(mBinding.answerField.text!!.length)
                mBinding.securityQuestion.text = mSecurityQuestion2
                selectedQuestions.pop()
                // Leaving step 3 replaces the tick icon set at step 2 with the normal next icon.
                mBinding.nextFab.setImageResource(R.drawable.zsc_dock_nt)
            }
        }
    }
}
