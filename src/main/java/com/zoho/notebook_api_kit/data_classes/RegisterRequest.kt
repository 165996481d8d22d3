/*
 * Serializable registration payload carrying app, device, installation and notification
 * identifiers, each optional and null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Wire keys come from SerialName where given, so notificationId is written as nfid; apnsmode and
 * provider keep their property names as keys.
 */
@Serializable
class RegisterRequest(
    @SerialName("oscode")
    var osCode: String ?= null,
    @SerialName("appid")
    var appId: String ?= null,
    @SerialName("nfid")
    var notificationId: String ?= null,
    @SerialName("insid")
    var installationId: String ?= null,
    var apnsmode: String ?= null,
    @SerialName("sinfo")
    var systemInfo: String ?= null,
    @SerialName("dinfo")
    var osModel: String ?= null,
    @SerialName("duid")
    var appInstallKey: String ?= null,
    @SerialName("user_agent")
    var userAgent: String ?= null,
    var provider:String ?= null
)
