package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainSignerData

/**
 * The signature and initial images (Base64) the server drew for the visible signature.
 */
fun NetworkVisibleSignResponse.asDomainModel(): DomainSignerData =
    DomainSignerData(initial = signerData?.initial, signature = signerData?.signature)
