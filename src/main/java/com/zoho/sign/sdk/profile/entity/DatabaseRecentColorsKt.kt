/*
 * Maps stored recent colors to the domain model, passing columnNo and the color map through
 * unchanged.
 */
package com.zoho.sign.sdk.profile.entity

import com.zoho.sign.sdk.profile.domainmodel.DomainRecentColors

fun DatabaseRecentColors.asDomainModel(): DomainRecentColors = DomainRecentColors(columnNo, profileRecentColorMap)
