/*
 * Drives the app lock end to end under Robolectric. The home list, a folder screen and a bare
 * activity each start AppLockActivity, whose fragments are driven through their views. Results go
 * back to the caller with receiveResult, because Robolectric does not deliver them. The state
 * shared across tests is AppLockPreferences, reset in @Before and switched off in @After. The
 * helpers touch, click, draw, enter and answerSecurityQuestions act on a view and then idle the
 * main looper, so posted fragment changes land before shownFragments looks again.
 */
package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.applock.securityqeustions.SecurityQuestionsFragment
import com.zoho.android.documentscanner.compose.views.settings.launchAppLock
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.homeItems
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.savedDocument
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// App lock from the home list: locking a document with no passcode yet opens the lock settings,
// where the passcode switch offers the lock types ("None" goes back with the switch off); a
// four-digit PIN entered twice (a mismatch starts over) and the security questions set it, and the
// document is locked. Tapping it then asks for the PIN: a wrong one keeps the lock screen up, the
// right one opens the document. Settings > Privacy > App lock shows the lock settings after the PIN.
// A pattern drawn twice there (too short is not taken, a mismatch starts over) then unlocks the app.
// A folder locked from its own screen with no passcode yet is locked the same way once one is set.
@RunWith(RobolectricTestRunner::class)
class AppLockUnlockTest {

    /**
     * The application context is shared by every test and helper here.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Clearing the lock flag, hash, type and attempt count makes each test start with no passcode,
     * whatever an earlier test left in the shared instance.
     */
    @Before
    fun noPasscodeYet() = AppLockPreferences.getInstance(context).run {
        setPassCodeLock(false)
        setLockHashPwd("")
        setPasswordType("")
        setPasswordAttempt(0)
        // Robolectric reports biometric hardware, which would show the fingerprint prompt first.
        setUseFingerPrint(false)
    }

    @Test
    fun aDocumentLockedWithANewPinAsksForItWhenOpened() {
        pastOnboarding(context)
        val document = savedDocument(context, "Contract", 1)
        val home = launchStart()
        // single() requires exactly one list fragment to be shown.
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        var items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        // The long click selects the document, so the toolbar's lock item acts on it.
        list.onItemLongClick(items.single(), 0)
        shadowOf(home).clickMenuItem(R.id.toolBarLockUnlock)

        // The settings screen is started for a result, which the home screen later uses to lock
        // the document.
        val toSettings = shadowOf(home).nextStartedActivityForResult
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, toSettings.intent).setup().get()
        val settings = shownFragments(lock).filterIsInstance<AppLockFragment>().single().requireView()
        val passcodeSwitch = settings.findViewById<SwitchCompat>(R.id.passcode_lock_enable_or_disable_toggle_btn)
        // Switching the passcode on opens PassCodeLockFragment with the lock types.
        touch(passcodeSwitch)
        val options = shownFragments(lock).filterIsInstance<PassCodeLockFragment>().single().requireView()
        // The labels are compared in row order, and each row's first child holds its label text.
        assertEquals(listOf(R.string.none, R.string.app_lock_opt_password, R.string.app_lock_opt_pattern, R.string.app_lock_opt_pin, R.string.app_lock_opt_six_digit).map { context.getString(it) },
            listOf(R.id.appLockOptNone, R.id.appLockOptPassword, R.id.appLockOptPattern, R.id.appLockOptPin, R.id.appLockOptSixDigit)
                .map { (options.findViewById<ViewGroup>(it).getChildAt(0) as TextView).text.toString() })
        // Choosing None goes back and leaves the switch off.
        click(lock, R.id.appLockOptNone)
        assertFalse(passcodeSwitch.isChecked)
        touch(passcodeSwitch)
        click(lock, R.id.appLockOptPin)
        val pin = shownFragments(lock).filterIsInstance<PinFragment>().single()
        enter(pin, "4711")
        // The confirmation "4712" does not match "4711", so entry starts over without reaching the
        // questions.
        enter(pin, "4712")
        enter(pin, "4711")
        assertTrue(shownFragments(lock).none { it is SecurityQuestionsFragment })
        // This second, matching entry completes the PIN and moves on to the security questions.
        enter(pin, "4711")
        answerSecurityQuestions(lock)
        assertTrue(AppLockPreferences.getInstance(context).isPassCodeLock)
        assertEquals(PasswordUtils.PasswordType.getFourDigitType(), AppLockPreferences.getInstance(context).passwordType)
        // Backing out of the settings finishes with RESULT_OK, which the home screen receives
        // below.
        lock.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        shadowOf(home).receiveResult(toSettings.intent, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        // The lock flag is read from the database on a background thread and polled until it turns
        // true.
        waitFor("the document locked") { background { DocumentHelper.getDocumentById(document._id) }!!.locked.takeIf { it } }

        // The row's uILocked flag shows that the list has reloaded with the lock in place.
        items = homeItems(list, "the locked document") { rows -> (rows.singleOrNull() as? FolderDocument.DocumentItem)?.document?.uILocked == true }
        list.onFolderDocumentClick(items.single(), 0)
        val toUnlock = shadowOf(home).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, toUnlock.intent.component?.className)
        val unlock = Robolectric.buildActivity(AppLockActivity::class.java, toUnlock.intent).setup().get()
        val unlockPin = shownFragments(unlock).filterIsInstance<PinFragment>().single()
        // A wrong PIN leaves the lock screen open.
        enter(unlockPin, "1234")
        assertFalse(unlock.isFinishing)
        enter(unlockPin, "4711")
        assertTrue(unlock.isFinishing)
        shadowOf(home).receiveResult(toUnlock.intent, shadowOf(unlock).resultCode, shadowOf(unlock).resultIntent)
        // Once the unlock result arrives, the home screen opens the document editor.
        assertEquals(NewDocumentEditActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    // A folder's More > Lock with no passcode yet: backing out of the passcode setup leaves the
    // folder open; a PIN set there locks it, and the home list asks for the PIN to open it.
    @Test
    fun aFolderLockedWithANewPinAsksForItWhenOpened() {
        pastOnboarding(context)
        // The folder and its one document are written on a background thread before the home
        // screen starts.
        val folder = background {
            FolderHelper.createNewFolder().apply { folderName = "Receipts" }.also { folder ->
                FolderHelper.saveFolder(folder)
                DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Lunch bill", folder._id))
            }
        }
        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the folder in the home list") { rows -> rows.any { it is FolderDocument.FolderItem } }
        list.onFolderDocumentClick(items.single(), 0)
        // The home screen's next started intent is the folder screen, which is then built from it.
        val folderScreen = Robolectric.buildActivity(FolderContentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // More opens a popup window, found through the application context's shadow; its lock row
        // starts the lock screen for a result.
        fun lockFromTheMenu(): Intent {
            shadowOf(folderScreen).clickMenuItem(R.id.folder_action_more)
            shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.lockLayout).performClick()
            return shadowOf(folderScreen).nextStartedActivityForResult.intent
        }

        val toSetupFirst = lockFromTheMenu()
        val leftAlone = Robolectric.buildActivity(AppLockActivity::class.java, toSetupFirst).setup().get()
        // Backing out before any passcode exists must leave the folder unlocked.
        leftAlone.onBackPressed()
        shadowOf(folderScreen).receiveResult(toSetupFirst, shadowOf(leftAlone).resultCode, shadowOf(leftAlone).resultIntent)
        // Idling lets the folder screen handle the result before the database is read.
        ShadowLooper.idleMainLooper()
        assertFalse(background { FolderHelper.getFolderById(folder._id) }!!.locked)

        val toSetup = lockFromTheMenu()
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, toSetup).setup().get()
        touch(shownFragments(lock).filterIsInstance<AppLockFragment>().single().requireView().findViewById(R.id.passcode_lock_enable_or_disable_toggle_btn))
        click(lock, R.id.appLockOptPin)
        val pin = shownFragments(lock).filterIsInstance<PinFragment>().single()
        // Two matching entries in a row complete the PIN with no restart.
        enter(pin, "2580")
        enter(pin, "2580")
        answerSecurityQuestions(lock)
        lock.onBackPressed()
        shadowOf(folderScreen).receiveResult(toSetup, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        waitFor("the folder locked") { background { FolderHelper.getFolderById(folder._id) }!!.locked.takeIf { it } }

        // refreshList makes the home list reload, so it picks up the folder's new lock state.
        list.refreshList()
        val locked = homeItems(list, "the locked folder") { rows -> (rows.singleOrNull() as? FolderDocument.FolderItem)?.folder?.uILocked == true }
        list.onFolderDocumentClick(locked.single(), 0)
        val toUnlock = shadowOf(home).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, toUnlock.intent.component?.className)
        val unlock = Robolectric.buildActivity(AppLockActivity::class.java, toUnlock.intent).setup().get()
        enter(shownFragments(unlock).filterIsInstance<PinFragment>().single(), "2580")
        assertTrue(unlock.isFinishing)
        shadowOf(home).receiveResult(toUnlock.intent, shadowOf(unlock).resultCode, shadowOf(unlock).resultIntent)
        // After the right PIN, opening the locked folder starts the folder screen.
        assertEquals(FolderContentActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun privacySettingsOpenTheLockSettingsAfterThePin() {
        // With a passcode stored, a four-digit type and the lock on, launchAppLock asks for the
        // PIN before showing the settings.
        PasswordUtils.savePassword(context, "4711")
        AppLockPreferences.getInstance(context).apply {
            setPasswordType(PasswordUtils.PasswordType.getFourDigitType())
            setPassCodeLock(true)
        }
        // As the privacy settings' App lock row calls it.
        val privacy = Robolectric.buildActivity(Activity::class.java).setup().get()
        launchAppLock(privacy)
        val intent = shadowOf(privacy).nextStartedActivity
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
        enter(shownFragments(lock).filterIsInstance<PinFragment>().single(), "4711")
        // The right PIN does not finish the screen here; it moves on to the lock settings.
        assertFalse(lock.isFinishing)
        val settings = shownFragments(lock).filterIsInstance<AppLockFragment>().single().requireView()
        assertTrue(settings.findViewById<SwitchCompat>(R.id.passcode_lock_enable_or_disable_toggle_btn).isChecked)
    }

    @Test
    fun aPatternSetInTheLockSettingsIsAskedForToUnlock() {
        // @Before left no passcode, so the lock settings open directly, without a PIN.
        val privacy = Robolectric.buildActivity(Activity::class.java).setup().get()
        launchAppLock(privacy)
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, shadowOf(privacy).nextStartedActivity).setup().get()
        touch(shownFragments(lock).filterIsInstance<AppLockFragment>().single().requireView().findViewById(R.id.passcode_lock_enable_or_disable_toggle_btn))
        click(lock, R.id.appLockOptPattern)
        val pattern = shownFragments(lock).filterIsInstance<PatternFragment>().single()
        val title = lock.findViewById<TextView>(R.id.title_text_view)
        // Three dots are too few, so the title stays at the setup prompt.
        draw(pattern, 1, 2, 3)
        assertEquals(context.getString(R.string.setup_login_title), title.text)
        // Five dots are taken, and the title asks for confirmation.
        draw(pattern, 1, 2, 3, 6, 9)
        assertEquals(context.getString(R.string.zad_confirm_pin_title), title.text)
        // A different pattern as confirmation starts over, back to the enter prompt.
        draw(pattern, 1, 4, 7, 8)
        assertEquals(context.getString(R.string.zad_enter_your_pin), title.text)
        // The pattern is drawn twice, as entry and then as confirmation, which sets it.
        draw(pattern, 1, 2, 3, 6, 9)
        draw(pattern, 1, 2, 3, 6, 9)
        answerSecurityQuestions(lock)
        assertTrue(AppLockPreferences.getInstance(context).isPassCodeLock)
        assertEquals(PasswordUtils.PasswordType.getPatternType(), AppLockPreferences.getInstance(context).passwordType)

        // A bare intent with the lock now on brings up the unlock screen with the pattern pad.
        val unlock = Robolectric.buildActivity(AppLockActivity::class.java, Intent(context, AppLockActivity::class.java)).setup().get()
        val asked = shownFragments(unlock).filterIsInstance<PatternFragment>().single()
        draw(asked, 1, 4, 7, 8)
        assertFalse(unlock.isFinishing)
        draw(asked, 1, 2, 3, 6, 9)
        assertTrue(unlock.isFinishing)
    }

    // Four wrong PINs, the lock screen left and shown again: the fifth wrong one blocks the app.
    @Test
    fun wrongPinsCountAcrossLockScreens() {
        PasswordUtils.savePassword(context, "4711")
        AppLockPreferences.getInstance(context).apply {
            setPasswordType(PasswordUtils.PasswordType.getFourDigitType())
            setPassCodeLock(true)
        }
        val first = Robolectric.buildActivity(AppLockActivity::class.java, Intent(context, AppLockActivity::class.java)).setup()
        // Four wrong PINs are entered on the first lock screen.
        repeat(4) { enter(shownFragments(first.get()).filterIsInstance<PinFragment>().single(), "1234") }
        // The first screen is fully destroyed, so the fifth attempt counts only if the count is
        // stored.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(AppLockActivity::class.java, Intent(context, AppLockActivity::class.java)).setup().get()
        enter(shownFragments(again).filterIsInstance<PinFragment>().single(), "1234")
        // Drains every started service until the queue returns null, then checks that the blocking
        // service was among them.
        val started = generateSequence { shadowOf(again).nextStartedService }.mapNotNull { it.component?.className }.toList()
        assertTrue(AppLockService::class.java.name in started)
    }

    // AppLockPreferences is a static instance that outlives this test: later tests of the JVM start unlocked.
    @After
    fun passcodeLockOff() = AppLockPreferences.getInstance(context).setPassCodeLock(false)

    // A switch turned by the user's finger (the screen acts only on pressed switches).
    private fun touch(switch: SwitchCompat) {
        // Pressed state is set around the click, since the screen reacts only to pressed switches.
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        ShadowLooper.idleMainLooper()
    }

    private fun click(lock: Activity, row: Int) {
        shownFragments(lock).filterIsInstance<PassCodeLockFragment>().single().requireView().findViewById<View>(row).performClick()
        ShadowLooper.idleMainLooper()
    }

    // A finger dragged across the pad's dots, numbered 1 to 9 row by row.
    private fun draw(pattern: PatternFragment, vararg dots: Int) {
        val pad = pattern.requireView()
        // Dot n lies in column (n-1)%3 and row (n-1)/3, and its centre is at (2c+1)/6 of the width
        // and height. For example, dot 6 is column 2, row 1, giving x = 5/6 of the width and y =
        // 3/6 of the height.
        val points = dots.map { floatArrayOf(pad.width * ((it - 1) % 3 * 2 + 1) / 6f, pad.height * ((it - 1) / 3 * 2 + 1) / 6f) }
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // The first point presses down, and every later point is a move, as a finger drags.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Lifting at the last point ends the pattern.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, points.last()[0], points.last()[1], 0))
        ShadowLooper.idleMainLooper()
    }

    private fun answerSecurityQuestions(lock: Activity) {
        val questions = shownFragments(lock).filterIsInstance<SecurityQuestionsFragment>().single().requireView()
        // The first question is picked from the questions sheet (the prompt shown before is none); the sheet leaves it here.
        questions.findViewById<TextView>(R.id.securityQuestion).text = context.resources.getStringArray(R.array.security_questions)[0]
        // Each answer is followed by next; the third next completes the questions.
        for (answer in listOf("Rex", "Lisbon", "Blue")) {
            questions.findViewById<EditText>(R.id.answerField).setText(answer)
            questions.findViewById<View>(R.id.nextFab).performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    private fun enter(pin: PinFragment, digits: String) {
        val view = pin.requireView()
        // Each box gets one digit, so the string passed in must have at least four characters.
        listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4).forEachIndexed { i, id ->
            view.findViewById<EditText>(id).setText(digits[i].toString())
        }
        ShadowLooper.idleMainLooper()
    }
}
