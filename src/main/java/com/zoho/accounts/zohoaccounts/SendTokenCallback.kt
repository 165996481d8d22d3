/*
 * Finishes a forced token fetch for one user. Both outcomes go to handleCheckAndLogoutToken with
 * the given callback. On completion, the force-token reason is also saved with the current time
 * when the starting token was OK.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SendTokenCallback(
    private val initialToken: IAMToken,
    private val impl:IAMOAuth2SDKImpl,
    private val user: UserData,
    private val forceTokenReason:String,
    private val checkAndLogoutCallBack: CheckAndLogoutCallBack): IAMTokenCallback() {

    override fun onTokenFetchInitiated() {
    }

    override fun onTokenFetchComplete(finalToken: IAMToken?) {
        // Checks the token the fetch began from, not finalToken, by identity against OK.
        if (initialToken.getStatus() === IAMErrorCodes.OK) {
            DBHelper.getInstance(impl.context)
                .saveForceTokenReason(user.getZuid(), forceTokenReason, System.currentTimeMillis())
        }
        IAMOAuth2SDKImpl.handleCheckAndLogoutToken(
            impl,
            finalToken,
            checkAndLogoutCallBack
        )
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
        // invalid_mobile_code failures are not logged; others log the error name and trace.
        if(iamErrorCodes != IAMErrorCodes.invalid_mobile_code){
            LogUtil.log(Throwable("zuid:"+iamErrorCodes?.name +":"+iamErrorCodes?.trace))
        }

        // Wrapping the error in an IAMToken lets one handler treat both outcomes alike.
        IAMOAuth2SDKImpl.handleCheckAndLogoutToken(impl, IAMToken(iamErrorCodes), checkAndLogoutCallBack)
    }
}
