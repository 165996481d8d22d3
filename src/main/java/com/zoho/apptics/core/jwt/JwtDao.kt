package com.zoho.apptics.core.jwt

internal interface JwtDao {

    suspend fun insertJwtInfo(jwtInfo: AppticsJwtInfo)

    suspend fun updateJwtInfo(jwtInfo: AppticsJwtInfo)

    suspend fun getAllJwtInfo(): List<AppticsJwtInfo>

    /**
     * Removes stored JWT info by device id rather than by the full entity.
     */
    suspend fun deleteByDeviceId(mappedDeviceId: String)

}
