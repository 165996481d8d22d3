/*
 * Holds a license record from JSON, covering plan and pay-period codes, storage allowance, billing
 * and start dates, user counts and capabilities, and can be passed across Android components as a
 * Parcelable. Numeric keys are typed Number, while the display_ keys carry ready-made strings.
 * writeToParcel and the parcel constructor move the same eleven values in the same order: ten
 * strings plus capabilities, which comes fifth. The Number fields are not written, so they are
 * null on an unparceled copy.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.Capabilities

@JsonPropertyOrder(
    "remaining_license_users",
    "plan_type",
    "remaining_days_for_license_expiry",
    "purchased_by",
    "allowed_space",
    "policyinfo_id",
    "allowed_space_bytes",
    "purchased_for",
    "display_plan_type",
    "display_status",
    "display_pay_period",
    "start_date",
    "i18n_label_plan_name",
    "capabilities",
    "display_start_date",
    "display_allowed_space",
    "pay_period",
    "display_service_type",
    "allowed_external_link_creation",
    "billing_date",
    "service_type",
    "profile_id",
    "additional_storage",
    "bundle_id",
    "no_of_purchased_users",
    "resource_id",
    "license_mode",
    "display_billing_date",
    "status"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class LicenseAttributes() : Parcelable {

    /**
     * Typed Number rather than Int or Long, so Jackson keeps whatever numeric type each value
     * parses to: Integer for small whole numbers, Long for larger ones, Double for decimals.
     * Readers should not cast these fields to a single type.
     */
    @JsonProperty("remaining_license_users")
    private var remainingLicenseUsers: Number? = null

    @JsonProperty("plan_type")
    private var planType: Number? = null

    @JsonProperty("remaining_days_for_license_expiry")
    private var remainingDaysForLicenseExpiry: Number? = null

    @JsonProperty("purchased_by")
    private var purchasedBy: Number? = null

    @JsonProperty("allowed_space")
    private var allowedSpace: Number? = null

    @JsonProperty("policyinfo_id")
    private var policyinfoId: Number? = null

    @JsonProperty("allowed_space_bytes")
    private var allowedSpaceBytes: Number? = null

    @JsonProperty("purchased_for")
    private var purchasedFor: Number? = null

    @JsonProperty("display_plan_type")
    private var displayPlanType: String? = null

    @JsonProperty("display_status")
    private var displayStatus: String? = null

    @JsonProperty("display_pay_period")
    private var displayPayPeriod: String? = null

    /**
     * Like billing_date, this is held as a raw Number. The matching display_start_date and
     * display_billing_date strings are the forms that survive parceling.
     */
    @JsonProperty("start_date")
    private var startDate: Number? = null

    @JsonProperty("i18n_label_plan_name")
    private var i18nLabelPlanName: String? = null

    /**
     * Nested Capabilities object. It has to be Parcelable, since writeToParcel hands it to
     * writeParcelable.
     */
    @JsonProperty("capabilities")
    private var capabilities: Capabilities? = null

    @JsonProperty("display_start_date")
    private var displayStartDate: String? = null

    @JsonProperty("display_allowed_space")
    private var displayAllowedSpace: String? = null

    @JsonProperty("pay_period")
    private var payPeriod: Number? = null

    @JsonProperty("display_service_type")
    private var displayServiceType: String? = null

    @JsonProperty("allowed_external_link_creation")
    private var allowedExternalLinkCreation: Number? = null

    @JsonProperty("billing_date")
    private var billingDate: Number? = null

    @JsonProperty("service_type")
    private var serviceType: Number? = null

    @JsonProperty("profile_id")
    private var profileId: String? = null

    @JsonProperty("additional_storage")
    private var additionalStorage: Number? = null

    @JsonProperty("bundle_id")
    private var bundleId: Number? = null

    @JsonProperty("no_of_purchased_users")
    private var noOfPurchasedUsers: Number? = null

    @JsonProperty("resource_id")
    private var resourceId: String? = null

    @JsonProperty("license_mode")
    private var licenseMode: Number? = null

    @JsonProperty("display_billing_date")
    private var displayBillingDate: String? = null

    @JsonProperty("status")
    private var status: Number? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    /**
     * Reads in writeToParcel's order. Reordering or adding a field on one side only shifts every
     * later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        displayPlanType = parcel.readString()
        displayStatus = parcel.readString()
        displayPayPeriod = parcel.readString()
        i18nLabelPlanName = parcel.readString()
        // Passing Capabilities' own class loader lets the nested type be found when the parcel is
        // read. A null written by writeParcelable reads back as null.
        capabilities = parcel.readParcelable(Capabilities::class.java.classLoader)
        displayStartDate = parcel.readString()
        displayAllowedSpace = parcel.readString()
        displayServiceType = parcel.readString()
        profileId = parcel.readString()
        resourceId = parcel.readString()
        displayBillingDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayPlanType)
        parcel.writeString(displayStatus)
        parcel.writeString(displayPayPeriod)
        parcel.writeString(i18nLabelPlanName)
        // flags are passed on unchanged to the nested object.
        parcel.writeParcelable(capabilities, flags)
        parcel.writeString(displayStartDate)
        parcel.writeString(displayAllowedSpace)
        parcel.writeString(displayServiceType)
        parcel.writeString(profileId)
        parcel.writeString(resourceId)
        parcel.writeString(displayBillingDate)
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LicenseAttributes> {
        override fun createFromParcel(parcel: Parcel): LicenseAttributes {
            return LicenseAttributes(parcel)
        }

        /**
         * Gives Android a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LicenseAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
