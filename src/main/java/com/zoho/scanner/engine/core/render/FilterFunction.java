/*
 * Adapts FilterKt.applyDocumentBw to a Function2 so it can be called with just two integers. The
 * width, the three RowSamplers, the gain table, the factor and the image are fixed at construction
 * and passed ahead of those integers on every call.
 */
package com.zoho.scanner.engine.core.render;

import com.zoho.scanner.engine.core.image.RgbImage;
import com.zoho.scanner.engine.core.image.RowSampler;

import kotlin.jvm.functions.Function2;

public final class FilterFunction implements Function2 {
    public final int $width;
    public final RowSampler $redSampler;
    public final RowSampler $greenSampler;
    public final RowSampler $blueSampler;
    /**
     * The constructor keeps the caller's array reference rather than a copy, so later writes to
     * that array are seen by later invoke() calls.
     */
    public final int[] $bwGainTable;
    public final float $factor;
    public final RgbImage $this_applyDocumentBw;

    public FilterFunction(int width, RowSampler redSampler, RowSampler greenSampler, RowSampler blueSampler, int[] bwGainTable, float factor, RgbImage rgbImage) {
        this.$width = width;
        this.$redSampler = redSampler;
        this.$greenSampler = greenSampler;
        this.$blueSampler = blueSampler;
        this.$bwGainTable = bwGainTable;
        this.$factor = factor;
        this.$this_applyDocumentBw = rgbImage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        return FilterKt.applyDocumentBw(this.$width, this.$redSampler, this.$greenSampler, this.$blueSampler, this.$bwGainTable, this.$factor, this.$this_applyDocumentBw, intValue, intValue2);
    }
}
