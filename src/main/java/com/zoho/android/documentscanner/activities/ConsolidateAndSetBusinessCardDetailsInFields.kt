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
 * Runs in lifecycleScope, so it is cancelled with the activity's lifecycle.
 */
internal fun EditBusinessCardDetailsActivity.consolidateAndSetBusinessCardDetailsInFields() {
    lifecycleScope.launch {
        updateFieldsFromConsolidatedDetails()
    }
}

/**
 * Combines the front and back scans into businessCardDetails, then refreshes the fields.
 */
internal suspend fun EditBusinessCardDetailsActivity.updateFieldsFromConsolidatedDetails() {

    // distinct() keeps first occurrences, so front entries come before back ones.
    val mergedEmail = (businessCardFrontDetails.e().orEmpty() + businessCardBackDetails.e().orEmpty()).distinct()

    val allPhoneNumbers = businessCardFrontDetails.i().orEmpty() + businessCardBackDetails.i().orEmpty()
    val phoneNumbers = mutableListOf<PhoneNumber?>()
    val seenNumbers = mutableSetOf<String?>()

    for (phone in allPhoneNumbers) {  //remove duplications
        // Phones are deduplicated by a() alone, keeping the first seen, so front entries win over
        // back ones; null phones and phones whose a() is null all share one null key and only the
        // first survives.
        if (seenNumbers.add(phone?.a())) {
            phoneNumbers.add(phone)
        }
    }

    val webSites = (businessCardFrontDetails.k().orEmpty() + businessCardBackDetails.k().orEmpty()).distinct()

    val socialLinks = (businessCardFrontDetails.j().orEmpty() + businessCardBackDetails.j().orEmpty()).distinct()

    val frontFirstName = businessCardFrontDetails.h()?.a()
    val backFirstName = businessCardBackDetails.h()?.a()
    // Equal values, including both null, skip pickValueForField; a value on one side and null on
    // the other still counts as a conflict.
    val mergedFirstName = if (frontFirstName == backFirstName) {
        frontFirstName
    } else {
        pickValueForField("First Name", frontFirstName, backFirstName)
    }

    val frontLastName = businessCardFrontDetails.h()?.b()
    val backLastName = businessCardBackDetails.h()?.b()
    val mergedLastName = if (frontLastName == backLastName) {
        frontLastName
    } else {
        pickValueForField("Last Name", frontLastName, backLastName)
    }


    // Only the first title from each side is compared; any further titles are dropped.
    val frontTitle = businessCardFrontDetails.g()?.firstOrNull()
    val backTitle = businessCardBackDetails.g()?.firstOrNull()
    val mergedTitle = if (frontTitle == backTitle) {
        frontTitle
    } else {
        pickValueForField("Job Title", frontTitle, backTitle)
    }


    val frontOrg = businessCardFrontDetails.d()?.firstOrNull()
    val backOrg = businessCardBackDetails.d()?.firstOrNull()
    val mergedOrgs = if (frontOrg == backOrg) {
        frontOrg
    } else {
        pickValueForField("Company Name", frontOrg, backOrg)
    }


    // Each address part is resolved on its own, so the merged address can mix front and back
    // parts.
    val frontCity = businessCardFrontDetails.a()?.a()
    val backCity = businessCardBackDetails.a()?.a()
    val mergedCity = if (frontCity == backCity) {
        frontCity
    } else {
        pickValueForField("City", frontCity, backCity)
    }

    val frontState = businessCardFrontDetails.a()?.c()
    val backState = businessCardBackDetails.a()?.c()
    val mergedState = if (frontState == backState) {
        frontState
    } else {
        pickValueForField("State", frontState, backState)
    }


    val frontCountry = businessCardFrontDetails.a()?.b()
    val backCountry = businessCardBackDetails.a()?.b()
    val mergedCountry = if (frontCountry == backCountry) {
        frontCountry
    } else {
        pickValueForField("Country", frontCountry, backCountry)
    }


    val frontStreet = businessCardFrontDetails.a()?.d()
    val backStreet = businessCardBackDetails.a()?.d()
    val mergedStreet = if (frontStreet == backStreet) {
        frontStreet
    } else {
        pickValueForField("Street", frontStreet, backStreet)
    }


    val frontZipCode = businessCardFrontDetails.a()?.e()
    val backZipCode = businessCardBackDetails.a()?.e()
    val mergedZipCode = if (frontZipCode == backZipCode) {
        frontZipCode
    } else {
        pickValueForField("Zip Code", frontZipCode, backZipCode)
    }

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
    val mergedAddressString = businessCardFrontDetails.f() ?: businessCardBackDetails.f()
    val mergedTextLenguageCode = businessCardFrontDetails.b() ?: businessCardBackDetails.b()
    // Union of both sides without duplicates
    val mergedKeyword = (businessCardFrontDetails.c().orEmpty() + businessCardBackDetails.c().orEmpty()).distinct()


    // A null merged value becomes an empty list, not a list holding null.
    val mergedOrg = listOf(mergedOrgs).filterNotNull()
    val mergedTitles = listOf(mergedTitle).filterNotNull()


    businessCardDetails = BusinessCardDetails(
        address = mergedAddress,
        keywords = mergedKeyword,
        group_tags = mergedTextLenguageCode,
        org_array = mergedOrg,
        email = mergedEmail,
        address_string = mergedAddressString,
        title = mergedTitles,
        name = mergedName,
        phone_number = phoneNumbers,
        social_url = socialLinks,
        website = webSites
    )

    // The merge may run off the main thread, but the UI refresh must run on it.
    withContext(Dispatchers.Main) {
        updateBusinessCardDetailsUi()
    }
}
