/*
 * Checks the list of scaled sizes ImageSizeFilter builds for a megapixel target, and AspectRatio
 * parsing. findRatios hands its result to a callback. ratiosFor captures that result, and fails
 * with a NullPointerException if the callback had not run by the time findRatios returned.
 */
package com.zoho.scanner.ratio

import android.app.Application
import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The export size limit: the image is scaled down until it fits the chosen size in megapixels.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSizeFilterTest {

    private fun ratiosFor(width: Int, height: Int, requiredMb: Float): List<Size> {
        var found: List<Size>? = null
        ImageSizeFilter(requiredMb).findRatios(width, height) { found = it }
        return found!!
    }

    @Test
    fun theLastSizeFitsTheTargetWithinItsToleranceAndKeepsTheShape() {
        val sizes = ratiosFor(4000, 3000, 2f)
        assertTrue(sizes.size in 1..5)
        val last = sizes.last()
        // Pixel count divided by MB_CONVERSION_FACTOR gives the size in the filter's units. The
        // last size may exceed the target of 2 by at most 0.2.
        assertTrue(last.width.toFloat() * last.height / ImageSizeFilter.MB_CONVERSION_FACTOR <= 2f + 0.2f)
        // 4000x3000 is 4:3, and every size in the list must keep that shape within 0.01.
        sizes.forEach { assertEquals(4f / 3f, it.width.toFloat() / it.height, 0.01f) }
    }

    @Test
    fun aLargePhotoIsNotScaledBelowTheTarget() {
        // A 24-megapixel photo at the default limit of 2.
        val last = ratiosFor(6000, 4000, 2f).last()
        // For 6000x4000 (24 million pixels), the smallest size must land between the target and
        // 0.2 above it, not below the target.
        val mb = last.width.toFloat() * last.height / ImageSizeFilter.MB_CONVERSION_FACTOR
        assertTrue("$mb", mb >= 2f && mb <= 2f + 0.2f)
    }

    @Test
    fun anImageAlreadySmallEnoughIsKeptWhole() {
        // An image already under the target yields a list holding only its own size.
        assertEquals(listOf(Size(1000, 800)), ratiosFor(1000, 800, 2f))
    }

    @Test
    fun aspectRatiosParseFromWidthColonHeight() {
        val ratio = AspectRatio.parse("16:9")
        assertEquals(16, ratio.x)
        assertEquals(9, ratio.y)
        assertEquals(AspectRatio.of(4, 3), AspectRatio.parse("4:3"))
        // Order matters: 4:3 and 3:4 are different ratios.
        assertFalse(AspectRatio.parse("4:3") == AspectRatio.parse("3:4"))
        // A string without a colon is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AspectRatio.parse("43") }
    }
}
