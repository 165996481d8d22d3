/*
 * Base for SDK screens. It applies the SDK theme and orientation policy before the activity is
 * created, then enables edge-to-edge drawing. Subclasses can override allowsRotation and
 * getDefaultOrientation. The shared ZSSDKUtil instance supplies the theme, the landscape flag and
 * the client callback used by registerEventMediator.
 */
package com.zoho.sign.sdk.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.zoho.sign.sdk.extension.DefinedEventMediator
import com.zoho.sign.sdk.profile.activities.ZSSDKCredentialCreationActivity
import com.zoho.sign.sdk.util.ZSSDKUtil

open class ZSSDKBaseActivity : AppCompatActivity() {

    private var zssdkUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    fun registerEventMediator(definedEventMediator: DefinedEventMediator) {
        zssdkUtil.clientCallback.onDefinedEvent(definedEventMediator)
    }

    /**
     * The credential creation screen, and any subclass of it, is locked to getDefaultOrientation
     * instead.
     */
    open fun allowsRotation() = this !is ZSSDKCredentialCreationActivity

    open fun getDefaultOrientation() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    fun getZsSdkUtil(): ZSSDKUtil {
        return zssdkUtil
    }

    /**
     * Theme and orientation are set before super.onCreate, so the views inflated afterward use the
     * SDK theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        zssdkUtil.applyDynamicTheme(this)
        setTheme(zssdkUtil.themeRes)
        if(allowsRotation()) {
            if (zssdkUtil.isLandscapeOnly()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            } else if(resources.configuration.orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }else{
            requestedOrientation = getDefaultOrientation()
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

}
