/*
 * Captures every argument of one ScanScreens.scanContent call so the call can be replayed later as
 * a two-argument function taking a composer and an integer.
 */
package app.database.queries;

import modifiers.ComposeState;

import app.db.query.Composer;
import app.db.query.ComposeHelper;

import graphics.ShapeValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 $onClick;
    public final ComposeState $modifier;
    public final boolean $enabled;
    public final ColorQuad $colors;
    public final ShapeValue $shape;
    public final Function2 $content;
    /**
     * $$changed and $$default are forwarded as flag words; only $$changed is adjusted before the
     * call.
     */
    public final int $$changed;
    public final int $$default;

    public ContentLambda(Function0 function0, ComposeState composeState, boolean bl, ColorQuad colorQuad, ShapeValue shapeValue, Function2 function2, int n, int n2) {
        this.$onClick = function0;
        this.$modifier = composeState;
        this.$enabled = bl;
        this.$colors = colorQuad;
        this.$shape = shapeValue;
        this.$content = function2;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer)composer;
        ((Integer)value).intValue();
        int n = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        Function2 function2 = this.$content;
        int n2 = this.$$default;
        ScanScreens.scanContent(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$shape, function2, composer2, n, n2);
        return Unit.INSTANCE;
    }
}
