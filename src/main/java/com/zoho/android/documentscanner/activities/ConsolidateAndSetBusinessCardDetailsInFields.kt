/*
 * Merges the front and back scan results of a business card into one BusinessCardDetails record,
 * stores it in businessCardConsolidatedDetails, and then calls populateFields. List fields are
 * joined with front entries first and repeats dropped. A single-valued field is kept as it is when
 * both sides agree; otherwise showConflictAlert returns the value to use. The full address and
 * allKeywords come from the front side unless it is null. The back side may be null, while the
 * front side is read without a null check.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.sync.response.Address
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the merge in the activity's lifecycleScope, so the work is cancelled if the activity is
 * destroyed before it finishes.
 */
internal fun EditBusinessCardDetailsActivity.consolidateAndSetBusinessCardDetailsInFields() {
    lifecycleScope.launch {
        updateFieldsFromConsolidatedDetails()
    }
}

/**
 * The QR-mode loader also calls this directly, after it has already set the front side to a stored
 * consolidated record.
 */
internal suspend fun EditBusinessCardDetailsActivity.updateFieldsFromConsolidatedDetails() {

    // Joins front then back and drops repeats by equality, keeping the first occurrence and its
    // order. For example, front [a, b] with back [b, c] gives [a, b, c]. A null back side adds
    // nothing.
    val mergedEmail = (businessCardFrontDetails.emailId.orEmpty() + businessCardBackDetails?.emailId.orEmpty()).distinct()

    val allPhoneNumbers = businessCardFrontDetails.phoneNumber.orEmpty() + businessCardBackDetails?.phoneNumber.orEmpty()
    val phoneNumbers = mutableListOf<PhoneNumber>()
    val seenNumbers = mutableSetOf<String?>()

    for (phone in allPhoneNumbers) {  //remove duplications
        // Phones are deduplicated by number alone, keeping the first seen, so front entries win over
        // back ones; phones whose number is null all share one null key and only the
        // first survives.
        if (seenNumbers.add(phone.number)) {
            phoneNumbers.add(phone)
        }
    }

    // Websites and social links use the same front-first join as emails.
    val webSites = (businessCardFrontDetails.website.orEmpty() + businessCardBackDetails?.website.orEmpty()).distinct()

    val socialLinks = (businessCardFrontDetails.socialMedia.orEmpty() + businessCardBackDetails?.socialMedia.orEmpty()).distinct()

    val frontFirstName = businessCardFrontDetails.personName?.firstName
    val backFirstName = businessCardBackDetails?.personName?.firstName
    // Equal values, including both null, skip showConflictAlert; a value on one side and null on
    // the other still counts as a conflict.
    val mergedFirstName = if (frontFirstName == backFirstName) {
        frontFirstName
    } else {
        showConflictAlert("First Name", frontFirstName, backFirstName)
    }

    val frontLastName = businessCardFrontDetails.personName?.lastName
    val backLastName = businessCardBackDetails?.personName?.lastName
    val mergedLastName = if (frontLastName == backLastName) {
        frontLastName
    } else {
        showConflictAlert("Last Name", frontLastName, backLastName)
    }


    // Only the first job title of each side is compared. For example, front [CEO, Founder] against
    // a null back compares CEO with null and goes to showConflictAlert, and Founder is not kept in
    // the result.
    val frontTitle = businessCardFrontDetails.jobTitle?.firstOrNull()
    val backTitle = businessCardBackDetails?.jobTitle?.firstOrNull()
    val mergedTitle = if (frontTitle == backTitle) {
        frontTitle
    } else {
        showConflictAlert("Job Title", frontTitle, backTitle)
    }


    // Company name follows the same first-entry rule as job title.
    val frontOrg = businessCardFrontDetails.companyName?.firstOrNull()
    val backOrg = businessCardBackDetails?.companyName?.firstOrNull()
    val mergedOrgs = if (frontOrg == backOrg) {
        frontOrg
    } else {
        showConflictAlert("Company Name", frontOrg, backOrg)
    }


    // Each address part is compared and resolved on its own, so the merged address can combine the
    // front city with the back street.
    val frontCity = businessCardFrontDetails.address?.city
    val backCity = businessCardBackDetails?.address?.city
    val mergedCity = if (frontCity == backCity) {
        frontCity
    } else {
        showConflictAlert("City", frontCity, backCity)
    }

    val frontState = businessCardFrontDetails.address?.state
    val backState = businessCardBackDetails?.address?.state
    val mergedState = if (frontState == backState) {
        frontState
    } else {
        showConflictAlert("State", frontState, backState)
    }


    val frontCountry = businessCardFrontDetails.address?.country
    val backCountry = businessCardBackDetails?.address?.country
    val mergedCountry = if (frontCountry == backCountry) {
        frontCountry
    } else {
        showConflictAlert("Country", frontCountry, backCountry)
    }


    val frontStreet = businessCardFrontDetails.address?.street
    val backStreet = businessCardBackDetails?.address?.street
    val mergedStreet = if (frontStreet == backStreet) {
        frontStreet
    } else {
        showConflictAlert("Street", frontStreet, backStreet)
    }


    val frontZipCode = businessCardFrontDetails.address?.zipCode
    val backZipCode = businessCardBackDetails?.address?.zipCode
    val mergedZipCode = if (frontZipCode == backZipCode) {
        frontZipCode
    } else {
        showConflictAlert("Zip Code", frontZipCode, backZipCode)
    }

    // The merged name holds only the first and last names chosen above.
    val mergedName = PersonName(
        firstName = mergedFirstName,
        lastName = mergedLastName
    )

    val mergedAddress = Address(
        city = mergedCity,
        country = mergedCountry,
        state = mergedState,
        street = mergedStreet,
        zipCode = mergedZipCode
    )


    // Prefer the front side's value, fall back to the back side's
    val mergedAddressString = businessCardFrontDetails.fullAddress ?: businessCardBackDetails?.fullAddress
    val mergedTextLenguageCode = businessCardFrontDetails.allKeywords ?: businessCardBackDetails?.allKeywords
    // Union of both sides without duplicates
    val mergedKeyword = (businessCardFrontDetails.businessCardKeywords.orEmpty() + businessCardBackDetails?.businessCardKeywords.orEmpty()).distinct()


    // Wrapping the value in a list and then filtering turns a null choice into an empty list
    // instead of a list that holds null. Any other choice becomes a one-item list.
    val mergedOrg = listOf(mergedOrgs).filterNotNull()
    val mergedTitles = listOf(mergedTitle).filterNotNull()


    // Assigned before populateFields is called below, and replaces any earlier consolidated
    // record.
    businessCardConsolidatedDetails = BusinessCardDetails(
        address = mergedAddress,
        businessCardKeywords = mergedKeyword,
        allKeywords = mergedTextLenguageCode,
        companyName = mergedOrg,
        emailId = mergedEmail,
        fullAddress = mergedAddressString,
        jobTitle = mergedTitles,
        personName = mergedName,
        phoneNumber = phoneNumbers,
        socialMedia = socialLinks,
        website = webSites
    )

    // populateFields runs on the main dispatcher only after the record is fully built.
    withContext(Dispatchers.Main) {
        populateFields()
    }
}
