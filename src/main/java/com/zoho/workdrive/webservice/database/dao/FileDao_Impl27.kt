/*
 * Extends RequestBody2 with a late-assigned FileDao_Impl reference that must be set before use.
 */
package com.zoho.workdrive.webservice.database.dao

import request.RequestBody2

class FileDao_Impl27 : RequestBody2() {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var outer: FileDao_Impl
}
