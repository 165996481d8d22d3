package com.zoho.android.documentscanner.views

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.wifiShare.util.WifiShareForegroundService

class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var mContext: Context
    private var appPreferences: AppPreferences? = null
    private var actionBar: ActionBar? = null
    private var ocrLanguageSettingsView: OCRLanguageSettingsView? = null
    private var translateLanguageSettingsView: TranslateLanguageSettingsView? = null
    private var toolBar: Toolbar? = null
    private var emailTemplateView: EmailTemplateView? = null
    private var nameTemplateView: NameTemplateView? = null
    private var workFlowActionActivityView: WorkFlowActionActivityView? = null
    private var builder: androidx.appcompat.app.AlertDialog.Builder? = null
    private var autoUploadSettingsView: AutoUploadSettingsView? = null
    private var cloudServiceView: CloudServiceView? = null
    private lateinit var layoutView: View
    private var userPreferences: UserPreferences? = null
    private var imageFilterSettingView: ImageFilterSettingView? = null
    private var switchStorageView: SwitchStorageView? = null
    private var driveBackUpView: DriveBackUpView? = null
    private var workFlowActivityView: WorkFlowActivityView? = null
    private var aboutView: AboutView? = null
    private var privacySettingsView: PrivacySettingsView? = null
    private var autoUploadActivityManagerView: AutoUploadActivityManagerView? = null
    private var signSdk: SignSDKClient? = null
    private var wifiShareIntroView: WifiShareIntroView? = null
    private var privacyAlert: PrivacyPolicyAlert? = null
    private val REQUEST_MULTIPLE_PERMISSIONS = 1
    private var settingsActionListener: SettingsActionListener? = null
    private var mProgressDialog: ProgressDialog? = null
    val prefs: LocalPrefs by lazy { LocalPrefs(context) }
    val serviceStatus: WifiShareForegroundService.Companion by lazy {
        WifiShareForegroundService
    }
    private var requestPermissionListener: RequestPermissionListener? = null
    /**
     * Built on first use, with the hosting activity as its context.
     */
    private val zohoAccount by lazy {
        ZohoWorkDriveClientService(
            mContext as AppCompatActivity,
            zohoAccountCallback(
                this,
                context
            ),
            true
        )
    }
    private var parentView: RelativeLayout
    var themeChangedColor: Int = 0
    var themeColorAdapter: ThemeColorsAdapter? = null

    init {
        mContext = context
        // Inflated with no parent, so the root's layout attributes are dropped and addView gives
        // it FrameLayout's default match-parent params.
        layoutView = LayoutInflater.from(context).inflate(R.layout.fragment_settings, null)
        parentView = layoutView.findViewById(R.id.settings_fragment_mainLayout)
        setActionBar(layoutView)
        addView(layoutView)
        layoutView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first;
                // the width read and the scroll reset run only once.
                layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The width is only known after the first layout; read earlier it would be zero.
                val recyclerWidth = layoutView.findViewById<RecyclerView>(R.id.rv_colors).width
                initializeRecyclerView(recyclerWidth)
                // Runs after the color list is filled so the settings open scrolled to the top.
                layoutView.findViewById<ScrollView>(R.id.sv_settings).fullScroll(View.FOCUS_UP)

            }
        })
        initViews()
        // The status is read once, when the view is built, and is not refreshed here afterwards.
        if(serviceStatus.isWifiShareActive){
            layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web_status).text = context.resources.getString(R.string.on)
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web_status).text = context.resources.getString(R.string.off)
        }
        // A false switchExternalStorage shows the internal label, true shows the external one.
        findViewById<CustomTextView>(R.id.tv_storage_status).text = mContext.getString(if(!getAppPreferences().switchExternalStorage) R.string.internal else R.string.external)

    }

    /**
     * Created on first call; later calls return the same instance.
     */
    protected fun getUserPreferences(): UserPreferences {
        if (userPreferences == null) {
            userPreferences = UserPreferences(mContext)
        }
        return userPreferences!!
    }

    /**
     * Writes nothing if getUserPreferences has not yet created the instance.
     */
    private fun putHighScore() {
           userPreferences?.ratingScore = 3
    }
    private fun getAppPreferences(): AppPreferences {
        if (appPreferences == null) {
            appPreferences = AppPreferences(context)
        }
        return appPreferences!!
    }

    /**
     * The context must be an AppCompatActivity that is also a BaseActivity, or the casts throw.
     * This toolbar replaces the activity's current support action bar.
     */
    private fun setActionBar(v: View) {
        toolBar = v.findViewById(R.id.settings_toolbar)
        (mContext as AppCompatActivity).apply {
            setSupportActionBar(toolBar)
            this@SettingsView.actionBar = supportActionBar
        }
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.elevation = 0F
        }
        (mContext as BaseActivity).setToolBarTheme(toolBar!!)
        // The toolbar only has a title TextView child once a title is set, so the font is applied
        // only then.
        if(toolBar?.title?.isNotEmpty() as Boolean){
            for (j in 0 until toolBar!!.childCount) {
                val view: View? = toolBar?.getChildAt(j)
                if (view is TextView) {
                    view.setTypeface(
                        Typeface.createFromAsset(
                            mContext.assets,
                            "fonts/${resources.getString(R.string.docscanner_semibold_default_font)}"
                        )
                    )
                }else if(view is ImageButton){
                    // The navigation button is mirrored in right-to-left layouts so its arrow
                    // points the way the layout reads.
                    if (mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        view.rotationY = 180F
                    }
                }
            }
        }
    }

}
