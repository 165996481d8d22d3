/*
 * Holds one in-app notification decoded from JSON, with its banner and icon links, call-to-action
 * title, offer code, country, platform and version fields, expiry time, frequency and dismissable
 * flag.
 */
package com.zoho.notebook_api_kit.response

/**
 * Every property has a default, so JSON lacking a key still decodes: strings become null,
 * expiryTime and frequency 0, and isDismissable false.
 */
@kotlinx.serialization.Serializable
data class InAppResponse(
    @kotlinx.serialization.SerialName("banner_url")
    private val bannerUrl:String? = null,

    @kotlinx.serialization.SerialName("country_code")
    private val countryCode:String? = null,

    @kotlinx.serialization.SerialName("cta_title")
    private val ctaTitle:String? = null,

    private val description:String? = null,

    @kotlinx.serialization.SerialName("expiry_time")
    private val expiryTime:Long = 0,

    private val frequency:Int = 0,

    @kotlinx.serialization.SerialName("icon_url")
    private val iconUrl:String? = null,

    @kotlinx.serialization.SerialName("in_app_notification_id")
    private val inAppNotificationId:String? = null,

    @kotlinx.serialization.SerialName("is_dismissable")
    private val isDismissable:Boolean = false,

    @kotlinx.serialization.SerialName("offer_code")
    private val offerCode:String? = null,

    private val platform:String? = null,

    private val title:String? = null,

    private val type:String? = null,

    @kotlinx.serialization.SerialName("version_code")
    private val versionCode:String? = null
) : BaseResponse()
