package com.zoho.scanner.engine.detect.eval

/**
 * One pipeline's result over one ground-truth set: detection rate and false-detection rate over
 * *all* images, with the corner-error quantiles and the found count listed separately.
 */
class EvalSummary(
    val pipeline: String,
    val records: List<EvalRecord>,
) {
    val count: Int get() = records.size

    /** Share of records whose corner error is below 0.05; a missing prediction counts as a miss. */
    val detectionRate: Double get() = fraction { (it.cornerError ?: 1.0) < 0.05 }

    /** Share of records whose corner error is above 0.1; a missing prediction is not counted. */
    val falseDetectionRate: Double get() = fraction { (it.cornerError ?: 0.0) > 0.10 }

    /** Number of records with a predicted quad. */
    val found: Int get() = records.count { it.predicted != null }

    /** Ceil-rank quantile of [metric] over successful records, or null when there are no values. */
    fun successQuantile(q: Double, metric: (EvalRecord) -> Double?): Double? {
        // This is the same success test as detectionRate. The 0.05 here and the 0.10 above mirror
        // the DetectionMetrics thresholds and must change together.
        val values = records
            .filter { (it.cornerError ?: 1.0) < 0.05 }
            .mapNotNull(metric)
            .sorted()
        if (values.isEmpty()) return null
        // With q = 0.9 and 10 values, the index is ceil(9) - 1 = 8, the ninth smallest. With q = 0
        // the index is -1, which is clamped to 0.
        val index = Math.ceil(q * values.size).toInt() - 1
        return values[index.coerceIn(0, values.lastIndex)]
    }

    fun timeQuantile(q: Double): Double {
        // This covers every record, including those with no prediction. It returns 0 when there
        // are none.
        val values = records.map { it.millis }.sorted()
        if (values.isEmpty()) return 0.0
        val index = Math.ceil(q * values.size).toInt() - 1
        return values[index.coerceIn(0, values.lastIndex)]
    }

    /**
     * Returns 0 rather than NaN when there are no records.
     */
    private fun fraction(pred: (EvalRecord) -> Boolean): Double =
        if (records.isEmpty()) 0.0 else records.count(pred).toDouble() / records.size

    /** One markdown table row, in the column order [MARKDOWN_HEADER] documents. */
    fun markdownRow(): String {
        // Shows two decimals in the default locale, and a dash when there is no value.
        fun pct(v: Double?) = if (v != null) String.format("%.2f%%", v * 100) else "–"
        return buildString {
            append("| $pipeline | $count | ${pct(detectionRate)} | ${pct(falseDetectionRate)} | ")
            append("${pct(successQuantile(0.5) { it.cornerError })} | ${pct(successQuantile(0.9) { it.cornerError })} | ")
            append("${pct(successQuantile(0.9) { it.deskLeakage })} | ${pct(successQuantile(0.9) { it.contentLoss })} | ")
            // Times are rounded to whole milliseconds.
            append("${"%.0f".format(timeQuantile(0.5))} | ${"%.0f".format(timeQuantile(0.95))} |")
        }
    }

    companion object {
        /**
         * Column order must match the cells appended in markdownRow.
         */
        const val MARKDOWN_HEADER = "| Pipeline | Images | Detection rate | False detections | Corner err p50 | Corner err p90 | Desk leakage p90 | Content loss p90 | ms p50 | ms p95 |\n" +
            "|---|---|---|---|---|---|---|---|---|---|"
    }
}
