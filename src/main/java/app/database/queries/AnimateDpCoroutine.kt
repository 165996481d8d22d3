/*
 * Suspend function object that leaves animatable alone when Z1.f_2.c matches its value to
 * targetValue, and otherwise either sets the value directly or, with animate, calls L0.j_2.a with
 * an s0.h_2 picked by anchor.
 */
package app.database.queries

class AnimateDpCoroutine(
    val animatable: n0.d_2,
    val targetValue: Float,
    val animate: Boolean,
    val anchors: K0.x_2,
    val interaction: s0.h_2?
) : suspend (Md.H_2) -> Unit {
    override suspend fun invoke(scope: Md.H_2) {
        if (!Z1.f_2.c((animatable.e.value as Z1.f_2).a, targetValue)) {
            if (!animate) {
                animatable.e(Z1.f_2(targetValue))
            } else {
                val target = (animatable.e.value as Z1.f_2).a
                // Anchors other than b, d and c give null.
                val enter: s0.h_2? = when {
                    Z1.f_2.c(target, anchors.b) -> s0.k_2(0L)
                    Z1.f_2.c(target, anchors.d) -> s0.f_2()
                    Z1.f_2.c(target, anchors.c) -> s0.d_2()
                    else -> null
                }
                L0.j_2.a(animatable, targetValue, enter, interaction)
            }
        }
    }
}
