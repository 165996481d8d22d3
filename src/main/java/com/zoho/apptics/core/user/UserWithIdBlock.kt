/*
 * Builds a database action that finds a user by id and org, querying a null orgId as an empty
 * string.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal fun userWithIdBlock(id: String, orgId: String?): suspend (AppticsDB) -> AppticsUserInfo? {
    return {
        it.userDao().getUserWithId(id, orgId ?: "")
    }
}
