/*
 * Holds passcode settings (the code, its hint, its type, a lock-server salt and a lock-mode flag)
 * and carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position.
 */
package com.zoho.android.documentscanner.helpers

import android.os.Parcel
import android.os.Parcelable

class Passcode() : Parcelable {
    private var mPasscodeHint: String? = null
    private var mPasscodeType: String? = null
    private var mPasscode: String? = null
    private var mLockServerSalt: String? = null
    /**
     * Only enableLockMode sets this to true; nothing in this class sets it back to false, and it
     * crosses a parcel as a single byte.
     */
    private var mLockModeStatus = false

    /**
     * Reads passcode, hint, type and salt, then the lock byte; any non-zero byte means lock mode
     * is on.
     */
    constructor(parcel: Parcel) : this() {
        mPasscode = parcel.readString()
        mPasscodeHint = parcel.readString()
        mPasscodeType = parcel.readString()
        mLockServerSalt = parcel.readString()
        mLockModeStatus = parcel.readByte().toInt() != 0
    }

    fun getPasscodeHint(): String? {
        return mPasscodeHint
    }

    fun enableLockMode() {
        mLockModeStatus = true
    }

    fun getPasscodeType(): String? {
        return mPasscodeType
    }

    fun setPasscodeType(passcodeType: String?) {
        this.mPasscodeType = passcodeType
    }

    fun clearLockServerSalt() {
        mLockServerSalt = ""
    }

    fun getPasscode(): String? {
        return mPasscode
    }

    fun setPasscode(passcode: String?) {
        this.mPasscode = passcode
    }

    fun setPasscodeHint(passcodeHint: String?) {
        this.mPasscodeHint = passcodeHint
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mPasscode)
        parcel.writeString(mPasscodeHint)
        parcel.writeString(mPasscodeType)
        parcel.writeString(mLockServerSalt)
        parcel.writeByte(if (mLockModeStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup uses this CREATOR; newArray fills the array with empty Passcode instances
     * rather than nulls.
     */
    companion object CREATOR : Parcelable.Creator<Passcode> {
        override fun createFromParcel(parcel: Parcel): Passcode {
            return Passcode(parcel)
        }

        override fun newArray(size: Int): Array<Passcode> {
            return Array(size) { Passcode() }
        }
    }

}
