/*
 * Lets the user review and correct the contact details of a scanned business card, then save them
 * as new or update an existing document. onCreate picks the source of the data. In edit mode it
 * hands the DocumentID extra to one of two loaders on an IO coroutine. Otherwise it reads the card
 * image paths and details from the intent. populateFields shows the card images in a pager, copies
 * businessCardConsolidatedDetails into the form and snapshots it. handleBackNavigation later
 * compares against that snapshot to spot unsaved edits. Save validates the form, rebuilds
 * businessCardConsolidatedDetails from it and starts the save or update routine.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.EditBusinessCardImagePagerAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ActivityEditBusinessCardDetailsBinding
import com.zoho.android.documentscanner.databinding.ItemEditEmailFieldBinding
import com.zoho.android.documentscanner.databinding.ItemEditPhoneFieldBinding
import com.zoho.android.documentscanner.databinding.ItemEditWebsiteFieldBinding
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.sync.response.Address
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import com.zoho.android.documentscanner.sync.response.SocialMedia
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.CountryListHelper
import com.zoho.android.documentscanner.utils.ImagePickerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EditBusinessCardDetailsActivity : BaseActivity(),
    View.OnClickListener {
    /**
     * Public because code outside this class, such as the loaders started from onCreate, can reach
     * the views through it.
     */
    lateinit var binding: ActivityEditBusinessCardDetailsBinding
    /**
     * True when the IS_FROM_EDIT_CLICK extra is set. It selects the update path over the save
     * path, the progress text and whether DocumentID is forwarded when adding a back card.
     */
    private var isFromEditClick : Boolean = false
    /**
     * Set from the DocumentID extra only in edit mode; a missing extra becomes -1 rather than
     * null.
     */
    var documentId : Long? = null
    private lateinit var context : Context
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * When true, every back press that is not closing the image preview asks for confirmation,
     * whether or not anything was edited.
     */
    private var isFromExtraction = false
    /**
     * Read from the intent only outside edit mode. It hides the add-back-card option and is
     * forwarded to the details screen.
     */
    var isFromQrMode = false

    var businessCardFrontPath: String = ""
    /**
     * Left uninitialized in edit mode, so readers check isInitialized before using it, as the
     * add-back-card branch of onClick does.
     */
    lateinit var businessCardFrontDetails: BusinessCardDetails

    var businessCardBackPath: String = ""
    /**
     * Null unless a back card came in with the intent or was loaded; an empty businessCardBackPath
     * means the pager shows only the front.
     */
    var businessCardBackDetails: BusinessCardDetails? = null
    private var businessCardPagerAdapter: EditBusinessCardImagePagerAdapter? = null
    /**
     * The details the form is filled from and, after a successful validation on save, the details
     * rebuilt from the form; the save and update routines run after it is reassigned.
     */
    lateinit var businessCardConsolidatedDetails: BusinessCardDetails
    /**
     * Edit fields of the extra email rows added below the main email field, in display order; a
     * row's field is removed here when its row is removed.
     */
    private val extraEmails = mutableListOf<TextInputEditText>()
    /**
     * Each extra phone row as its type spinner paired with its number field, so type and number
     * are read together on save.
     */
    private val extraPhones = mutableListOf<Pair<Spinner, TextInputEditText>>()
    private val extraWebsites = mutableListOf<TextInputEditText>()

    /**
     * Stored phone type values. A spinner position is used directly as an index into this list, so
     * it must stay in the same order as phoneTypeDisplayOptions.
     */
    private val phoneTypeOptions = listOf("HOME", "MOBILE", "WORK", "FAX", "OTHER")
    /**
     * Title-cased labels for the spinners, for example "MOBILE" becomes "Mobile"; the order
     * matches phoneTypeOptions one to one.
     */
    private val phoneTypeDisplayOptions = phoneTypeOptions.map { option ->
        option.lowercase().replaceFirstChar { it.titlecase() }
    }
    var profileImagePath: String? = null

    /**
     * Stays false until populateFields has run; until then handleBackNavigation treats the screen
     * as unchanged and exits without asking.
     */
    private var isInitialStateCaptured = false
    /**
     * Snapshot of the paths and form contents taken right after populateFields fills the form,
     * compared against on back navigation.
     */
    private var initialProfileImagePath: String? = null
    private var initialBusinessCardFrontPath: String = ""
    private var initialBusinessCardBackPath: String = ""
    private var initialBusinessCardDetails: BusinessCardDetails? = null
    private var isBackCard = false

    private lateinit var imagePickerHelper: ImagePickerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBusinessCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.background = ColorUtils.getThemeBackgroundDrawable(this)
        context = this

        isFromEditClick = intent.getBooleanExtra("IS_FROM_EDIT_CLICK", false)
        isFromExtraction = intent.getBooleanExtra("IS_FROM_EXTRACTION", false)
        isBackCard = intent.getBooleanExtra("IS_BACK_CARD", false)

        // In edit mode the stored document is read on an IO coroutine, and the IS_BACK_CARD flag
        // picks which loader runs.
        if (isFromEditClick) {
            val id = intent.getLongExtra("DocumentID", -1L)
            documentId = id

            if (isBackCard) {
                CoroutineScope(Dispatchers.IO).launch {
                    getDataFromLocalDbAndSetInFields(id)
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    getDataFromLocalDbAndSetInFieldsWithQrMode(id)
                }
            }
        } else {
            // Take the card images and details passed in from the extraction.
            isFromQrMode = intent.getBooleanExtra("IS_FROM_QR_MODE", false)
            // A back card arrives together with the front card. Both are read here and merged by
            // updateFieldsFromConsolidatedDetails inside lifecycleScope, which is tied to this
            // activity's lifecycle.
            if (isBackCard) {
                businessCardBackPath = intent.getStringExtra("BUSINESS_CARD_BACK_IMAGE_PATH").toString()
                businessCardBackDetails = intent.getSerializableExtra("BUSINESS_CARD_BACK_DETAILS") as BusinessCardDetails
                businessCardFrontPath = intent.getStringExtra("BUSINESS_CARD_FRONT_IMAGE_PATH").toString()
                businessCardFrontDetails = intent.getSerializableExtra("BUSINESS_CARD_FRONT_DETAILS") as BusinessCardDetails

                lifecycleScope.launch {
                    updateFieldsFromConsolidatedDetails()
                }
            } else {
                businessCardFrontPath = intent.getStringExtra("BUSINESS_CARD_FRONT_IMAGE_PATH").toString()
                businessCardFrontDetails = intent.getSerializableExtra("BUSINESS_CARD_FRONT_DETAILS") as BusinessCardDetails

                // With only a front card, its details are used as they are, so both properties
                // refer to the same object until save reassigns the consolidated one.
                businessCardConsolidatedDetails = businessCardFrontDetails
                populateFields()
            }
        }

        binding.back.setOnClickListener(this)
        binding.save.setOnClickListener(this)
        binding.addBacksideCard.setOnClickListener(this)
        binding.addBacksideBtn.setOnClickListener(this)
        binding.country.setOnClickListener(this)
        binding.addEmailBtn.setOnClickListener(this)
        binding.addPhoneBtn.setOnClickListener(this)
        binding.addWebsiteBtn.setOnClickListener(this)
        binding.imagePreview.setOnClickListener(this)
        binding.imagePreviewContainer.setOnClickListener(this)
        binding.profileImage.setOnClickListener(this)
        binding.addPhotoLabel.setOnClickListener(this)

        // Each main form field gets the edit icon and its focus and touch listeners; rows added
        // later get the same through the add*Field methods.
        val allFields = listOf(
            binding.firstName, binding.lastName, binding.companyName, binding.jobTitle, binding.emailId, binding.phone,
            binding.website, binding.street, binding.city, binding.state, binding.zipCode, binding.socialPlatform, binding.socialId
        )
        allFields.forEach { applyFieldIcon(it) }
        // The callback is enabled, so system back goes through handleBackNavigation;
        // exitWithoutConfirm disables it to let the default back action close the screen.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The picked image is shown at once, and further handling runs in lifecycleScope so it
        // stops if the activity is destroyed.
        imagePickerHelper = ImagePickerHelper(this) { imageUri ->
            binding.profileImage.setImageURI(imageUri)
            lifecycleScope.launch {
                handlePickedImage(imageUri)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> handleBackNavigation()
            R.id.save -> {
                // Checks run in order and the first failure shows a toast and returns before any
                // progress dialog or save starts: last name required, then each email, then each
                // website.
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_SAVE)
                // Validate lastName
                val lastName = trimmedTextOf(binding.lastName)
                if (lastName.isNullOrBlank()) {
                    Toast.makeText(context, getString(R.string.required_lastName), Toast.LENGTH_SHORT).show()
                    return
                }

                // Blank rows are skipped because trimmedTextOf returns null for them, so an empty
                // extra row never fails validation.
                val allEmails = mutableListOf<String>().apply {
                    trimmedTextOf(binding.emailId)?.let(::add)
                    extraEmails.forEach { trimmedTextOf(it)?.let(::add) }
                }
                for (email in allEmails) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(context, getString(R.string.please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                val allWebsites = mutableListOf<String>().apply {
                    trimmedTextOf(binding.website)?.let(::add)
                    extraWebsites.forEach { trimmedTextOf(it)?.let(::add) }
                }
                for (url in allWebsites) {
                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        Toast.makeText(context, getString(R.string.please_enter_a_valid_url), Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                if (isFromEditClick) {
                    ProgressIndicator.showProgress(context, "Updating details...")
                } else {
                    ProgressIndicator.showProgress(context, "Saving details...")
                }
                // An empty list becomes null, so a card with no emails stores null rather than an
                // empty list; phones and websites follow the same rule.
                val emailList = allEmails.takeIf { it.isNotEmpty() }

                val phoneList = mutableListOf<PhoneNumber>().apply {
                    trimmedTextOf(binding.phone)?.let { number ->
                        add(PhoneNumber(number, phoneTypeOptions.getOrNull(binding.phoneTypeSpinner.selectedItemPosition)))
                    }
                    extraPhones.forEach { (spinner, phone) ->
                        trimmedTextOf(phone)?.let { number ->
                            add(PhoneNumber(number, phoneTypeOptions.getOrNull(spinner.selectedItemPosition)))
                        }
                    }
                }.takeIf { it.isNotEmpty() }

                val websiteList = allWebsites.takeIf { it.isNotEmpty() }

                val platform = trimmedTextOf(binding.socialPlatform)
                val id = trimmedTextOf(binding.socialId)
                // Both social fields blank keeps the existing list unchanged. Otherwise the form
                // replaces only the first entry: existing [A, B] with a typed platform becomes
                // [new, B].
                val socialMediaList = if (platform == null && id == null) {
                    businessCardConsolidatedDetails.socialMedia
                } else {
                    val newSocial = SocialMedia(socialId = id, socialPlatform = platform)
                    val existingRest = businessCardConsolidatedDetails.socialMedia.orEmpty().drop(1)
                    listOf(newSocial) + existingRest
                }

                val personName = PersonName(
                    firstName = trimmedTextOf(binding.firstName),
                    lastName = lastName
                )

                val jobTitle = trimmedTextOf(binding.jobTitle)?.let { listOf(it) }
                val companyName = trimmedTextOf(binding.companyName)?.let { listOf(it) }

                val address = Address(
                    street = trimmedTextOf(binding.street),
                    city = trimmedTextOf(binding.city),
                    state = trimmedTextOf(binding.state),
                    zipCode = trimmedTextOf(binding.zipCode),
                    country = binding.country.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                )

                businessCardConsolidatedDetails = BusinessCardDetails(
                    address = address,
                    companyName = companyName,
                    emailId = emailList,
                    jobTitle = jobTitle,
                    personName = personName,
                    phoneNumber = phoneList,
                    socialMedia = socialMediaList,
                    website = websiteList
                )

                // The save and update routines run on an IO coroutine after
                // businessCardConsolidatedDetails has been reassigned above.
                if (isFromEditClick) {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateBusinessCardDetails()
                    }
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        saveBusinessCardDetails()
                    }
                }
            }
            R.id.addBacksideCard, R.id.addBacksideBtn -> {
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_ADD_BACK_CARD)

                // A FolderID of 0 means no folder, so the folder extras are forwarded only when it
                // is non-zero.
                val folderID = intent.getLongExtra("FolderID", 0L)
                val isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)

                // Use the front card details if available, otherwise fall back to the consolidated details.
                val mergedFrontDetails = if (::businessCardFrontDetails.isInitialized) {
                    businessCardFrontDetails
                } else {
                    businessCardConsolidatedDetails
                }

                // Opens the camera for the back side and carries the front path and details, so
                // both can be merged when this screen is opened again for the back card; this
                // screen stays open.
                val intent = Intent(context, CameraViewActivity::class.java)
                intent.putExtra("IS_BACK_CARD", true)
                intent.putExtra("BUSINESS_CARD_FRONT_IMAGE_PATH", businessCardFrontPath)
                intent.putExtra("BUSINESS_CARD_FRONT_DETAILS", mergedFrontDetails)
                intent.putExtra("IS_FROM_EDIT_CLICK", isFromEditClick)
                if (isFromEditClick) intent.putExtra("DocumentID", documentId)

                if (folderID != 0L) {
                    intent.putExtra("FolderID", folderID)
                    intent.putExtra("isCalledFromFolder", isCalledFromFolder)
                }
                startActivity(intent)
            }
            R.id.addEmailBtn -> {
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_ADD_EMAIL)
                // New rows start empty; a blank row is ignored on save.
                addEmailField("")
            }
            R.id.addPhoneBtn -> {
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_ADD_PHONE)
                addPhoneField("", "")
            }
            R.id.addWebsiteBtn -> {
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_ADD_WEBSITE)
                addWebsiteField("")
            }
            R.id.imagePreview, R.id.imagePreviewContainer -> {
                // Tapping the full-screen preview, or the area around it, hides it again.
                binding.imagePreviewContainer.visibility = View.GONE
            }
            R.id.country -> {
                val intent = Intent(this, CountryListActivity::class.java)
                // The current country text is passed so the picker can show the present selection;
                // the result comes back through countryPickerLauncher.
                intent.putExtra("selectedCountry", binding.country.text?.toString())
                countryPickerLauncher.launch(intent)
            }
            R.id.addPhotoLabel, R.id.profileImage -> {
                Analytics.trackEvent(ZAEvents.EDIT_BUSINESS_CARD_DETAILS.ACTION_ADD_PROFILE_IMAGE)
                imagePickerHelper.showSourceDialog()
            }
        }
    }

    /**
     * Adds an extra email row below the main field and tracks its edit field in extraEmails; the
     * row's remove button drops both the view and the list entry.
     */
    private fun addEmailField(value: String?) {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_edit_email_field, binding.extraEmailContainer, false)

        val bindingEmail = ItemEditEmailFieldBinding.bind(itemView)
        binding.extraEmailContainer.addView(bindingEmail.root)
        bindingEmail.emailId.setText(value)
        extraEmails.add(bindingEmail.emailId)

        applyFieldIcon(bindingEmail.emailId)

        bindingEmail.removeEmailFieldBtn.setOnClickListener {
            binding.extraEmailContainer.removeView(bindingEmail.root)
            extraEmails.remove(bindingEmail.emailId)
        }
    }

    /**
     * The type is matched case-insensitively by selectPhoneType, and an unknown or empty type
     * selects the first option.
     */
    private fun addPhoneField(value: String, type: String) {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_edit_phone_field, binding.extraPhoneContainer, false)

        val bindingPhone = ItemEditPhoneFieldBinding.bind(itemView)
        binding.extraPhoneContainer.addView(bindingPhone.root)
        bindingPhone.phone.setText(value)
        selectPhoneType(bindingPhone.phoneTypeSpinner, type)
        applyFieldIcon(bindingPhone.phone)
        extraPhones.add(Pair(bindingPhone.phoneTypeSpinner, bindingPhone.phone))

        bindingPhone.removePhoneFieldBtn.setOnClickListener {
            binding.extraPhoneContainer.removeView(bindingPhone.root)
            // Pair equality compares the spinner and field, and views compare by identity, so this
            // removes exactly the pair added for this row.
            extraPhones.remove(Pair(bindingPhone.phoneTypeSpinner, bindingPhone.phone))
        }
    }

    private fun addWebsiteField(value: String?) {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_edit_website_field, binding.extraWebsiteContainer, false)

        val bindingWebsite = ItemEditWebsiteFieldBinding.bind(itemView)
        binding.extraWebsiteContainer.addView(bindingWebsite.root)
        bindingWebsite.website.setText(value)
        extraWebsites.add(bindingWebsite.website)

        applyFieldIcon(bindingWebsite.website)

        bindingWebsite.removeWebsiteFieldBtn.setOnClickListener {
            binding.extraWebsiteContainer.removeView(bindingWebsite.root)
            extraWebsites.remove(bindingWebsite.website)
        }
    }

    /**
     * Fills the pager and form from the current paths and businessCardConsolidatedDetails, then
     * records the initial state for change detection. The consolidated details must be set before
     * this runs.
     */
    internal fun populateFields() {
        val pagePaths: MutableList<String> = mutableListOf()
        pagePaths.add(businessCardFrontPath)

        if (businessCardBackPath.isNotEmpty()) {
            pagePaths.add(businessCardBackPath)
        }

        // Gap between pages converted from 8dp to pixels; for example, a density of 2.75 gives
        // 22px.
        binding.businessCardViewPager.pageMargin = (8 * resources.displayMetrics.density).toInt()

        businessCardPagerAdapter = EditBusinessCardImagePagerAdapter(pagePaths) { position ->
            // Show the tapped card image in the full-screen preview.
            val previewPath = when (position) {
                0 -> businessCardFrontPath
                1 -> businessCardBackPath.takeIf { it.isNotEmpty() }
                else -> null
            }
            if (previewPath != null) {
                binding.imagePreviewContainer.visibility = View.VISIBLE
                // The image is decoded from the file path at full size each time a page is tapped.
                binding.imagePreview.setImageBitmap(BitmapFactory.decodeFile(previewPath))
            }
        }
        binding.businessCardViewPager.adapter = businessCardPagerAdapter
        binding.businessCardViewPager.currentItem = 0

        // Once a back image exists, or in QR mode, the option to add a back card is hidden.
        binding.addBacksideCard.visibility =
            if (businessCardBackPath.isEmpty() && !isFromQrMode) View.VISIBLE else View.GONE

        profileImagePath?.takeIf { it.isNotEmpty() }?.let { path ->

            binding.profileImage.setImageBitmap(BitmapFactory.decodeFile(path))
        }

        binding.firstName.setText(businessCardConsolidatedDetails.personName?.firstName ?: "")
        binding.lastName.setText(businessCardConsolidatedDetails.personName?.lastName ?: "")
        binding.jobTitle.setText(businessCardConsolidatedDetails.jobTitle?.firstOrNull() ?: "")
        binding.companyName.setText(businessCardConsolidatedDetails.companyName?.firstOrNull() ?: "")
        binding.street.setText(businessCardConsolidatedDetails.address?.street ?: "")
        binding.city.setText(businessCardConsolidatedDetails.address?.city ?: "")
        binding.state.setText(businessCardConsolidatedDetails.address?.state ?: "")
        binding.zipCode.setText(businessCardConsolidatedDetails.address?.zipCode ?: "")

        // The stored country is matched against the country list and shown as the match if one is
        // found, otherwise as stored. If none is stored, the device locale's country goes through
        // the same lookup, and if both are blank the field is left empty.
        binding.country.setText(
            businessCardConsolidatedDetails.address?.country
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    CountryListHelper.findCountryContaining(
                        it,
                        CountryListHelper.loadCountries(this)
                    ) ?: it
                }
                ?: Locale.getDefault().displayCountry
                    .takeIf { it.isNotBlank() }
                    ?.let { def ->
                        CountryListHelper.findCountryContaining(
                            def,
                            CountryListHelper.loadCountries(this)
                        ) ?: def
                    }
                ?: ""
        )

        binding.socialId.setText(businessCardConsolidatedDetails.socialMedia?.firstOrNull()?.socialId ?: "")
        binding.socialPlatform.setText(businessCardConsolidatedDetails.socialMedia?.firstOrNull()?.socialPlatform ?: "")

        // The first value goes into the main field and each later one into a new extra row: three
        // emails fill the main field plus two rows.
        val emails = businessCardConsolidatedDetails.emailId ?: emptyList()
        binding.emailId.setText(emails.getOrNull(0) ?: "")
        emails.drop(1).forEach { addEmailField(it ?: "") }

        val phones = businessCardConsolidatedDetails.phoneNumber ?: emptyList()
        binding.phone.setText(phones.getOrNull(0)?.number ?: "")
        selectPhoneType(binding.phoneTypeSpinner, phones.getOrNull(0)?.type)
        phones.drop(1).forEach { addPhoneField(it?.number.orEmpty(), it?.type.orEmpty()) }

        val websites = businessCardConsolidatedDetails.website ?: emptyList()
        binding.website.setText(websites.getOrNull(0) ?: "")
        websites.drop(1).forEach { addWebsiteField(it ?: "") }

        // The snapshot is taken after the form is filled and read back through
        // collectBusinessCardDetails. It therefore has the same trimming and null rules as the
        // later comparison, so an unedited form compares equal.
        if (::businessCardConsolidatedDetails.isInitialized) {
            initialProfileImagePath = profileImagePath
            initialBusinessCardFrontPath = businessCardFrontPath
            initialBusinessCardBackPath = businessCardBackPath
            initialBusinessCardDetails = collectBusinessCardDetails()
            isInitialStateCaptured = true
        }
    }

    /**
     * Installs a fresh adapter of display labels on the spinner, then selects the matching type;
     * for example, "mobile" selects position 1, and null or an unrecognised value selects position
     * 0.
     */
    private fun selectPhoneType(spinner: Spinner, value: String?) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, phoneTypeDisplayOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val index = phoneTypeOptions.indexOfFirst { it.equals(value, ignoreCase = true) }
        spinner.setSelection(if (index >= 0) index else 0)
    }

    /**
     * Builds details from the form with the same rules as save, except that social media holds at
     * most the form's one entry and existing extra entries are not carried over; this class calls
     * it for the snapshot and for the back-press comparison.
     */
    private fun collectBusinessCardDetails(): BusinessCardDetails {
        val allEmails = mutableListOf<String>().apply {
            trimmedTextOf(binding.emailId)?.let(::add)
            extraEmails.forEach { trimmedTextOf(it)?.let(::add) }
        }
        val allPhones = mutableListOf<PhoneNumber>().apply {
            trimmedTextOf(binding.phone)?.let { number ->
                add(PhoneNumber(number, phoneTypeOptions.getOrNull(binding.phoneTypeSpinner.selectedItemPosition)))
            }
            extraPhones.forEach { (spinner, phone) ->
                trimmedTextOf(phone)?.let { number ->
                    add(PhoneNumber(number, phoneTypeOptions.getOrNull(spinner.selectedItemPosition)))
                }
            }
        }
        val allWebsites = mutableListOf<String>().apply {
            trimmedTextOf(binding.website)?.let(::add)
            extraWebsites.forEach { trimmedTextOf(it)?.let(::add) }
        }
        val platform = trimmedTextOf(binding.socialPlatform)
        val id = trimmedTextOf(binding.socialId)
        val socialMediaList = if (platform == null && id == null) {
            null
        } else {
            listOf(SocialMedia(socialPlatform = platform, socialId = id))
        }
        return BusinessCardDetails(
            address = Address(
                street = trimmedTextOf(binding.street),
                city = trimmedTextOf(binding.city),
                state = trimmedTextOf(binding.state),
                zipCode = trimmedTextOf(binding.zipCode),
                country = binding.country.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            ),
            companyName = trimmedTextOf(binding.companyName)?.let { listOf(it) },
            emailId = allEmails.takeIf { it.isNotEmpty() },
            jobTitle = trimmedTextOf(binding.jobTitle)?.let { listOf(it) },
            personName = PersonName(
                firstName = trimmedTextOf(binding.firstName),
                lastName = trimmedTextOf(binding.lastName)
            ),
            phoneNumber = allPhones.takeIf { it.isNotEmpty() },
            socialMedia = socialMediaList,
            website = allWebsites.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Registered while the property is initialized, which is before the activity starts, as
     * registerForActivityResult requires; only an OK result with a selectedCountry extra changes
     * the field.
     */
    private val countryPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("selectedCountry")?.let { selectedCountry ->
                    binding.country.text = selectedCountry
                }
            }
        }

    /**
     * Asks the user which of the conflicting front and back values to keep
     * and resumes with the chosen one.
     */
    internal suspend fun showConflictAlert(fieldName: String, frontValue: String?, backValue: String?): String? =
        suspendCoroutine { continuation ->
            val message = SpannableStringBuilder()
            message.append("The ")
            val fieldStart = message.length
            message.append(fieldName)
            message.setSpan(StyleSpan(Typeface.BOLD), fieldStart, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.append(" extracted from the front and back of the card do not match. Please choose which one to keep.\n\n")
            message.append("Front : ")
            val frontStart = message.length
            message.append(frontValue ?: "")
            message.setSpan(StyleSpan(Typeface.BOLD), frontStart, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.append("\nBack : ")
            val backStart = message.length
            message.append(backValue ?: "")
            message.setSpan(StyleSpan(Typeface.BOLD), backStart, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The coroutine stays suspended until one of the two buttons is pressed; the first
            // button resumes with the front value and the second with the back value.
            AlertIndicator.showAlert(
                context,
                "Resolve Conflict",
                message,
                "Keep Front",
                "Keep Back",
                { continuation.resume(frontValue) },
                { continuation.resume(backValue) }
            )
        }

    /**
     * Pages are ordered by orderIndex, with createdDate and then _id breaking ties so the order is
     * stable; null entries are dropped, and a null result becomes an empty list.
     */
    internal fun getSortedBusinessCardPages(documentId: Long) =
        pageHelper.getPagesByFolderId(documentId)?.filterNotNull()
            ?.sortedWith(compareBy({ it.orderIndex }, { it.createdDate }, { it._id }))
            ?: emptyList()

    /**
     * Opens the details screen of the saved card on top of the document or folder list.
     */
    internal fun navigateToBusinessCardDetails(documentId: Long) {
        // A FolderID of 0 means there is no folder, so the document list is used as the parent
        // unless the screen was opened from a folder.
        val folderID = intent.getLongExtra("FolderID", 0L)
        val isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)

        val parentIntent = if (isCalledFromFolder && folderID != 0L) {
            Intent(this, FolderContentActivity::class.java).apply {
                putExtra("FolderID", folderID)
            }
        } else {
            Intent(this, DocumentListActivity::class.java)
        }
        // CLEAR_TOP with SINGLE_TOP brings back an existing parent instance and removes the
        // screens above it instead of stacking a new copy.
        parentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val detailsIntent = Intent(this, BusinessCardDetailsActivity::class.java)
        detailsIntent.putExtra("DocumentID", documentId)
        if (folderID != 0L) {
            detailsIntent.putExtra("FolderID", folderID)
        }
        detailsIntent.putExtra("isCalledFromFolder", isCalledFromFolder)
        detailsIntent.putExtra("IS_FROM_QR_MODE", isFromQrMode)

        // Starting both intents together leaves the details screen on top with the list or folder
        // below it for back navigation; the list refresh is requested first, and finish removes
        // this editor from the stack.
        DocumentListFragment.requestRefresh()
        startActivities(arrayOf(parentIntent, detailsIntent))
        finish()
    }

    /**
     * Used as the confirm action of the discard dialogs: it shows the edit-error toast, then
     * leaves without asking again.
     */
    private fun showErrorAndClose() {
        Toast.makeText(
            context,
            getString(R.string.edit_business_card_error),
            Toast.LENGTH_SHORT
        ).show()
        exitWithoutConfirm()
    }

    /**
     * Exit the screen without any unsaved-changes confirmation.
     */
    private fun exitWithoutConfirm() {
        // The callback must be disabled before dispatching, or onBackPressed would call
        // handleBackNavigation again instead of running the default back action.
        onBackPressedCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     *  Handle system/UI back navigation with unsaved-changes confirmation.
     */
    fun handleBackNavigation() {
        // Close the full image preview first, if visible.
        if (binding.imagePreviewContainer.isVisible) {
            binding.imagePreviewContainer.isGone = true
            return
        }

        // Special handling when coming from extraction flow.
        if (isFromExtraction) {
            AlertIndicator.showAlert(
                context,
                getString(R.string.app_name),
                getString(R.string.exit_without_saving_message),
                getString(R.string.exit_without_saving_button),
                getString(R.string.cancel_button),
                { showErrorAndClose() },
                {}
            )
            return
        }

        // Check for unsaved changes across profile image, card images and details.
        val hasChanges = if (!isInitialStateCaptured) {
            false
        } else {
            val imagePathsChanged = profileImagePath != initialProfileImagePath ||
                    businessCardFrontPath != initialBusinessCardFrontPath ||
                    businessCardBackPath != initialBusinessCardBackPath

            val currentDetails = collectBusinessCardDetails()
            val isEqual = currentDetails == initialBusinessCardDetails
            imagePathsChanged || !isEqual
        }

        if (hasChanges) {
            AlertIndicator.showAlert(
                context,
                getString(R.string.app_name),
                getString(R.string.unsaved_changes_message),
                getString(R.string.exit_without_saving_button),
                getString(R.string.cancel_button),
                { showErrorAndClose() },
                {}
            )
        } else {
            exitWithoutConfirm()
        }
    }

    companion object {
        private fun trimmedTextOf(editText: TextInputEditText): String? {
            return editText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        }

        private fun applyFieldIcon(editText: TextInputEditText) {
            val density = editText.resources.displayMetrics.density
            val iconSize = (20 * density).toInt()
            val drawablePadding = (8 * density).toInt()

            val baseIcon = editText.context.getDrawable(R.drawable.ic_edit_24) ?: return
            val icon = baseIcon.mutate().apply {
                setBounds(0, 0, iconSize, iconSize)
            }

            editText.onFocusChangeListener =
                EditFieldFocusListener(editText, icon, drawablePadding)

            editText.setOnTouchListener(EditTextTouchListener(editText, 1))
        }
    }
}
