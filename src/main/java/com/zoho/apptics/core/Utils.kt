/*
 * Collects top-level helpers for the core module. They read device and app facts from Android
 * system services, such as battery, memory, storage, locale, device type and network. They also
 * fetch configuration values and secrets from one lazily created AppticsDataProcessor and build
 * signed or encrypted strings from them. createJwt, createCompressedJwt, hmacSha256 and the RSA
 * helpers all get their key material from that processor, so its class must be loadable before any
 * of them runs. safeDbCall wraps database work so that failures to open the database, or a bad
 * database state, come back as null instead of an exception.
 */
package com.zoho.apptics.core

import androidx.core.os.ConfigurationCompat
import androidx.room.RoomDatabase
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.Base64

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.device.DeviceType

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys

import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.zip.GZIPOutputStream

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.pow

const val defaultValue = 0

/**
 * Created on first use by reflection, so the named class needs a public no-argument constructor
 * and must implement AppticsDataProcessor, or the cast fails. Because this is a synchronized lazy,
 * an exception during creation leaves it unset, and the next access tries again.
 */
private val appticsDataProcessor by lazy {
    Class.forName("com.zoho.apptics.core.AppticsResourceProcessor").newInstance() as AppticsDataProcessor
}

/**
 * Picks the largest unit whose value is at least 1, dividing by powers of 1024, and formats with
 * at most two decimals and a dot separator. For example, 1536.0 gives "1.5 KB" and 3221225472.0
 * gives "3 GB". Values below 1024, including negatives, stay in "B".
 */
fun Double.formatBytes(): String {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(java.util.Locale.US))
    val inKb = this / (1024)
    val inMb = this / (1024.0.pow(2.0))
    val inGb = this / (1024.0.pow(3.0))
    val inTb = this / (1024.0.pow(4.0))
    return when {
        inTb >= 1 -> "${df.format(inTb)} TB"
        inGb >= 1 -> "${df.format(inGb)} GB"
        inMb >= 1 -> "${df.format(inMb)} MB"
        inKb >= 1 -> "${df.format(inKb)} KB"
        else -> "${df.format(this)} B"
    }
}

/**
 * @return it will return the Apptics id from [AppticsDataProcessor].
 * */
fun Context.getAppticsId(): String {
    return getAppticsDataProcessor().getAppticsId()
}

/**
 * @receiver In order to get app name by context.
 * @return [String]  version name of app, or "-" when it is not set.
 */
fun Context.getAppVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName ?: "-"
}

/**
 * @return [AppticsDataProcessor] interface type which is used to get config parameters and methods.
 * @see AppticsResourceProcessor
 */
@JvmName("appticsDataProcessor")
fun getAppticsDataProcessor(): AppticsDataProcessor {
    return appticsDataProcessor
}

/**
 * @receiver [Context] In order get application context.
 * @return Will return battery level, or 0 when it is unavailable.
 */
fun Context.getBatteryLevel(): Int {
    // Registering a null receiver only returns the last sticky battery broadcast, so nothing stays
    // registered and no unregister call is needed.
    val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
        registerReceiver(null, ifilter)
    }

    if (batteryStatus != null) {
        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Integer arithmetic converts the level to a percentage, so level 45 with scale 50 gives
        // 90, and any fraction is dropped.
        return level * 100 / scale
    }
    return 0
}

/**
 * @receiver [Context] In order get application context.
 * @return Will return language code of Locale.
 */
fun Context.getLanguageCode(): String {
    val configuration = resources.configuration
    val locales = ConfigurationCompat.getLocales(configuration)
    // Returns Locale.toString() of the first configured locale, so the result can include a
    // region, as in "en_US".
    return if (locales.isEmpty) "en" else locales[0].toString()
}

/**
 * Return the device model name, prefixed by the manufacturer when the model does not contain it.
 *
 * @return the device model name
 */
fun getDeviceModelName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The check is case-sensitive, so manufacturer "samsung" with model "SM-G991B" gives "samsung
    // SM-G991B".
    return if (model.contains(manufacturer)) model else "$manufacturer $model"
}

/**
 * Return the device type.
 *
 * @receiver In order to know type of device.
 * @return the device type
 */
fun Context.getDeviceType(): DeviceType {
    // The checks run in order and the first match wins: ChromeOS app-runtime features, then a
    // hinge-angle sensor on API 30 or later, then TV UI mode, then screen size. A Chromebook that
    // also has a hinge therefore reports CHROMEBOOK.
    return if (packageManager.hasSystemFeature("org.chromium.arc")
        || packageManager.hasSystemFeature("org.chromium.arc.device_management")
    ) {
        DeviceType.CHROMEBOOK
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && packageManager.hasSystemFeature(
            PackageManager.FEATURE_SENSOR_HINGE_ANGLE
        )
    ) {
        DeviceType.FOLDABLE
    } else {
        val uiModeManager: UiModeManager =
            getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        when {
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.TV
            else -> {
                // Both the XLARGE and LARGE screen-size buckets map to TAB, and every other
                // bucket, such as NORMAL or SMALL, maps to PHONE.
                val isLargeScreen =
                    resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE
                val isMediumScreen =
                    resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE
                when {
                    isLargeScreen -> DeviceType.TAB
                    isMediumScreen -> DeviceType.TAB
                    else -> DeviceType.PHONE
                }
            }
        }
    }
}

/**
 * @return it will return the app key from [AppticsDataProcessor].
 */
fun Context.getAppticsKey(): String {
    return getAppticsDataProcessor().getAppticsKey()
}

/**
 * Puts the payload in the "sub" claim with issuer "apptics" and signs with HS256. The signing key
 * is the processor's JWT secret, the same one hmacSha256 uses. jjwt's hmacShaKeyFor rejects
 * secrets shorter than 256 bits.
 */
fun Context.createJwt(payLoad: String): String {
    val key = Keys.hmacShaKeyFor(
        getAppticsDataProcessor().getJwtSecret().toByteArray()
    )
    val jws = Jwts.builder()
        .setSubject(payLoad)
        .setIssuer("apptics")
        .signWith(key, SignatureAlgorithm.HS256)
        .compact()
    return jws
}

/**
 * @return it will return the app id from [AppticsDataProcessor].
 */
fun getAppticsAppId(): String {
    return getAppticsDataProcessor().getAppticsAppId()
}

/**
 * @receiver In order get application context.
 * @return Will return network operator details.
 */
fun Context.getNetworkOperatorName(): String {
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Whitespace is trimmed, and a null operator name becomes an empty string.
    return tm.networkOperatorName?.trim() ?: ""
}


/**
 * When local encryption is on, opens "<fileName>-enc" as an encrypted file and moves every entry
 * of the plain file into it. This runs on every call, but after the first migration the plain file
 * is empty, so the loop does nothing. When encryption is off, the plain file is returned and
 * anything already in the "-enc" file is not read.
 */
internal fun Context.getEncryptedSharedPreferences(
    fileName: String
): SharedPreferences {
    if (AppticsModule.localDataEncryption) {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val encryptedPref = EncryptedSharedPreferences.create(
            "$fileName-enc",
            masterKey,
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val oldPref = getSharedPreferences(fileName, Context.MODE_PRIVATE)

        //Migrating data to new sharedPref.
        oldPref.all.entries.forEach { it ->
            val key = it.key
            val value = it.value
            // "String?" also matches null values. Entries of any other type, such as Float or
            // string sets, are not copied, yet the clear below removes them from the plain file.
            when (value) {
                is String? -> encryptedPref.edit().putString(key, value).apply()
                is Int -> encryptedPref.edit().putInt(key, value).apply()
                is Boolean -> encryptedPref.edit().putBoolean(key, value).apply()
                is Long -> encryptedPref.edit().putLong(key, value).apply()
            }
        }
        // Emptying the plain file keeps later calls from copying stale values over newer encrypted
        // ones. apply writes asynchronously.
        oldPref.edit().clear().apply()
        return encryptedPref
    } else {
        return getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }
}


/**
 * Returns device total memory.
 *
 * @receiver Inorder to get current status of memory.
 * @return total memory of device in a human-readable size format.
 */
internal fun Context.getTotalMemory(): String {
    val actManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    actManager.getMemoryInfo(memInfo)
    // totalMem is in bytes, so 8,000,000,000 formats as "7.45 GB".
    val totalMemory: Long = memInfo.totalMem
    return totalMemory.toDouble().formatBytes()
}

/**
 * Returns device total storage.
 *
 * @return Device Total Storage in a human-readable size format.
 */
internal fun getTotalStorage(): String {
    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    // Measures the whole data partition, not just this app's share.
    val bytes: Long = stat.totalBytes
    return bytes.toDouble().formatBytes()
}

/**
 * @return it will return the account key from [AppticsDataProcessor].
 */
fun getAppticsAccountKey(): String {
    return getAppticsDataProcessor().getAppticsAccountKey()
}

/**
 * Builds a JWT by hand whose body is the gzip-compressed payload rather than JSON claims. The
 * header is fixed to HS256, and the signature is hmacSha256 over "header.body". All three parts
 * are URL-safe Base64 with no padding or line breaks, as compact JWS expects.
 */
internal fun Context.createCompressedJwt(payLoad: String): String {

    ByteArrayOutputStream().use { byteArrayOutputStream2 ->
        GZIPOutputStream(byteArrayOutputStream2).use {
            // The gzip stream is finished and closed before the buffer is read, so the buffer
            // holds the complete gzip output, trailer included.
            it.write(payLoad.toByteArray())
            it.finish()
        }

        val header =
            Base64.encodeToString(
                "{\"typ\":\"JWT\",\"alg\":\"HS256\"}".toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        val body =
            Base64.encodeToString(
                byteArrayOutputStream2.toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        val signature = Base64.encodeToString(
            hmacSha256("$header.$body"),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        return "$header.$body.$signature"
    }
}

internal fun Context.isNetworkConnected(): Boolean {
    // Any exception, for example a SecurityException when network-state permission is missing,
    // yields false. A null active network also means not connected.
    return try {
        val manager =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        manager != null && manager.isConnected
    } catch (e: Exception) {
        false
    }
}

internal fun Context.isDebugViewEnabled(): Boolean {
    // The debug view is enabled only for a debuggable build whose "debug.apptics.app" system
    // property equals this package name, for example one set with adb shell setprop.
    val isDebugBuild =
        packageManager.getApplicationInfo(
            packageName,
            0x00000002
        ).flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    if (isDebugBuild) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure is logged and the function falls through to false.
            val c: Class<*> = Class.forName("android.os.SystemProperties")
            val get: Method = c.getDeclaredMethod("get", String::class.java)
            val value = get.invoke(null, "debug.apptics.app") as String
            return value == packageName
        } catch (e: java.lang.Exception) {
            DebugLogger.logError("Utils-isDebugViewEnabled", e)
        }
    }
    return false
}

/**
 * Decodes the processor's Base64 X.509 key, then decrypts URL-safe Base64 input with RSA and OAEP
 * padding. Any failure, including bad Base64 or a wrong key, is logged and returns null.
 */
internal fun Context.rsaDecrypt(encryptedText: String): String? {
    return try {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(
            Base64.decode(
                appticsDataProcessor.getRsaPublicKey(),
                Base64.DEFAULT
            )
        )
        val publicKey = keyFactory.generatePublic(keySpec)
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        String(cipher.doFinal(Base64.decode(encryptedText, Base64.URL_SAFE or Base64.NO_WRAP)))
    } catch (e: java.lang.Exception) {
        DebugLogger.logError("Utils-rsaDecrypt", throwable = e)
        null
    }
}

/**
 * Output is URL-safe Base64 without line breaks but with padding. Unlike rsaDecrypt, exceptions
 * propagate, including the one thrown when the UTF-8 text is too long for the key size and OAEP
 * overhead.
 */
internal fun Context.rsaEncrypt(plainText: String): String {
    val textToEncrypt = plainText.toByteArray(charset("UTF-8"))
    val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
    val keyFactory = KeyFactory.getInstance("RSA")
    val keySpec = X509EncodedKeySpec(
        Base64.decode(
            appticsDataProcessor.getRsaPublicKey(),
            Base64.DEFAULT
        )
    )
    val publicKey = keyFactory.generatePublic(keySpec)
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    return Base64.encodeToString(
        cipher.doFinal(textToEncrypt),
        Base64.NO_WRAP or Base64.URL_SAFE
    )
}

/**
 * Runs [function] on the database and returns its result, or null when the database cannot be used.
 */
internal suspend inline fun <T> safeDbCall(databaseWrapper: AppticsDBWrapper, crossinline function : suspend AppticsDB.(db: AppticsDB) -> T): T? {
    // Only cannot-open and IllegalStateException failures turn into null, and any other exception
    // reaches the caller. A block that itself returns null is indistinguishable from a failed
    // call.
    return try {
        val db = databaseWrapper.execute()
        db.function(db)
    }catch (e: SQLiteCantOpenDatabaseException){
        null
    }catch (e: IllegalStateException){
        null
    }
}

/**
 * The same call on the wrapper: appticsDB.safeDbCall { userDao().… }.
 */
@JvmName("safeDbCallOnWrapper")
internal suspend inline fun <T> AppticsDBWrapper.safeDbCall(crossinline function : suspend AppticsDB.(db: AppticsDB) -> T): T? =
    safeDbCall(this) { function(it) }

/**
 * Returns the raw 32-byte HMAC-SHA256 of the payload's bytes, keyed with the processor's JWT
 * secret. createCompressedJwt uses it to sign its header and body.
 */
internal fun Context.hmacSha256(payLoad: String): ByteArray {
    val sha256Hmac = Mac.getInstance("HmacSHA256")
    val secretKey = SecretKeySpec(
        getAppticsDataProcessor().getJwtSecret()
            .toByteArray(), "HmacSHA256"
    )
    sha256Hmac.init(secretKey)
    return sha256Hmac.doFinal(payLoad.toByteArray())
}
