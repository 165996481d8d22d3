/*
 * Runs under Robolectric so that Parcel and Uri behave as on a device. Writes a ScanResult2 and a
 * ScannedPage to a Parcel and reads them back through their CREATORs, comparing whole objects and
 * the fields carrying the page hashes, a null hash and the PDF page count. It also requires create
 * to throw when the hash list does not match the page list.
 */
package scan.model

import android.app.Application
import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scan result (pages with their hashes and the PDF) crosses screens through a Parcel unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanResult2Test {

    @Test
    fun resultSurvivesAParcel() {
        val result = ScanResult2.create(
            arrayListOf(Uri.parse("file:///a.jpg"), Uri.parse("file:///b.jpg")),
            arrayListOf("h1", "h2"),
            Uri.parse("file:///scan.pdf"),
            2
        )
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        // Rewinds to the start: writing leaves the position at the end, where reading would find
        // nothing.
        parcel.setDataPosition(0)

        val read = ScanResult2.CREATOR.createFromParcel(parcel)

        assertEquals(result, read)
        assertEquals("h2", (read.pages[1] as ScannedPage).originalImageHash)
        assertEquals(2, read.pdf.pageCount)
    }

    @Test
    fun pageWithoutHashKeepsNull() {
        val page = ScannedPage(Uri.parse("file:///a.jpg"), null)
        val parcel = Parcel.obtain()
        page.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertNull(ScannedPage.CREATOR.createFromParcel(parcel).originalImageHash)
    }

    @Test(expected = IllegalArgumentException::class)
    fun mismatchedHashesAreRefused() {
        ScanResult2.create(arrayListOf(Uri.parse("file:///a.jpg")), arrayListOf("h1", "h2"), null, 0)
    }
}
