/*
 * Stores the arguments of one of three composable calls and replays the chosen one when invoked
 * with a composer and an integer. $id selects the call: 0 for ScanScreens.panel, 1 for
 * ThemeHost.provide, anything else for invoking $content directly. The four Object fields are cast
 * to the types the selected call expects, so they must have been stored in the matching order.
 */
package app.database.queries;

import app.db.query.Composer;
import app.db.query.ComposeHelper;

import modifiers.ComposeState;

import graphics.ShapeValue;

import lambdas.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final int $id;
    public final ComposableLambda $content;
    public final Object $resources;
    public final Object $shapes;
    public final Object $typography;
    public final Object $cards;
    public final int $changed;

    /**
     * Always yields $id 2, so invoke takes the default branch and forwards the four objects to
     * $content without casting them.
     */
    public PanelLambda(ComposableLambda composableLambda, Object object, Object object2, Object object3, Object object4, int n) {
        this.$id = 2;
        this.$content = composableLambda;
        this.$resources = object;
        this.$shapes = object2;
        this.$typography = object3;
        this.$cards = object4;
        this.$changed = n;
    }

    /**
     * The id comes last; for 0 the objects must be ComposeState, ShapeValue, PanelColors and
     * FloatBundle, for 1 ThemeColors, ThemeMotion, ScanShapes and ThemeTypography, in that order.
     */
    public PanelLambda(Object object, Object object2, Object object3, Object object4, ComposableLambda composableLambda, int n, int n2) {
        this.$id = n2;
        this.$resources = object;
        this.$shapes = object2;
        this.$typography = object3;
        this.$cards = object4;
        this.$content = composableLambda;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.$id) {
            case 0: {
                Composer composer2 = (Composer)composer;
                ((Integer)value).intValue();
                // The second argument must be a non-null Integer even though its value is unused.
                // Bit 0 is set before the flags update, e.g. $changed 6 passes 7.
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                PanelColors panelColors = (PanelColors)this.$typography;
                FloatBundle floatBundle = (FloatBundle)this.$cards;
                ComposableLambda content = this.$content;
                ScanScreens.panel((ComposeState)this.$resources, (ShapeValue)this.$shapes, panelColors, floatBundle, content, composer2, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer)composer;
                ((Integer)value).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                ComposableLambda content = this.$content;
                ThemeHost.provide((ThemeColors)this.$resources, (ThemeMotion)this.$shapes, (ScanShapes)this.$typography, (ThemeTypography)this.$cards, content, composer2, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer)composer;
                ((Integer)value).intValue();
                // Here bit 0 is set on the result instead, e.g. updateChangedFlags(6) | 1.
                int n = ComposeHelper.updateChangedFlags(this.$changed) | 1;
                this.$content.invokeContent(this.$resources, this.$shapes, this.$typography, this.$cards, composer2, n);
                return Unit.INSTANCE;
            }
        }
    }
}
