package scan.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The scanner options the e-sign creator builds: page ids end with 102, reset turns every
 * processing step back on, and built settings compare by content.
 */
class ScanSettingsTest {

    @Test
    fun appendedPageIdsEndWith102AndResetRestoresTheSteps() {
        val settings = ScanSettings()
        settings.cropEnabled = false
        settings.ocrEnabled = false

        val built = settings.appendPageId(7, 8).reset().build()

        assertArrayEquals(intArrayOf(7, 8, 102), built.pageIds)
        assertTrue(built.cropEnabled && built.deskewEnabled && built.enhanceEnabled && built.ocrEnabled)
        assertArrayEquals(intArrayOf(102), ScanSettings().appendPageId().build().pageIds)
    }

    @Test
    fun builtSettingsCompareByContent() {
        val a = ScanSettings().appendPageId(1).build()
        val b = ScanSettings().appendPageId(1).build()
        val c = ScanSettings().appendPageId(2).build()

        assertEquals(a, b)
        assertNotEquals(a, c)
    }
}
