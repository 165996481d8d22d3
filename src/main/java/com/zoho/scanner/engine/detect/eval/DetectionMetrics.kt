package com.zoho.scanner.engine.detect.eval

import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.QuadOverlap
import com.zoho.scanner.engine.core.geometry.Space

/**
 * The acceptance scorecard for border detection.
 *
 * The measurement thresholds ([SUCCESS_CORNER_ERROR], [FALSE_DETECTION_CORNER_ERROR]) live here.
 */
object DetectionMetrics {

    /**
     * Corner error as a fraction of the frame diagonal below which a detection counts as a success.
     */
    const val SUCCESS_CORNER_ERROR = 0.05

    /** Corner error as a fraction of the frame diagonal above which a detection counts as false. */
    const val FALSE_DETECTION_CORNER_ERROR = 0.10

    /**
     * Fraction of the truth quad's area the predicted quad fails to cover, clamped to [0, 1];
     * 0 when the truth quad has no area.
     */
    fun <S : Space> contentLoss(pred: Quad<S>, truth: Quad<S>): Double {
        // A truth quad with no area would divide by zero, so it counts as no loss.
        if (truth.area <= 0.0) return 0.0
        // With a truth area of 100 and an intersection of 80, the loss is 0.2.
        return (1.0 - QuadOverlap.intersectionArea(pred, truth) / truth.area).coerceIn(0.0, 1.0)
    }

    /**
     * Mean distance between predicted and truth corners, as a fraction of the frame diagonal.
     *
     * Corners are paired in order, taking the best of the four cyclic rotations of the predicted
     * corners, so the metric does not depend on which corner the prediction starts at.
     */
    fun <S : Space> cornerError(pred: Quad<S>, truth: Quad<S>, frame: ImageSize): Double {
        val predCorners = pred.corners
        val truthCorners = truth.corners
        // Only cyclic shifts are tried, so a prediction wound the other way is not re-paired. With
        // a mean distance of 10 px on a 1000 px diagonal, the error is 0.01.
        return (0 until 4).minOf { shift ->
            (0 until 4).sumOf { i -> predCorners[(i + shift) % 4].distanceTo(truthCorners[i]) }
        }.div(4.0).div(frame.diagonal)
    }

    /**
     * Fraction of the predicted quad's own area that falls outside the truth quad
     * (`1 − |pred ∩ truth| / |pred|`, clamped to [0, 1]); 1 when the predicted quad has no area.
     */
    fun <S : Space> deskLeakage(pred: Quad<S>, truth: Quad<S>): Double {
        // A prediction with no area counts as full leakage, which also avoids dividing by zero.
        if (pred.area <= 0.0) return 1.0
        return (1.0 - QuadOverlap.intersectionArea(pred, truth) / pred.area).coerceIn(0.0, 1.0)
    }
}
