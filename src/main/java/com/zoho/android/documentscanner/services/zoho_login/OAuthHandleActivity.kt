/*
 * Routes an incoming launch by looking at the intent's data URI. If the URI has both an action and
 * a zuId query parameter, the launch is forwarded to DocumentListActivity with an added
 * isFromZillum flag, and this activity finishes. A missing intent, a missing URI or a missing
 * parameter instead hands the redirect to the IAM OAuth2 SDK.
 */
package com.zoho.android.documentscanner.services.zoho_login

import android.content.Intent
import android.os.Bundle
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.utils.Log
import androidx.appcompat.app.AppCompatActivity

class OAuthHandleActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            if (intent.data != null) {
                val uri = intent.data!!
                val action = uri.getQueryParameter("action")
                val userZuid = uri.getQueryParameter("zuId")
                if (action != null && userZuid != null) {
//                let screens know about the integration by storing the value
                    val intent = Intent(this, DocumentListActivity::class.java)
                    // Here intent names the new Intent, so getIntent() reaches the incoming one.
                    // The flag is put on it first so that putExtras copies it along with the
                    // original extras.
                    getIntent().putExtra("isFromZillum", true)
                    intent.putExtras(getIntent())
                    // putExtras copies only extras, so the action and data URI are set separately
                    // for DocumentListActivity.
                    intent.setAction(getIntent().getAction())
                    intent.setData(getIntent().getData())
                    startActivity(intent)
                    Log.logDebug("HandlingIntent", "Zillum User is being handled and redirected")
                    this.finish()
                }else{
                    IAMOAuth2SDK.getInstance(this).handleRedirection(this)
                }
            }else{
                IAMOAuth2SDK.getInstance(this).handleRedirection(this)
            }
        }else{
            IAMOAuth2SDK.getInstance(this).handleRedirection(this)
        }
    }
}
