/*
 * Six required mutable strings: names, yob, ssn, address and zip, with no defaults.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainKBAPersonalDetails(
    var firstName : String,
    var lastName : String,
    var yob : String,
    var ssn : String,
    var address : String,
    var zip : String )
