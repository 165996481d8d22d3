/*
 * Holds a workflow's identity, timestamps, remote upload versions, and selection and removal
 * flags, and passes between Android components as a Parcelable. Only _id, workFlowName and
 * workFlowID cross the parcel, and the CREATOR companion rebuilds an instance through the Parcel
 * constructor.
 */
package com.zoho.android.documentscanner.database.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class WorkFlow() : Parcelable {
    var _id = 0

    var workFlowName: String? = null

    var workFlowID: String? = null

    var createdDate: Date? = null

    var modifiedDate: Date? = null

    var remoteWorkFlowId: String? = null

    var uploadWorkFlowLocalVer: Date? = null

    var uploadWorkFlowRemoteVer: Date? = null

    var isSelected = false

    var removed = false

    /**
     * Reads must follow writeToParcel's order: the int, then the name, then the ID. Dates,
     * remoteWorkFlowId and both flags come back at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readInt()
        workFlowName = parcel.readString()
        workFlowID = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_id)
        parcel.writeString(workFlowName)
        parcel.writeString(workFlowID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkFlow> {
        override fun createFromParcel(parcel: Parcel): WorkFlow {
            return WorkFlow(parcel)
        }

        override fun newArray(size: Int): Array<WorkFlow?> {
            return arrayOfNulls(size)
        }
    }
}
