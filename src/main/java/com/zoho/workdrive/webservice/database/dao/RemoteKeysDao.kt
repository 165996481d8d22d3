package com.zoho.workdrive.webservice.database.dao

import com.zoho.workdrive.webservice.data.RemoteKeys

/**
 * Data Access Object (DAO) for managing `RemoteKeys` entities in the database.
 *
 * `RemoteKeys` are used to store pagination information for paged data sources.
 * This interface defines methods for inserting remote keys into the database.
 */
interface RemoteKeysDao {

    /**
     * Inserts a `RemoteKeys` object into the `remote_keys` table. If the entry
     * already exists, it will be replaced.
     *
     * @param remoteKeys The `RemoteKeys` object to be inserted or updated in the database.
     */
    suspend fun insertRemoteKeys(remoteKeys: RemoteKeys)
}
