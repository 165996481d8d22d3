/*
 * Displays a notification's title and body, read from the launching intent's "title" and "body"
 * extras. The title defaults to "Announcement" when none is given, and the close button uses
 * BackPressClickListener. The open and close transitions are chosen by API level, with the open
 * transition applied before super.onCreate.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityNotificationLaunchBinding

class NotificationLaunchActivity : AppCompatActivity() {
    private var title: String? = null
    private var content: String? = null
    private lateinit var mBinding:ActivityNotificationLaunchBinding

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyNotificationLaunchFadeTransition(this)
        }
        else {
            overridePendingTransition(R.anim.activity_slide_up_out, R.anim.slide_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyNotificationLaunchSlideTransition(this)
        }
        else {
            overridePendingTransition(R.anim.activity_slide_up_in, R.anim.slide_right_in)
        }
        super.onCreate(savedInstanceState)

        mBinding = ActivityNotificationLaunchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Retrieve the information from the Intent
        val extras = intent.extras
        // With no extras both fields stay null, and getStringExtra also gives null for a missing
        // key.
        if (extras != null) {
            title = intent.getStringExtra("title")
            content = intent.getStringExtra("body")
        }

        mBinding.titleTv.text = if (title == null) {
            "Announcement"
        } else {
            title
        }

        // A null body leaves the message view showing no text.
        mBinding.messageTv.text = content

        // The 5 is passed through to the listener unchanged.
        mBinding.closeBtn.setOnClickListener(BackPressClickListener(this, 5))
    }
}
