/*
 * Runs a QR scan screen that approves a pending web sign-in entry kept in preferences. onCreate
 * starts the engine's barcode module but builds no camera yet, because the permission flag is
 * still false. Each onResume re-checks camera permission after a 300 ms delay, builds the camera
 * view once and starts or stops it. Each decoded code goes to barcodeSuccess, which can store the
 * approval and finish with RESULT_OK. onStop cancels a pending delayed check and stops the camera.
 */
package com.zoho.android.documentscanner.activities

import android.widget.TextView
import android.view.ViewGroup
import android.view.View
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.CameraOverlayBox
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.scanner.ZCameraViewManager
import com.zoho.scanner.listeners.RecognizerInitListener
import com.zoho.scanner.listeners.ZCameraCallback
import com.zoho.scanner.model.BarcodeDataModel
import com.zoho.scanner.zocr.ZohoScanEngine


import org.json.JSONObject

import kotlin.properties.Delegates

class BarcodeScanActivity : AppCompatActivity(), ZCameraCallback.BarcodeDataCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeUtils.setAppTheme(this)
        activityTheme = R.style.Theme_DocumentScanner

        setContentView(R.layout.activity_barcode_scan)

        initEngine()
        initViews()
    }

    private var zCameraView: ZCameraViewManager? = null
    private var activityTheme by Delegates.notNull<Int>()
    private var isCameraPermissionEnabled: Boolean = false
    /**
     * Each failure toast is shown at most once per activity instance, since the camera keeps
     * reporting codes while a wrong one stays in view.
     */
    private var toastOnce = true
    private var toastOnceOldQr = true

    private val delayedHandler by lazy {
        Handler()
    }

    private fun initViews() {
        // On the onCreate call the flag is still false, so nothing is built. The null check means
        // later onResume calls add the camera and overlay to the layout only once.
        if (isCameraPermissionEnabled && zCameraView == null) {
            zCameraView = ZCameraViewManager(this).also {
                it.setCameraMode(3)
                it.setBarcodeResultCallback(this)
                findViewById<ViewGroup>(R.id.parent_layout).addView(it)
                findViewById<ViewGroup>(R.id.parent_layout).addView(cameraOverlayBox)
                findViewById<View>(R.id.close_cam).setOnClickListener {
                    finish()
                }
                val scanningText = resources.getString(R.string.barcode_text_prefix) + intent.getStringExtra("ip_addrs") + resources.getString(R.string.barcode_text_suffix)
                findViewById<TextView>(R.id.tv_scanner_text).text = scanningText
            }
        }
    }

    private fun initEngine() {
        ZohoScanEngine.createInstance(applicationContext, null, getString(R.string.ocr_key)).startModuleEngine(applicationContext,
            "com.zoho.scanner.barcode.receiver.ZBarcodeScanReceiver", object : RecognizerInitListener {
                override fun onInitSuccess(successMessage: String?) {
                    Log.logInfo("Scan Engine", "BarCode Init successful")
                }
                override fun onInitError(errorMessage: String, errorCode: Int) {
                    Log.logInfo("Scan Engine", " BarCode Init Failed: $errorMessage $errorCode")
                }
            })
    }

    private val appPreferences by lazy {
        AppPreferences(this)
    }

    /**
     * The code is split on commas: part 0 must equal this device's ANDROID_ID and part 1 is a key
     * in the stored JSON. For content "abc,k1" on device "abc", with stored {"k1":false}, k1
     * becomes true, is saved, and the activity finishes.
     */
    override fun barcodeSuccess(barcodeData: BarcodeDataModel?) {
        val id = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        // QR content is "<android id>,<auth key>"
        val qrDataArr = barcodeData?.content.toString().split(",")
        if(id == qrDataArr[0]) {
            val docWebAuth = appPreferences.preferences().getString("docWebAuth", "")!!
            // An empty stored value takes the "old QR" branch below. A non-empty object without
            // the key does nothing, so scanning simply continues with no message.
            if(docWebAuth.isNotEmpty()) {
                val docAuthObj = JSONObject(docWebAuth)
                if (docAuthObj.has(qrDataArr[1])) {
                    docAuthObj.put(qrDataArr[1], true)
                    appPreferences.preferences().edit().putString("docWebAuth", docAuthObj.toString()).apply()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } else {
                if(toastOnceOldQr) {
                    toastOnceOldQr = false
                    Toast.makeText(this, getString(R.string.old_qr_auth_fail), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            if(toastOnce) {
                toastOnce = false
                Toast.makeText(this, getString(R.string.qr_auth_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val cameraOverlayBox by lazy {
        CameraOverlayBox(this)
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked again on every resume, so one granted while the app was in the
        // background is picked up here.
        delayedHandler.postDelayed({
            if (isCameraPermissionEnabled()) {
                isCameraPermissionEnabled = true
                initViews()
                zCameraView?.start()
            } else {
                isCameraPermissionEnabled = false
                initViews()
                zCameraView?.stop()
            }
        }, 300)
    }

    fun isCameraPermissionEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onStop() {
        super.onStop()
        // Without clearing the queue, a delayed check posted in onResume could still run after
        // onStop and restart the camera.
        delayedHandler.removeCallbacksAndMessages(null)
        zCameraView?.stop()
    }
}
