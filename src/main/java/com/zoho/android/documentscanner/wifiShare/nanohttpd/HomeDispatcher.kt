/*
 * Serves the root page of the local Wi-Fi share web server and picks between a QR-code pairing
 * page and the full web app shell, depending on whether the requesting IP is marked authorized.
 * Pairing state lives in two AppPreferences values: docWebRandomValue, a UUID for the current
 * pairing session, and docWebAuth, a JSON object that maps keys of the form "dx_<ip>_<random>" to
 * booleans. handle reads these values, creates or extends them as needed, and then renders one of
 * two pages. An unauthorized client gets a QR code that encodes the device's ANDROID_ID plus its
 * key. An authorized client gets the app page with the device name injected. Entries start as
 * false here, and WifiShareAuthDispatcher reads the same entries back for the browser.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status

import java.io.ByteArrayOutputStream
import java.util.UUID

import org.json.JSONObject

class HomeDispatcher(context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {

        val response = with(session) {
            var isAuthorized = false
            // The flag is true only when a "reload_qr" header is present and its value parses as
            // "true". Clearing the random value forces the branch below to issue a new UUID, so
            // the QR code changes.
            val reload_qr: Boolean = if (headers.containsKey("reload_qr") && headers["reload_qr"].toBoolean()) {
                true
            } else false
            var authMap = JSONObject()
            var webAuth = AppPreferences(mContext).docWebAuth
            if (reload_qr) AppPreferences(mContext).docWebRandomValue = ""
            val randomValue = AppPreferences(mContext).docWebRandomValue
            // When both values are stored, the current UUID is reused, and an IP not yet in the
            // map gets a pending false entry that is persisted. Otherwise authMap is still the
            // empty object from above, so createNewAuthKey replaces any stored map with one
            // holding only this key.
            if (webAuth.isNotEmpty() && randomValue.isNotEmpty()) {
                authMap = JSONObject(webAuth)
                val key = getKey(remoteIpAddress, randomValue)
                if(authMap.has(key)) {
                    isAuthorized = authMap[key] as Boolean
                }else {
                    authMap.put(key, false)
                    AppPreferences(mContext).docWebAuth = authMap.toString()
                }
            }else {
                //create new dataset for a new ipAddress
                authMap = createNewAuthKey(authMap, session)
            }

            if (!isAuthorized) {
                // The preference is read again because createNewAuthKey may have just replaced the
                // random value, and the QR key must match the entry that was stored.
                val bitmap = createQRCode(getKey(remoteIpAddress, AppPreferences(mContext).docWebRandomValue)) as Bitmap
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                val bitmapdata = bos.toByteArray()
                // The JPEG is inlined as a base64 data URI, so the page shows the QR code without
                // a separate image request.
                val base64Image = android.util.Base64.encodeToString(bitmapdata, android.util.Base64.DEFAULT)

                val imagePath = "data:image/jpeg;base64,$base64Image"

                Response.newFixedLengthResponse(Status.OK, "text/html",
                    """<!DOCTYPE html>
<html>
    <meta charset="utf-8"/>
	<meta name="viewport" content="initial-scale=1" />
	<meta http-equiv="X-UA-Compatible" content="IE=11;IE12;IE=edge" />
<head>
<title>Doc Scanner</title>
<style>
    body {
        background-color: #f7f7f7;
    }
    .main-container {
        text-align: center;
        position: absolute;
        left: 24%;
        right: 24%;
        top: 50px;
        font-family: sans-serif;
    }
    .top-bar {
        margin-bottom: 40px;
    }
    .app-logo {
        display: inline-block;
        width: 32px;
        height: 32px;
        background-image: url(../icon-assets/icn-docscanner-crop.png);
        background-repeat: no-repeat;
        background-size: 32px 32px;
    }
    .app-name {
        display: inline-block;
        vertical-align: super;
        margin-left: 8px;
         font-size: 25px;
    }
    .message {
         font-size: 25px;
         line-height: 40px;
         margin-bottom: 45px;
         margin-left: 16%;
         margin-right: 16%;
    }
    .qr-code {
        height: 200px;
        width: 200px;
        box-shadow: 0 1px 2px 0 rgba(0,0,0,0.2);
        -moz-box-shadow: 0 1px 2px 0 rgba(0,0,0,0.2);
        -webkit-box-shadow: 0 1px 2px 0 rgba(0,0,0,0.2);
    }
</style>
</head>
<body>
    <div class="main-container">
        <div class="top-bar">
            <div class="app-logo"></div>
            <div class="app-name">Doc Scanner</div>
        </div>
        <div class="message">
            To access Doc Scanner web, scan below QR code using Doc scanner app
        </div>
        <img src= "$imagePath" class="qr-code"></img>
    </div>
	<script src="wifiShareAuthentication.js"></script>
</body>
</html>
"""
                )
            }else {
                // Authorized clients get the web app shell, with _device set from deviceName()
                // inside the inline script.
                val html = """<!DOCTYPE html>
<html>
<head>
	<meta charset="utf-8"/>
	<meta http-equiv="X-UA-Compatible" content="IE=11;IE12;IE=edge" />
	<title>Doc Scanner</title>
	<link rel="shortcut icon" href="data:image/x-icon;," type="image/x-icon">
	<script src="bower_components/lyte/custom-elements-es5-adapter.js"></script>
 	<script src="bower_components/lyte/polyfill-bundle.js"></script>
 	<script src="bower_components/lyte/lyte-es5.min.js"></script>
	<link rel="stylesheet" href="vendor/jquery/jquery-ui.css">
    <script src="vendor/jquery/jquery-ui.js"></script>
    <script type="text/javascript" src="vendor/js/jquery.ui.widget.js"></script>
    <script type="text/javascript" src="vendor/js/jquery.fileupload.js"></script>
    <script type="text/javascript" src="vendor/js/jquery.iframe-transport.js"></script>
    <script type="text/javascript" src="vendor/js/bootstrap.min.js"></script>
    <script type="text/javascript" src="vendor/js/tmpl.min.js"></script>
	<script type="text/javascript" src="vendor/js/tmpl.min.js"></script>
	<script src="app.js"></script>
	<script src="components/helpers/format-file-size.js"></script>
	<script src="components/helpers/file-failed.js"></script>
	<script src="components/helpers/file-uploaded.js"></script>
	<script type="text/javascript" src="data-store/models/files_data.js"></script>
	<script type="text/javascript" src="data-store/models/folders.js"></script>
	<script type="text/javascript" src="utils/store-utils.js"></script>
	<script type="text/javascript" src="utils/data-util.js"></script>
	<script src="router.js"></script>
	<script type="text/javascript" src="utils/network-util.js"></script>

	<script type="text/javascript">
      var _device = "${deviceName()}";
    </script>
</head>
<body>
	<div id='outlet'></div>
</body>
</html>
"""
                Response.newFixedLengthResponse(Status.OK, "text/html", html)
            }
        }
        return response
    }

    /**
     * Avoids repeating the manufacturer: with manufacturer "acme" and model "acme X1" the result
     * is "Acme X1", and with model "X1" it is "Acme X1" as well.
     */
    fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    /**
     * Returns "" for null or empty input and otherwise upper-cases only the first character, e.g.
     * "acme" becomes "Acme".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * Generates a fresh UUID on every call, stores it as the current random value, adds this IP's
     * key as false and persists the whole map. The passed object is mutated and returned.
     */
    private fun createNewAuthKey(authJson: JSONObject, session: IHTTPSession): JSONObject {
        val randomValue = UUID.randomUUID().toString()
        AppPreferences(mContext).docWebRandomValue = randomValue
        authJson.put(getKey(session.remoteIpAddress, randomValue), false)
        AppPreferences(mContext).docWebAuth = authJson.toString()
        return authJson
    }

    private fun getKey(prefix1: String, prefix2: String): String {
        return "dx_"+prefix1+"_"+prefix2
    }

    private fun createQRCode(ip_addrs: String): Bitmap? {
        // The QR payload is the device's ANDROID_ID, a comma, then the auth key, i.e.
        // "<androidId>,dx_<ip>_<uuid>".
        var rv_ip_addrs = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        rv_ip_addrs += ","+ip_addrs
        val multiFormatWriter = MultiFormatWriter()
        val bitMatrix: BitMatrix

        try {
            // Requests a 500x500 matrix. An IllegalArgumentException from the encoder yields null.
            bitMatrix = multiFormatWriter.encode(rv_ip_addrs, BarcodeFormat.QR_CODE, 500, 500, null)
        } catch (e: IllegalArgumentException) {
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        // Fills a row-major array where index y*width+x holds the black resource colour for set
        // modules and white otherwise.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) mContext.resources.getColor(R.color.black) else mContext.resources.getColor(R.color.white)
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, 500, 0, 0, width, height)
        }
    }
}
