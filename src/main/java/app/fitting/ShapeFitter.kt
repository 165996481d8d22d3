/*
 * Fits a general conic to a recognized stroke and turns it into a circle, ellipse or arc outline.
 * Construction runs fitConic, a direct least-squares fit whose six coefficients are read as ax² +
 * bxy + cy² + dx + ey + g. From these it derives the shared center, angle (degrees) and axes
 * fields. cutShape then samples the fitted curve: either a full 361-point loop or, for arc types,
 * the span between the two cut points that passes the stroke's middle. createShape wraps the
 * samples by shape type. A failed fit leaves zero coefficients, and cutShape then returns the raw
 * points as a freeform shape.
 */
package app.fitting

import com.library.shaperecognition.models.ArcShape
import com.library.shaperecognition.models.CircleShape
import com.library.shaperecognition.models.EllipseShape
import com.library.shaperecognition.models.FreeformShape
import com.library.shaperecognition.models.RecognitionResult as RecognitionResult2
import app.recognition.ShapeType
import com.library.shaperecognition.models.Shape
import android.graphics.PointF
import org.apache.commons.math3.exception.DimensionMismatchException
import org.apache.commons.math3.exception.MathUnsupportedOperationException
import org.apache.commons.math3.exception.NullArgumentException
import org.apache.commons.math3.linear.ArrayRealVector
import org.apache.commons.math3.linear.BlockRealMatrix
import org.apache.commons.math3.linear.EigenDecomposition
import org.apache.commons.math3.linear.MatrixDimensionMismatchException
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.NonSquareMatrixException
import org.apache.commons.math3.linear.SingularMatrixException
import org.apache.commons.math3.util.FastMath
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class ShapeFitter(val result: RecognitionResult2, var points: List<PointF>) {
    var coefficients = doubleArrayOf()
    var center = PointF(0f, 0f)
    /**
     * Replaced in init by two semi-axis lengths; for ellipses these are ordered smaller first.
     */
    var axes = DoubleArray(6)
    var angle = 0.0

    init {

        coefficients = fitConic()
        // After a failure, fitConic returns all zeros and densifies points, so this single retry
        // fits a denser stroke. A second failure leaves zeros and a NaN center (0/0), which
        // cutShape turns into a freeform shape.
        if (coefficients.all { it == 0.0 })
            coefficients = fitConic()
        val centerX: Double
        val centerY: Double
        coefficients.toTypedArray().let {
            val a = it[0]
            // Halving the xy, x and y coefficients gives the symmetric form the center formula
            // needs; the center is where the conic's gradient vanishes.
            val b2 = it[1] / 2
            val c = it[2]
            val d2 = it[3] / 2
            val f2 = it[4] / 2

            // The denominator b² − ac is zero for a parabola-like fit, giving infinite or NaN
            // coordinates.
            centerX = (c*d2-b2*f2) / (b2*b2 - a*c)
            centerY = (a*f2-b2*d2) / (b2*b2 - a*c)
        }
        center = PointF(centerX.toFloat(), centerY.toFloat())
        // Circles keep angle 0.
        if (result.shapeType != ShapeType.Circle) {
            coefficients.let {
                val a = it[0]
                val b = it[1] / 2
                val c = it[2]

                // orientation of the conic's axes, converted to degrees
                val theta = if (b == 0.0) {
                    Math.PI / 2
                } else {
                    // For example, a = c with b > 0 gives atan(+∞)/2 + π/2 = 3π/4, i.e. 135°.
                    atan(2 * b / (a - c)) / 2 + Math.PI / 2
                }
                angle = theta * 180 / Math.PI

            }
        }
        coefficients.let {
            val a = it[0]
            val b = it[1] / 2
            val c = it[2]
            val d = it[3] / 2
            val f = it[4] / 2
            val g = it[5]

            // Semi-axis lengths come from the standard conic formula with root = √(1 +
            // 4b²/(a−c)²). The two denominators differ only in the sign of (a − c)·root.
            val num = 2 * (a * (f * f) + c * (d * d) + g * (b * b) - 2 * b * d * f - a * c * g)
            val root = sqrt(b / ((a - c) * (a - c)) * (4 * b) + 1)
            val den1 = (b * b - a * c) * ((c - a) * root - (a + c))
            val den2 = (b * b - a * c) * ((a - c) * root - (a + c))
            // A negative ratio under the square root makes that radius NaN.
            var r1 = sqrt(num / den1)
            var r2 = sqrt(num / den2)
            if (result.shapeType == ShapeType.Circle){
                r1 = (r1+r2)/2
                r2 = r1
            }

            // Ellipses are normalized so that r1 ≤ r2, with the angle turned a quarter turn to
            // match; e.g. angle 135 with radii (5, 3) becomes 225 with (3, 5).
            if (result.shapeType == ShapeType.Ellipse && r1 > r2){
                angle = (angle + 90) % 360
                val f = r2
                r2 = r1
                r1 = f
            }
            axes = doubleArrayOf(r1, r2)
        }

    }


    /**
     * Builds one row per monomial x², xy, y², x, y, 1 and forms the 6×6 scatter matrix S. It then
     * returns the eigenvector of S⁻¹·C with the largest eigenvalue as the conic coefficients. Any
     * exception other than MathUnsupportedOperationException propagates out of the constructor.
     */
    fun fitConic(): DoubleArray {
        val x = points.map { it.x.toDouble() }.toDoubleArray()
        val y = points.map { it.y.toDouble() }.toDoubleArray()
        val r = ArrayRealVector(x, true)
        val f = ArrayRealVector(y, true)
        val tmp_sumRX2 = r.ebeMultiply(r).toArray()
        val tmp_sumRY2 = f.ebeMultiply(f).toArray()
        val tmp_sumRXY = r.ebeMultiply(f).toArray()
        val numberOfElements = points.size
        val tmp_ones = DoubleArray(numberOfElements)
        for (i in 0 until numberOfElements) tmp_ones[i] = 1.0
        val d = Array(6) { i ->
            when (i) {
                0 -> tmp_sumRX2
                1 -> tmp_sumRXY
                2 -> tmp_sumRY2
                3 -> x
                4 -> y
                else -> ArrayRealVector(tmp_ones, true).toArray()
            }
        }
        // Because d holds one row per monomial, dt is the n×6 design matrix and S = dtᵀ·dt.
        val dt = MatrixUtils.createRealMatrix(d).transpose()
        val S = dt.transpose().multiply(dt)
        val zeroRow = DoubleArray(6)
        val C_data = Array(6) { zeroRow }
        var C = MatrixUtils.createRealMatrix(C_data)
        // For v = (a, b, c, d, e, g) these entries give vᵀ·C·v = 4ac − b².
        C.setEntry(0, 2, 2.0)
        C.setEntry(2, 0, 2.0)
        C.setEntry(1, 1, -1.0)

        // invert S through a Householder QR decomposition, solving against the identity
        if (S == null) throw NullArgumentException()
        if (S.columnDimension != S.rowDimension) throw NonSquareMatrixException(S.rowDimension, S.columnDimension)
        // qrt holds S column by column. Householder vectors overwrite it from the diagonal down,
        // R's off-diagonal entries stay above the diagonal in qrt[col][row], and R's diagonal goes
        // to rDiag.
        val qrt = S.transpose().getData()
        val rDiag = DoubleArray(min(S.rowDimension, S.columnDimension))
        for (minor in 0 until min(qrt.size, qrt[0].size)) {
            val qrtMinor = qrt[minor]
            var xNormSqr = 0.0
            for (row in minor until qrtMinor.size) {
                val value = qrtMinor[row]
                xNormSqr = value * value + xNormSqr
            }
            // The diagonal takes the sign opposite to the leading entry so the subtraction never
            // cancels; e.g. leading entry 3 with norm 5 gives a = −5 and a stored vector head of
            // 8.
            val a = if (qrtMinor[minor] > 0.0) -sqrt(xNormSqr) else sqrt(xNormSqr)
            rDiag[minor] = a
            if (a != 0.0) {
                qrtMinor[minor] -= a
                for (col in minor + 1 until qrt.size) {
                    val qrtCol = qrt[col]
                    var alpha = 0.0
                    for (row in minor until qrtCol.size) {
                        alpha -= qrtCol[row] * qrtMinor[row]
                    }
                    // For this vector v, v·v = −2·a·v₀, so dividing by v₀·a applies the reflection
                    // y + (v·y)/(a·v₀)·v to each later column.
                    val scaledAlpha = alpha / (qrtMinor[minor] * a)
                    for (row in minor until qrtCol.size) {
                        qrtCol[row] -= qrtMinor[row] * scaledAlpha
                    }
                }
            }
        }

        val m = qrt[0].size
        val identity = MatrixUtils.createRealMatrix(m, m)
        for (i in 0 until m) identity.setEntry(i, i, 1.0)
        val n = qrt.size
        if (identity.rowDimension != m) throw DimensionMismatchException(identity.rowDimension, m)
        for (diag in rDiag) {
            if (FastMath.abs(diag) <= 0.0) throw SingularMatrixException()
        }
        val columns = identity.columnDimension
        // The 52 must match the block size BlockRealMatrix uses for xBlocks. With 6 columns there
        // is a single block: (6 + 51)/52 = 1.
        val cBlocks = (columns + 51) / 52
        val xBlocks = BlockRealMatrix.createBlocksLayout(n, columns)
        val work = Array(identity.rowDimension) { DoubleArray(52) }
        val alphaRow = DoubleArray(52)
        for (kBlock in 0 until cBlocks) {
            val kStart = kBlock * 52
            val kEnd = min(kStart + 52, columns)
            val kWidth = kEnd - kStart
            MatrixUtils.checkSubMatrixIndex(identity, 0, m - 1, kStart, kEnd - 1)
            if (work.size < m || work[0].size < kWidth) {
                throw MatrixDimensionMismatchException(work.size, work[0].size, m, kWidth)
            }
            for (row in 1 until m) {
                if (work[row].size < kWidth) {
                    throw MatrixDimensionMismatchException(work.size, work[row].size, m, kWidth)
                }
            }
            identity.copySubMatrix(0, m - 1, kStart, kEnd - 1, work)
            // Applies Qᵀ to the identity block by replaying each stored reflection with the same
            // scaling as above.
            for (minor in 0 until min(m, n)) {
                val qrtMinor = qrt[minor]
                val factor = 1.0 / (rDiag[minor] * qrtMinor[minor])
                Arrays.fill(alphaRow, 0, kWidth, 0.0)
                for (row in minor until m) {
                    val qrtValue = qrtMinor[row]
                    val workRow = work[row]
                    for (k in 0 until kWidth) {
                        alphaRow[k] = workRow[k] * qrtValue + alphaRow[k]
                    }
                }
                for (k in 0 until kWidth) {
                    alphaRow[k] *= factor
                }
                for (row in minor until m) {
                    val qrtValue = qrtMinor[row]
                    val workRow = work[row]
                    for (k in 0 until kWidth) {
                        workRow[k] = alphaRow[k] * qrtValue + workRow[k]
                    }
                }
            }
            // Back substitution runs from the last row upward. Each solved row is scaled by
            // 1/R[j][j] and stored in its block, then removed from the rows above using R[i][j] =
            // qrt[j][i].
            for (j in rDiag.size - 1 downTo 0) {
                val jBlock = j / 52
                val factor = 1.0 / rDiag[j]
                val workJ = work[j]
                val xBlock = xBlocks[jBlock * cBlocks + kBlock]
                // This is the offset of row j inside its block, where rows are kWidth long.
                var index = (j - jBlock * 52) * kWidth
                for (k in 0 until kWidth) {
                    workJ[k] *= factor
                    xBlock[index] = workJ[k]
                    index++
                }
                val qrtJ = qrt[j]
                for (i in 0 until j) {
                    val rIJ = qrtJ[i]
                    val workI = work[i]
                    for (k in 0 until kWidth) {
                        workI[k] -= workJ[k] * rIJ
                    }
                }
            }
        }

        val transformationMatrix = BlockRealMatrix(n, columns, xBlocks, false).multiply(C)

        try {
            val dc = EigenDecomposition(transformationMatrix)
            val e = dc.realEigenvalues.clone().map { it.toFloat() }
            // Eigenvalues are compared as floats, and indexOf keeps the first match, so values
            // equal at float precision resolve to the lowest index.
            val index = e.indexOf(e.maxOrNull())
            val r = dc.getEigenvector(index).toArray()
            return r
        }catch (e : MathUnsupportedOperationException){
            // Densifying here gives the retry in init more samples, and the zero array is the
            // failure signal that init and cutShape test.
            points = GeometryUtils.densify(points.toTypedArray())
            return DoubleArray(6)
        }

    }

    /**
     * Samples the fitted conic in one-degree steps and wraps the samples via createShape. It falls
     * back to the stroke's points when all coefficients are zero or the center is NaN.
     */
    fun cutShape(cutPoints: ArrayList<PointF>): Shape {
        if (coefficients.any { it != 0.0 }) {

            if ((!(center.x.isNaN()) && !(center.y.isNaN()))) {
                if (result.shapeType in listOf(
                        ShapeType.Arc,
                        ShapeType.ArcArrowHeadFirst,
                        ShapeType.ArcArrowHeadDouble,
                        ShapeType.ArcArrowHeadLast
                    )
                ) {
                    val points = mutableListOf<PointF>()
                    var startAngle = 180
                    var endAngle = 359
                    val angels = doubleArrayOf(0.0, 0.0, 0.0)
                    var firstPoint = 0
                    // If no sample comes within 2000, the matching index keeps its default.
                    var firstDist = 2000.0
                    var middleDist = 2000.0
                    var lastDist = 2000.0
                    (0..360).forEach {
                        val p = GeometryUtils.ellipsePoint(axes[0], axes[1], angle, center, it)
                        points.add(p)
                        angels[0] = GeometryUtils.distance(p, cutPoints.first())
                        // This reference is the stroke's middle point, not a cut point; its
                        // nearest sample goes into startAngle and decides which way round the arc
                        // runs.
                        angels[1] = GeometryUtils.distance(p, this.points[this.points.size / 2])
                        angels[2] = GeometryUtils.distance(p, cutPoints.last())
                        // Strict comparisons keep the earliest sample when distances tie.
                        if (angels[0] < firstDist) {
                            firstDist = angels[0]
                            firstPoint = it
                        }
                        if (angels[1] < middleDist) {
                            middleDist = angels[1]
                            startAngle = it
                        }
                        if (angels[2] < lastDist) {
                            lastDist = angels[2]
                            endAngle = it
                        }
                    }
                    // Indices are made relative to the middle sample. Kotlin's % keeps the
                    // dividend's sign, so negatives are shifted up by the 361 samples, e.g. 5 − 20 =
                    // −15 becomes 346.
                    firstPoint = (firstPoint - startAngle) % 360
                    if (firstPoint < 0) firstPoint += 361
                    endAngle = (endAngle - startAngle) % 360
                    if (endAngle < 0) endAngle += 361
                    val points1 = arrayListOf<PointF>()
                    // points1 is the 361-sample ring rotated so the middle sample sits at index 0.
                    points1.addAll(points.subList(startAngle, points.lastIndex + 1))
                    points1.addAll(points.subList(0, startAngle))
                    // Both branches walk forward through the wrap, so the arc always contains the
                    // middle sample. Example: middle 100, first 80 and last 130 give firstPoint
                    // 341 and endAngle 30. The else branch then takes samples 341–360 and 0–30, 51
                    // points from the first cut point to the last; the other branch runs from the
                    // last to the first.
                    val tmp = if (firstPoint < endAngle) {
                        val points2 = arrayListOf<PointF>()

                        points2.addAll(points1.subList(endAngle, points1.lastIndex + 1))
                        points2.addAll(points1.subList(0, firstPoint + 1))
                        points2
                    } else {
                        val points2 = arrayListOf<PointF>()

                        points2.addAll(points1.subList(firstPoint, points1.lastIndex + 1))
                        points2.addAll(points1.subList(0, endAngle + 1))
                        points2
                    }
                    return createShape(tmp)

                }
                if (result.shapeType != ShapeType.Circle) {
                    // snap nearly horizontal or vertical orientations
                    when {
                        // The windows are open, so exactly 10.0 or 350.0 is left unsnapped.
                        angle > 350.0 || angle < 10.0 || (angle > 170.0 && angle < 190.0) -> {
                            angle = 0.0
                        }
                        angle > 80.0 && angle < 100.0 || angle > 260.0 && angle < 280.0 -> {
                            angle = 90.0
                        }
                    }
                }


                // The span is a fixed full turn, so 0 through 360 gives 361 samples.
                val (startVal, endVal) = 0.0 to 360.0
                val a = axes[0]
                val b = axes[1]
                val startTheta = min(startVal,endVal).toInt()
                val endTheta = max(startVal,endVal).toInt()
                val phi = angle * (Math.PI / 180)
                val cosPhi = cos(phi)
                val sinPhi = sin(phi)

                var Out = Array(endTheta - startTheta + 1) { PointF(0f, 0f) }

                for (theta in startTheta..endTheta) {
                    val t = theta * (Math.PI / 180)
                    Out[theta - startTheta] = PointF(0f, 0f).apply {
                        // The ellipse is rotated by phi, with axes[1] along the direction phi and
                        // axes[0] perpendicular to it; e.g. phi 0 and t 0 give (center.x + b,
                        // center.y).
                        this.x = (cos(t) * b * cosPhi + center.x - sin(t) * a * sinPhi).toFloat()
                        this.y = (sin(t) * a * cosPhi + (cos(t) * b * sinPhi + center.y)).toFloat()
                    }

                }
                // The last slot reuses the first PointF instance, so the outline closes exactly.
                Out[Out.lastIndex] = Out[0]
                return createShape(Out.toCollection(ArrayList()))
            }
        }

        // The points here may already be densified by a failed fit.
        return FreeformShape(ArrayList(points))
    }

    fun createShape(points: ArrayList<PointF>): Shape {

        return when (result.shapeType) {
            // A circle gets the averaged radius and an ellipse gets diameters with axes[1] first.
            // Every other type, including all arc variants, becomes ArcShape.
            ShapeType.Circle -> CircleShape(axes[0], center, points)
            ShapeType.Ellipse -> EllipseShape(points, axes[1]*2, axes[0]*2, center, angle)
            else -> ArcShape(angle, center, points)
        }
    }
}
