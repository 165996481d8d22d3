/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.zoho.workdrive.webservice.api

object WorkDriveUrlHandler {


}
