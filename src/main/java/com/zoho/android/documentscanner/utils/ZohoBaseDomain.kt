package com.zoho.android.documentscanner.utils

import android.content.Context
import com.zoho.accounts.zohoaccounts.DCLData
import com.zoho.android.documentscanner.inAppPurchase.APIConstants

/**
 * All URLs are built once, during construction, in declaration order. Reading currentUser in the
 * first initializer forces the lazy value at that point.
 */
class ZohoBaseDomain(
    context: Context
) {

    val currentUser: DCLData? by lazy { DCLData.getInstance(context) }

    /**
     * When g() is true, the value of e() is added as an extra leading host label. Otherwise the
     * host starts with the service label.
     */
    val getNotebookBaseDomain: String =
        if (currentUser?.g() == true) "https://${currentUser?.e()}.notebook.${currentUser?.a()}/api/v1/"
        else "https://notebook.${currentUser?.a()}/api/v1/"

    val getWorkDriveBaseDomain: String =
        if (currentUser?.g() == true) "https://${currentUser?.e()}.workdrive.${currentUser?.a()}/api/v1/"
        else "https://workdrive.${currentUser?.a()}/api/v1/"

    val getExpenseUrlBaseDomain: String =
        if (currentUser?.g() == true) "https://${currentUser?.e()}.expense.${currentUser?.a()}/api/v1/"
        else "https://expense.${currentUser?.a()}/api/v1/"

    val getZohoOneUrlBaseDomain: String =
        if (currentUser?.g() == true) "https://${currentUser?.e()}.one.${currentUser?.a()}/api/v1/"
        else "https://one.${currentUser?.a()}/api/v1/"

    val getZohoTranslateBaseDomain: String = "https://gadgets.${currentUser?.a()}/api/google/translate/v1/"

    val getTranslateBaseDomain: String  = "https://app.example/api/v1/"

    private val getZohoSignBaseDomainUrl: String =
        if (currentUser?.g() == true) "https://${currentUser?.e()}.sign.${currentUser?.a()}"
        else "https://sign.${currentUser?.a()}"

    val getZillumBaseDomain: String = "https://mail.${currentUser?.a()}/api/"

    /**
     * The template returned by APIConstants.getBaseUrl(3) is filled in with a().
     */
    val getZohoCrmBaseDomain: String =
        String.format(APIConstants.getBaseUrl(3), currentUser?.a())

}
