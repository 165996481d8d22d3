package com.zoho.android.documentscanner.applock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import kotlin.math.hypot

/**
 * The pattern lock: a pad of three by three dots, joined by dragging across them (a pattern is
 * the dots' numbers, 1 to 9, in the order touched). From the lock settings (KEY_COME_FROM_SETTING)
 * a pattern is drawn twice and saved like a PIN; otherwise it is checked against the saved one,
 * and wrong ones count towards the same lock-out as the PIN's. Fewer than four dots are not taken.
 */
class PatternFragment : Fragment() {

    private val mMaximumAttempt = 5
    private var mFailedCount = 0
    private var mNewPattern: String? = null
    private lateinit var pad: PatternPad

    override fun onAttach(context: Context) {
        super.onAttach(context)
        check(context is AppLockInterface) { "Must implement AppLockInterface" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mFailedCount = AppLockPreferences.getInstance(requireContext()).getPasswordAttempt()
        pad = PatternPad(requireContext()) { onPatternDrawn(it) }
        return pad
    }

    // The host reuses this screen: shown again, a pattern being set starts over.
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) mNewPattern = null
    }

    private fun isComeFromSetting() = arguments?.getBoolean(AppLockConstants.KEY_COME_FROM_SETTING, false) ?: false

    fun onPatternDrawn(pattern: String) {
        val appLockInterface = activity as? AppLockInterface
        if (pattern.length < 4) {
            ZAnimationUtils.shake(pad)
        } else if (isComeFromSetting()) {
            if (mNewPattern == pattern) {
                // Once saved, the pattern is asked for here when the lock is shown again.
                requireArguments().putBoolean(AppLockConstants.KEY_COME_FROM_SETTING, false)
                mNewPattern = null
                PinFragment.saveNewPasscode(this, pattern, PasswordUtils.PasswordType.getPatternType())
                return
            }
            if (mNewPattern != null) ZAnimationUtils.shake(pad)
            mNewPattern = if (mNewPattern == null) pattern else null
            appLockInterface?.showError(getString(if (mNewPattern != null) R.string.zad_confirm_pin_title else R.string.zad_enter_your_pin))
        } else if (PasswordUtils.verifyPassword(requireContext(), pattern)) {
            PinFragment.unlock(this)
        } else {
            mFailedCount += 1
            AppLockPreferences.getInstance(requireContext()).setPasswordAttempt(mFailedCount)
            if (mFailedCount >= mMaximumAttempt) PinFragment.blockApp(this, mFailedCount)
            ZAnimationUtils.shake(pad)
        }
        pad.clear()
    }

    /** The dots, the lines between those touched and on to the finger. */
    class PatternPad(context: Context, private val onDrawn: (String) -> Unit) : View(context) {
        private val touched = mutableListOf<Int>()
        private var finger: PointF? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 12f; strokeCap = Paint.Cap.ROUND }
        private val accent = ContextCompat.getColor(context, R.color.colorAccent)

        private fun centre(dot: Int) = PointF(width * (dot % 3 * 2 + 1) / 6f, height * (dot / 3 * 2 + 1) / 6f)

        fun clear() {
            touched.clear()
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val side = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(side, side)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touched.clear()
            // A quick drag reports the points it passed as history.
            for (i in 0 until event.historySize) touch(event.getHistoricalX(i), event.getHistoricalY(i))
            touch(event.x, event.y)
            finger = PointF(event.x, event.y)
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                finger = null
                onDrawn(touched.joinToString("") { (it + 1).toString() })
            }
            invalidate()
            return true
        }

        private fun touch(x: Float, y: Float) {
            (0 until 9).firstOrNull { it !in touched && hypot(centre(it).x - x, centre(it).y - y) < width / 10f }?.let { touched.add(it) }
        }

        override fun onDraw(canvas: Canvas) {
            paint.color = accent
            val points = touched.map { centre(it) } + listOfNotNull(finger).take(if (touched.isEmpty()) 0 else 1)
            points.zipWithNext { a, b -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
            for (dot in 0 until 9) {
                paint.color = if (dot in touched) accent else Color.GRAY
                canvas.drawCircle(centre(dot).x, centre(dot).y, width / 24f, paint)
            }
        }
    }
}
