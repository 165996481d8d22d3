package com.zoho.apptics.core.jwt

internal interface JwtDao {

    suspend fun insertJwtInfo(jwtInfo: AppticsJwtInfo)

    suspend fun updateJwtInfo(jwtInfo: AppticsJwtInfo)

    suspend fun clear()

    /**
     * Reads (does not delete) the stored JWT info of a device; null when there is none.
     */
    suspend fun deleteByDeviceId(deviceId: String?): AppticsJwtInfo?

}
