package com.zoho.sign.sdk.datastore

import android.content.Context
import android.content.SharedPreferences
import com.zoho.sign.sdk.extension.getStringOrDefault

internal class ZSSDKDataPreferences(val context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("zs_sdk_data_preferences", Context.MODE_PRIVATE)

    /**
     * Below method is used to clear all sharedPreference values and restore the defaults
     */
    fun clearAll() {
        // The clear is queued before the setters below, so the defaults are written after the
        // wipe. Clearing last would erase them again.
        sharedPreferences.edit().clear().apply()
        // The guest url is reset too, so guest signing does not keep a custom host after clearAll.
        resetServiceUrl()
        // Theme mode 0 matches the fallback in getAppThemeMode, so clearAll and a fresh install
        // read the same value.
        setAppThemeMode(0)
        setScopeName("SignSDK.Default")
    }

    /**
     * Current service url; resetServiceUrl restores the default one.
     */
    fun setServiceUrl(serviceUrl: String) {
        val editor = sharedPreferences.edit()
        editor.putString(SERVICE_URL, serviceUrl)
        editor.apply()
    }

    fun getServiceUrl(): String {
        // The default url is used only when the key is absent. getString returns a nullable
        // String, and getStringOrDefault turns it into the non-null String returned here.
        return sharedPreferences.getString(SERVICE_URL, "https://sign.zoho.com").getStringOrDefault("")
    }

    /**
     * Both urls go back to the same default. setServiceUrl alone would leave any custom guest url
     * in place.
     */
    fun resetServiceUrl(){
        setServiceUrl("https://sign.zoho.com")
        setGuestServiceUrl("https://sign.zoho.com")
    }

    /**
     * Service url used in case of guest signing.
     */
    fun setGuestServiceUrl(guestServiceUrl: String) {
        val editor = sharedPreferences.edit()
        editor.putString(GUEST_SERVICE_URL, guestServiceUrl)
        editor.apply()
    }

    fun getGuestServiceUrl(): String {
        return sharedPreferences.getString(GUEST_SERVICE_URL, "").getStringOrDefault("")
    }

    /**
     * Current scopeName
     */
    fun setScopeName(scopeName: String) {
        val editor = sharedPreferences.edit()
        editor.putString(SCOPE_NAME, scopeName)
        editor.apply()
    }

    fun getScopeName():String{
        return sharedPreferences.getString(SCOPE_NAME, "SignSDK.Default").getStringOrDefault("")
    }



    /**
     * to manage whether the account is created as a free plan or not.
     */
    fun setCreateAccountAsFreePlan(isFreePlan: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(CREATE_ACCOUNT_AS_FREE_PLAN, isFreePlan)
        editor.apply()
    }

    fun isFreePlan(): Boolean{
        return sharedPreferences.getBoolean(CREATE_ACCOUNT_AS_FREE_PLAN, false)
    }

    /**
     * save the downloadId to manage the download - when the download broadcast is received the downloadId is validated and the corresponding toast is displayed.
     */

    fun setDownloadId(downloadId: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(DOWNLOAD_ID, downloadId)
        editor.apply()
    }

    fun getDownloadId(): Long{
        // 0 means no download is being tracked. The worker writes 0 again after a successful
        // download.
        return sharedPreferences.getLong(DOWNLOAD_ID, 0)
    }

    /**
     * used to manage the app theme mode
     */

    fun setAppThemeMode(appThemeMode: Int){
        val editor = sharedPreferences.edit()
        editor.putInt(APP_THEME_MODE, appThemeMode)
        editor.apply()
    }

    fun getAppThemeMode(): Int{
        return sharedPreferences.getInt(APP_THEME_MODE, 0)
    }

    /**
     * These strings are the stored key names. Renaming one makes existing installs lose the saved
     * value.
     */
    companion object {
        private const val SERVICE_URL = "service_url"
        private const val CREATE_ACCOUNT_AS_FREE_PLAN = "create_account_as_free_plan"
        private const val DOWNLOAD_ID = "download_id"
        private const val SCOPE_NAME = "scope_name"
        private const val GUEST_SERVICE_URL = "guest_service_url"
        private const val DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE = "drawing_pad_last_selected_brush_size"
        private const val DRAWING_PAD_LAST_SELECTED_COLOR = "drawing_pad_last_selected_color"
        private const val APP_THEME_MODE = "app_theme_mode"
    }


    /**
     * used to save last used drawing pad brush size and color
     */
    fun saveDrawingPadLastPreference(color: Int, brushSize: Int){
        val preferenceEditor = sharedPreferences.edit()
        preferenceEditor.putInt(DRAWING_PAD_LAST_SELECTED_COLOR, color)
        preferenceEditor.putInt(DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE, brushSize)
        // Color and brush size are written in one apply, so they are stored together.
        preferenceEditor.apply()
    }

    val drawingPadLastSelectedBrushSize: Int
        get() = sharedPreferences.getInt(DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE, 2)

    val drawingPadLastSelectedColor: Int
        get() = sharedPreferences.getInt(DRAWING_PAD_LAST_SELECTED_COLOR, 0)

}
