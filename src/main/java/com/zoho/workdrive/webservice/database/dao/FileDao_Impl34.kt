/*
 * Extends RequestBody2 with a single lateinit FileDao_Impl field.
 */
package com.zoho.workdrive.webservice.database.dao

import request.RequestBody2

class FileDao_Impl34 : RequestBody2() {
  /**
   * Must be set before use, or reading it throws.
   */
  lateinit var outer: FileDao_Impl
}
