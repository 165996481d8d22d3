/*
 * Holds plan details decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * private nullable properties that stay null when a key is absent. Equality, hashing and the
 * string form are written out by hand over all five properties, so two responses decoded from the
 * same JSON compare equal.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanDetailResponse(
    @SerialName("feature_list")
    private val featureList: MutableList<Feature>? = null,
    @SerialName("notebook_plan_id")
    private val notebookPlanId: String? = null,
    @SerialName("plan_banner_url")
    private val planBannerUrl: String? = null,
    @SerialName("plan_description")
    private val planDescription: String? = null,
    @SerialName("plan_name")
    private val planName: String? = null
) : BaseResponse() {
    /**
     * Equal only when all five properties match; the feature lists compare element by element, so
     * their order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanDetailResponse) return false

        if (featureList != other.featureList) return false
        if (notebookPlanId != other.notebookPlanId) return false
        if (planBannerUrl != other.planBannerUrl) return false
        if (planDescription != other.planDescription) return false
        if (planName != other.planName) return false

        return true
    }

    /**
     * Folds each property's hash with the factor 31, using 0 for null, so that equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = featureList?.hashCode() ?: 0
        result = 31 * result + (notebookPlanId?.hashCode() ?: 0)
        result = 31 * result + (planBannerUrl?.hashCode() ?: 0)
        result = 31 * result + (planDescription?.hashCode() ?: 0)
        result = 31 * result + (planName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlanDetailResponse(featureList=$featureList, notebookPlanId=$notebookPlanId, planBannerUrl=$planBannerUrl, planDescription=$planDescription, planName=$planName)"
    }
}
