/*
 * Forwards each incoming message to the activity's triggerSync as its string form.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.messenger.api.handler.MessageHandler

class PexMessageHandler(val activity: BaseActivity) : MessageHandler() {
    override fun a(msg: Any) {
        activity.triggerSync(msg.toString())
    }
}
