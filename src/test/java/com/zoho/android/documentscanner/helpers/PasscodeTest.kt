/*
 * Checks that a Passcode written to a Parcel and read back through its CREATOR keeps its passcode,
 * hint and type, on the Robolectric runner with a plain Application.
 */
package com.zoho.android.documentscanner.helpers

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasscodeTest {

    @Test
    fun passcodeCrossesScreensThroughAParcel() {
        val passcode = Passcode().apply {
            setPasscode("4711")
            setPasscodeHint("door")
            setPasscodeType("PIN")
        }
        val parcel = Parcel.obtain()
        passcode.writeToParcel(parcel, 0)
        // Writing leaves the position after the data; rewinding to zero lets createFromParcel read
        // the fields from the start.
        parcel.setDataPosition(0)

        val read = Passcode.CREATOR.createFromParcel(parcel)

        assertEquals("4711", read.getPasscode())
        assertEquals("door", read.getPasscodeHint())
        assertEquals("PIN", read.getPasscodeType())
    }
}
