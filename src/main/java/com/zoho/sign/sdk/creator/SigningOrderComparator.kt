/*
 * Orders recipients by ascending signingOrder; compareValues places null values first when the
 * property allows null.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.creator.model.RecipientDetails
import java.util.Comparator
import kotlin.comparisons.compareValues

class SigningOrderComparator : Comparator<RecipientDetails> {
    override fun compare(o1: RecipientDetails, o2: RecipientDetails) = compareValues(o1.signingOrder, o2.signingOrder)
}
