package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.utils.QRCodeManager
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.BusinessCardImagePreviewPagerAdapter
import com.zoho.android.documentscanner.adapters.CrmModulesListAdapter
import com.zoho.android.documentscanner.adapters.CrmOrganizationsListAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.businesscard.CardImagePreviewAnimator
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.CrmModule
import com.zoho.android.documentscanner.database.model.CrmOrganization
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.databinding.ActivityBusinessCardDetailsBinding
import com.zoho.android.documentscanner.databinding.LayoutAddressBinding
import com.zoho.android.documentscanner.databinding.LayoutContactDetailCardBinding
import com.zoho.android.documentscanner.databinding.LayoutEmailBinding
import com.zoho.android.documentscanner.databinding.LayoutFaxBinding
import com.zoho.android.documentscanner.databinding.LayoutPhoneBinding
import com.zoho.android.documentscanner.databinding.LayoutSocialBinding
import com.zoho.android.documentscanner.databinding.LayoutWebsiteBinding
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.response.Address
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import com.zoho.android.documentscanner.utils.Analytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for the overflow menu button and the share button; onClick tells
 * them apart by view id.
 */
class BusinessCardDetailsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any other member reads it; every view on the screen is reached
     * through this binding.
     */
    lateinit var binding: ActivityBusinessCardDetailsBinding
    /**
     * Always this activity; toasts, dialogs and the progress indicator use it, and
     * getActivityContext hands it out.
     */
    lateinit var context: Context

    /**
     * Built on first use, so a SyncExecutor exists only once a CRM organization or module list is
     * fetched from the server.
     */
    val syncExecutor: SyncExecutor by lazy { SyncExecutor(this) }

    /**
     * Page image paths in page order; index 0 is the front image shown in the header, and an index
     * here is also the pager position and the basis of the "_n" suffix used when saving to
     * Downloads.
     */
    private var businessCardImagePaths: List<String> = emptyList()
    /**
     * Set only when the contact JSON parses; after a failed parse it keeps its previous value, or
     * stays unset on the first load. getValidEmails and getValidPhoneNumbers read it directly and
     * throw if called before it is set.
     */
    private lateinit var businessCardDetailsResponse: BusinessCardDetails
    /**
     * Kept so that a second organization dialog dismisses the first, and so onDestroy can dismiss
     * whichever is open.
     */
    private var crmOrganizationDialog: AlertDialog? = null
    private var crmModuleDialog: AlertDialog? = null
    /**
     * The module picked for the upload in progress; getCrmSavedMessage reads it for the success
     * text, and it is cleared once the CRM sync reports success.
     */
    private var pendingCrmModuleForUpload: CrmModule? = null
    /**
     * True only between onCreate and the first onResume, which then skips the reload that onCreate
     * has already started; later resumes, such as returning from the edit screen, reload.
     */
    private var skipNextResumeRefresh = false
    var cardImagePreviewAnimator: CardImagePreviewAnimator? = null
    private var cardPreviewPagerAdapter: BusinessCardImagePreviewPagerAdapter? = null
    var contact: Contact? = null
    var document: Document? = null
    /**
     * Read from the intent in onCreate with -1 as the default, so it is non-null from then on even
     * though the type allows null.
     */
    internal var documentid: Long? = null
    private var folderid: Long? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * The order of the entries must match the export dialog's item order, because the chosen index
     * selects entries[which]: 0 is CSV and 1 is vCard.
     */
    enum class BusinessCardExportFormat {
        CSV,
        VCARD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregisterSyncListener in onDestroy, so CRM and profile image updates reach
        // this screen only while it exists.
        registerSyncListener(syncListener)
        context = this
        // A missing extra gives -1, for which the database returns no contact and
        // loadContactDetails falls back to an empty placeholder Contact.
        documentid = intent.getLongExtra("DocumentID", -1L)
        folderid = intent.getLongExtra("FolderID", -1L)
        // Lets the onResume that follows this onCreate skip its reload, so the load below runs
        // once.
        skipNextResumeRefresh = true
        loadContactDetails(documentid ?: -1L)

        binding?.back?.setOnClickListener { v: View? ->
            finish()
        }
        binding?.businessCardMenu?.setOnClickListener(this)
        binding?.shareFab?.setOnClickListener(this)
        binding?.callAction?.setOnClickListener { v: View? ->
            showCallOptions()
        }
        binding?.mailAction?.setOnClickListener { v: View? ->
            showEmailOptions()
        }
        binding?.profileImage?.setOnClickListener { v: View? ->
            showProfileImageInPreview()
        }
        binding?.profileImageContainer?.setOnClickListener { v: View? ->
            showProfileImageInPreview()
        }
        binding?.profileImagePreviewContainer?.setOnClickListener { v: View? ->
            hideProfileImagePreview()
        }
        binding?.profileImagePreview?.setOnClickListener { v: View? ->
            hideProfileImagePreview()
        }
        // The animator owns the card preview overlay; the callback given to it drops the pager
        // adapter reference, and handleCardImageTouch builds a new one for each preview.
        cardImagePreviewAnimator = CardImagePreviewAnimator(binding) {
            cardPreviewPagerAdapter = null
        }
        // 16 dp converted to pixels for the gap between preview pages; at density 2.625 this gives
        // 42 px.
        val previewPagerMarginPx = (16 * resources.displayMetrics.density).toInt()
        binding?.cardImagePreviewPager?.pageMargin = previewPagerMarginPx
        binding?.cardImagePreviewPager?.setPageMarginDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Keeps one neighbouring page loaded on each side, so a swipe does not wait for the next
        // image.
        binding?.cardImagePreviewPager?.offscreenPageLimit = 1
        binding?.cardImagePreviewContainer?.setOnClickListener {
            hideCardImagePreview()
        }
        binding?.cardImagePreviewScrim?.setOnClickListener {
            hideCardImagePreview()
        }
        // Back presses close the topmost layer first: the card preview, then the profile photo
        // preview, and only then the normal back action.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    cardImagePreviewAnimator?.isPreviewActive() == true -> {
                        // Highest priority: dismiss overlay above all other UI.
                        hideCardImagePreview()
                    }

                    binding.profileImagePreviewContainer.visibility == View.VISIBLE -> {
                        hideProfileImagePreview()
                    }

                    else -> {
                        // Let the normal back flow for this activity run (e.g. finish()).
                        isEnabled = false
                        // With isEnabled false the dispatcher skips this callback and runs the
                        // next one or the activity's default, which finishes it; without that,
                        // this call would land in this callback again. Re-enabling afterwards
                        // keeps the callback active for later presses.
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        }
        // Registered against this lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Open dialogs are dismissed and the preview animation cancelled before the window goes away.
     */
    override fun onDestroy() {
        crmOrganizationDialog?.dismiss()
        crmModuleDialog?.dismiss()
        cardImagePreviewAnimator?.cancelAnimation()
        super.onDestroy()
        // Unregistered after super.onDestroy; sync callbacks that arrive after this point are no
        // longer delivered to this screen.
        unregisterSyncListener(syncListener)
    }

    override fun onResume() {
        super.onResume()
        // Consumes the one-time flag set in onCreate, so only the very first resume is skipped.
        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false
            return
        }
        // Reloads on every later resume, so edits made on EditBusinessCardDetailsActivity appear
        // on return.
        loadContactDetails(documentid ?: -1L)
    }

    /**
     * The close animation runs after super.finish on every path that ends this screen, including
     * the back press and the delete flows.
     */
    override fun finish() {
        super.finish()

        // From API 34 overrideActivityTransition is the supported call; older versions use the
        // deprecated overridePendingTransition with the same animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.stable)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_left, R.anim.stable)
        }
    }

    /**
     * Routes the legacy back call through the dispatcher, so onBackPressedCallback decides what a
     * back press does.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Overflow menu: the trash item's label depends on the trash setting, and it is tinted
            // red either way.
            binding.businessCardMenu.id -> {
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_MENU)
                val menu: PopupMenu = PopupMenu(this, v)
                menu.menuInflater.inflate(R.menu.business_card_menu, menu.menu)
                val trashItem: MenuItem = menu.menu.findItem(R.id.bc_trash)
                val coloredTitle: SpannableString
                val trashString: String
                // With trash enabled the item reads as a move-to-trash action, otherwise as
                // remove; onOptionsMenuItemSelected makes the same check to choose its
                // confirmation dialog.
                if (appPreferences.isTrashEnabled()) {
                    trashString = getString(R.string.doc_menu_trash_text)
                    coloredTitle = SpannableString(trashString)
                } else {
                    trashString = getString(R.string.remove)
                    coloredTitle = SpannableString(trashString)
                }
                val redColor: Int = Color.RED
                // The span covers the whole title, from 0 to its length, with no span flags.
                coloredTitle.setSpan(
                    ForegroundColorSpan(redColor),
                    0,
                    coloredTitle.length,
                    0
                )
                trashItem.setTitle(coloredTitle)
                // A menu item defined without an icon returns null here, so the tint is applied
                // only when there is one.
                val icon: Drawable? = trashItem.getIcon()
                if (icon != null) {
                    icon.setTint(redColor)
                }
                // Item clicks go to onOptionsMenuItemSelected, so its result decides whether the
                // popup treats the click as handled.
                menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        return this@BusinessCardDetailsActivity.onOptionsMenuItemSelected(item)
                    }
                })
                menu.show()
            }

            // Share button: its popup items are handled by onShareMenuItemSelected.
            binding.shareFab.id -> {
                val menu: PopupMenu = PopupMenu(this, v)
                menu.getMenuInflater().inflate(R.menu.business_card_share_menu, menu.getMenu())
                menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        return this@BusinessCardDetailsActivity.onShareMenuItemSelected(item)
                    }
                })
                menu.show()
            }
        }
    }

    /**
     * Returns true for edit, export and trash, and false for any other id, so the popup handles
     * the rest.
     */
    fun onOptionsMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bc_edit -> {
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_EDIT)
                val editIntent = Intent(context, EditBusinessCardDetailsActivity::class.java)
                editIntent.putExtra("FolderID", folderid)
                editIntent.putExtra("DocumentID", documentid)
                editIntent.putExtra("IS_FROM_EDIT_CLICK", true)
                // QR mode is passed on if either the stored contact or the intent that opened this
                // screen says so.
                editIntent.putExtra(
                    "IS_FROM_QR_MODE",
                    contact?.isFromQrMode == true || intent.getBooleanExtra("IS_FROM_QR_MODE", false)
                )
                // When the user comes back, onResume reloads, because skipNextResumeRefresh is
                // already false by then.
                startActivity(editIntent)
                return true
            }

            R.id.bc_export -> {
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_EXPORT)
                // Two-item chooser; the tapped index is mapped to BusinessCardExportFormat by
                // position, so the array order here and the enum order must stay the same.
                AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
                    .setTitle(getString(R.string.export_business_card))
                    .setItems(
                        arrayOf<CharSequence>(getString(R.string.export_as_csv), getString(R.string.export_as_vcard))
                    ) { _, which ->
                        val details = requireBusinessCardDetails() ?: return@setItems
                        // If the details were never parsed, requireBusinessCardDetails shows a
                        // toast and the lambda returns before this line.
                        when (BusinessCardExportFormat.entries[which]) {
                            BusinessCardExportFormat.CSV -> shareBusinessCardAsCsv(details)
                            BusinessCardExportFormat.VCARD -> shareBusinessCardAsVCard(details)
                        }
                    }
                    .show()
                return true
            }

            R.id.bc_trash -> {
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_TRASH)
                // With trash enabled the confirmation offers a move to trash; otherwise it asks
                // about deleting permanently. Both dialogs are non-cancelable, so the user must
                // pick a button.
                if (appPreferences.isTrashEnabled()) {
                    AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
                        .setMessage(getString(R.string.move_to_trash_confirmation))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.doc_menu_trash_text)) { dialog, _ ->
                            moveDocumentToTrash(dialog)
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                    return true
                }
                // Trash disabled: this confirmation leads to deleteDocumentPermanently.
                AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
                    .setMessage(getString(R.string.delete_permanently_confirmation))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.remove)) { dialog, _ ->
                        deleteDocumentPermanently(dialog)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
                return true
            }

            else -> return false
        }
    }

    /**
     * Share menu actions; each one first checks that details exist and returns true even when they
     * do not, so the tap counts as handled after the toast.
     */
    fun onShareMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bc_add_to_contacts -> {
                val details = requireBusinessCardDetails() ?: return true
                val firstName = details.personName?.firstName ?: ""
                val lastName = details.personName?.lastName ?: ""
                // Blank parts are dropped before joining: first "Ann" and last "" give "Ann", and
                // both blank give "" (then no name extra is added).
                val fullName = listOf(firstName, lastName).filter { !it.isBlank() }.joinToString(" ")
                // An insert-or-edit intent for a contact item lets the contacts app either create
                // a contact or add to an existing one; the string extra keys match the
                // ContactsContract.Intents.Insert constants.
                val contactIntent = Intent("android.intent.action.INSERT_OR_EDIT")
                contactIntent.type = "vnd.android.cursor.item/contact"
                if (!fullName.isBlank()) {
                    contactIntent.putExtra("name", fullName)
                }

                // All non-blank numbers are kept, fax numbers included, but the intent has only
                // three phone slots, so a fourth number and any after it are not passed.
                val phones = details.phoneNumber
                    ?.mapNotNull { phone -> phone?.number?.takeIf { !it.isBlank() } } ?: emptyList()
                phones.getOrNull(0)?.let { contactIntent.putExtra("phone", it) }
                phones.getOrNull(1)?.let { contactIntent.putExtra("secondary_phone", it) }
                phones.getOrNull(2)?.let { contactIntent.putExtra("tertiary_phone", it) }

                // Same three-slot rule for emails: null and blank entries are dropped first, and
                // then only the first three are used.
                val emails = details.emailId?.filterNotNull()?.filter { !it.isBlank() } ?: emptyList()
                emails.getOrNull(0)?.let { contactIntent.putExtra("email", it) }
                emails.getOrNull(1)?.let { contactIntent.putExtra("secondary_email", it) }
                emails.getOrNull(2)?.let { contactIntent.putExtra("tertiary_email", it) }

                // Only the first company name and the first job title are passed, and only when
                // they are not blank.
                details.companyName?.firstOrNull()?.takeIf { !it.isBlank() }?.let {
                    contactIntent.putExtra("company", it)
                }
                details.jobTitle?.firstOrNull()?.takeIf { !it.isBlank() }?.let {
                    contactIntent.putExtra("job_title", it)
                }

                // Prefer the full address text, otherwise build it from the address parts.
                val postal = details.fullAddress?.takeIf { !it.isBlank() }
                    ?: details.address?.let { address: Address ->
                        listOf(address.street, address.city, address.state, address.zipCode, address.country)
                            .filterNotNull()
                            .filter { !it.isBlank() }
                            .joinToString(", ")
                    }
                // From parts, a street "1 Main St" and a city "Springfield" with the rest null
                // give "1 Main St, Springfield"; a result with no non-blank part adds no postal
                // extra.
                postal?.takeIf { !it.isBlank() }?.let { contactIntent.putExtra("postal", it) }

                // Websites and social profiles have no insert extra of their own, so they go into
                // the notes extra as "Label: value" lines.
                val notes = StringBuilder()
                details.website?.filterNotNull()?.filter { !it.isBlank() }?.forEach { website ->
                    notes.append("Website: ")
                    notes.append(website)
                    notes.append('\n')
                }
                // An entry with a blank or missing platform or id is skipped whole; return@forEach
                // only moves on to the next entry.
                details.socialMedia?.forEach { social ->
                    val platform = social?.socialPlatform?.takeIf { !it.isBlank() } ?: return@forEach
                    val socialId = social.socialId?.takeIf { !it.isBlank() } ?: return@forEach
                    notes.append(platform)
                    notes.append(": ")
                    notes.append(socialId)
                    notes.append('\n')
                }
                // Trimming drops the newline after the last line; if nothing was gathered, no
                // notes extra is added.
                val notesText = notes.toString().trim()
                if (!notesText.isBlank()) {
                    contactIntent.putExtra("notes", notesText)
                }

                // Without an app that handles the intent, startActivity throws
                // ActivityNotFoundException, which is shown as a toast instead.
                try {
                    startActivity(contactIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
                }
                return true
            }

            R.id.bc_share_csv -> {
                val details = requireBusinessCardDetails() ?: return true
                shareBusinessCardAsCsv(details)
                return true
            }

            R.id.bc_share_qr -> {
                val details = requireBusinessCardDetails() ?: return true
                shareBusinessCardAsQr(details)
                return true
            }

            R.id.bc_share_vcard -> {
                val details = requireBusinessCardDetails() ?: return true
                shareBusinessCardAsVCard(details)
                return true
            }

            else -> return false
        }
    }

    /**
     * Only the save-to-Downloads item is handled. A position outside the path list returns true
     * with nothing done, and a missing file shows a toast.
     */
    private fun onImagePreviewMenuItemSelected(position: Int, item: MenuItem): Boolean {
        if (item.itemId != R.id.bc_save_to_downloads) {
            return false
        }
        val imagePath = businessCardImagePaths.getOrNull(position) ?: return true
        val file = File(imagePath)
        if (!file.exists()) {
            Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
            return true
        }
        // A file with no extension is saved as "jpg". The MIME type comes from the lowercased
        // extension, so "PNG" maps to image/png, while the file name keeps the original case.
        val extension = file.extension.ifBlank { "jpg" }
        val mimeType = when (extension.lowercase(Locale.getDefault())) {
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
        // Example: document "Acme: Bob" with three images at position 1 gives "Acme_ Bob_2.jpg"; a
        // card with one image gets no suffix.
        val documentName = document?.documentName ?: "business_card"
        val suffix = if (businessCardImagePaths.size > 1) "_${position + 1}" else ""
        val fileName = sanitizeFileName(documentName) + suffix + "." + extension
        saveBusinessCardImageToDownloads(file, mimeType, fileName)
        return true
    }

    /**
     * Copies on the IO dispatcher in its own scope, not tied to the activity lifecycle, then
     * switches to Main for the toast; any exception from the copy shows the failure toast.
     */
    private fun saveBusinessCardImageToDownloads(file: File, mimeType: String, fileName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                copyFileToDownloads(file, mimeType, fileName)
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, getString(R.string.business_card_saved_in_downloads_directory), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, getString(R.string.unable_to_save_business_card), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Inserts a row into the MediaStore Downloads collection with a name, type and relative path,
     * then streams the file into it. MediaStore.Downloads and RELATIVE_PATH need API 29 or later.
     * A failed insert throws IOException; if no output stream opens, nothing is copied and the uri
     * is still returned.
     */
    fun copyFileToDownloads(file: File, mimeType: String, displayName: String): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Unable to create file in Downloads")
        // Both streams are closed by use, even when copyTo throws.
        contentResolver.openOutputStream(uri)?.use { output ->
            FileInputStream(file).use { input ->
                input.copyTo(output)
            }
        }
        return uri
    }

    /**
     * The dialog is closed first; with no loaded document nothing else happens and the screen
     * stays open.
     */
    private fun moveDocumentToTrash(dialog: DialogInterface) {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.DELETE_ACTION_PROCEED)
        dialog.cancel()
        val currentDocument = document ?: return
        currentDocument.trashed = true
        currentDocument.modifiedDate = Date()
        // The local version is set to the same Date as the modified date, so the two match exactly
        // for the sync that follows.
        currentDocument.uploadDocLocalVer = currentDocument.modifiedDate
        deleteDocument(currentDocument)
    }

    /**
     * Sets the same three fields as moveDocumentToTrash and saves through deleteDocumentPermanent,
     * but logs no analytics event.
     */
    private fun deleteDocumentPermanently(dialog: DialogInterface) {
        dialog.cancel()
        val currentDocument = document ?: return
        currentDocument.trashed = true
        currentDocument.modifiedDate = Date()
        currentDocument.uploadDocLocalVer = currentDocument.modifiedDate
        deleteDocumentPermanent(currentDocument)
    }

    /**
     * Saves the changed document on IO in a scope not tied to the activity, then finishes on Main,
     * which also plays the close transition.
     */
    private fun deleteDocument(document: Document) {
        CoroutineScope(Dispatchers.IO).launch {
            DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(document)
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    /**
     * Same save-then-finish sequence as deleteDocument.
     */
    private fun deleteDocumentPermanent(document: Document) {
        CoroutineScope(Dispatchers.IO).launch {
            DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(document)
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    /**
     * Runs on lifecycleScope, so the work stops if the activity is destroyed. Order: contact (with
     * CRM status and the old front image), then document, then JSON parse, then page paths (with
     * the front image again), then details or an error toast, and last the profile photo.
     */
    private fun loadContactDetails(documentId: Long) {
        lifecycleScope.launch {
            val loadedContact = withContext(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()!!.getContactDao().getContactByDocumentId(documentId)
            }
            // A document with no contact row gets an in-memory Contact whose JSON is "{}". Gson
            // parses that into details with empty fields, so the screen shows an empty card
            // instead of the parse-error toast.
            val resolvedContact = loadedContact ?: Contact(documentId).apply { contactDetailsJson = "{}" }
            contact = resolvedContact
            updateCrmStatus()
            // This first call still uses the paths from the previous load (none on the first
            // load), so the header stays hidden until the page paths below arrive.
            loadFrontCardImage()

            val loadedDocument = withContext(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().queryDocumentById(documentId)
            }
            document = loadedDocument

            // Blank JSON and JSON that Gson rejects both give null, which takes the error-toast
            // branch and leaves businessCardDetailsResponse as it was.
            val parsed = resolvedContact.contactDetailsJson
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    try {
                        Gson().fromJson(it, BusinessCardDetails::class.java)
                    } catch (_: Exception) {
                        null
                    }
                }
            // The card images are the document's pages in page order, and the first one is the
            // front image. No pages give an empty list, which hides the card header.
            val allImagePaths = withContext(Dispatchers.IO) {
                pageHelper.getPagesByFolderId(documentId)?.filterNotNull()
                    ?.sortedBy { it.orderIndex }
                    ?.map { it.originalPath }
                    ?.filter { it.isNotEmpty() }
                    ?: emptyList()
            }
            // The page lookup is keyed by documentId, and pages with an empty original path are
            // left out of the list.
            businessCardImagePaths = allImagePaths
            // Called again now that the paths are known; an empty list hides the header and clears
            // its touch listener.
            loadFrontCardImage()
            if (parsed != null) {
                businessCardDetailsResponse = parsed
                populateDetails()
            } else {
                Toast.makeText(context, getString(R.string.error_parsing_contact), Toast.LENGTH_SHORT).show()
            }

            // Uses the profile path from the contact resolved at the top of this load.
            updateProfileImage(resolvedContact.profileImagePath)
        }
    }

    /**
     * Rebuilds every detail card from businessCardDetailsResponse, so it must only run after that
     * field is set. Cards are added in a fixed order (phones, fax, emails, websites, address,
     * social), and a card appears only when it has at least one item.
     */
    fun populateDetails() {
        // Clearing first lets a reload on resume or after sync replace the cards instead of adding
        // a second set.
        binding?.detailsLayout?.removeAllViews()

        binding?.firstName?.text = businessCardDetailsResponse.personName?.firstName
        binding?.lastName?.text = businessCardDetailsResponse.personName?.lastName
        // Only the first company name and the first job title are shown, and an empty one hides
        // its view.
        val companyName = businessCardDetailsResponse.companyName?.firstOrNull() ?: ""
        val jobTitle = businessCardDetailsResponse.jobTitle?.firstOrNull() ?: ""
        binding?.companyName?.text = companyName
        binding?.title?.text = jobTitle
        binding?.title?.visibility = if (jobTitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.companyName?.visibility = if (companyName.isNotEmpty()) View.VISIBLE else View.GONE

        // Fax entries are excluded here and shown in their own card below.
        val phoneNumbers = getValidPhoneNumbers()

        if (phoneNumbers.isNotEmpty()) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            // In every list card the last item hides its divider and gets bottom padding; the
            // other items keep their divider.
            phoneNumbers.forEachIndexed { index, phone ->
                val itemBinding = LayoutPhoneBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
                // A phone with no type shows an empty label, because the uppercased value is null.
                itemBinding.phoneType.text = phone?.type?.uppercase(Locale.getDefault())
                itemBinding.phoneNumber.text = phone?.number

                // The number and its icon share one listener that opens the dialer.
                val clickListener = View.OnClickListener { dialPhoneNumber(phone?.number) }
                itemBinding.phoneNumber.setOnClickListener(clickListener)
                itemBinding.phoneIcon.setOnClickListener(clickListener)

                if (index == phoneNumbers.lastIndex) {
                    itemBinding.itemDivider.visibility = View.GONE
                    applyLastItemBottomPadding(itemBinding.root)
                } else {
                    itemBinding.itemDivider.visibility = View.VISIBLE
                }

                cardBinding.itemsContainer.addView(itemBinding.root)
            }
            binding?.detailsLayout?.addView(cardBinding.root)
        }
        // The type must equal "FAX" exactly, the same check getValidPhoneNumbers uses to exclude,
        // so each non-blank number ends up in exactly one of the two cards.
        val faxNumbers = businessCardDetailsResponse.phoneNumber
            ?.filter { it != null && it.type == "FAX" && !it.number.isNullOrBlank() } ?: emptyList()
        if (faxNumbers.isNotEmpty()) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            faxNumbers.forEachIndexed { index, fax ->
                val itemBinding = LayoutFaxBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
                itemBinding.fax.text = fax?.number

                if (index == faxNumbers.lastIndex) {
                    itemBinding.itemDivider.visibility = View.GONE
                    applyLastItemBottomPadding(itemBinding.root)
                } else {
                    itemBinding.itemDivider.visibility = View.VISIBLE
                }

                cardBinding.itemsContainer.addView(itemBinding.root)
            }
            binding?.detailsLayout?.addView(cardBinding.root)
        }

        // Null and blank emails are dropped; every email is labelled "WORK" whatever the source
        // says.
        val emails = businessCardDetailsResponse.emailId?.filter { !it.isNullOrBlank() } ?: emptyList()
        if (emails.isNotEmpty()) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            emails.forEachIndexed { index, email ->
                val itemBinding = LayoutEmailBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
                itemBinding.email.text = email
                itemBinding.emailType.text = "WORK"

                val clickListener = View.OnClickListener { openEmail(email) }
                itemBinding.email.setOnClickListener(clickListener)
                itemBinding.emailIcon.setOnClickListener(clickListener)

                if (index == emails.lastIndex) {
                    itemBinding.itemDivider.visibility = View.GONE
                    applyLastItemBottomPadding(itemBinding.root)
                } else {
                    itemBinding.itemDivider.visibility = View.VISIBLE
                }

                cardBinding.itemsContainer.addView(itemBinding.root)
            }
            binding?.detailsLayout?.addView(cardBinding.root)
        }

        val websites = businessCardDetailsResponse.website?.filter { !it.isNullOrBlank() } ?: emptyList()

        if (websites.isNotEmpty()) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            websites.forEachIndexed { index, website ->
                val itemBinding = LayoutWebsiteBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
                itemBinding.website.text = website

                val clickListener = View.OnClickListener {
                    val url = website.orEmpty().trim()
                    if (url.isNotEmpty()) {
                        val normalizedUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                            url
                        } else {
                            "https://$url"
                        }
                        startActivityAndHandleActivityNotFound(Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl)))
                    }
                }
                itemBinding.website.setOnClickListener(clickListener)
                itemBinding.websiteIcon.setOnClickListener(clickListener)

                if (index == websites.lastIndex) {
                    itemBinding.itemDivider.visibility = View.GONE
                    applyLastItemBottomPadding(itemBinding.root)
                } else {
                    itemBinding.itemDivider.visibility = View.VISIBLE
                }

                cardBinding.itemsContainer.addView(itemBinding.root)
            }

            binding?.detailsLayout?.addView(cardBinding.root)
        }

        // The trimmed full address text wins; otherwise the trimmed non-empty parts are joined
        // with ", ". With neither, the result is "" and no address card is added.
        val address = run {
            val full = businessCardDetailsResponse.fullAddress?.trim()
            if (!full.isNullOrEmpty()) {
                full
            } else {
                businessCardDetailsResponse.address?.let { addr: Address ->
                    listOf(addr.street, addr.city, addr.state, addr.zipCode, addr.country)
                        .mapNotNull { it?.trim() }
                        .filter { it.isNotEmpty() }
                        .joinToString(separator = ", ")
                } ?: ""
            }
        }

        if (address.length > 0) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            val itemBinding = LayoutAddressBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
            itemBinding.address.text = address
            // Both the row and its map image open the same maps search for the address.
            itemBinding.root.setOnClickListener { openAddressInMaps(address) }
            itemBinding.addressMapPlaceholder.setOnClickListener { openAddressInMaps(address) }
            // Sets only the image's content description, to the address text.
            loadAddressMapThumbnail(
                address = address,
                addressMapPlaceholderView = itemBinding.addressMapPlaceholder
            )
            applyLastItemBottomPadding(itemBinding.root)
            cardBinding.itemsContainer.addView(itemBinding.root)
            binding?.detailsLayout?.addView(cardBinding.root)
        }

        // A profile is kept when its id is not blank, even if its platform is missing; that row
        // then shows an empty label.
        val socialMedia = businessCardDetailsResponse.socialMedia
            ?.filter { !it?.socialId.isNullOrBlank() } ?: emptyList()
        if (socialMedia.isNotEmpty()) {
            val cardBinding = LayoutContactDetailCardBinding.inflate(LayoutInflater.from(context), binding?.detailsLayout, false)
            socialMedia.forEachIndexed { index, social ->
                val itemBinding = LayoutSocialBinding.inflate(LayoutInflater.from(context), cardBinding.itemsContainer, false)
                itemBinding.socialType.text = social?.socialPlatform?.uppercase(Locale.getDefault())
                itemBinding.social.text = social?.socialId

                if (index == socialMedia.lastIndex) {
                    itemBinding.itemDivider.visibility = View.GONE
                    applyLastItemBottomPadding(itemBinding.root)
                } else {
                    itemBinding.itemDivider.visibility = View.VISIBLE
                }

                cardBinding.itemsContainer.addView(itemBinding.root)
            }
            binding?.detailsLayout?.addView(cardBinding.root)
        }

        // Recomputes the filtered lists to decide on the quick actions; when both are empty the
        // whole quick-action row is hidden.
        val hasPhonePrimaryAction = getValidPhoneNumbers().isNotEmpty()
        val hasEmailPrimaryAction = getValidEmails().isNotEmpty()

        binding?.callAction?.visibility = if (hasPhonePrimaryAction) View.VISIBLE else View.GONE
        binding?.mailAction?.visibility = if (hasEmailPrimaryAction) View.VISIBLE else View.GONE
        binding?.quickActionsLayout?.visibility = if (hasPhonePrimaryAction || hasEmailPrimaryAction) View.VISIBLE else View.GONE
    }

    /**
     * Starts on IO and switches straight to Main, where the only work is setting the content
     * description.
     */
    private fun loadAddressMapThumbnail(address: String, addressMapPlaceholderView: ImageView) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                addressMapPlaceholderView.contentDescription = address
            }
        }
    }

    /**
     * Replaces only the bottom padding with 12 dp and keeps the other three sides; at density 3
     * that is 36 px.
     */
    private fun applyLastItemBottomPadding(linearLayout: View) {
        val paddingPx = (12 * resources.displayMetrics.density).toInt()
        linearLayout.setPadding(
            linearLayout.paddingLeft,
            linearLayout.paddingTop,
            linearLayout.paddingRight,
            paddingPx
        )
    }

    /**
     * Shows the first page image in the header, or hides the header when there is none. It can run
     * before layout, so a zero width falls back to the screen width and a zero height to 200 dp;
     * on a 1080 px wide screen at density 3 the load size is 1080 x 600.
     */
    fun loadFrontCardImage() {
        val frontImagePath = businessCardImagePaths.firstOrNull()
        if (frontImagePath.isNullOrEmpty()) {
            binding.frontCardImage.visibility = View.GONE
            binding.cardImageHeader.visibility = View.GONE
            // With no image the header also loses its touch listener, so taps on the hidden header
            // do nothing.
            binding.cardImageHeader.setOnTouchListener(null)
            return
        }
        binding.frontCardImage.visibility = View.VISIBLE
        binding.cardImageHeader.visibility = View.VISIBLE
        val w = binding.frontCardImage.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val h = binding.frontCardImage.height.takeIf { it > 0 } ?: (200 * resources.displayMetrics.density).toInt()
        Glide.with(this)
            .load(frontImagePath)
            .override(w, h)
            .into(binding.frontCardImage)
        // A new listener is attached on every call and replaces the one set before.
        binding.cardImageHeader.setOnTouchListener(EditTextTouchListener(this, 0))
    }

    /**
     * Acts only on ACTION_UP. A release inside the profile photo's on-screen rectangle opens the
     * photo preview; any other release opens the card image pager, when there are images.
     */
    fun handleCardImageTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.rawX
            val y = event.rawY
            val profileImageRect = Rect()
            // Raw screen coordinates are compared with the global visible rectangle; if the photo
            // container is not visible at all, the rectangle check fails and the card preview
            // opens instead.
            if (binding.profileImageContainer.getGlobalVisibleRect(profileImageRect) &&
                profileImageRect.contains(x.toInt(), y.toInt())
            ) {
                showProfileImageInPreview()
                return
            }
            if (businessCardImagePaths.isNotEmpty()) {
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_CARD_IMAGE)
                // The adapter gets the paths, a callback that closes the preview, and a callback
                // that opens a per-page popup anchored on the tapped view, which passes that
                // page's position to onImagePreviewMenuItemSelected.
                cardPreviewPagerAdapter = BusinessCardImagePreviewPagerAdapter(
                    businessCardImagePaths,
                    { hideCardImagePreview() },
                    { position: Int, anchorView: View ->
                        val imageMenu = PopupMenu(this, anchorView)
                        imageMenu.menuInflater.inflate(R.menu.business_card_image_preview_menu, imageMenu.menu)
                        imageMenu.setOnMenuItemClickListener { menuItem ->
                            onImagePreviewMenuItemSelected(position, menuItem)
                        }
                        imageMenu.show()
                    }
                )
                binding.cardImagePreviewPager.adapter = cardPreviewPagerAdapter
                // The list is not empty here, so lastIndex is at least 0 and the pager always
                // starts on the front image.
                val startIndex = 0.coerceIn(0, businessCardImagePaths.lastIndex)
                binding.cardImagePreviewPager.currentItem = startIndex
                // The page indicator appears only when there are at least two images to swipe
                // through.
                if (businessCardImagePaths.size > 1) {
                    binding.cardImagePreviewIndicator.visibility = View.VISIBLE
                    binding.cardImagePreviewIndicator.setViewPager(binding.cardImagePreviewPager)
                } else {
                    binding.cardImagePreviewIndicator.visibility = View.GONE
                }
                cardImagePreviewAnimator?.showPreview()
            }
        }
    }

    /**
     * Does nothing without a stored path or when the file no longer exists on disk.
     */
    private fun showProfileImageInPreview() {
        val imagePath = contact?.profileImagePath ?: return
        if (imagePath.isEmpty() || !File(imagePath).exists()) return

        Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_PROFILE_IMAGE)

        Glide.with(this)
            .load(imagePath)
            .into(binding.profileImagePreview)

        // The top bar and share button are hidden while the photo preview is shown;
        // hideProfileImagePreview restores both, and the back callback checks this container's
        // visibility.
        binding.profileImagePreviewContainer.visibility = View.VISIBLE
        binding.topBar.visibility = View.GONE
        binding.shareFab.visibility = View.GONE
    }

    fun hideProfileImagePreview() {
        binding.profileImagePreviewContainer.visibility = View.GONE
        binding.topBar.visibility = View.VISIBLE
        binding.shareFab.visibility = View.VISIBLE
    }

    /**
     * The animator handles the overlay's exit; the adapter reference is dropped through the
     * callback given to it in onCreate.
     */
    fun hideCardImagePreview() {
        cardImagePreviewAnimator?.dismiss()
    }

    /**
     * The CRM row has two states: linked, when the contact has a non-blank CRM integration id,
     * shows the upload date and is not clickable; unlinked offers the upload.
     */
    fun updateCrmStatus() {
        val currentContact = contact
        val isLinked = !currentContact?.crmIntegrationId.isNullOrBlank()

        binding?.crmStatusIcon?.visibility = View.VISIBLE
        binding?.crmStatusIcon?.setImageResource(
            if (isLinked) {
                R.drawable.ic_bc_crm_uploaded
            } else {
                R.drawable.ic_bc_crm_upload
            }
        )

        if (isLinked) {
            // The stored time is read as epoch milliseconds and formatted as day, short month name
            // and four-digit year in the device locale; with no time, the date part is empty.
            val uploadedDate = contact?.lastSavedOrUpdatedTime?.let { lastSavedTime ->
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(lastSavedTime))
            } ?: ""
            binding?.crmStatusText?.text = getString(R.string.uploaded_date, uploadedDate)
            binding?.crmStatusText?.setTextColor(getColor(R.color.ob_green))
            // The listener is removed as well as clickability turned off, so a linked contact
            // cannot start another upload from this row.
            binding?.crmStatusLayout?.isClickable = false
            binding?.crmStatusLayout?.setOnClickListener(null)
        } else {
            binding?.crmStatusText?.text = getString(R.string.upload_to_zoho_crm)
            binding?.crmStatusText?.setTextColor(getColor(R.color.blue_design_color))
            binding?.crmStatusLayout?.isClickable = true
            binding?.crmStatusLayout?.setOnClickListener { onCrmUploadClicked() }
        }
    }

    /**
     * Three paths: not signed in asks the user to log in; a contact that already has an
     * integration id, organization and module uploads straight away; anything else starts
     * organization selection.
     */
    private fun onCrmUploadClicked() {
        Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_CRM_UPLOAD)
        if (!ZLoginHelper.isUserSignedIn(this)) {
            AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
                .setMessage(getString(R.string.login_to_upload_to_crm))
                .setCancelable(false)
                .setPositiveButton(R.string.login) { _, _ ->
                    // A successful sign-in goes on with the upload the user asked for.
                    ZLoginHelper.login(this, object : ZLoginHelper.LoginListener {
                        // After a successful sign-in this method runs again from the top, now on
                        // the signed-in path; a failed sign-in does nothing.
                        override fun onLoginSuccess(token: String, baseDomain: String) = onCrmUploadClicked()
                        override fun onLoginFailure(errMsg: String) {}
                    })
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
            return
        }
        val currentContact = contact
        // Reuse the organization and module already linked to this contact.
        if (!currentContact?.crmIntegrationId.isNullOrBlank() &&
            !currentContact?.crmOrgId.isNullOrBlank() &&
            !currentContact?.crmModuleName.isNullOrBlank()
        ) {
            // Only the stored module name is known, so it fills both name fields;
            // getCrmSavedMessage can then still recognise "Leads".
            pendingCrmModuleForUpload = CrmModule(
                moduleName = contact?.crmModuleName,
                apiName = contact?.crmModuleName
            )
            uploadToCrm()
            return
        }
        // A contact missing any of the three links goes through organization and then module
        // selection.
        ensureCrmOrganizationSelected()
    }

    /**
     * Cached organizations are used when the database has any; an empty table triggers the server
     * fetch. The query runs on IO, and the decision is made on Main because both branches touch
     * the UI.
     */
    private fun ensureCrmOrganizationSelected() {
        CoroutineScope(Dispatchers.IO).launch {
            val organizations = DocScannerDatabase.getOrCreateInstance()!!.getCrmOrganizationDao().getAll()
            withContext(Dispatchers.Main) {
                if (organizations.isEmpty()) {
                    fetchCrmOrganizationsFromServer()
                } else {
                    handleCrmOrganizations(organizations)
                }
            }
        }
    }

    /**
     * Same cache-first lookup as for organizations, limited to the modules stored for this
     * organization id.
     */
    private fun ensureCrmModuleSelected(crmOrgId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val modules = DocScannerDatabase.getOrCreateInstance()!!.getCrmModuleDao().getModulesByOrgId(crmOrgId)
            withContext(Dispatchers.Main) {
                if (modules.isEmpty()) {
                    fetchCrmModulesFromServer(crmOrgId)
                } else {
                    handleCrmModules(modules, crmOrgId)
                }
            }
        }
    }

    /**
     * Shows a progress dialog, gets an access token, fetches on IO, then dismisses the dialog and
     * passes the list, which may be empty, to handleCrmOrganizations on Main.
     */
    fun fetchCrmOrganizationsFromServer() {
        ProgressIndicator.showProgress(context, getString(R.string.fetching_crm_organizations))
        ZLoginHelper.fetchAccessToken(DocScanApplication.getAppContext()) { token ->
            CoroutineScope(Dispatchers.IO).launch {
                val organizations = syncExecutor.fetchCrmOrganizations(token)
                withContext(Dispatchers.Main) {
                    ProgressIndicator.dismiss()
                    handleCrmOrganizations(organizations)
                }
            }
        }
    }

    /**
     * Same token-then-fetch sequence for the modules of one organization, ending in
     * handleCrmModules.
     */
    fun fetchCrmModulesFromServer(crmOrgId: String) {
        ProgressIndicator.showProgress(context, getString(R.string.fetching_crm_modules))
        ZLoginHelper.fetchAccessToken(DocScanApplication.getAppContext()) { token ->
            CoroutineScope(Dispatchers.IO).launch {
                val modules = syncExecutor.fetchCrmModules(token, crmOrgId)
                withContext(Dispatchers.Main) {
                    ProgressIndicator.dismiss()
                    handleCrmModules(modules, crmOrgId)
                }
            }
        }
    }

    /**
     * One organization is chosen without asking and saved as selected. Otherwise an organization
     * already marked selected is reused. Otherwise the user picks from a dialog, which is also
     * where an empty list ends up, with no rows.
     */
    fun handleCrmOrganizations(organizations: List<CrmOrganization>) {
        if (organizations.size == 1) {
            selectOrganizationAndContinue(organizations.first())
            return
        }
        val selectedOrganization = organizations.firstOrNull { it.isSelected }
        if (selectedOrganization != null) {
            // A null org id becomes "", which continueWithCrmOrganization handles with a toast and
            // a new selection pass.
            continueWithCrmOrganization(selectedOrganization.crmOrgId ?: "")
            return
        }
        // Any earlier organization dialog is closed before this one is built, so only one is
        // showing.
        crmOrganizationDialog?.dismiss()
        // Inflated with no parent, because the dialog supplies the window it is added to.
        val dialogView = layoutInflater.inflate(R.layout.dialog_crm_selection, null)
        val titleView = dialogView.findViewById<TextView>(R.id.crm_dialog_title)
        val listView = dialogView.findViewById<RecyclerView>(R.id.crm_dialog_list)
        titleView.text = getString(R.string.select_crm_organization)
        listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        crmOrganizationDialog = AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        listView.adapter = CrmOrganizationsListAdapter(organizations) { organization ->
            onCrmOrganizationSelected(organization)
        }
        crmOrganizationDialog?.show()
    }

    /**
     * A null organization is ignored and the dialog stays open.
     */
    fun onCrmOrganizationSelected(organization: CrmOrganization?) {
        if (organization != null) {
            crmOrganizationDialog?.dismiss()
            selectOrganizationAndContinue(organization)
        }
    }

    /**
     * Changes the passed object, saves it on IO so later uploads find it through isSelected, then
     * continues on Main.
     */
    private fun selectOrganizationAndContinue(organization: CrmOrganization) {
        CoroutineScope(Dispatchers.IO).launch {
            organization.isSelected = true
            DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()?.update(organization)
            withContext(Dispatchers.Main) {
                continueWithCrmOrganization(organization.crmOrgId ?: "")
            }
        }
    }

    /**
     * One module uploads after its org and module are saved on the contact. A module already
     * marked selected goes straight to uploadToCrm without that save. Otherwise the user picks
     * from a dialog.
     */
    fun handleCrmModules(modules: List<CrmModule>, crmOrgId: String) {
        if (modules.size == 1) {
            val module = modules.first()
            pendingCrmModuleForUpload = module
            uploadWithCrmModule(crmOrgId, module)
            return
        }
        val selectedModule = modules.firstOrNull { it.isSelected }
        if (selectedModule != null) {
            pendingCrmModuleForUpload = selectedModule
            uploadToCrm()
            return
        }
        // The module dialog reuses the organization dialog's layout with a different title and
        // adapter.
        crmModuleDialog?.dismiss()
        val dialogView = layoutInflater.inflate(R.layout.dialog_crm_selection, null)
        val titleView = dialogView.findViewById<TextView>(R.id.crm_dialog_title)
        val listView = dialogView.findViewById<RecyclerView>(R.id.crm_dialog_list)
        titleView.text = getString(R.string.select_crm_module)
        listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        crmModuleDialog = AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        listView.adapter = CrmModulesListAdapter(modules) { module ->
            onCrmModuleSelected(crmOrgId, module)
        }
        crmModuleDialog?.show()
    }

    /**
     * A null module is ignored and the dialog stays open; a chosen one is saved on the contact
     * before the upload.
     */
    private fun onCrmModuleSelected(crmOrgId: String, module: CrmModule?) {
        if (module != null) {
            crmModuleDialog?.dismiss()
            pendingCrmModuleForUpload = module
            uploadWithCrmModule(crmOrgId, module)
        }
    }

    /**
     * The org id and the module's API name are written to the contact on IO, so the next upload
     * can skip selection; with no contact loaded, the upload still proceeds.
     */
    private fun uploadWithCrmModule(crmOrgId: String, module: CrmModule) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentContact = contact
            if (currentContact != null) {
                currentContact.crmOrgId = crmOrgId
                currentContact.crmModuleName = module.apiName
                DocScannerDatabase.getOrCreateInstance()!!.getContactDao().updateContact(currentContact)
            }
            withContext(Dispatchers.Main) {
                uploadToCrm()
            }
        }
    }

    /**
     * Queues a CRM sync record for this document and leaves the progress dialog open;
     * syncListener's onSyncModel or onSyncUpdated dismisses it. A null document id or missing sync
     * handler falls through to the error toast.
     */
    fun uploadToCrm() {
        val docId = documentid
        if (docId != null) {
            ProgressIndicator.showProgress(context, "Uploading to CRM...")
            val currentContact = contact
            val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
            if (syncHandler != null) {
                // The record code depends only on whether the contact's integration id is
                // non-null.
                if (currentContact?.crmIntegrationId != null) {
                    //update CRM contact
                    syncHandler.createOrUpdateSyncRecord("CRM", docId, 1001, null, true)
                } else {
                    //create new CRM contact
                    syncHandler.createOrUpdateSyncRecord("CRM", docId, 1000, null, true)
                }
                return
            }
        }
        Toast.makeText(context, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
    }

    /**
     * The module name comes from the pending module's display name, then its API name, then the
     * contact's stored name. Only "Leads" in any letter case gives the lead message; a null name
     * gives the contact message.
     */
    private fun getCrmSavedMessage(): String {
        val moduleName = pendingCrmModuleForUpload?.moduleName
            ?: pendingCrmModuleForUpload?.apiName
            ?: contact?.crmModuleName
        if (moduleName.equals("Leads", ignoreCase = true)) {
            return "Contact saved successfully as a Zoho CRM Lead"
        }
        return "Contact saved successfully as a Zoho CRM Contact"
    }

    /**
     * Gate for the exports: returns null after a toast when the JSON was never parsed, so callers
     * can stop with ?: return.
     */
    fun requireBusinessCardDetails(): BusinessCardDetails? {
        if (!::businessCardDetailsResponse.isInitialized) {
            Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
            return null
        }
        return businessCardDetailsResponse
    }

    /**
     * Null and blank entries are removed; the list is used both to show the mail quick action and
     * to choose between opening mail directly and offering a chooser.
     */
    private fun getValidEmails(): List<String?> {
        return businessCardDetailsResponse.emailId?.filter { !it.isNullOrBlank() } ?: emptyList()
    }

    /**
     * Keeps entries whose type is not exactly "FAX" and whose number is not blank; an entry with
     * no type counts as a phone.
     */
    private fun getValidPhoneNumbers(): List<PhoneNumber?> {
        return businessCardDetailsResponse.phoneNumber?.filter {
            it?.type != "FAX" && !it?.number.isNullOrBlank()
        } ?: emptyList()
    }

    /**
     * Builds a maps search URL from the trimmed address; Uri.encode turns "1 Main St" into
     * "1%20Main%20St". The maps package is tried first, and if it does not resolve, any app that
     * can view the URL is used.
     */
    private fun openAddressInMaps(address: String) {
        val trimmedAddress = address.trim()
        if (trimmedAddress.isEmpty()) return

        val geoUri = Uri.parse(
            "https://www.google.com/maps/search/?api=1&query=${Uri.encode(trimmedAddress)}"
        )

        // Prefer Google Maps if available, then fall back to any map-capable app.
        val mapsIntent = Intent(Intent.ACTION_VIEW, geoUri).apply {
            setPackage("com.google.android.apps.maps")
        }

        if (mapsIntent.resolveActivity(packageManager) != null) {
            startActivityAndHandleActivityNotFound(mapsIntent)
            return
        }

        val fallbackIntent = Intent(Intent.ACTION_VIEW, geoUri)
        startActivityAndHandleActivityNotFound(fallbackIntent)
    }

    /**
     * Uses a mailto address plus EXTRA_EMAIL. The mail package is tried first, and if it does not
     * resolve, any app that handles SENDTO is used.
     */
    private fun openEmail(email: String?) {
        val trimmedEmail = email?.trim() ?: return
        if (trimmedEmail.isEmpty()) return

        val baseIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$trimmedEmail")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(trimmedEmail))
        }

        // Prefer Gmail if available, otherwise fall back to any mail app.
        val gmailIntent = Intent(baseIntent).apply {
            setPackage("com.google.android.gm")
        }

        if (gmailIntent.resolveActivity(packageManager) != null) {
            startActivityAndHandleActivityNotFound(gmailIntent)
        } else {
            startActivityAndHandleActivityNotFound(baseIntent)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is needed. A null or blank number does nothing.
     */
    private fun dialPhoneNumber(phone: String?) {
        val trimmedPhone = phone?.trim() ?: return
        if (trimmedPhone.isEmpty()) return

        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$trimmedPhone")
        )
        startActivityAndHandleActivityNotFound(dialIntent)
    }

    /**
     * No numbers shows a toast, one number dials directly, and several show a list to pick from.
     */
    private fun showCallOptions() {
        Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_CALL)
        val phoneNumbers = getValidPhoneNumbers()
        if (phoneNumbers.isEmpty()) {
            Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
            return
        }

        if (phoneNumbers.size == 1) {
            dialPhoneNumber(phoneNumbers.first()?.number)
            return
        }

        // Each row reads "type: number", with "Phone" for a missing or blank type: MOBILE 555 and
        // an untyped 777 show as "MOBILE: 555" and "Phone: 777".
        val numbersWithType = phoneNumbers.map { phone ->
            val type = phone?.type?.takeIf { it.isNotBlank() } ?: "Phone"
            "$type: ${phone?.number}"
        }.toTypedArray<CharSequence>()

        // The tapped row index matches the phoneNumbers index, because the labels were built from
        // that list in order.
        AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
            .setTitle(getString(R.string.call_title))
            .setItems(numbersWithType) { _, which ->
                dialPhoneNumber(phoneNumbers[which]?.number)
            }
            .show()
    }

    /**
     * Shared launcher for dial, mail, web and maps intents; with no matching app a toast is shown
     * instead of a crash.
     */
    private fun startActivityAndHandleActivityNotFound(intent: Intent) {
        try {
            startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as showCallOptions for email: toast, direct open, or a chooser whose index matches
     * emails.
     */
    private fun showEmailOptions() {
        Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.ACTION_MAIL)
        val emails = getValidEmails()
        if (emails.isEmpty()) {
            Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
            return
        }

        if (emails.size == 1) {
            openEmail(emails.first())
            return
        }

        val emailsArray = emails.map { it ?: "" }.toTypedArray<CharSequence>()
        AlertDialog.Builder(this, R.style.DocScanAlertDialogStyle)
            .setTitle(getString(R.string.select_email_to_send))
            .setItems(emailsArray) { _, which ->
                openEmail(emails[which])
            }
            .show()
    }

    /**
     * An empty org id shows a toast and starts organization selection again; any other id moves on
     * to module selection.
     */
    private fun continueWithCrmOrganization(crmOrgId: String) {
        if (crmOrgId.isEmpty()) {
            Toast.makeText(context, getString(R.string.crm_organization_not_found), Toast.LENGTH_SHORT).show()
            ensureCrmOrganizationSelected()
            return
        }
        ensureCrmModuleSelected(crmOrgId)
    }

    /**
     * Generates the QR bitmap on IO with the app logo on an opaque background. A null bitmap
     * throws, so it ends in the same error toast as any other failure.
     */
    private fun shareBusinessCardAsQr(
        businessCardDetails: BusinessCardDetails
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val qrCodeManager = QRCodeManager(this@BusinessCardDetailsActivity)
                val qrBitmap = qrCodeManager.generateBusinessCardQr(
                    businessCardDetails = businessCardDetails,
                    logoDrawableRes = R.drawable.logo,
                    transparentBackground = false
                ) ?: throw IOException("Unable to generate QR code")

                // Saved as "<sanitized name>_qr.png" in the cache's export folder, replacing any
                // earlier file with that name.
                val exportName = "${sanitizeFileName(document?.documentName ?: "business_card")}_qr.png"
                val exportDir = File(context.cacheDir, "export").apply { mkdirs() }
                val exportFile = File(exportDir, exportName)

                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                FileOutputStream(exportFile).use { output ->
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                }

                // shareFile starts an activity, so it is posted to the UI thread from this IO
                // coroutine.
                runOnUiThread {
                    shareFile(exportFile, "image/png")
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(context, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Writes the vCard text to the app's files directory as "<sanitized name>.vcf", replacing any
     * earlier file with that name, then shares it on the UI thread; any failure shows the error
     * toast.
     */
    private fun shareBusinessCardAsVCard(
        businessCardDetails: BusinessCardDetails
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val exportName = "${sanitizeFileName(document?.documentName ?: "business_card")}.vcf"

                val vCardContent = buildVCard(businessCardDetails)
                val file = File(filesDir, exportName)
                // Ensure file exists and is writable
                if (!file.exists()) file.createNewFile()
                // Append mode is false, so the file is rewritten from the start on each export.
                FileWriter(file, false).use { writer -> writer.write(vCardContent) }
                val exportFile = file

                runOnUiThread {
                    shareFile(exportFile, "text/vcard")
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(context, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shares a file through FileProvider. The authority string must match a provider in the
     * manifest whose paths cover the file's directory (the export cache folder or filesDir), or
     * getUriForFile throws.
     */
    fun shareFile(
        file: File,
        mimeType: String
    ) {
        val contentUri = FileProvider.getUriForFile(this, "com.zoho.android.documentscanner.provider", file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_SUBJECT, document?.documentName ?: getString(R.string.file))
            // The read grant lets the receiving app open the content URI without any storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.export_business_card_choose_app)))
        } catch (ignore: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.no_apps_can_perform_this_action), Toast.LENGTH_SHORT).show()
        }
    }

    fun buildVCard(businessCardDetails: BusinessCardDetails): String {
        val sb = StringBuilder()
        sb.append("BEGIN:VCARD\nVERSION:3.0\n")

        val person = businessCardDetails.personName
        val firstName = person?.firstName ?: ""
        val lastName = person?.lastName ?: ""
        // N is always written, even with no names, in which case it reads "N:;;;;"; FN is added
        // only when at least one name part is non-blank.
        sb.append("N:${escapeVCardText(lastName)};${escapeVCardText(firstName)};;;\n")
        val fullName = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
        if (fullName.isNotBlank()) {
            sb.append("FN:${escapeVCardText(fullName)}\n")
        }

        businessCardDetails.companyName?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("ORG:${escapeVCardText(it)}\n")
        }

        businessCardDetails.jobTitle?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("TITLE:${escapeVCardText(it)}\n")
        }

        // Every non-blank email is written, with no limit on how many.
        businessCardDetails.emailId?.forEach { email ->
            if (!email.isNullOrBlank()) {
                sb.append("EMAIL;TYPE=INTERNET:${escapeVCardText(email)}\n")
            }
        }

        businessCardDetails.phoneNumber?.forEach { phone ->
            val number = phone?.number?.takeIf { it.isNotBlank() } ?: return@forEach
            // Types are uppercased with Locale.ROOT, so "mobile" maps to CELL; anything unlisted,
            // or a null type, becomes VOICE.
            val type = when (phone.type?.uppercase(Locale.ROOT)) {
                "MOBILE" -> "CELL"
                "FAX" -> "FAX"
                "HOME" -> "HOME"
                "WORK" -> "WORK"
                "OTHER" -> "OTHER"
                else -> "VOICE"
            }
            sb.append("TEL;TYPE=$type:${escapeVCardText(number)}\n")
        }

        businessCardDetails.website?.forEach { website ->
            if (!website.isNullOrBlank()) {
                val normalizedWebsite = if (website.startsWith("http://") || website.startsWith("https://")) {
                    website
                } else {
                    "https://$website"
                }
                sb.append("URL:${escapeVCardText(normalizedWebsite)}\n")
            }
        }

        // ADR is written only when at least one part is non-blank, and missing parts become empty
        // fields.
        businessCardDetails.address?.let { address ->
            val hasAddress = listOf(
                address.street,
                address.city,
                address.state,
                address.zipCode,
                address.country
            ).any { !it.isNullOrBlank() }
            if (hasAddress) {
                val street = escapeVCardText(address.street ?: "")
                val city = escapeVCardText(address.city ?: "")
                val state = escapeVCardText(address.state ?: "")
                val zip = escapeVCardText(address.zipCode ?: "")
                val country = escapeVCardText(address.country ?: "")
                // ADR fields are post office box, extended address, street, locality, region,
                // postal code and country; the first two are always empty.
                sb.append("ADR;TYPE=WORK:;;$street;$city;$state;$zip;$country\n")
            }
        }

        businessCardDetails.socialMedia?.forEach { social ->
            val socialId = social?.socialId?.takeIf { it.isNotBlank() } ?: return@forEach
            // A profile without a platform is labelled "Social"; one without an id is skipped.
            val platform = social.socialPlatform?.takeIf { it.isNotBlank() } ?: "Social"
            sb.append("X-SOCIALPROFILE;type=${escapeVCardText(platform)}:${escapeVCardText(socialId)}\n")
        }

        // The full address text is written as a note, next to any ADR line built from the parts.
        businessCardDetails.fullAddress?.takeIf { it.isNotBlank() }?.let {
            sb.append("NOTE:${escapeVCardText(it)}\n")
        }

        sb.append("END:VCARD\n")
        return sb.toString()
    }

    /**
     * Backslashes are escaped first so the backslashes added for ";", "," and newline are not
     * doubled: "A;B" becomes "A\;B", and a line break becomes the two characters \n.
     */
    private fun escapeVCardText(value: String): String {
        return value
            .replace("\\", "\\\\")
            .replace(";", "\\;")
            .replace(",", "\\,")
            .replace("\n", "\\n")
    }

    /**
     * Writes a CSV with one header row and one data row of eleven columns to "<sanitized
     * name>.csv" in the files directory, then shares it on the UI thread; any failure shows the
     * error toast.
     */
    private fun shareBusinessCardAsCsv(
        businessCardDetails: BusinessCardDetails
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val exportName = "${sanitizeFileName(document?.documentName ?: "business_card")}.csv"

                // The header order must match the order of the cells in row below, because the two
                // are joined position by position.
                val headers = listOf(
                    "First Name",
                    "Last Name",
                    "Full Name",
                    "Company",
                    "Job Title",
                    "Phone Numbers",
                    "Email Addresses",
                    "Website",
                    "Address",
                    "Social Profiles",
                    "Full Address Text"
                )

                // Columns that hold several values join them with " | "; phone numbers drop
                // blanks, and social profiles need both a platform and an id to appear as
                // "platform: id".
                val row = listOf(
                    businessCardDetails.personName?.firstName.orEmpty(),
                    businessCardDetails.personName?.lastName.orEmpty(),
                    listOf(
                        businessCardDetails.personName?.firstName.orEmpty(),
                        businessCardDetails.personName?.lastName.orEmpty()
                    ).filter { it.isNotBlank() }.joinToString(" "),
                    businessCardDetails.companyName?.firstOrNull().orEmpty(),
                    businessCardDetails.jobTitle?.firstOrNull().orEmpty(),
                    businessCardDetails.phoneNumber
                        ?.mapNotNull { it?.number?.takeIf { number -> number.isNotBlank() } }
                        .orEmpty()
                        .joinToString(" | "),
                    businessCardDetails.emailId
                        ?.filterNotNull()
                        .orEmpty()
                        .joinToString(" | "),
                    businessCardDetails.website
                        ?.filterNotNull()
                        .orEmpty()
                        .joinToString(" | "),
                    businessCardDetails.address?.let { address ->
                        listOf(address.street, address.city, address.state, address.zipCode, address.country)
                            .filterNotNull()
                            .filter { it.isNotBlank() }
                            .joinToString(", ")
                    }.orEmpty(),
                    businessCardDetails.socialMedia
                        ?.mapNotNull { social ->
                            val platform = social?.socialPlatform?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                            val id = social.socialId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                            "$platform: $id"
                        }
                        .orEmpty()
                        .joinToString(" | "),
                    businessCardDetails.fullAddress.orEmpty()
                )

                // Every header and cell is quoted by toCsvCell, so commas and line breaks inside a
                // value stay in one cell.
                val csvContent = buildString {
                    append(headers.joinToString(",") { it.toCsvCell() })
                    append('\n')
                    append(row.joinToString(",") { it.toCsvCell() })
                    append('\n')
                }

                // The file is rewritten on each export, as FileWriter's append flag is false.
                val file = File(filesDir, exportName)
                // Ensure file exists and is writable
                if (!file.exists()) file.createNewFile()
                FileWriter(file, false).use { writer -> writer.write(csvContent) }
                val exportFile = file

                runOnUiThread {
                    shareFile(exportFile, "text/csv")
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(context, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Null becomes an empty quoted cell, and inner quotes are doubled: He said "hi" becomes "He
     * said ""hi""".
     */
    private fun String?.toCsvCell(): String {
        val value = this.orEmpty()
        val escaped = value.replace("\"", "\"\"")
        return "\"$escaped\""
    }

    /**
     * Loads the photo as a circle when the path points to an existing file, otherwise clears
     * Glide's request and shows the placeholder. Before layout the width is 0, so 60 dp is used:
     * 120 px square at density 2.
     */
    fun updateProfileImage(url: String?) {
        val targetW = binding.profileImage.width.takeIf { it > 0 } ?: (60 * resources.displayMetrics.density).toInt()
        if (!url.isNullOrEmpty() && File(url).exists()) {
            Glide.with(this)
                .load(url)
                .override(targetW, targetW)
                .placeholder(R.drawable.ic_bc_profile_placeholder)
                .circleCrop()
                .into(binding.profileImage)
        } else {
            // Clearing first stops an earlier load from finishing later and replacing the
            // placeholder.
            Glide.with(this)
                .clear(binding.profileImage)
            binding.profileImage.setImageResource(R.drawable.ic_bc_profile_placeholder)
        }
    }

    /**
     * Receives sync callbacks from registration in onCreate until onDestroy, and ignores those for
     * other documents.
     */
    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onUpdate(updatedDocumentId: Long, profileImagePath: String?) {
            val currentDocumentId = documentid
            // Updates for any other document, or before documentid is set, are ignored.
            if (currentDocumentId == null || updatedDocumentId != currentDocumentId) {
                return
            }
            // A null path means the new path is not in the callback, so it is read from the
            // contact row instead.
            if (profileImagePath == null) {
                updateContactProfileImage(updatedDocumentId)
                return
            }
            updateProfileImage(profileImagePath)
        }

        // A "CRM" sync model is treated as a finished upload: the progress dialog closes, the
        // module-specific message is shown, the pending module is cleared, and the screen reloads
        // so the CRM row shows as linked.
        override fun onSyncModel(syncModel: String) {
            if (syncModel.contentEquals("CRM")) {
                ProgressIndicator.dismiss()
                Toast.makeText(context, getCrmSavedMessage(), Toast.LENGTH_SHORT).show()
                pendingCrmModuleForUpload = null
                updateData()
            }
        }

        // A CRM sync update is treated as a failure: the progress dialog closes and the generic
        // error toast is shown.
        override fun onSyncUpdated(sync: Sync) {
            if (sync.syncModel.contentEquals("CRM")) {
                ProgressIndicator.dismiss()
                Toast.makeText(context, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
            }
        }

        // Reads the contact's current profile path on IO, then applies it on the main thread; no
        // contact means the placeholder.
        private fun updateContactProfileImage(updatedDocumentId: Long) {
            lifecycleScope.launch {
                val imagePath = withContext(Dispatchers.IO) {
                    DocScannerDatabase.getOrCreateInstance()!!.getContactDao().getContactByDocumentId(updatedDocumentId)?.profileImagePath
                }
                updateProfileImage(imagePath)
            }
        }

        // loadContactDetails launches its own work in lifecycleScope, so this IO coroutine only
        // starts that reload.
        private fun updateData() {
            CoroutineScope(Dispatchers.IO).launch {
                loadContactDetails(documentid ?: -1L)
            }
        }
    }

    /**
     * The same rule as the companion function, available on the instance.
     */
    fun sanitizeFileName(name: String): String = Companion.sanitizeFileName(name)

    /**
     * Returns the context set in onCreate.
     */
    fun getActivityContext(): Context = context

    /**
     * Static entry points for Java callers; each forwards to the given activity's instance member
     * or field.
     */
    companion object {
        @JvmStatic
        fun getActivityContext(activity: BusinessCardDetailsActivity): Context = activity.context

        @JvmStatic
        fun getDocument(activity: BusinessCardDetailsActivity): Document? = activity.document

        @JvmStatic
        fun buildVCard(activity: BusinessCardDetailsActivity, businessCardDetails: BusinessCardDetails): String =
            activity.buildVCard(businessCardDetails)

        @JvmStatic
        fun copyFileToDownloads(activity: BusinessCardDetailsActivity, file: File, mimeType: String, displayName: String): Uri =
            activity.copyFileToDownloads(file, mimeType, displayName)

        /** Characters that file systems refuse become "_"; an empty result becomes "business_card". */
        fun sanitizeFileName(name: String): String {
            // Example: "Q3: Report/Draft" becomes "Q3_ Report_Draft"; a name of only spaces trims
            // to "" and becomes "business_card".
            val sanitized = name.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
            return sanitized.ifEmpty { "business_card" }
        }
    }
}
