package com.zoho.android.documentscanner.utils

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.inAppPurchase.APIConstants

/**
 * All URLs are built once, during construction, in declaration order. Reading currentUser in the
 * first initializer forces the lazy value at that point.
 */
class ZohoBaseDomain(
    context: Context
) {

    val currentUser: UserData.DCLData? by lazy { IAMOAuth2SDK.getInstance(context).getCurrentUser()?.getDCLData() }

    /**
     * When the user's domain is prefixed, the location is added as an extra leading host label.
     * Otherwise the host starts with the service label.
     */
    val getNotebookBaseDomain: String =
        if (currentUser?.isPrefixed() == true) "https://${currentUser?.getLocation()}.notebook.${currentUser?.getBaseDomain()}/api/v1/"
        else "https://notebook.${currentUser?.getBaseDomain()}/api/v1/"

    val getWorkDriveBaseDomain: String =
        if (currentUser?.isPrefixed() == true) "https://${currentUser?.getLocation()}.workdrive.${currentUser?.getBaseDomain()}/api/v1/"
        else "https://workdrive.${currentUser?.getBaseDomain()}/api/v1/"

    val getExpenseUrlBaseDomain: String =
        if (currentUser?.isPrefixed() == true) "https://${currentUser?.getLocation()}.expense.${currentUser?.getBaseDomain()}/api/v1/"
        else "https://expense.${currentUser?.getBaseDomain()}/api/v1/"

    val getZohoOneUrlBaseDomain: String =
        if (currentUser?.isPrefixed() == true) "https://${currentUser?.getLocation()}.one.${currentUser?.getBaseDomain()}/api/v1/"
        else "https://one.${currentUser?.getBaseDomain()}/api/v1/"

    /** CRM record photos are read from the CRM API host of the user's data centre (zohoapis.<dc>). */
    val zohoCrmPhotoBaseDomain: String = "https://www.zohoapis.${currentUser?.getBaseDomain()?.substringAfter("zoho.") ?: "com"}/crm/v2/"

    val getZohoTranslateBaseDomain: String = "https://gadgets.${currentUser?.getBaseDomain()}/api/google/translate/v1/"

    val getTranslateBaseDomain: String  = "https://app.example/api/v1/"

    private val getZohoSignBaseDomainUrl: String =
        if (currentUser?.isPrefixed() == true) "https://${currentUser?.getLocation()}.sign.${currentUser?.getBaseDomain()}"
        else "https://sign.${currentUser?.getBaseDomain()}"

    val getZillumBaseDomain: String = "https://mail.${currentUser?.getBaseDomain()}/api/"

    /**
     * The template returned by APIConstants.getBaseUrl(3) is filled in with the base domain.
     */
    val getZohoCrmBaseDomain: String =
        String.format(APIConstants.getBaseUrl(3), currentUser?.getBaseDomain())

}
