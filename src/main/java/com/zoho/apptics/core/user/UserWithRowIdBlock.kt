/*
 * Builds a database action that loads a user row by its integer rowId.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal fun userWithRowIdBlock(rowId: Int): suspend (AppticsDB) -> AppticsUserInfo? {
    return {
        it.userDao().getUserWithRowId(rowId)
    }
}
