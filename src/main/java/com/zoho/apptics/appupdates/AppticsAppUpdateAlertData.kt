/*
 * Holds the texts and settings for one update alert and carries them between components as a
 * Parcelable, for example in the "updateData" fragment argument. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: nine strings, two ints, then
 * customStoreUrl. Only option and alertType are mutable. setOption and setAlertType overwrite them
 * with fixed values, and because equals and hashCode read every field, those calls change both
 * results.
 */
package com.zoho.apptics.appupdates

import android.os.Parcel
import android.os.Parcelable

class AppticsAppUpdateAlertData(val updateId:String,
                                val currentVersion:String,
                                val featureTitle:String,
                                val features:String,
                                val remindMeLaterText:String,
                                val updateNowText:String,
                                val neverAgainText:String,
                                var option:String,
                                val reminderDays:String,
                                val forceInDays:Int,
                                var alertType:Int,
                                val customStoreUrl:String
) : Parcelable {

    /**
     * Forces alertType to 1. The button listener starts an immediate update only for 2, so after
     * this call an update tap opens the store instead.
     */
    fun setAlertType(){
        alertType = 1
    }

    /**
     * Forces option to "3". The custom alert then hides the ignore and remind-later buttons, and
     * an update tap no longer dismisses it.
     */
    fun setOption(){
        option = "3"
    }

    /**
     * This write order is the parcel layout. A new field must go in at the same position here and
     * in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateId)
        parcel.writeString(currentVersion)
        parcel.writeString(featureTitle)
        parcel.writeString(features)
        parcel.writeString(remindMeLaterText)
        parcel.writeString(updateNowText)
        parcel.writeString(neverAgainText)
        parcel.writeString(option)
        parcel.writeString(reminderDays)
        parcel.writeInt(forceInDays)
        parcel.writeInt(alertType)
        parcel.writeString(customStoreUrl)
    }

    /**
     * Returns 0 because the contents hold only strings and ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all twelve fields in declaration order and returns false at the first difference.
     * The mutable option and alertType are included, so a setOption or setAlertType call can make
     * a former equal copy unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsAppUpdateAlertData) {
            return false
        }
        if (updateId != other.updateId) {
            return false
        }
        if (currentVersion != other.currentVersion) {
            return false
        }
        if (featureTitle != other.featureTitle) {
            return false
        }
        if (features != other.features) {
            return false
        }

        if (remindMeLaterText != other.remindMeLaterText) {
            return false
        }
        if (updateNowText != other.updateNowText) {
            return false
        }
        if (neverAgainText != other.neverAgainText) {
            return false
        }
        if (option != other.option) {
            return false
        }
        if (reminderDays != other.reminderDays) {
            return false
        }
        if (forceInDays != other.forceInDays) {
            return false
        }
        if (alertType != other.alertType) {
            return false
        }
        if (customStoreUrl != other.customStoreUrl) {
            return false
        }
        return true
    }

    /**
     * Folds the same twelve fields that equals compares, multiplying by 31 at each step, so equal
     * objects hash alike. An Int's hashCode is its own value, so forceInDays and alertType enter
     * the sum directly.
     */
    override fun hashCode(): Int {
        var result = updateId.hashCode()
        result = 31 * result + currentVersion.hashCode()
        result = 31 * result + featureTitle.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + remindMeLaterText.hashCode()
        result = 31 * result + updateNowText.hashCode()
        result = 31 * result + neverAgainText.hashCode()
        result = 31 * result + option.hashCode()
        result = 31 * result + reminderDays.hashCode()
        result = 31 * result + forceInDays.hashCode()
        result = 31 * result + alertType.hashCode()
        result = 31 * result + customStoreUrl.hashCode()
        return result
    }

    /**
     * Includes every field, including the full feature text and the store URL, so log output can
     * be long.
     */
    override fun toString(): String {
        return "AppticsAppUpdateAlertData(updateId=$updateId, "+
        "currentVersion=$currentVersion, "+
        "featureTitle=$featureTitle, "+
        "features=$features, "+
        "remindMeLaterText=$remindMeLaterText, "+
        "updateNowText=$updateNowText, "+
        "neverAgainText=$neverAgainText, "+
        "option=$option, "+
        "reminderDays=$reminderDays, "+
        "forceInDays=$forceInDays, "+
        "alertType=$alertType, "+
        "customStoreUrl=$customStoreUrl)"
    }

    companion object CREATOR : Parcelable.Creator<AppticsAppUpdateAlertData> {
        override fun createFromParcel(parcel: Parcel): AppticsAppUpdateAlertData {
            // Reads values in exactly the write order. Each !! throws NullPointerException if the
            // parcel holds a null string where a field is expected.
            return AppticsAppUpdateAlertData(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for unparceling arrays.
         */
        override fun newArray(size: Int): Array<AppticsAppUpdateAlertData?> {
            return arrayOfNulls(size)
        }
    }
}
