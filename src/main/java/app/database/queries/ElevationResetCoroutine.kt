/*
 * Animates the node's primary animatable to the target, using the default spec or the node's own
 * spec according to useDefaultSpec, and does nothing when the animatable is absent.
 */
package app.database.queries

import kotlinx.coroutines.CoroutineScope

class ElevationResetCoroutine(
    val node: AnimatedNode,
    val target: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val animatable = node.primaryAnimatable
        if (animatable != null) {
            val spec = if (node.useDefaultSpec) AnimationDefaults.defaultSpec else node.animationSpec
            animatable.animateTo(target, spec)
        }
    }
}
