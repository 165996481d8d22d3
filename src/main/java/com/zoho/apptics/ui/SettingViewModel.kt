/*
 * Turns a stored tracking state into the switch values and group visibilities that a settings
 * screen observes, and turns switch changes back into a tracking state. The init block reads
 * settingAction once to fill the LiveData fields. Each on...Changed method writes one switch value
 * and then calls updateTrackingState, which rebuilds the state from all three switches and stores
 * it through settingAction. Logs are handled separately: their visibility and value are re-read
 * from settingAction, and setLogsEnabled writes straight through.
 */
package com.zoho.apptics.ui

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.apptics.common.AppticsTrackingState

internal class SettingViewModel(private val settingAction: SettingAction) : ViewModel() {

    /**
     * The Boolean switch values stay unset (null) until init assigns them. updateTrackingState
     * reads the crash and user-id values with !!, so both must be set before any switch change.
     */
    private val crashTrackingSwitchState = MutableLiveData<Boolean>()
    private val usageTrackingSwitchState = MutableLiveData<Boolean>()
    private val userIdSwitchState = MutableLiveData<Boolean>()
    private val logsSwitchState = MutableLiveData<Boolean>()
    /**
     * Visibility fields hold View.VISIBLE or View.GONE. The getters hand out the mutable objects
     * themselves, so observers can also write to them.
     */
    private val crashUIGroupVisibility = MutableLiveData<Int>()
    private val logsUIGroupVisibility = MutableLiveData<Int>()
    private val userUIGroupVisibility = MutableLiveData<Int>()

    fun getCrashTrackingSwitchState(): MutableLiveData<Boolean> = crashTrackingSwitchState
    fun getCrashUIGroupVisibility(): MutableLiveData<Int> = crashUIGroupVisibility

    fun getLogsSwitchState(): MutableLiveData<Boolean> = logsSwitchState
    fun getLogsUIGroupVisibility(): MutableLiveData<Int> = logsUIGroupVisibility

    fun getUsageTrackingSwitchState(): MutableLiveData<Boolean> = usageTrackingSwitchState

    fun getUserIdSwitchState(): MutableLiveData<Boolean> = userIdSwitchState
    fun getUserUIGroupVisibility(): MutableLiveData<Int> = userUIGroupVisibility

    init {
        // Seeds the crash switch from settingAction. Every state except UNKNOWN overwrites it
        // below, so only UNKNOWN keeps this value.
        crashTrackingSwitchState.value = settingAction.isCrashTrackingEnabled()
        when (settingAction.trackingState()) {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                // With at least one user id, this shows the user group and sets the switch. With
                // none, it hides the group and leaves the switch unset.
                updateUserIdState(true)
            }

            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                updateUserIdState(true)
            }

            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                updateUserIdState(true)
            }

            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = true
                updateUserIdState(false)
            }

            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = true
                updateUserIdState(false)
            }

            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.value = true
                usageTrackingSwitchState.value = false
                updateUserIdState(false)
            }

            AppticsTrackingState.NO_TRACKING -> {
                crashTrackingSwitchState.value = false
                usageTrackingSwitchState.value = false
                // NO_TRACKING hides the user group without checking userIdCount. UNKNOWN leaves
                // both the usage switch and the user group visibility unset.
                userUIGroupVisibility.value = View.GONE
            }

            AppticsTrackingState.UNKNOWN -> {
                // no-op
            }
        }
        crashUIGroupVisibility.value =
            if (settingAction.isCrashTrackingEnabled()) View.VISIBLE else View.GONE
        // Sets the user-id switch for every state, including when updateUserIdState skipped it
        // because there were zero user ids, so the !! in updateTrackingState does not throw.
        // WITH_PII states give true and the rest give false.
        when (settingAction.trackingState()) {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                userIdSwitchState.value = true
            }

            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.NO_TRACKING,
            AppticsTrackingState.UNKNOWN -> {
                userIdSwitchState.value = false
            }
        }
        updateLogsVisibility()
    }

    /**
     * Maps the three switches to one state. For example, crash on, usage off and user id on gives
     * ONLY_CRASH_TRACKING_WITH_PII. The crash and user-id switch values must be set or the !!
     * throws; an unset usage switch counts as off. With crash and usage both off, the user-id
     * switch is ignored.
     */
    internal fun updateTrackingState() {
        val trackingEnabled = crashTrackingSwitchState.value!!
        val usageEnabled = usageTrackingSwitchState.value ?: false
        val trackingStateType = if (trackingEnabled && usageEnabled) {
            if (userIdSwitchState.value!!) {
                AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (trackingEnabled) {
            if (userIdSwitchState.value!!) {
                AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            }
        } else if (usageEnabled) {
            if (userIdSwitchState.value!!) {
                AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
            } else {
                AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            }
        } else {
            AppticsTrackingState.NO_TRACKING
        }
        settingAction.setTrackingState(trackingStateType)
        // Re-reads logs availability and value from settingAction after the new state is stored.
        updateLogsVisibility()
        // Shows the user group for every state except NO_TRACKING, without the userIdCount check
        // used during init.
        userUIGroupVisibility.value =
            if (trackingStateType == AppticsTrackingState.NO_TRACKING) View.GONE else View.VISIBLE
    }

    /**
     * Example: with usage on and user id on, turning crash off gives ONLY_USAGE_TRACKING_WITH_PII.
     */
    internal fun onCrashTrackingChanged(enabled: Boolean) {
        crashTrackingSwitchState.value = enabled
        updateTrackingState()
    }


    internal fun onUsageTrackingChanged(enabled: Boolean) {
        usageTrackingSwitchState.value = enabled
        updateTrackingState()
    }

    internal fun onUserIdChanged(enabled: Boolean) {
        userIdSwitchState.value = enabled
        updateTrackingState()
    }

    internal fun updateLogsVisibility() {
        if (settingAction.isLogsAvailable()) {
            logsUIGroupVisibility.value = View.VISIBLE
            logsSwitchState.value = settingAction.isLogsEnabled()
        } else {
            // When logs are unavailable, only the group is hidden and logsSwitchState keeps
            // whatever value it had.
            logsUIGroupVisibility.value = View.GONE
        }
    }

    /**
     * Writes only to settingAction. logsSwitchState is not updated here and changes only on the
     * next updateLogsVisibility.
     */
    internal fun setLogsEnabled(isEnabled: Boolean) {
        settingAction.setLogsEnabled(isEnabled)
    }

    internal fun updateUserIdState(usageAndCrash: Boolean) {
        // With zero ids, the group is hidden and userIdSwitchState is left untouched. The
        // parameter becomes the switch value only when ids exist.
        if (settingAction.userIdCount() == 0) {//no user id added
            userUIGroupVisibility.value = View.GONE
        } else {
            userUIGroupVisibility.value = View.VISIBLE
            userIdSwitchState.value = usageAndCrash
        }
    }
}
