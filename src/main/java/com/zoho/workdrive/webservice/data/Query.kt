/*
 * Parcelable holder for query settings: filter types and values, sort and search options,
 * shared-by and label filters, plus offset and limit. It has no JSON mapping.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcel
import android.os.Parcelable

class Query() : Parcelable {
     var filterType: MutableList<String>? = null
     var filterValue: MutableList<String>? = null
     var sortType: String? = null
     var searchType: String? = null
     var sortOrder: String? = null
     var sharedBy: String? = null
     var labelId: String? = null
     /**
      * offset and limit are non-null and default to 0, so they go through writeInt and readInt and
      * never come back as null.
      */
     var offset: Int = 0
     var limit: Int = 0

    constructor(parcel: Parcel) : this() {
        // createStringArrayList returns null for a list that writeStringList wrote as null, and
        // otherwise returns a new ArrayList. The read order must match writeToParcel.
        filterType = parcel.createStringArrayList()
        filterValue = parcel.createStringArrayList()
        sortType = parcel.readString()
        searchType = parcel.readString()
        sortOrder = parcel.readString()
        sharedBy = parcel.readString()
        labelId = parcel.readString()
        offset = parcel.readInt()
        limit = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(filterType)
        parcel.writeStringList(filterValue)
        parcel.writeString(sortType)
        parcel.writeString(searchType)
        parcel.writeString(sortOrder)
        parcel.writeString(sharedBy)
        parcel.writeString(labelId)
        parcel.writeInt(offset)
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Query> {

        override fun createFromParcel(parcel: Parcel): Query {
            return Query(parcel)
        }

        override fun newArray(size: Int): Array<Query?> {
            return arrayOfNulls(size)
        }
    }
}
