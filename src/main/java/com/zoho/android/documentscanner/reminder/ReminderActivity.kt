/*
 * Shows a reminder picker over the current screen so the user can pick a future date and time for
 * a document, then saves a new reminder or updates the existing one, schedules it and returns the
 * chosen time to the caller. onCreate either handles a launch from a notification, which may mark
 * that reminder read, or loads the document and any stored reminder on an IO coroutine before
 * initializePicker seeds the pickers. The date and time pickers share one slot, and the bottom
 * caption switches between them. mCalendar holds the chosen moment, and syncCalendarFromPickers
 * must run before it is read. Saving runs on IO, while scheduling, the result intent and finish
 * run back on the main thread.
 */
package com.zoho.android.documentscanner.reminder

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.databinding.ReminderLayoutBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReminderActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ReminderLayoutBinding
    /**
     * Read from the "reminderUpdate" extra; it chooses between updating mReminder and creating a
     * new Reminder when Set is tapped.
     */
    private var isUpdate = false

    /**
     * Holds the moment the user has chosen. The pickers, the date listener and
     * updateTimeHeaderColor all write into it, so its value depends on which of them ran last.
     */
    private val mCalendar = Calendar.getInstance()
    private lateinit var mDatePicker: DatePicker
    private lateinit var mTimePicker: TimePicker
    private lateinit var mTimePickerHeader: View
    private lateinit var mBottomText: CustomTextView
    private lateinit var mDocument: Document
    /**
     * Assigned only on the notification path, from the reminder's modelId, with 0 when that is
     * null.
     */
    private var mModelId = 0L
    private var mReminder: Reminder? = null

    /**
     * Runs the closing transition after super.finish(): on API 34 and above it goes through
     * ActivityTransitions, and on older versions it uses overridePendingTransition.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeReminderTransition(this)
        } else {
            overridePendingTransition(-1, -1)
        }
    }

    /**
     * Copies the visible picker date, hour and minute into mCalendar and sets the seconds to 0.
     * Calendar.set leaves the milliseconds from the moment the instance was created.
     */
    fun syncCalendarFromPickers() {
        mCalendar.set(
            mDatePicker.year, mDatePicker.month, mDatePicker.dayOfMonth,
            mTimePicker.hour, mTimePicker.minute, 0
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A tap on the dimmed area around the card closes the screen without setting a result.
            mBinding.reminderRootView.id -> {
                finish()
                return
            }

            mBinding.actionSet.id -> {
                syncCalendarFromPickers()
                // Rejects any time that is not after now. Picking the current minute can fail too,
                // because seconds are set to 0.
                if (Date().after(mCalendar.time)) {
                    val toast = Toast.makeText(
                        this,
                        getString(R.string.TEXT_ERROR_REMINDER_PAST_TIME),
                        Toast.LENGTH_SHORT
                    )
                    // Centres the layout vertically and then lifts the toast by the margin
                    // dimension. For example, a 2000px display and an 800px card give (2000 - 800)
                    // / 2 = 600, and a 540px margin then gives a y offset of 60.
                    val displayHeight =
                        DisplayUtils.getDisplayHeight(this).minus(mBinding.llReminderLayout.height)
                            .div(2) - resources.getDimension(R.dimen.margin_180dp).toInt()
                    toast.setGravity(
                        Gravity.TOP,
                        0, displayHeight
                    )
                    toast.show()
                } else {
                    // Database writes and sync queueing stay off the main thread. UI work waits
                    // for the withContext(Dispatchers.Main) block below.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (isUpdate) {
                            // If isUpdate is set but no reminder was loaded, nothing is written
                            // for the reminder, though the document is still touched below.
                            mReminder?.let {
                                it.status =
                                    StatusUtil().getActiveStatus()
                                it.read = false
                                it.reminder_time = mCalendar.time
                                it.modified_date = Date()
                                it.uploadRemLocalVer = Date()
                                // The stored reminder is updated in place, and it becomes unread
                                // and active again with the new time.
                                ReminderHelper.updateReminder(it)
                                mReminder = it
                                val syncHandler =
                                    DocScanApplication.getSyncHandler()
                                syncHandler?.queueSyncRecordWithoutInit(
                                    "REMINDER",
                                    mReminder!!.reminderId,
                                    1001
                                )
                            }
                        } else {
                            // A new reminder is tied to mDocument through modelId and modelType,
                            // with type "reminder/time". The notification path in onCreate checks
                            // for that same type before marking a reminder read.
                            val reminder = Reminder()
                            reminder.created_date = Date()
                            reminder.modified_date = Date()
                            reminder.read = false
                            reminder.removed = false
                            reminder.modelId = mDocument._id
                            reminder.reminder_time = mCalendar.time
                            reminder.type = "reminder/time"
                            reminder.modelType = ZModelType.modelDocument
                            reminder.status = StatusUtil().getActiveStatus()
                            reminder.uploadRemLocalVer = Date()
                            ReminderHelper.saveReminder(reminder)
                            mReminder = reminder
                            val syncHandler =
                                DocScanApplication.getSyncHandler()
                            // reminderId is read after saveReminder returns, so the queued sync
                            // record uses whatever id the save left on the object.
                            syncHandler?.queueSyncRecordWithoutInit(
                                "REMINDER",
                                reminder.reminderId,
                                1000
                            )
                        }
                        // The document's modified date is bumped and a DOCUMENT sync record is
                        // written in both the create and the update case.
                        mDocument.modifiedDate = Date()
                        documentHelper.updateDocument(mDocument)
                        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                            "DOCUMENT",
                            mDocument._id,
                            1001
                        )
                        withContext(Dispatchers.Main) {
                            // The reminder is scheduled and a result is set only when mReminder
                            // exists. Otherwise the caller gets the default cancelled result.
                            mReminder?.let {
                                ReminderManager(DocScanApplication.getContext()).scheduleReminder(it)
                                val resultIntent = Intent()
                                resultIntent.putExtra("selectedDate", mCalendar.time)
                                resultIntent.putExtra("isUpdated", isUpdate)
                                resultIntent.putExtra("reminderId", mReminder?.reminderId)
                                setResult(RESULT_OK, resultIntent)
                            }
                            finish()
                        }
                    }
                }
            }

            // The caption works as a toggle and shows the value of the picker that is hidden. With
            // the date picker visible, it moves to the time picker and shows the date as "dd MMM
            // yyyy".
            mBinding.bottomCaption.id -> {
                if (mDatePicker.visibility == View.VISIBLE) {
                    mDatePicker.visibility = View.GONE
                    mTimePicker.visibility = View.VISIBLE
                    mBottomText.text = SimpleDateFormat(
                        "dd MMM yyyy", Locale.ENGLISH
                    ).format(
                        mCalendar.time
                    )
                } else {
                    // Syncs before showing the date picker, so the caption shows the time just
                    // chosen in "h:mm a" form.
                    syncCalendarFromPickers()
                    mDatePicker.visibility = View.VISIBLE
                    mTimePicker.visibility = View.GONE
                    mBottomText.text = SimpleDateFormat(
                        "h:mm a", Locale.ENGLISH
                    ).format(
                        mCalendar.time
                    )
                }
            }
        }
    }

    /**
     * The root layout params are reset to match the parent. On phones, any configuration change
     * handled here closes the screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateRootLayoutParams()
        if (!DisplayUtils.isTablet(this)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so the views built afterwards pick it up.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openReminderTransition(this)
        } else {
            overridePendingTransition(-1, -1)
        }
        if (intent != null) {
            val comeFromNotification = intent.getBooleanExtra("comeFromNotification", false)
            isUpdate = intent.getBooleanExtra("reminderUpdate", false)
            // Every notification launch returns from onCreate inside this block, whatever the
            // lookup finds. The picker UI is built only for launches without this flag.
            if (comeFromNotification) {
                val reminderId = intent.getLongExtra("reminderId", 0)
                if (reminderId > 0) {
                    val reminder = DocScannerDatabase.getOrCreateInstance()?.getReminderDao()?.findById(reminderId)
                    if (reminder != null) {
                        mReminder = reminder
                        mModelId = reminder.modelId ?: 0
                        val document = DocumentHelper.getDocumentById(mModelId)
                        if (document != null) {
                            mDocument = document
                        }
                        // A missing, removed or trashed document ends the screen with a toast
                        // before any reminder state is touched.
                        if (document == null || document.removed || document.trashed) {
                            Toast.makeText(this, getString(R.string.TEXT_DOC_DELETED), Toast.LENGTH_LONG).show()
                            finish()
                            return
                        }
                        // Clears the rest of this task's activities, then removes the notification
                        // that launched this screen.
                        finishAffinity()
                        val notificationId = intent.getLongExtra("notificationId", 0)
                        ReminderUtils.deleteNotification(notificationId)
                        // Only time reminders that are not removed are marked read. They get new
                        // modified and upload timestamps and a REMINDER_STATUS sync record.
                        mReminder?.takeIf { !TextUtils.isEmpty(it.type) && it.type ==
                                "reminder/time" && it.removed == false }?.let {
                            it.read = true
                            it.modified_date = Date()
                            it.uploadRemLocalVer = Date()
                            ReminderHelper.updateReminder(it)
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                "REMINDER_STATUS",
                                it.reminderId,
                                1001
                            )
                        }
                        return
                    }
                    return
                }
                return
            }
        }
        // Tablets set a transparent window drawable directly. Phones use the BaseActivity helper
        // with the same colour.
        if (DisplayUtils.isTablet(this)) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_color)))
        } else {
            setWindowBackgroundColor(resources.getColor(R.color.transparent_color))
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the dimmed root
        // can cover the whole display.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        mBinding = ReminderLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mDatePicker = mBinding.datePicker
        mTimePicker = mBinding.timePicker
        mBottomText = mBinding.bottomCaption
        // The time picker's header is found through the platform's "time_header" id, so
        // updateTimeHeaderColor can recolour it.
        mTimePickerHeader = mTimePicker.findViewById<View>(
            Resources.getSystem().getIdentifier(
                "time_header", "id",
                "android"
            )
        )
        mBottomText.setTextColor(
            ColorUtils.resolveThemeAttr(
                this, R.attr.actionBarPrimaryColor,
                R.color.defaultPrimary
            )
        )
        mBottomText.setOnClickListener(this)
        mBinding.actionSet.setOnClickListener(this)
        // Giving the container a listener makes it clickable. Taps inside the card are then
        // consumed there, and they match no onClick branch, instead of reaching the root view and
        // closing the screen.
        mBinding.actionContainer.setOnClickListener(this)
        mBinding.reminderRootView.setOnClickListener(this)
        mBinding.actionSet.setTypeface(
            Typeface.createFromAsset(
                getAssets(),
                "fonts/" + getResources().getString(R.string.open_sans_bold)
            )
        )
        // The document and any stored reminder are loaded off the main thread. initializePicker
        // runs only after that, so the pickers can start at the stored time.
        CoroutineScope(Dispatchers.IO).launch {
            // The "DocumentID" extra defaults to -1, and the lookup result is asserted non-null.
            mDocument = DocumentHelper.getDocumentById(intent.getLongExtra("DocumentID", -1))!!
            if (isUpdate) {
                // When updating, the stored reminder is looked up by passing the document's _id.
                mReminder = ReminderHelper.getReminderById(mDocument._id)
            }
            withContext(Dispatchers.Main) {
                if (DisplayUtils.isTablet(this@ReminderActivity)) {
                    val configuration = DocScanApplication.getContext().resources.configuration
                    updateRootLayoutParams()
                }
                initializePicker(this@ReminderActivity)
            }
        }
    }

    /**
     * Width and height of -1 are MATCH_PARENT for both dimensions, so the root fills its
     * FrameLayout parent.
     */
    fun updateRootLayoutParams() {
        mBinding.reminderRootView.layoutParams =
            FrameLayout.LayoutParams(-1, -1)
    }

    /**
     * Holds the picker helpers. They take the activity as a parameter so they can reach its
     * private picker fields.
     */
    companion object {
        // Highlights the time header when the chosen time lies in the past.
        @JvmStatic fun updateTimeHeaderColor(
            activity: ReminderActivity,
            hour: Int,
            minute: Int
        ) {
            // Kotlin's indexed set calls Calendar.set(year, month, day, hour, minute, second) with
            // second 0, keeping mCalendar's date. For example, hour 9 and minute 0 on today's date
            // while it is already 10:15 counts as past.
            activity.mCalendar[activity.mCalendar[Calendar.YEAR], activity.mCalendar[Calendar.MONTH], activity.mCalendar[Calendar.DAY_OF_MONTH], hour, minute] =
                0
            if (activity.mCalendar.time.time < Date().time) {
                activity.mTimePickerHeader.setBackgroundColor(
                    activity.resources.getColor(
                        R.color.time_picker_button_color
                    )
                )
            } else {
                activity.mTimePickerHeader.setBackgroundColor(
                    ColorUtils.resolveThemeAttr(
                        activity,
                        R.attr.actionBarPrimaryColor,
                        R.color.defaultPrimary
                    )
                )
            }
        }

        /**
         * Seeds both pickers from the stored reminder time, sets up the caption, and links the two
         * pickers' sizes. The listeners are attached last, so the initial values set here do not
         * reach them.
         */
        internal fun initializePicker(activity: ReminderActivity) {
            val calendar = Calendar.getInstance()
            // Without a stored reminder time, default to 15 minutes from now
            activity.mReminder?.let {
                if (it.reminder_time != null) {
                    calendar.setTimeInMillis(it.reminder_time!!.time)
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis() + 900000)
                }
            } ?: run {
                calendar.setTimeInMillis(System.currentTimeMillis() + 900000)
            }
            // The minimum is set one second before now, so today stays selectable while earlier
            // days are blocked.
            activity.mDatePicker.minDate = System.currentTimeMillis() - 1000
            activity.mTimePicker.hour = calendar[Calendar.HOUR_OF_DAY]
            activity.mTimePicker.minute = calendar[Calendar.MINUTE]
            val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
            val time = calendar.time
            activity.mBottomText.text = format.format(time)

            activity.mDatePicker.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.mDatePicker.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Runs once, because it removes itself on first use. It gives the time picker the date
            // picker's measured size, so switching between them keeps the card the same size.
            // Returning true lets that frame draw.
            activity.mDatePicker.viewTreeObserver?.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    activity.mDatePicker.viewTreeObserver.removeOnPreDrawListener(this)
                    activity.mTimePicker.layoutParams.height = activity.mDatePicker.height
                    activity.mTimePicker.layoutParams.width = activity.mDatePicker.width
                    return true
                }
            })
            // init sets the date without calling the listener. Later day changes write year, month
            // and day into mCalendar.
            activity.mDatePicker.init(
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ) { view, year, month, dayOfMonth ->
                activity.mCalendar[year, month] = dayOfMonth
                // Picking a day moves straight on to the time picker through the caption toggle,
                // which then shows the date just written to mCalendar.
                activity.onClick(activity.mBottomText)
            }
            // The clock format follows the device's 12- or 24-hour setting. The caption always
            // uses the English "h:mm a" pattern.
            activity.mTimePicker.setIs24HourView(DateFormat.is24HourFormat(activity))
            activity.mTimePicker.setOnTimeChangedListener(ReminderTimeChangedListener(activity))
        }
    }
}
