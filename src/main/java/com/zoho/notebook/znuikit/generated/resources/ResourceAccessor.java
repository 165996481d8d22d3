/*
 * Produces one generated resource or resource collection on demand. Each instance keeps a selector
 * fixed at construction, and invoke() maps it to a single factory call each time it runs: 0 gives
 * the lock drawable, and 1 to 4 give the drawable, string, string-array and plural-string
 * collections.
 */
package com.zoho.notebook.znuikit.generated.resources;

import kotlin.jvm.functions.Function0;

/**
 * Returns the generated resource chosen by {@code selector} when invoked.
 */
public final class ResourceAccessor implements Function0 {
    /**
     * Public and final, so it can be read but not changed after construction.
     */
    public final int selector;

    public ResourceAccessor(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.selector) {
            case 0:
                obj = CommonMainDrawable0.createBaseline_lock_24();
                break;
            case 1:
                obj = ActualResourceCollectorsKt.createDrawableResources();
                break;
            case 2:
                obj = ActualResourceCollectorsKt.createStringResources();
                break;
            case 3:
                obj = ActualResourceCollectorsKt.createStringArrayResources();
                break;
            case 4:
                obj = ActualResourceCollectorsKt.createPluralStringResources();
                break;
            // Any selector outside 0 to 4, negatives included, falls through to the font
            // collection.
            default:
                obj = ActualResourceCollectorsKt.createFontResources();
                break;
        }
        return obj;
    }
}
