/*
 * Defines the closed set of results the scribble shape recogniser can produce. Each subclass fixes
 * a preset geometry and carries the Transform that places it; Triangle and Arc add data that a
 * Transform alone cannot hold.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition

import Show.Fields.GeometryField.PresetShapeGeometry
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbledData

internal sealed class RecognisedShapes private constructor(val presetShapeGeometry: PresetShapeGeometry,
                                                  val transform: TransformProtos.Transform) {

    class Line(transform: TransformProtos.Transform) : RecognisedShapes(PresetShapeGeometry.LINE, transform)
    class Rect(transform: TransformProtos.Transform) : RecognisedShapes(PresetShapeGeometry.RECT, transform)

    class Oval(transform: TransformProtos.Transform) : RecognisedShapes(PresetShapeGeometry.OVAL, transform)

    /**
     * modifiersList holds a single ratio that places the apex along the base, filled in by
     * ShapeRecognitionUtil.
     */
    class Triangle(transform: TransformProtos.Transform,val modifiersList: List<Float>) : RecognisedShapes(PresetShapeGeometry.ISOSCELES_TRIANGLE, transform)

    class Arc(transform: TransformProtos.Transform, val scribbledData: ScribbledData) : RecognisedShapes(PresetShapeGeometry.ARC, transform)

}
