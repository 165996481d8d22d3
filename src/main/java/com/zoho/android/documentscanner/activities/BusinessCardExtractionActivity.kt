/*
 * Takes a front or back business card image path from the launching intent, shows a grayscale
 * preview under a reveal overlay, and extracts contact details from the image. Recognition starts
 * on a single background executor. When the device is online, the user is signed in and AI
 * recognition is enabled, a network extraction request and the on-device recognition SDK both
 * report to a ParallelRecognitionCoordinator; otherwise only the SDK runs. Each asynchronous
 * callback compares the session id it captured with parallelSessionId, which onDestroy and each
 * new parallel start advance, so results from a stale session are dropped. Details wait in
 * pendingBusinessCardDetails until the reveal finishes, then navigateToEditDetails opens the edit
 * screen once and finishes this activity.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.BusinessCardLanguageHelper
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.businesscard.CardRevealOverlayAnimator
import com.zoho.android.documentscanner.businesscard.ParallelRecognitionCoordinator
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.ActivityBusinessCardExtractionBinding
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.callbacks.BusinessCardDetailsCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.BusinessCardDetailsResponse
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import com.zoho.android.documentscanner.sync.response.SocialMedia
import com.zoho.android.documentscanner.utils.Log
import com.zoho.scanner.listeners.RecognitionCallBack
import com.zoho.scanner.model.BCRContact
import com.zoho.scanner.zocr.RecognitionError
import com.zoho.scanner.zocr.RecognitionIntent
import com.zoho.scanner.zocr.RecognitionResult
import com.zoho.scanner.zocr.ZohoScanEngine
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class BusinessCardExtractionActivity : BaseActivity() {
    private lateinit var binding: ActivityBusinessCardExtractionBinding
    /**
     * Set in onCreate from the intent extra that isBackCard selects; if it is empty there, the
     * activity finishes before any recognition starts.
     */
    private var businessCardPath: String = ""
    private lateinit var context: Context
    private var isBackCard = false

    /**
     * Posts the delayed status text changes on the main thread; onDestroy removes both runnables
     * so they cannot touch the binding afterwards.
     */
    private val statusHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs startRecognition off the main thread; onDestroy calls shutdownNow on
     * it.
     */
    private val recognitionExecutor = Executors.newSingleThreadExecutor()
    /**
     * Makes navigateToEditDetails start the edit screen at most once, even if both the reveal
     * completion and onDetailsReady reach it.
     */
    private var isNavigationStarted = false
    /**
     * True only between onStart and onStop; the coordinator's third lambda reads it to decide
     * whether the activity may still act on a result.
     */
    private var isActivityActive = false

    /**
     * Lazy, so the SyncExecutor is only built when the AI path needs its API client.
     */
    private val syncExecutor: SyncExecutor by lazy { SyncExecutor(this) }

    // Animation and pending data
    private var pendingBusinessCardDetails: BusinessCardDetails? = null
    /**
     * Built in onCreate with navigateToEditDetails as its completion action; onDetailsReady asks
     * it whether the reveal is done, and onDestroy cancels and clears it.
     */
    private var revealAnimator: CardRevealOverlayAnimator? = null

    // Parallel recognition coordination
    private var parallelCoordinator: ParallelRecognitionCoordinator? = null
    /**
     * Read from IO coroutines, network callbacks and the main thread; it is advanced under
     * sessionLock in startRecognition and onDestroy.
     */
    @Volatile
    private var parallelSessionId = 0L
    /**
     * Guards the session id increments and the publication of parallelCoordinator, so onDestroy
     * cannot run between the current-session check and starting the deadline.
     */
    private val sessionLock = Any()

    private val showProcessingStatusRunnable = Runnable {
        binding.statusText.setText(R.string.bcr_status_reading)
    }

    private val showLoadingStatusRunnable = Runnable {
        binding.statusText.setText(R.string.bcr_status_save)
    }

    companion object {
        /**
         * Status text timeline set in onCreate: analyzing at once, reading after 3000 ms, save
         * after 3000 * 2 = 6000 ms.
         */
        private const val RECOGNIZING_STATUS_MS = 3000L
        private const val PROCESSING_STATUS_MS = 3000L
        private const val RECOGNITION_LOG_TAG = "RECOGNITION_LOG"
        private const val BCR_RECOGNITION_TAG = "BCR_RECOGNITION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCardExtractionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        // Chooses which image path extra is read here and which extras navigateToEditDetails
        // forwards later.
        isBackCard = intent.getBooleanExtra("IS_BACK_CARD", false)
        businessCardPath = if (isBackCard) {
            intent.getStringExtra("BUSINESS_CARD_BACK_IMAGE_PATH")
        } else {
            intent.getStringExtra("BUSINESS_CARD_FRONT_IMAGE_PATH")
        } ?: ""
        // A missing extra becomes "" through the elvis above, which lands here.
        if (businessCardPath.isEmpty()) {
            finish()
            return
        }

        binding.statusText.setText(R.string.bcr_status_analyzing)
        statusHandler.postDelayed(showProcessingStatusRunnable, PROCESSING_STATUS_MS)
        statusHandler.postDelayed(showLoadingStatusRunnable, RECOGNIZING_STATUS_MS * 2)

        // Setup reveal overlay animation; it starts once the overlay is laid out (in onCreate it has
        // no size yet, and a reveal that never starts never lets the details through).
        val animator = CardRevealOverlayAnimator(binding.revealOverlay) { navigateToEditDetails() }
        // Started here even though the overlay has no size yet; the animator itself waits for
        // layout before revealing.
        animator.show()
        revealAnimator = animator

        // Bitmap decoding, filtering and the language database work in startRecognition stay off
        // the main thread.
        recognitionExecutor.execute { startRecognition() }
    }

    override fun onDestroy() {
        statusHandler.removeCallbacks(showProcessingStatusRunnable)
        statusHandler.removeCallbacks(showLoadingStatusRunnable)
        revealAnimator?.cancelReveal()
        revealAnimator = null
        synchronized(sessionLock) {
            parallelCoordinator?.cancelDeadline()
            parallelCoordinator = null
            // Advancing the id makes every captured session id stale, so late AI or SDK results
            // neither navigate nor show the failure dialog.
            parallelSessionId++
        }
        // Interrupts a startRecognition call that is still running; coroutines already launched on
        // Dispatchers.IO are not tied to this executor.
        recognitionExecutor.shutdownNow()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        isActivityActive = true
    }

    override fun onStop() {
        super.onStop()
        isActivityActive = false
    }

    private fun startRecognition() {
        // Runs before the SDK path reads the selected language from the database in
        // startSdkRecognition.
        BusinessCardLanguageHelper.populateDefaultLanguages(context)

        // An undecodable or missing file goes straight to the failure dialog, posted to the UI
        // thread and skipped if the activity is already destroyed.
        val bitmap = BitmapFactory.decodeFile(businessCardPath) ?: run {
            runOnUiThread { if (!isDestroyed) showExtractionFailed() }
            return
        }
        // The filtered copy is only used for the preview; both recognition tracks read the
        // original file at businessCardPath.
        val grayscaleBitmap = EditFilters.applyLegacyFilter(bitmap, 11)
        runOnUiThread { showCardImage(grayscaleBitmap) }

        // If online, signed in and enabled, start parallel recognition
        if (isOnline() && ZLoginHelper.isSignedIn(context) && appPreferences.isAiRecognitionEnabled()) {
            parallelCoordinator?.cancelDeadline()
            parallelCoordinator = null
            // The new id is the old one plus 2, written under the lock; for example 0 becomes 2,
            // and a later onDestroy sets it to 3, so every check against the captured 2 fails.
            val sessionId = synchronized(sessionLock) {
                (parallelSessionId + 2).also { parallelSessionId = it }
            }

            // The three lambdas are the success handler (details plus the track that produced
            // them), the failure handler, and a check of whether the activity may still act; each
            // re-checks the session and clears parallelCoordinator before acting.
            val coordinator = ParallelRecognitionCoordinator(
                { details, source ->
                    if (sessionId == parallelSessionId) {
                        parallelCoordinator = null
                        Log.logDebug(RECOGNITION_LOG_TAG, "Navigating with recognition data from: ${source.name}")
                        onDetailsReady(details)
                    }
                },
                {
                    if (sessionId == parallelSessionId) {
                        parallelCoordinator = null
                        showExtractionFailed()
                    }
                },
                {
                    isActivityActive && !isFinishing && sessionId == parallelSessionId
                }
            )
            synchronized(sessionLock) {
                // If onDestroy ran after the id was taken, the id no longer matches, so the
                // deadline is never started and neither track is launched.
                if (isDestroyed || sessionId != parallelSessionId) return
                coordinator.startDeadline()
                parallelCoordinator = coordinator
            }

            // AI result callback
            val onAiComplete: (Boolean, BusinessCardDetails?) -> Unit = { success, details ->
                if (sessionId == parallelSessionId) {
                    parallelCoordinator?.let { activeCoordinator ->
                        if (success && details != null) {
                            Log.logDebug(RECOGNITION_LOG_TAG, "AI track completed: SUCCESS")
                            activeCoordinator.onAiSuccess(details)
                        } else {
                            Log.logDebug(RECOGNITION_LOG_TAG, "AI track completed: FAILURE")
                            activeCoordinator.onAiFailed()
                        }
                    }
                }
            }

            // Fire AI over network
            CoroutineScope(Dispatchers.IO).launch {
                // Returns early if the session became stale before this coroutine started.
                if (sessionId != parallelSessionId) return@launch
                try {
                    val file = File(businessCardPath)
                    val imagePart = createImagePart(file)
                    val requestId = UUID.randomUUID().toString()

                    Log.logDebug(RECOGNITION_LOG_TAG, "Requesting AI recognition with requestId: $requestId")

                    // User details are fetched before the API is built; each listener callback
                    // re-checks the session before reporting.
                    ZLoginHelper.getBDTData(DocScanApplication.getContext(), object : FetchUserDetailsListener {
                        override fun onFailure(errMsg: String) {
                            Log.logDebug(RECOGNITION_LOG_TAG, "AI recognition failed to fetch user details: $errMsg, requestId: $requestId")
                            if (sessionId != parallelSessionId) return
                            onAiComplete(false, null)
                        }

                        override fun onSuccess(userDetails: UserDetails) {
                            if (sessionId != parallelSessionId) return
                            // createSyncApi or extractBusinessCard may return null; then nothing
                            // is enqueued and no completion is reported for the AI track from
                            // here.
                            syncExecutor.getApiClient().createSyncApi(userDetails, requestId)
                                ?.extractBusinessCard(imagePart)?.enqueue(
                                    BusinessCardDetailsCallback(object : SyncListener {
                                        override fun onFailure(code: Int?, message: String?) {
                                            Log.logDebug(RECOGNITION_LOG_TAG, "AI recognition failed with code: $code, message: $message, requestId: $requestId")
                                            if (sessionId != parallelSessionId) return
                                            onAiComplete(false, null)
                                        }

                                        override fun onSuccess(obj: Any?, headers: Headers) {
                                            Log.logDebug(RECOGNITION_LOG_TAG, "AI recognition success, requestId: $requestId")
                                            if (sessionId != parallelSessionId) return
                                            // The AI track counts as a success only when the
                                            // response casts to BusinessCardDetailsResponse and
                                            // its data is non-null.
                                            val response = obj as? BusinessCardDetailsResponse
                                            onAiComplete(response?.data != null, response?.data)
                                        }
                                    })
                                )
                        }
                    })
                } catch (e: Exception) {
                    // Any exception while building the upload part or starting the request is
                    // reported to the coordinator as an AI failure.
                    if (sessionId != parallelSessionId) return@launch
                    onAiComplete(false, null)
                }
            }

            // Fire SDK recognition in parallel
            CoroutineScope(Dispatchers.IO).launch {
                // Same session id as the AI track, so the coordinator receives both results for
                // one session.
                startSdkRecognition(true, sessionId)
            }
            return
        }

        // Offline/not signed in: SDK only
        val offlineSessionId = parallelSessionId
        CoroutineScope(Dispatchers.IO).launch {
            // With isParallel false the result goes straight to onDetailsReady or the failure
            // dialog, as long as the session is still current.
            startSdkRecognition(false, offlineSessionId)
        }
    }

    /**
     * Reads the selected language on the calling IO thread and falls back to code 11 when there is
     * no database or no selected language; the engine call itself is made on the main thread.
     */
    private suspend fun startSdkRecognition(isParallel: Boolean, sessionId: Long) {
        val database = DocScannerDatabase.getOrCreateInstance()
        val selectedLanguage = database?.getBusinessCardLanguageDao()?.getSelectedLanguage()
        val selectedLangCode = selectedLanguage?.languageCode ?: 11

        withContext(Dispatchers.Main) {
            // Only the parallel path drops out here; the non-parallel path checks the session when
            // it delivers its result.
            if (isParallel && sessionId != parallelSessionId) return@withContext

            // Reuses the existing engine instance and creates one only when none exists yet.
            val engine = ZohoScanEngine.getInstance() ?: ZohoScanEngine.createInstance(applicationContext, null, null)
            val recognitionManager = engine.getRecognitionManager(context)
            val recognitionIntent = RecognitionIntent(businessCardPath, 0, context)
            recognitionIntent.action = "com.zoho.scanner.card.receiver.ZCardScanReceiver"
            // Only the single selected language is passed to recognition.
            recognitionIntent.languages = intArrayOf(selectedLangCode)

            recognitionManager.recognizeBusinessCard(recognitionIntent, object : RecognitionCallBack {
                override fun onRecognitionCompleted(recognitionResult: RecognitionResult?) {
                    // Parallel results go to the coordinator; non-parallel results are converted
                    // here and delivered directly.
                    if (isParallel) {
                        onSdkRecognitionResult(recognitionResult, sessionId)
                    } else {
                        val details = recognitionResult.toBusinessCardDetails()
                        if (details != null) {
                            // Delivered through runOnUiThread with a second session check, so a
                            // result arriving after onDestroy does nothing.
                            runOnUiThread { if (sessionId == parallelSessionId) onDetailsReady(details) }
                        } else {
                            runOnUiThread { if (sessionId == parallelSessionId) showExtractionFailed() }
                        }
                    }
                }
            })
        }
    }

    /**
     * A null coordinator means the session has already been decided, so the SDK result is dropped.
     */
    private fun onSdkRecognitionResult(recognitionResult: RecognitionResult?, sessionId: Long) {
        if (sessionId != parallelSessionId) return
        val coordinator = parallelCoordinator ?: return
        val details = recognitionResult.toBusinessCardDetails()
        if (details != null) {
            Log.logDebug(RECOGNITION_LOG_TAG, "SDK track completed: SUCCESS")
            coordinator.onSdkSuccess(details)
            return
        }
        Log.logDebug(RECOGNITION_LOG_TAG, "SDK track completed: FAILURE")
        coordinator.onSdkFailed()
    }

    /**
     * Picks the media type by a case-sensitive suffix on the file name, so "card.jpeg" gets
     * image/jpeg while "card.JPG" falls through to application/octet-stream; the multipart field
     * is named "attachment".
     */
    private fun createImagePart(file: File): MultipartBody.Part {
        val type: MediaType? = when {
            file.name.endsWith("png") -> "image/png".toMediaTypeOrNull()
            file.name.endsWith("jpg") -> "image/jpeg".toMediaTypeOrNull()
            file.name.endsWith("jpeg") -> "image/jpeg".toMediaTypeOrNull()
            else -> "application/octet-stream".toMediaTypeOrNull()
        }
        val body: RequestBody = file.asRequestBody(type)
        return MultipartBody.Part.createFormData("attachment", file.name, body)
    }

    /**
     * Returns null for a null result, an unsuccessful result or a result that is not a BCRContact,
     * and also when every extracted field ends up empty.
     */
    private fun RecognitionResult?.toBusinessCardDetails(): BusinessCardDetails? {
        if (this == null) {
            Log.logDebug(BCR_RECOGNITION_TAG, "Recognition result is null")
            return null
        }
        if (!isSuccess) {
            val error = result as? RecognitionError
            Log.logDebug(BCR_RECOGNITION_TAG, "Recognition failed with error: ${error?.error}")
            return null
        }
        val contact = result as? BCRContact ?: return null

        val contactName = contact.name
        val firstName = contactName?.fname?.takeIf { it.isNotBlank() }
        val lastName = contactName?.lname?.takeIf { it.isNotBlank() }
        // personName is built whenever the contact has a name object, even if both parts are
        // blank; the emptiness check below uses firstName and lastName instead.
        val personName = if (contactName != null) PersonName(firstName, lastName) else null

        // Each list drops null and blank entries and becomes null when nothing remains, so the
        // final check treats an absent list and an empty one alike.
        val companies = contact.company
            ?.mapNotNull { it?.name?.takeIf { value -> value.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val jobTitles = contact.job
            ?.mapNotNull { it?.jobTitle?.takeIf { value -> value.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val emails = contact.email
            ?.mapNotNull { it?.email?.takeIf { value -> value.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val websites = contact.website
            ?.mapNotNull { it?.site?.takeIf { value -> value.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        // Phone types map 1 to HOME, 2 to MOBILE, 3 to WORK and 4 to FAX; any other value, for
        // example 7, maps to OTHER.
        val phones = contact.phone
            ?.mapNotNull { phone ->
                phone?.phone?.takeIf { it.isNotBlank() }?.let { number ->
                    PhoneNumber(
                        number,
                        when (phone.type) {
                            1 -> "HOME"
                            2 -> "MOBILE"
                            3 -> "WORK"
                            4 -> "FAX"
                            else -> "OTHER"
                        }
                    )
                }
            }
            ?.takeIf { it.isNotEmpty() }

        // Only the first recognized address is used
        val firstAddress = contact.address?.firstOrNull()
        val city = firstAddress?.city?.takeIf { it.isNotBlank() }
        val country = firstAddress?.country?.takeIf { it.isNotBlank() }
        val state = firstAddress?.state?.takeIf { it.isNotBlank() }
        val street = firstAddress?.street?.takeIf { it.isNotBlank() }
        val zipCode = firstAddress?.zipCode?.takeIf { it.isNotBlank() }
        // The Address object exists whenever there is a first address, even if all its fields are
        // blank, which is why hasAddress tests the fields themselves.
        val address = if (firstAddress != null) {
            com.zoho.android.documentscanner.sync.response.Address(city, country, state, street, zipCode)
        } else {
            null
        }
        val fullAddress = firstAddress?.fullAddress?.takeIf { it.isNotBlank() }

        // Entries with a blank uid are dropped; site code 1 gets its own label and every other
        // code is labelled OTHER.
        val socials = contact.social
            ?.mapNotNull { social ->
                social?.uid?.takeIf { it.isNotBlank() }?.let { uid ->
                    SocialMedia(uid, if (social.site == 1) "TWITTER" else "OTHER")
                }
            }
            ?.takeIf { it.isNotEmpty() }

        val cardTextList = contact.cardTextList
            ?.mapNotNull { it?.takeIf { text -> text.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        // For example, the lines "Acme" and "Sales" give the card text "Acme,Sales".
        val cardText = cardTextList?.joinToString(",")

        val details = BusinessCardDetails(
            address, cardText, cardTextList, companies, emails, fullAddress,
            jobTitles, personName, phones, socials, websites
        )

        // A result without any usable field counts as a failure
        val hasName = !firstName.isNullOrBlank() || !lastName.isNullOrBlank()
        val hasAddress = address != null &&
            (!city.isNullOrBlank() || !country.isNullOrBlank() || !state.isNullOrBlank() ||
                !street.isNullOrBlank() || !zipCode.isNullOrBlank())
        // The result is rejected only when no name part, list, address field, full address or card
        // text is present.
        if (!hasName &&
            companies.isNullOrEmpty() &&
            jobTitles.isNullOrEmpty() &&
            emails.isNullOrEmpty() &&
            websites.isNullOrEmpty() &&
            phones.isNullOrEmpty() &&
            !hasAddress &&
            fullAddress.isNullOrBlank() &&
            socials.isNullOrEmpty() &&
            cardTextList.isNullOrEmpty() &&
            cardText.isNullOrBlank()
        ) {
            Log.logDebug(BCR_RECOGNITION_TAG, "Recognition succeeded but all extracted fields are empty")
            return null
        }
        return details
    }

    /**
     * Clearing the pending details means a reveal that completes later finds nothing and does not
     * navigate.
     */
    private fun showExtractionFailed() {
        pendingBusinessCardDetails = null
        revealAnimator?.cancelReveal()
        binding.statusLayout.visibility = View.GONE
        binding.revealOverlay.visibility = View.GONE

        AlertIndicator.showAlert(
            context,
            "Extraction Failed",
            "Unable to extract details from the business card. Please try again.",
            "Scan Again",
            "",
            { finish() },
            null
        )
    }

    /**
     * Caps the preview at 100 MiB; bytes grow with area, so each side is scaled by the square root
     * of the ratio. A 10000 x 10000 bitmap at 4 bytes per pixel is 400,000,000 bytes, the ratio is
     * 0.262144, the scale is 0.512, and the result is 5120 x 5120, exactly 104,857,600 bytes.
     */
    fun showCardImage(bitmap: Bitmap) {
        if (isFinishing) return
        val safeBitmap = if (bitmap.isRecycled) {
            bitmap
        } else {
            // allocationByteCount is used when it is available, with byteCount as the fallback if
            // reading it throws.
            val sizeBytes = try {
                bitmap.allocationByteCount
            } catch (_: Exception) {
                bitmap.byteCount
            }
            val maxBytes = 100 * 1024 * 1024L
            if (sizeBytes > maxBytes) {
                val scale = sqrt((maxBytes.toDouble() / sizeBytes))
                val scaledW = (bitmap.width * scale).toInt().coerceAtLeast(1)
                val scaledH = (bitmap.height * scale).toInt().coerceAtLeast(1)
                Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true)
            } else {
                bitmap
            }
        }
        binding.cardImage.setImageBitmap(safeBitmap)
    }

    /**
     * Stores the extracted details and navigates once the card reveal has finished.
     */
    fun onDetailsReady(details: BusinessCardDetails?) {
        // Stored first so that the reveal animator's completion callback can pick it up if the
        // reveal is still running.
        pendingBusinessCardDetails = details
        // When the reveal has already finished, nothing else would call navigateToEditDetails, so
        // it is called here.
        if (revealAnimator?.isRevealComplete() == true) {
            navigateToEditDetails()
        }
    }

    /**
     * Opens the edit screen with the pending details, if any.
     */
    private fun navigateToEditDetails() {
        // The pending details are taken and cleared before the guards, so a second call, from the
        // reveal or onDetailsReady, finds nothing and returns.
        val details = pendingBusinessCardDetails ?: return
        pendingBusinessCardDetails = null
        if (isNavigationStarted || isFinishing) return
        isNavigationStarted = true
        val intent = Intent(context, EditBusinessCardDetailsActivity::class.java)
        intent.putExtra("IS_FROM_EXTRACTION", true)
        if (isBackCard) {
            // The back-card flow expects the incoming intent to hold the front image path and
            // front details, and passes both on with the back data; the cast below fails if the
            // front details are missing.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("IS_BACK_CARD", true)
            intent.putExtra("BUSINESS_CARD_BACK_IMAGE_PATH", businessCardPath)
            intent.putExtra("BUSINESS_CARD_BACK_DETAILS", details)
            intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", getIntent().getStringExtra("BUSINESS_CARD_FRONT_IMAGE_PATH"))
            intent.putExtra("BUSINESS_CARD_FRONT_DETAILS", getIntent().getSerializableExtra("BUSINESS_CARD_FRONT_DETAILS") as BusinessCardDetails)
            intent.putExtra("IS_FROM_EDIT_CLICK", getIntent().getBooleanExtra("IS_FROM_EDIT_CLICK", false))
            if (getIntent().getBooleanExtra("IS_FROM_EDIT_CLICK", false)) {
                // DocumentID is forwarded only when the incoming intent is marked as coming from
                // an edit click, with -1 as the default.
                intent.putExtra("DocumentID", getIntent().getLongExtra("DocumentID", -1L))
            }
        } else {
            intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", businessCardPath)
            intent.putExtra("BUSINESS_CARD_FRONT_DETAILS", details)
        }

        val folderId = getIntent().getLongExtra("FolderID", 0L)
        // A FolderID of 0 is treated as absent, and then isCalledFromFolder is not forwarded
        // either.
        if (folderId != 0L) {
            intent.putExtra("FolderID", folderId)
            intent.putExtra("isCalledFromFolder", getIntent().getBooleanExtra("isCalledFromFolder", false))
        }

        // Starts the edit screen with custom enter and exit animations, then finishes so this
        // screen leaves the back stack.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 2130772062, 2130772082)
        startActivity(intent, options.toBundle())
        finish()
    }
}
