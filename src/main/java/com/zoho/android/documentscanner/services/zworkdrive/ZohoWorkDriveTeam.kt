package com.zoho.android.documentscanner.services.zworkdrive

import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem

/** A team (or the enterprise org) is listed as a folder item with isTeam set; see ZohoWorkDriveTeamList. */
typealias ZohoWorkDriveTeam = ZohoWorkDriveItem
