/*
 * Turns a scanned contact from the scanning SDK into the sync layer's BusinessCardDetails in one
 * pass. Each field is read on its own: null entries and blank strings are dropped, and a list left
 * empty becomes null rather than an empty list. Phone and social entries get text labels from
 * integer codes, and only the first address is used. The card's text lines feed both the notes
 * string and the raw text list.
 */
package com.zoho.android.documentscanner.businesscard

import com.zoho.android.documentscanner.sync.response.Address
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.sync.response.PersonName
import com.zoho.android.documentscanner.sync.response.PhoneNumber
import com.zoho.android.documentscanner.sync.response.SocialMedia
import com.zoho.scanner.model.BCRContact

/**
 * Converts SDK [BCRContact] into [BusinessCardDetails].
 */
object BusinessCardQrHelper {

    /**
     * Maps optional BCR fields to [BusinessCardDetails], omitting blank values.
     */
    @JvmStatic
    fun toBusinessCardDetails(contact: BCRContact): BusinessCardDetails {
        // A name whose parts are both blank still yields a PersonName holding two nulls; only a
        // missing name gives null.
        val person = contact.name?.let { n ->
            PersonName(
                n.fname?.takeIf { it.isNotBlank() },
                n.lname?.takeIf { it.isNotBlank() },
            )
        }
        val companies = contact.company
            ?.mapNotNull { it?.name?.takeIf { s -> s.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val jobTitles = contact.job
            ?.mapNotNull { it?.jobTitle?.takeIf { s -> s.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val emails = contact.email
            ?.mapNotNull { it?.email?.takeIf { s -> s.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val websites = contact.website
            ?.mapNotNull { it?.site?.takeIf { s -> s.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        val phones = contact.phone
            ?.mapNotNull { ph ->
                val num = ph?.phone?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // SDK phone type codes
                val label = when (ph.type) {
                    // Any code outside 1 to 4, such as 0, falls through to OTHER.
                    1 -> "HOME"
                    2 -> "MOBILE"
                    3 -> "WORK"
                    4 -> "FAX"
                    else -> "OTHER"
                }
                PhoneNumber(num, label)
            }
            ?.takeIf { it.isNotEmpty() }

        // Later addresses are ignored, and fullAddress below comes from this same entry.
        val addrInfo = contact.address?.firstOrNull()
        val address = addrInfo?.let {
            Address(
                it.city?.takeIf { s -> s.isNotBlank() },
                it.country?.takeIf { s -> s.isNotBlank() },
                it.state?.takeIf { s -> s.isNotBlank() },
                it.street?.takeIf { s -> s.isNotBlank() },
                it.zipCode?.takeIf { s -> s.isNotBlank() },
            )
        }
        val fullAddress = addrInfo?.fullAddress?.takeIf { it.isNotBlank() }

        val social = contact.social
            ?.mapNotNull { s ->
                val uid = s?.uid?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // SDK social site code 1 is Twitter
                val site = when (s.site) {
                    1 -> "TWITTER"
                    else -> "OTHER"
                }
                SocialMedia(uid, site)
            }
            ?.takeIf { it.isNotEmpty() }

        val textList = contact.cardTextList
            ?.mapNotNull { line -> line?.takeIf { it.isNotBlank() } }
            ?.takeIf { it.isNotEmpty() }
        // The join adds no space, so lines "A" and "B" give "A,B"; it is null when no non-blank
        // lines remain.
        val notesJoined = textList?.joinToString(",")

        // Arguments are positional, so their order must match the BusinessCardDetails constructor.
        return BusinessCardDetails(
            address,
            notesJoined,
            textList,
            companies,
            emails,
            fullAddress,
            jobTitles,
            person,
            phones,
            social,
            websites,
        )
    }
}
