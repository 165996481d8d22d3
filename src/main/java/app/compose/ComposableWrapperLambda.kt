/*
 * Holds the arguments of one composable call so that the call can be made again with a new
 * composer. The constructor picks caseIndex and stores two arguments, a function-typed argument
 * and the caller's flags. invoke takes the composer from its first parameter, ignores the second,
 * and repeats the matching call with recomputed changed bits. It always returns Unit.
 */
package app.compose

import api.jsonfactory.ActionRowViews
import api.jsonfactory.NavLinkViews
import api.responsemeta.GraphicBox
import app.graphics.GraphicSource
import app.runtime.ComposeFlags
import app.runtime.UiComposer
import app.scope.ScopeHolder
import app.service.ServiceSpec
import app.style.StateContent
import app.style.StyleHolder
import app.support.ButtonSpec
import app.support.NavLink
import app.support.SupportViews
import app.support.ViewAction
import app.ui.AlignmentSpec
import app.ui.BaseState
import app.ui.ComposeState
import app.ui.ComposeStateHolder
import app.widget.StyledActions
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables; caseIndex picks the call that is repeated.
class ComposableWrapperLambda private constructor(
    val caseIndex: Int,
    val flags: Int,
    val second: Any?,
    val first: Any?,
    val function: Function<*>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stored as caseIndex 7, which invoke handles in its else branch; here second holds the state
     * and first holds the holder.
     */
    constructor(second: ComposeState, first: ComposeStateHolder, function: X0.q_2, flags: Int):
            this(7, flags, second, first, function)

    constructor(first: String, second: ButtonSpec, function: Function0<*>, flags: Int):
            this(5, flags, second, first, function)

    constructor(first: ViewAction, second: Function0<*>, function: ScopeHolder, flags: Int):
            this(6, flags, second, first, function)

    /**
     * General form for cases that pass caseIndex explicitly; invoke handles caseIndex 0 and 1
     * through this form. The arguments must match the types cast in the chosen branch.
     */
    constructor(first: Any?, second: Any?, function: Function2<*, *, *>, flags: Int, caseIndex: Int):
            this(caseIndex, flags, second, first, function)

    constructor(first: NavLink, second: Function0<*>, function: ScopeHolder, flags: Int):
            this(4, flags, second, first, function)

    constructor(first: Function0<*>, second: StyleHolder, function: X0.q_2, flags: Int):
            this(caseIndex = 2, flags = flags, second = second, first = first, function = function)

    /**
     * The changed argument is not stored; only flags is kept, and case 3 passes it on as the
     * trailing argument.
     */
    constructor(first: Function0<*>, second: ServiceSpec, function: X0.q_2, changed: Int, flags: Int):
            this(3, flags, first = first, second = second, function = function)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The first argument must be a UiComposer, because every branch passes it to the repeated
        // call.
        val composer = arg1 as UiComposer
        when (caseIndex) {
            0 -> {
                // Each branch except case 3 sets bit 0 on the stored flags before recomputing
                // them. For example, flags 6 becomes 7 before ComposeFlags.updateChanged is
                // called.
                val changed = ComposeFlags.updateChanged(flags or 1)
                ProviderLayout.render((first as ProviderScope), (second as ComposeState), (function as Function2<*, *, *>), composer, changed)
            }
            1 -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                GraphicBox.show((first as GraphicSource), (second as AlignmentSpec), (function as X0.q_2), composer, changed)
            }
            2 -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                StyledActions.render((first as Function0<*>), (second as StyleHolder), (function as X0.q_2), composer, changed)
            }
            3 -> {
                // this call site always passes fixed changed bits and forwards flags as defaults
                val changed = ComposeFlags.updateChanged(385)
                ActionRowViews.ActionRow((first as Function0<*>), (second as ServiceSpec), (function as X0.q_2), composer, changed, flags)
            }
            4 -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                // The navigation item always receives BaseState.INSTANCE in its third position
                // instead of a stored value.
                NavLinkViews.NavLinkItem((first as NavLink), (second as Function0<*>), BaseState.INSTANCE, (function as ScopeHolder), composer, changed)
            }
            5 -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                SupportViews.ButtonItem((first as String), (second as ButtonSpec), (function as Function0<*>), composer, changed)
            }
            6 -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                SupportViews.ActionItem((first as ViewAction), (second as Function0<*>), (function as ScopeHolder), composer, changed)
            }
            else -> {
                val changed = ComposeFlags.updateChanged(flags or 1)
                StateContent.setContent((second as ComposeState), (first as ComposeStateHolder), (function as X0.q_2), composer, changed)
            }
        }
        return Unit
    }
}
