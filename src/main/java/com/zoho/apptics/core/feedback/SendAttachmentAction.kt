/*
 * Uploads one attachment file for a stored feedback as a multipart request, authorized with a
 * bearer token and tagged with device ids, the feedback id, the account key and the app id, and
 * returns whatever the network call gives back.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.user.AppticsUserInfo
import java.io.File

internal class SendAttachmentAction(
    private val attachmentFile: File,
    private val feedbackEntity: FeedbackEntity
) {
    suspend operator fun invoke(
        appticsNetwork: AppticsNetwork,
        appticsToken: String,
        appticsAnalyticsConfig : AppticsDeviceInfo,
        appticsUserInfoConfig: AppticsUserInfo,
    ): Any? {
        val attachmentName = attachmentFile.name
        val partData = AppticsRequest.AppticsMultiPartFormData(
            "attachment",
            attachmentName,
            "image/*",
            attachmentFile
        )
        // The token is sent with a Bearer prefix, so the token abc becomes Bearer abc; the
        // arguments are passed by position in createRequest's order, so they must not be
        // reordered.
        val request = AppticsHttpService.createRequest(
            "Bearer " + appticsToken,
            appticsAnalyticsConfig.appticsMapId,
            appticsAnalyticsConfig.appticsApid,
            feedbackEntity.feedbackId, getAppticsAccountKey(),
            getAppticsAppId(), partData,appticsAnalyticsConfig.appticsFrameworkId,appticsAnalyticsConfig.appticsAppVersionId
        )
        return appticsNetwork.callWith(request, false)
    }
}
