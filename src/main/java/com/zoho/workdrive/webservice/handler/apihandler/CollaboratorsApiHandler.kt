/*
 * Declares a singleton object with no members, so it has no behaviour.
 */
package com.zoho.workdrive.webservice.handler.apihandler

object CollaboratorsApiHandler {

}
