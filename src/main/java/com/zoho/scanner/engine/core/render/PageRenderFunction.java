/*
 * Captures an image, a WarpPlan and a rotation so that PageRenderer can warp and rotate the page
 * later through a Function0, using either warpAndRotate or warpAndRotateChecked.
 */
package com.zoho.scanner.engine.core.render;

import com.zoho.scanner.engine.core.image.RgbImage;
import com.zoho.scanner.engine.core.warp.WarpPlanner;

import kotlin.jvm.functions.Function0;

public final class PageRenderFunction implements Function0 {
    public final RgbImage $image;
    public final WarpPlanner.WarpPlan $plan;
    public final int $rotation;
    // Selects which warp variant invoke() runs.
    public final int kind;

    /**
     * The third argument is the rotation and the fourth is the kind; swapping them picks the wrong
     * variant or the wrong rotation without any error.
     */
    public PageRenderFunction(RgbImage rgbImage, WarpPlanner.WarpPlan warpPlan, int i, int r) {
        this.kind = r;
        this.$image = rgbImage;
        this.$plan = warpPlan;
        this.$rotation = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PageRenderer.warpAndRotate(this.$image, this.$plan, this.$rotation);
            default:
                return PageRenderer.warpAndRotateChecked(this.$image, this.$plan, this.$rotation);
        }
    }
}
