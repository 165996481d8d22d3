/*
 * Declares SharedDataConverter as a class with no members or methods.
 */
package com.zoho.workdrive.webservice.database.converters

class SharedDataConverter
