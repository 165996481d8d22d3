/*
 * Lets the user pick a date and hands it to a DatePickListener as epoch milliseconds together with
 * a format pattern, then closes the sheet. showDatePicker packs the options into fragment
 * arguments, onCreate reads them back, and onViewCreated builds either the bare calendar or a
 * toggle between preset shortcut rows and the calendar. Preset rows compute their date from
 * currentDateCalendar and report it at once, while the calendar page writes each pick into
 * calendar and reports it only when Done is tapped. Every selection goes through
 * notifyDateSelected, which calls the listener and then dismisses.
 */
package com.zoho.sign.sdk.creator.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetDatePickerBinding
import com.zoho.sign.sdk.extension.buildCheckStateDrawable
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseUtcDateToMillis
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

import java.util.Calendar

class ZSSDKDatePickerBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetDatePickerBinding
    private var title: String? = null
    private var requestCode: String? = null
    private var showOnlyCalendar = false
    /**
     * Overwritten in onCreate whenever arguments exist, where a missing key yields -1, the value
     * that means no minimum date is applied to the picker.
     */
    private var minMillis = System.currentTimeMillis()
    private var selectedDateValue: String? = null
    private var dateFormat: String = ""
    /**
     * Zero means no preselected timestamp was given, which is how showDatePicker stores a null
     * selectedDateInLong.
     */
    private var selectedDateValueInLong: Long = 0
    /**
     * Starts at the last millisecond of today, so a day chosen through setCalendarDate keeps
     * 23:59:59.999 as its time and resolves to the end of that day.
     */
    private var calendar: Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    /**
     * Also pinned to the end of today; the preset methods mutate it in place rather than copying
     * it, so each offset is applied to this shared instance.
     */
    private val currentDateCalendar: Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    /**
     * Renames the property's generated JVM setter so it does not clash with the explicit
     * setDatePickListener method, which has the same JVM signature.
     */
    @set:JvmName("datePickListenerValue")
    var datePickListener: DatePickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            requestCode = args.getString(ARG_REQUEST_CODE)
            title = args.getString(ARG_TITLE)
            showOnlyCalendar = args.getBoolean(ARG_SHOW_ONLY_CALENDAR)
            minMillis = args.getLong(ARG_MIN_DATE, -1)
            selectedDateValue = args.getString(ARG_SELECTED_DATE)
            selectedDateValueInLong = args.getLong(ARG_SELECTED_DATE_IN_LONG)
            val tmpDate = args.getString(ARG_DATE_FORMAT)
            // A missing or empty format falls back to "dd/MM/yyyy"; the result is both the pattern
            // used to parse selectedDateValue and the one passed to the listener.
            dateFormat = if (tmpDate.isNullOrEmpty().not()) {
                tmpDate!!
            } else {
                "dd/MM/yyyy"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_picker, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title != null) {
            binding.title.apply {
                text = title
                isVisible = true
            }
        }

        // In calendar-only mode the flipper jumps straight to the calendar page, and the Done
        // button stays visible because that page is not dateRangePicker.
        if (showOnlyCalendar) {
            updateDateRangeView(binding.customDatePicker, false)
        } else {
            updateDateRangeView(binding.dateRangePicker, false)
            binding.foreverView.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_forever))
            binding.weekEndView.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_week))
            binding.monthEndView.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_month))
            binding.fortNightView.setIcon(requireContext().buildCheckStateDrawable(R.drawable.zs_sdk_ic_fortnight))
            binding.nextMonthView.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_next_month))

            binding.foreverView.setCaptionText(getString(R.string.zsign_sdk_validity_forever_option_caption))
            binding.weekEndView.setCaptionText(getString(R.string.zsign_sdk_validity_week_option_description))
            binding.fortNightView.setCaptionText(getString(R.string.zsign_sdk_validity_fortnight_option_description))
            binding.monthEndView.setCaptionText(getString(R.string.zsign_sdk_validity_next_month_option_description))
            binding.nextMonthView.setCaptionText(getString(R.string.zsign_sdk_validity_next_month_option_description))

            binding.dateRangeToggler.isVisible = true
            // Toggle buttons and flipper pages are matched by position: checking the second button
            // shows flipper child 1. An index with no matching page is ignored, and unchecking
            // events are skipped.
            binding.dateRangeToggler.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    // Show the flipper page matching the checked toggle button
                    val checkedIndex = group.indexOfChild(group.findViewById(checkedId))
                    val page: View = binding.dateRangeFlipper.getChildAt(checkedIndex) ?: return@addOnButtonCheckedListener
                    updateDateRangeView(page, true)
                }
            }
            // -1 is reported instead of a timestamp to mean the forever option, with no end date.
            binding.foreverView.container.setOnClickListener { notifyDateSelected(-1L) }
            binding.weekEndView.container.setOnClickListener { selectWeekEnd() }
            binding.fortNightView.container.setOnClickListener { selectFortnight() }
            binding.monthEndView.container.setOnClickListener { selectMonthEnd() }
            binding.nextMonthView.container.setOnClickListener { selectNextMonthEnd() }
        }
        binding.doneBtn.setOnClickListener { confirmCalendarSelection() }

        binding.customDatePicker.apply {
            // The -1 sentinel leaves the picker's own minimum in place; showDatePicker defaults
            // this to the current time, so past days are blocked unless the caller passes another
            // value.
            if (minMillis != -1L) {
                minDate = minMillis
            }
            // The text date is parsed with the chosen format; if parsing throws, the trace is
            // printed and calendar stays at the end of today.
            if (selectedDateValue.isNullOrEmpty().not()){
                try {
                    calendar = Calendar.getInstance().apply {
                        timeInMillis = parseUtcDateToMillis(dateFormat, selectedDateValue.getStringOrDefault(""))
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            // Checked after the text date, so when both are supplied the millisecond value decides
            // the initial day.
            if (selectedDateValueInLong != 0L) {
                try {
                    calendar = Calendar.getInstance().apply {
                        timeInMillis = selectedDateValueInLong
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            // Calendar.MONTH is zero-based, which is the same convention DatePicker.init expects,
            // so the values pass through unchanged; every later change in the picker is copied
            // into calendar.
            init(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
            ) { _, year, month, day -> setCalendarDate(year, month, day) }
        }
        // Keep the surrounding scroll view from stealing the picker's drag gestures
        binding.customDatePicker.setOnTouchListener { _, event ->
            handleScrollTouch(event)
            // Returning false leaves the event unconsumed, so the picker still receives it and can
            // scroll its own views.
            false
        }
    }

    /**
     * Blocks the parent scroll view from intercepting while a finger is down or moving on the
     * picker, and releases the block on up or cancel.
     */
    fun handleScrollTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Picks the flipper page by the view's child index, and hides Done only on the preset list,
     * because preset rows report their date as soon as they are tapped.
     */
    fun updateDateRangeView(view: View, transition: Boolean) {
        if (transition) {
            // Animates the page change and the Done visibility change together, using the
            // container's parent as the transition root.
            TransitionManager.beginDelayedTransition(binding.container.parent as ViewGroup)
        }
        binding.dateRangeFlipper.displayedChild = binding.dateRangeFlipper.indexOfChild(view)
        binding.doneBtn.isVisible = view != binding.dateRangePicker
    }

    fun selectWeekEnd() {
        // Example: if today is the 10th, currentDateCalendar moves from the 10th at 23:59:59.999
        // to the 17th at the same time.
        currentDateCalendar.add(Calendar.DAY_OF_YEAR, 7)
        val millis = currentDateCalendar.timeInMillis
        val selectedDate = currentDateCalendar.time.formatDate(DATE_FORMAT)
        notifyDateSelected(millis)
    }

    fun selectFortnight() {
        currentDateCalendar.add(Calendar.DAY_OF_YEAR, 14)
        val millis = currentDateCalendar.timeInMillis
        val selectedDate = currentDateCalendar.time.formatDate(DATE_FORMAT)
        notifyDateSelected(millis)
    }

    fun selectMonthEnd() {
        // getActualMaximum follows the current month's length, so in February of a non-leap year
        // the day becomes the 28th.
        currentDateCalendar.set(Calendar.DATE, currentDateCalendar.getActualMaximum(Calendar.DATE))
        val millis = currentDateCalendar.timeInMillis
        val selectedDate = currentDateCalendar.time.formatDate(DATE_FORMAT)
        notifyDateSelected(millis)
    }

    fun selectNextMonthEnd() {
        // Adding a month clamps the day, so January 31 becomes February 28 or 29; the next line
        // then moves it to the last day of that month.
        currentDateCalendar.add(Calendar.MONTH, 1)
        currentDateCalendar.set(Calendar.DATE, currentDateCalendar.getActualMaximum(Calendar.DATE))
        val millis = currentDateCalendar.timeInMillis
        val selectedDate = currentDateCalendar.time.formatDate(DATE_FORMAT)
        notifyDateSelected(millis)
    }

    fun setCalendarDate(year: Int, month: Int, day: Int) {
        // Only year, month and day change; the hour, minute, second and millisecond already held
        // by calendar are kept.
        calendar.set(year, month, day)
    }

    fun confirmCalendarSelection() {
        notifyDateSelected(calendar.timeInMillis)
    }

    fun notifyDateSelected(millis: Long) {
        // With no listener set, nothing is reported, but the sheet is still dismissed.
        datePickListener?.onDateSelected(millis, dateFormat)
        dismiss()
    }

    fun setDatePickListener(datePickListener: DatePickListener) {
        this.datePickListener = datePickListener
    }

    override fun isFullyExpanded(): Boolean = true

    interface DatePickListener {
        fun onDateSelected(millis: Long, dateFormat: String)
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_REQUEST_CODE = "arg_request_code"
        private const val ARG_SHOW_ONLY_CALENDAR = "arg_show_only_calendar"
        private const val TAG = "sign_form_validity_bottom_sheet"
        private const val ARG_MIN_DATE = "arg_min_date"
        private const val ARG_SELECTED_DATE = "arg_selected_date"
        private const val ARG_SELECTED_DATE_IN_LONG = "arg_selected_date_in_long"
        private const val ARG_DATE_FORMAT = "arg_date_format"
        const val DATE_FORMAT = "MMM dd, yyyy"
        /**
         * A null selectedDateInLong is stored as 0 and a null title is not stored at all, so
         * onViewCreated leaves the title view untouched.
         */
        fun showDatePicker(
            fragmentManager: FragmentManager,
            title: String? = null,
            showOnlyCalendar: Boolean = false,
            selectedDate: String? = null,
            selectedDateInLong: Long? = null,
            dateFormat: String,
            minMillis: Long = System.currentTimeMillis()
        ) {
            ZSSDKDatePickerBottomSheet().apply {
                arguments = Bundle().apply {
                    title?.let { putString(ARG_TITLE, it) }
                    putBoolean(ARG_SHOW_ONLY_CALENDAR, showOnlyCalendar)
                    putLong(ARG_MIN_DATE, minMillis)
                    putString(ARG_SELECTED_DATE, selectedDate)
                    putLong(ARG_SELECTED_DATE_IN_LONG, selectedDateInLong ?: 0)
                    putString(ARG_DATE_FORMAT, dateFormat)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
