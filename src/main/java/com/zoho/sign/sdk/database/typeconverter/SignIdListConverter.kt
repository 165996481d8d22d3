/*
 * Declares SignIdListConverter as a class with an empty body.
 */
package com.zoho.sign.sdk.database.typeconverter

class SignIdListConverter {

}
