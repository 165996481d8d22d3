package D

import android.graphics.PointF
import app.recognition.ShapeType
import com.library.shaperecognition.models.RecognitionResult
import com.library.shaperecognition.models.Shape
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Splits an arrow stroke into its body and heads. [confidences] are the per-point corner
 * strengths of the stroke; the heads are the strongest corners near its ends.
 */
class ArrowBuilder(
    val recognitionResult: RecognitionResult,
    val points: ArrayList<PointF>,
    val confidences: List<Float>
) {
    /** Each head's points, in the order they were attached. */
    val arrowParts: MutableList<List<PointF>> = ArrayList()

    /** The fitted body, a line or an arc. */
    var body: Shape? = null

    val headFirst: Boolean = recognitionResult.shapeType in listOf(
        ShapeType.LineArrowHeadFirst, ShapeType.LineArrowHeadDouble,
        ShapeType.ArcArrowHeadFirst, ShapeType.ArcArrowHeadDouble
    )

    val headLast: Boolean = recognitionResult.shapeType in listOf(
        ShapeType.LineArrowHeadLast, ShapeType.LineArrowHeadDouble,
        ShapeType.ArcArrowHeadLast, ShapeType.ArcArrowHeadDouble
    )

    /**
     * The stroke indices where the body starts and ends, twice: first as the body's span, second
     * as the points it is cut at. A head end starts the body at its strongest corner within the
     * outer third of the stroke; an end without a head is the stroke's own end.
     */
    fun findHeads(): Pair<List<Int>, List<Int>> {
        val last = points.lastIndex
        val third = maxOf(1, points.size / 3)
        val start = if (headFirst) strongestIn(0, third) else 0
        val end = if (headLast) strongestIn(last - third, last) else last
        val span = if (start < end) listOf(start, end) else listOf(0, last)
        return Pair(span, span)
    }

    private fun strongestIn(from: Int, to: Int): Int {
        val range = (from.coerceAtLeast(0)..to.coerceAtMost(confidences.lastIndex))
        return range.maxByOrNull { confidences[it] } ?: from
    }

    companion object {
        /** Length of each side of a head, in canvas pixels. */
        private const val HEAD_LENGTH = 30.0

        /** Half the opening of a head, in degrees. */
        private const val HEAD_SPREAD = 30.0

        /**
         * A head at [tip] pointing away from [from]: one wing, the tip, the other wing and the tip
         * again, so the path goes on from the tip.
         */
        @JvmStatic
        fun arrowHead(from: PointF, tip: PointF): List<PointF> {
            val back = atan2((from.y - tip.y).toDouble(), (from.x - tip.x).toDouble())
            fun wing(sign: Int): PointF {
                val a = back + sign * HEAD_SPREAD * PI / 180
                return PointF((tip.x + HEAD_LENGTH * cos(a)).toFloat(), (tip.y + HEAD_LENGTH * sin(a)).toFloat())
            }
            return listOf(wing(1), PointF(tip.x, tip.y), wing(-1), PointF(tip.x, tip.y))
        }
    }
}
