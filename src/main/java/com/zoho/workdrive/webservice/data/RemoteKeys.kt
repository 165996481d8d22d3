/*
 * Immutable key triple; as a data class, equality and hashCode compare id, lastLoadedCount and
 * nextIndex together.
 */
package com.zoho.workdrive.webservice.data

data class RemoteKeys(val id: String,val lastLoadedCount:Int,val nextIndex:Int)
