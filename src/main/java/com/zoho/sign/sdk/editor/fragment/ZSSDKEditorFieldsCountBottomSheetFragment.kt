/*
 * Runs the bottom sheet shown before a document is sent: it lists the per-recipient field counts
 * and lets the owner choose to sign now or to schedule the send for a later time in a chosen time
 * zone. The view model supplies the rows and recipients, and it receives the owner-sign flag and
 * the scheduled time and zone when the user confirms. The sign-now checkbox, the send-later switch
 * and the confirm button text depend on each other. When the user turns on scheduling, the sheet
 * fills in a default zone and time. Confirming checks the zone, the network and the time window,
 * then calls the listener set by setItemClickListener and dismisses the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.BottomSheetEditorFieldsCountBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKAutoTextViewAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorFieldsCountListAdapter
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.attachMaxLengthWatcher
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.interfaces.ZSSDKScheduleDialogOnClickListener
import com.zoho.sign.sdk.util.DateTimePickerListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import androidx.viewbinding.ViewBindings

internal class ZSSDKEditorFieldsCountBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment() {

    /**
     * Local copy of the view model's rows, minus the view model's first row, which onViewCreated
     * drops before the list is shown.
     */
    private var fieldRowCountList = arrayListOf<FieldRowCount>()
    val editorViewModel by lazy { ViewModelProvider(requireActivity())[ZSSDKEditorViewModel::class.java] }
    private lateinit var adapter: ZSSDKEditorFieldsCountListAdapter
    private lateinit var autoCompleteAdapter: ZSSDKAutoTextViewAdapter

    private var zsSdkUtil: ZSSDKUtil = ZSSDKUtil.getInstance()
    /**
     * Reads the first remaining row, so it only gives a true answer after onViewCreated has filled
     * the list; an empty list counts as not in-person.
     */
    val isInPersonSign: Boolean get() = if (fieldRowCountList.isEmpty()) false else fieldRowCountList[0].actionType == ActionType.INPERSONSIGN.type

    // View Binding
    private var _binding: BottomSheetEditorFieldsCountBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or if that lookup failed.
     */
    private val binding: BottomSheetEditorFieldsCountBinding get() = _binding!!

    /**
     * Called from onConfirmClicked just before the sheet dismisses itself.
     */
    private var itemClickListener: (() -> Unit)? = null

    /**
     * Filter for the time-zone field that matches any zone ID containing the typed text, ignoring
     * case, so "kolk" finds "Asia/Kolkata".
     */
    private val itemFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            // A null constraint leaves values unset, so publishResults skips the update and the
            // current suggestions remain.
            if (constraint != null) {
                val filteredList = mutableListOf<String>()
                val availableIDs = TimeZone.getAvailableIDs().toList()
                // Match against the time zone ID
                for (id in availableIDs) {
                    if (id.contains(constraint, ignoreCase = true)) {
                        filteredList.add(id)
                    }
                }
                result.values = filteredList
                result.count = filteredList.size
            }
            return result
        }

        // Runs on the main thread and replaces the adapter's contents with the matches; it relies
        // on autoCompleteAdapter having been assigned in onViewCreated.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val values = results?.values
            if (values is List<*>) {
                val typedList = values.filterIsInstance<String>().toList()
                autoCompleteAdapter.clear()
                autoCompleteAdapter.addAll(typedList)
                autoCompleteAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding by hand: each required child is looked up in order, and the first
        // missing one ends the run block early.
        val view = inflater.inflate(R.layout.bottom_sheet_editor_fields_count, container, false)
        // Holds the id of the view currently being looked up, reported if it is missing
        var missingId = R.id.dateAndTimeET
        run {
            val dateAndTimeET = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.dateAndTimeTT
            val dateAndTimeTT = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.fields_count_confirm_btn
            val fieldsCountConfirmBtn = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.fields_count_description
            val fieldsCountDescription = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.fields_count_recipient_recycler_view
            val fieldsCountRecipientRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.fields_count_scroll_view
            val fieldsCountScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.fields_count_sign_now_checkbox
            val fieldsCountSignNowCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(view, missingId) ?: return@run
            missingId = R.id.fields_count_title
            val fieldsCountTitle = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.scheduleOptionContainer
            val scheduleOptionContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.schedule_title
            val scheduleTitle = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.sendLaterSwitch
            val sendLaterSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, missingId) ?: return@run
            missingId = R.id.timeZoneET
            val timeZoneET = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, missingId) ?: return@run
            missingId = R.id.timeZoneTT
            val timeZoneTT = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            // The root must be a CoordinatorLayout or this cast throws.
            _binding = BottomSheetEditorFieldsCountBinding(
                view as CoordinatorLayout,
                dateAndTimeET,
                dateAndTimeTT,
                fieldsCountConfirmBtn,
                fieldsCountDescription,
                fieldsCountRecipientRecyclerView,
                fieldsCountScrollView,
                fieldsCountSignNowCheckbox,
                fieldsCountTitle,
                scheduleOptionContainer,
                scheduleTitle,
                sendLaterSwitch,
                timeZoneET,
                timeZoneTT
            )
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when some lookup returned null, because a complete lookup returns from
        // inside run.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setItemClickListener(callback: () -> Unit) {
        itemClickListener = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ZSSDKEditorFieldsCountListAdapter()
        binding.fieldsCountRecipientRecyclerView?.adapter = adapter
        // The view model's list must hold at least one row, because index 0 is read on the next
        // line to remove that row from the local copy.
        fieldRowCountList.addAll(editorViewModel.getFieldRowCountList())
        fieldRowCountList.remove(editorViewModel.getFieldRowCountList()[0])
        adapter.submitList(fieldRowCountList)
        binding.timeZoneET.attachMaxLengthWatcher(binding.timeZoneTT)
        var isApprover = false
        var isManage = false
        // The approver and manage roles matter only when owner signing is on; otherwise both stay
        // false.
        if (editorViewModel.isOwnerSignEnabled()) {
            val ownerRowCount =
                fieldRowCountList.filter { it.recipientEmail == ZSSDK.getDefaultInstance().getZSSDKRepository().getCurrentUser()?.userEmail }
            // Uses the first row whose email matches the current user; with no match, the owner is
            // not an approver.
            isApprover =
                if (ownerRowCount.isEmpty()) {
                    false
                } else {
                    ownerRowCount[0].actionType == RecipientActionType.APPROVER.type
                }
            isManage = editorViewModel.getRecipients()
                    .find { it.email == ZSSDK.getDefaultInstance().getZSSDKRepository().getCurrentUser()?.userEmail }?.actionType == ActionType.MANAGE.type
        }

        // The role flags are captured here, so later changes to the view model's recipients do not
        // affect this listener.
        binding.sendLaterSwitch.setOnCheckedChangeListener { _, isChecked ->
            onScheduleSwitchChanged(
                binding = binding,
                bottomSheet = this,
                isApprover = isApprover,
                isManage = isManage,
                isSendLater = isChecked
            )
        }

        // Scheduling is hidden for documents whose request status is correction.
        binding.sendLaterSwitch.visibility =
            if (editorViewModel.getDocumentDetails()?.requestStatus == RequestStatus.CORRECTION.status) View.GONE else View.VISIBLE

        // Label priority is manage, then in-person host, then approver, then plain sign.
        binding.fieldsCountSignNowCheckbox?.text =
            if (isManage) {
                ZSSDKUtil.getInstance()
                    .getStringResource(R.string.zsign_sdk_fields_count_bottomsheet_owner_manage_text)
            } else if (isInPersonSign) {
                ZSSDKUtil.getInstance()
                    .getStringResource(R.string.zsign_sdk_fields_count_bottomsheet_owner_host_text)
            } else if (isApprover) {
                ZSSDKUtil.getInstance()
                    .getStringResource(R.string.zsign_sdk_fields_count_bottomsheet_owner_approve_text)
            } else {
                ZSSDKUtil.getInstance()
                    .getStringResource(R.string.zsign_sdk_fields_count_bottomsheet_owner_sign_text)
            }

        binding.fieldsCountSignNowCheckbox?.visibility =
            if (editorViewModel.isOwnerSignEnabled() && !isInPersonSign) View.VISIBLE else View.GONE
        if (editorViewModel.isOwnerSignEnabled()) {
            binding.fieldsCountSignNowCheckbox?.setOnCheckedChangeListener { _, isChecked ->
                binding.fieldsCountConfirmBtn.text = ZSSDKEditorUtil.getActionButtonText(
                    isChecked, isInPersonSign, isApprover,
                    binding.sendLaterSwitch.isChecked, isManage
                )
            }
            // Set after the listener is attached, so a state change here also updates the confirm
            // button text.
            binding.fieldsCountSignNowCheckbox?.isChecked = editorViewModel.isOwnerSignEnabled() && !isInPersonSign
        }
        binding.dateAndTimeET?.setOnClickListener { showDateTimePicker(binding, this) }
        binding.fieldsCountConfirmBtn.setOnClickListener { onConfirmClicked(binding, this) }
        // The anonymous subclass returns itemFilter, so typing filters the zone IDs by substring
        // instead of by the adapter's own filter.
        autoCompleteAdapter =
            object : ZSSDKAutoTextViewAdapter(
                requireContext(),
                TimeZone.getAvailableIDs().toCollection(ArrayList())
            ){
                override fun getFilter(): Filter = itemFilter
            }
        binding.timeZoneET.setAdapter(autoCompleteAdapter)
        // Choosing a suggestion validates it at once, which clears any zone error shown earlier.
        binding.timeZoneET.setOnItemClickListener { _, _, _, _ ->
            isTimeZoneValid()
        }
    }

    /**
     * Keeps the sign-now checkbox, the schedule options and the button text in step with the
     * switch, and pre-fills the schedule the first time it is opened.
     */
    private fun onScheduleSwitchChanged(
        binding: BottomSheetEditorFieldsCountBinding,
        bottomSheet: ZSSDKEditorFieldsCountBottomSheetFragment,
        isApprover: Boolean,
        isManage: Boolean,
        isSendLater: Boolean
    ) {
        // The sign-now checkbox is only offered when the document is not scheduled.
        binding.fieldsCountSignNowCheckbox?.visibility =
            if (isSendLater || !bottomSheet.editorViewModel.isOwnerSignEnabled() || bottomSheet.isInPersonSign) View.GONE else View.VISIBLE
        binding.scheduleOptionContainer.visibility = if (isSendLater) View.VISIBLE else View.GONE
        binding.fieldsCountConfirmBtn.text = ZSSDKEditorUtil.getActionButtonText(
            binding.fieldsCountSignNowCheckbox?.isChecked == true, bottomSheet.isInPersonSign, isApprover,
            isSendLater, isManage
        )
        // Only an empty date field is pre-filled, so values the user already entered survive
        // toggling the switch.
        if (binding.dateAndTimeET?.text.isNullOrEmpty()) {
            binding.timeZoneET.setText(bottomSheet.editorViewModel.getUserDetail()?.userProfile?.timeZone)
            // If the profile has no zone, the field ends up empty, and TimeZone.getTimeZone falls
            // back to GMT for an unknown ID.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(binding.timeZoneET.text.toString().trim()))
            // One minute beyond the 30-minute minimum, so the default still passes the strict
            // after-minimum check in onConfirmClicked.
            calendar.add(Calendar.MINUTE, MIN_SCHEDULED_TIME + 1)
            bottomSheet.setDateAndTimeText(calendar)
        }
        val scheduleOptionContainer = bottomSheet.binding.scheduleOptionContainer
        // Delayed so the scroll happens after the newly visible container has been laid out and
        // has its final bottom edge.
        bottomSheet.binding.fieldsCountScrollView.postDelayed({
            bottomSheet.binding.fieldsCountScrollView.smoothScrollTo(0, scheduleOptionContainer.bottom)
        }, 100)
    }

    fun onConfirmClicked(
        binding: BottomSheetEditorFieldsCountBinding,
        bottomSheet: ZSSDKEditorFieldsCountBottomSheetFragment
    ) {
        // Order matters: the zone is checked first, then the network, and only then is any
        // view-model state written.
        if (binding.sendLaterSwitch.isChecked && !bottomSheet.isTimeZoneValid()) {
            return
        }
        if (!isNetworkAvailable()) {
            bottomSheet.requireContext().showNoNetworkToast()
            return
        }
        // Scheduling a send always turns owner signing off, whatever the checkbox shows.
        bottomSheet.editorViewModel.setOwnerSignEnabled(if (binding.sendLaterSwitch.isChecked) false else binding.fieldsCountSignNowCheckbox?.isChecked == true)
        if (binding.sendLaterSwitch.isChecked) {
            if (!bottomSheet.isTimeZoneValid()) {
                return
            }
            val zsSdkUtil = bottomSheet.zsSdkUtil
            val context = bottomSheet.requireContext()
            val dateAndTime = binding.dateAndTimeET?.text.toString()
            val selectedTimeZoneId = binding.timeZoneET.text.toString()
            val zoneId = ZoneId.of(selectedTimeZoneId.trim())
            // Allowed window: strictly after now plus 30 minutes and strictly before 23:59:59.999
            // on the thirtieth day after that point, in the chosen zone. At 10:00 the earliest
            // accepted time is 10:31 once seconds are dropped.
            val min = ZonedDateTime.now(zoneId).plusMinutes(MIN_SCHEDULED_TIME.toLong())
            val max = min.plusDays(30).withHour(23).withMinute(59).withSecond(59).withNano(999_000_000)
            // Parses with the default locale, matching the SimpleDateFormat in setDateAndTimeText,
            // so the month names written there can be read back here.
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm")
            val userDate = dateAndTime.trim().getStringOrDefault("")
            // Any text that does not parse becomes null and fails the window check below.
            val userDateTime = try {
                LocalDateTime.parse(userDate, formatter).atZone(zoneId)
            } catch (_: Exception) {
                null
            }
            if (userDateTime?.isAfter(min) != true || userDateTime?.isBefore(max) != true) {
                // An empty field fails without a toast; the message appears only for text that is
                // filled in but outside the window.
                if (dateAndTime.trim().getStringOrDefault("").isNotEmpty()) {
                    context.showCustomToast(zsSdkUtil.getStringResource(R.string.zsign_sdk_schedule_and_send_time_limit_message), 0)
                }
                return
            }
            // Blank text is stored as null.
            bottomSheet.editorViewModel.setScheduledTime(binding.dateAndTimeET?.text.toString().trim().nullIfBlank())
            bottomSheet.editorViewModel.setScheduledTimeZone(binding.timeZoneET.text.toString().trim().nullIfBlank())
        }
        bottomSheet.itemClickListener?.invoke()
        bottomSheet.dismiss()
    }

    /**
     * Opens a date dialog bounded to the scheduling window, starting from the entered time when it
     * is valid; the DateTimePickerListener then completes the choice, and its listener callback
     * writes the result into the field.
     */
    fun showDateTimePicker(
        binding: BottomSheetEditorFieldsCountBinding,
        bottomSheet: ZSSDKEditorFieldsCountBottomSheetFragment
    ) {
        // A bad zone stops here with the error shown, because the zone is needed to compute the
        // bounds.
        if (!bottomSheet.isTimeZoneValid()) {
            return
        }
        val zsSdkUtil = bottomSheet.zsSdkUtil
        val context = bottomSheet.requireContext()
        val dateAndTime = binding.dateAndTimeET?.text.toString()
        val selectedTimeZoneId = binding.timeZoneET.text.toString()
        val listener = object : ZSSDKScheduleDialogOnClickListener {
            override fun onDateSelected(calendar: Calendar) {
                bottomSheet.setDateAndTimeText(calendar)
            }
        }
        val zoneId = ZoneId.of(selectedTimeZoneId.trim())
        val calendarTimeZone = TimeZone.getTimeZone(selectedTimeZoneId.trim())
        // The minimum here is 31 minutes ahead, one more than onConfirmClicked demands, so a time
        // picked at the minimum still passes when confirmed a little later.
        val min = ZonedDateTime.now(zoneId).plusMinutes(MIN_SCHEDULED_TIME.toLong() + 1L)
        val max = min.plusDays(30).withHour(23).withMinute(59).withSecond(59).withNano(999_000_000)
        // Separate 30-minute minimum in milliseconds, built with Calendar in the chosen zone and
        // passed to DateTimePickerListener.
        val minCalendar = Calendar.getInstance(calendarTimeZone)
        minCalendar.add(Calendar.MINUTE, MIN_SCHEDULED_TIME)
        val minMills = minCalendar.timeInMillis
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm")
        val userDate = dateAndTime.trim().getStringOrDefault("")
        val userDateTime = try {
            LocalDateTime.parse(userDate, formatter).atZone(zoneId)
        } catch (_: Exception) {
            null
        }
        // Preselect the entered time if it lies within the allowed range, else the earliest allowed time
        val selectedDateTime =
            if (userDateTime != null && !userDateTime.isBefore(min) && !userDateTime.isAfter(max)) userDateTime else min
        val datePickerDialog = DatePickerDialog(context, R.style.DateAndTimePickerDialog,
            DateTimePickerListener(selectedDateTime.hour, selectedDateTime.minute, selectedDateTime.dayOfMonth, minMills, context, listener, zsSdkUtil, calendarTimeZone),
            selectedDateTime.year, selectedDateTime.monthValue - 1, selectedDateTime.dayOfMonth
        )
        // Limits which days can be picked; the time of day is handled by DateTimePickerListener.
        datePickerDialog.datePicker.minDate = min.toInstant().toEpochMilli()
        datePickerDialog.datePicker.maxDate = max.toInstant().toEpochMilli()
        datePickerDialog.show()
    }

    /**
     * Requires an exact, case-sensitive match with a known zone ID. On failure it shows the error
     * and scrolls the schedule options into view; on success it clears the error.
     */
    fun isTimeZoneValid(): Boolean {
        val timeZoneName: String = binding.timeZoneET.text.toString().trim()
        val availableTimeZones = TimeZone.getAvailableIDs().toList()
        if (timeZoneName.isEmpty() || !availableTimeZones.contains(timeZoneName)) {
            binding.timeZoneTT.error = getString(R.string.zsign_sdk_schedule_time_zone_error_message)
            val scheduleOptionContainer = binding.scheduleOptionContainer
            binding.fieldsCountScrollView.postDelayed({
                binding.fieldsCountScrollView.smoothScrollTo(0, scheduleOptionContainer.bottom)
            }, 100)
            return false
        }
        binding.timeZoneTT.isErrorEnabled = false
        return true
    }

    /**
     * Formats in the calendar's own zone rather than the device zone, so the text shows the
     * wall-clock time of the chosen zone in the pattern both parsers expect.
     */
    fun setDateAndTimeText(calendar: Calendar) {
        binding.dateAndTimeET?.setText(SimpleDateFormat(
            "dd MMMM yyyy HH:mm",
            Locale.getDefault()
        ).apply { timeZone = calendar.timeZone }.format(calendar.time))
    }

    override fun isSendMailSheet(): Boolean = true

    companion object {
        const val TAG = "fields_count_bottom_sheet"
        /**
         * Minimum lead time for a scheduled send, in minutes.
         */
        const val MIN_SCHEDULED_TIME = 30
    }
}
