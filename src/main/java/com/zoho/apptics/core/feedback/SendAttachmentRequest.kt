/*
 * Uploads one feedback attachment as a single multipart part and sends it through the supplied
 * network along with the feedback's server id. The form key, file name and content type are chosen
 * from the attachment's kind. The feedback must already carry its feedbackId, so the feedback
 * itself has to be sent first.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import java.io.File
import java.net.URI

internal suspend fun FeedbackManagerImpl.sendAttachmentRequest(
    network: AppticsNetwork,
    authToken: String,
    deviceInfo: AppticsDeviceInfo,
    feedbackEntity: FeedbackEntity,
    attachment: AttachmentEntity
): AppticsResponse {
    // Log and diagnostic uploads use these fixed keys and names, so the server never sees the
    // local file name for them.
    val logfileKey = "logfile_compressed"
    val logfileName = "logfile.txt"
    val logfileType = "text/*"

    val dyninfoKey = "dyninfo_compressed"
    val dyninfoName = "dyninfo.txt"
    val dyninfoType = "text/*"

    // The image check comes first, so an image wins if both flags are set. Anything that is
    // neither an image nor a log goes up as dyninfo.
    val mMfd =
        // Image attachments hold a file URI rather than a path.
        if (attachment.isImageFile) File(URI(attachment.fileUri)).let { AppticsRequest.AppticsMultiPartFormData("image", it.name, "image/*", it) }
        else if (attachment.isLogFile) AppticsRequest.AppticsMultiPartFormData(
            logfileKey,
            logfileName,
            logfileType,
            File(attachment.fileUri)
        )
        else AppticsRequest.AppticsMultiPartFormData(dyninfoKey, dyninfoName, dyninfoType, File(
            attachment.fileUri
        ))

    val request = AppticsHttpService.createRequest(
        "Bearer " + authToken,
        deviceInfo.appticsMapId, deviceInfo.appticsApid,
        feedbackEntity.feedbackId,
        getAppticsAccountKey(), getAppticsAppId(), mMfd,
        deviceInfo.appticsFrameworkId,
        deviceInfo.appticsAppVersionId
    )

    return network.callWith(request, false)
}
