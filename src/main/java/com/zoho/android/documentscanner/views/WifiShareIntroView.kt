/*
 * Shows the settings screen that turns the local web-sharing service on and off and guides the
 * user through connecting to it. Everything is driven by one switch. Turning it on asks for
 * storage permission and, on Android 13 and later, notification permission; startWifiShareServer
 * then checks connectivity, shows the device's IPv4 address in the instructions and starts
 * WifiShareForegroundService. Turning it off starts the same service with service_status false and
 * hides the instructions. Tapping the second instruction asks for camera permission and opens
 * BarcodeScanActivity with the address, and a successful result is reported with a toast.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BarcodeScanActivity
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.wifiShare.util.WifiShareForegroundService
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.net.Inet4Address
import java.net.NetworkInterface

class WifiShareIntroView(private val mContext: Context) : FrameLayout(mContext),
    CompoundButton.OnCheckedChangeListener {
    lateinit var layoutView: View
    private var settingsActionListener: SettingsActionListener? = null
    /**
     * WifiShareForegroundService is used here as a value, and its isWifiShareActive flag is read
     * through it to tell whether a share session is already running.
     */
    val serviceStatus by lazy { WifiShareForegroundService }
    val userPref by lazy {
        UserPreferences(mContext)
    }


    init {
        val layoutInflator = LayoutInflater.from(mContext);
        layoutView = layoutInflator.inflate(R.layout.activity_wifi_share_intro, null);
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        initViews()
        addView(layoutView)
    }

    fun isOnline(): Boolean {
        return InternetStateReceiver.isNetworkAvailable(mContext)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }

    private fun initViews() {
        setUpToolBar()
        // The dark circle backgrounds apply only when dark theme is chosen explicitly; following
        // the system theme keeps the default backgrounds.
        if (userPref.darkThemePreference && !userPref.isUseSystemTheme) {
            layoutView.findViewById<CustomTextView>(R.id.tv_first_point_num)
                .setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_bg_circle_dark_mode))
            layoutView.findViewById<CustomTextView>(R.id.tv_second_point_num)
                .setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_bg_circle_dark_mode))
        }
        layoutView.findViewById<SwitchCompat>(R.id.switch_start_web)
            .setOnCheckedChangeListener(this)
        // The listener is set before the state is restored, so setChecked(true) fires
        // onCheckedChanged: the permission chain runs again and startWifiShareServer shows the
        // address, but it skips the service start because the session is already active.
        if (serviceStatus.isWifiShareActive) {
            layoutView.findViewById<SwitchCompat>(R.id.switch_start_web).setChecked(true)
        }

        layoutView.findViewById<CustomTextView>(R.id.tv_second_point).setOnClickListener(View.OnClickListener {
            (mContext as BaseActivity).checkCameraPermission(object :
                RequestPermissionListener {
                override fun onPermissionResult(isGranted: Boolean) {
                    if (isGranted) {
                        // 1039 is the request code that onActivityResult matches to show the
                        // success toast.
                        val intent = Intent(mContext, BarcodeScanActivity::class.java)
                        // The address is looked up at tap time, so the scanner receives "" when no
                        // non-loopback IPv4 address exists at that moment.
                        intent.putExtra("ip_addrs", getIpv4HostAddress())
                        (mContext as AppCompatActivity).startActivityForResult(
                            intent,
                            1039
                        )
                    }
                }
            })
        })


    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the web switch is handled; any other button reaches the empty branch.
        when (buttonView?.id) {
            R.id.switch_start_web -> {
                if (isChecked) {
                    (mContext as BaseActivity).checkStoragePermission(object :
                        RequestPermissionListener {
                        override fun onPermissionResult(isGranted: Boolean) {
                            if (isGranted) {
                                // Notification permission is requested only on API 33 (TIRAMISU)
                                // and later; older versions start the server right after storage
                                // permission.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    (mContext as BaseActivity).checkForNotificationPermission(object :
                                        RequestPermissionListener {
                                        override fun onPermissionResult(isGranted: Boolean) {
                                            if (isGranted) {
                                                startWifiShareServer()
                                                Analytics.trackEvent(
                                                    ZAEvents.settings_docscanner_web.docscanner_web_on
                                                )
                                            } else {
                                                // Unchecking here re-enters onCheckedChanged with
                                                // isChecked false, so a denial also sends the stop
                                                // intent, hides the instructions and logs the off
                                                // event.
                                                layoutView.findViewById<SwitchCompat>(R.id.switch_start_web)
                                                    .setChecked(false)
                                            }
                                        }
                                    })
                                } else {
                                    startWifiShareServer()
                                    Analytics.trackEvent(
                                        ZAEvents.settings_docscanner_web.docscanner_web_on
                                    )
                                }
                            } else {
                                // Same as the notification denial: the programmatic uncheck runs
                                // the off branch below, including its analytics event.
                                layoutView.findViewById<SwitchCompat>(R.id.switch_start_web)
                                    .setChecked(false)
                            }
                        }
                    })
                } else {
                    // Stopping is requested by starting the same service with service_status
                    // false, not by calling stopService.
                    startWifiShareForegroundService(false)
                    layoutView.findViewById<LinearLayout>(R.id.instruction_layout)
                        .setVisibility(View.GONE)
                    Analytics.trackEvent(
                        ZAEvents.settings_docscanner_web.docscanner_web_off
                    )
                }

            }
            else -> {
            }
        }
    }

    private fun setUpToolBar() {
        CustomToolbar(
            mContext as AppCompatActivity,
            layoutView.findViewById(R.id.wifi_share_intro_toolbar),
            mContext.getString(R.string.text_doc_scanner_web)
        )
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById(R.id.wifi_share_intro_toolbar))
    }

    fun startWifiShareServer() {
        // When offline, the programmatic uncheck runs the switch's off branch (stop intent, hidden
        // instructions, off event) before the toast appears.
        if (isOnline()) {
            layoutView.findViewById<LinearLayout>(R.id.instruction_layout)
                .setVisibility(View.VISIBLE)
            // The address string begins with a space and the http scheme, and setFirstPoint
            // colours exactly this appended part.
            setFirstPoint(" http://" + getIpv4HostAddress() + ":" + "2020")
            // Both stored web values are overwritten and the service started only when no session
            // is active, so turning the switch on during a running session only refreshes the
            // instructions.
            if (!serviceStatus.isWifiShareActive) {
                val appPrefs = AppPreferences(mContext)
                appPrefs.setDocWebAuth("")
                appPrefs.setDocWebRandomValue("") //reset qr auth value
                startWifiShareForegroundService(true)
            }
        } else {
            layoutView.findViewById<SwitchCompat>(R.id.switch_start_web).setChecked(false)
            val noInternet = resources.getString(R.string.no_internet_msg)
            Toast.makeText(mContext, noInternet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both instructions use the theme's colorAccent, with colorPrimaryBlue as the fallback. For
     * example, a 30-character localized text plus a 21-character address gives a span from 30 to
     * 51.
     */
    fun setFirstPoint(ipAddrs: String) {
        val firstPoint =
            resources.getString(R.string.wifi_share_intro_first_point) + ipAddrs
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(firstPoint)
        // The colour runs from the end of the localized first-point text, covering the address,
        // to the end.
        spannableString.setSpan(
            ForegroundColorSpan(
                ColorUtils.resolveThemeAttr(
                    mContext,
                    R.attr.colorAccent,
                    R.color.colorPrimaryBlue
                )
            ),
            firstPoint.length - ipAddrs.length,
            firstPoint.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layoutView.findViewById<CustomTextView>(R.id.tv_first_point).setText(spannableString)

        val secondPoint = resources.getString(R.string.wifi_share_intro_second_point)
        val spannableString2: SpannableStringBuilder = SpannableStringBuilder(secondPoint)
        // The second instruction is coloured from 0 to its full length and contains no address.
        spannableString2.setSpan(
            ForegroundColorSpan(
                ColorUtils.resolveThemeAttr(
                    mContext,
                    R.attr.colorAccent,
                    R.color.colorPrimaryBlue
                )
            ),
            0,
            secondPoint.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layoutView.findViewById<CustomTextView>(R.id.tv_second_point).setText(spannableString2)
    }

    /**
     * Only RESULT_OK together with request code 1039 shows the success toast; any other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Unit {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1039) {
                val authSuccess = mContext.getString(R.string.qr_auth_success)
                Toast.makeText(mContext, authSuccess, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // First non-loopback IPv4 address found on any network interface, or "" if none
    fun getIpv4HostAddress(): String {
        // map is used only to walk the interfaces. The return inside let leaves getIpv4HostAddress
        // at the first match, and null interface or address lists fall through to "".
        NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
            networkInterface.inetAddresses?.toList()?.find {
                !it.isLoopbackAddress && it is Inet4Address
            }?.let { return it.hostAddress }
        }
        return ""
    }


    /**
     * ContextCompat.startForegroundService uses startForegroundService on API 26 and later and
     * startService on older versions; the extra tells the service whether to start or stop.
     */
    fun startWifiShareForegroundService(service: Boolean) {
        val intent: Intent = Intent(mContext, WifiShareForegroundService::class.java)
        if (service) {
            intent.putExtra("service_status", true)
        } else {
            intent.putExtra("service_status", false)
        }
        ContextCompat.startForegroundService(mContext, intent)

    }

    /**
     * Back always reports RESULT_OK with no extras, whether or not sharing was turned on, and then
     * closes the activity.
     */
    internal fun onBackPressed() {
        (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
        (mContext as AppCompatActivity).finish()
    }
}
