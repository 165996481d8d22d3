/*
 * Runs a timed lockout. Each start marks the app lock as blocked, and a HandlerThread lifts the
 * block after a delay and broadcasts APP_LOCK_SESSION_BROADCAST.
 */
package com.zoho.android.documentscanner.applock

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message

class AppLockService :Service(){

    private var mServiceHandler: ServiceHandler? = null

    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            AppLockPreferences.getInstance(this@AppLockService).setAppLockBlockedCertainTime(false)
            val broadcast = Intent(AppLockConstants.APP_LOCK_SESSION_BROADCAST)
            sendBroadcast(broadcast)
            // stopSelf(startId) stops the service only when that startId is the latest, so an
            // earlier timer finishing does not end a later lockout.
            stopSelf(msg.arg1)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // quitSafely drops messages that are not yet due, so a pending unblock is lost if the
        // service is destroyed first.
        mServiceHandler?.looper?.quitSafely()
        super.onDestroy()
    }

    override fun onCreate() {
        val thread = HandlerThread("appLockServiceArguments")
        thread.start()
        mServiceHandler = ServiceHandler(thread.looper!!)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLockPreferences.getInstance(this).setAppLockBlockedCertainTime(true)
        val msg: Message = mServiceHandler!!.obtainMessage()
        msg.arg1 = startId
        // The block is lifted by the handler once the lockout delay has passed
        mServiceHandler!!.sendMessageDelayed(
            msg,
            PasswordUtils.getLockoutDelay(this).toLong() * AppLockConstants.APP_LOCK_INTERVAL
        )
        return START_STICKY
    }
}
