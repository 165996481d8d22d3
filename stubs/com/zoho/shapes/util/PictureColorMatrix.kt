// Stand-in for the shapes renderer's picture colour filter (com.zoho.shapes.util.PictureColorMatrix):
// the picture model here carries no colour adjustments, so pictures keep their colours.
package com.zoho.shapes.util

import android.graphics.ColorMatrix
import com.zoho.shapes.PictureProtos

object PictureColorMatrix {
    fun getColorMatrixColorFilter(picture: PictureProtos.Picture): ColorMatrix = ColorMatrix()
}
