/*
 * Handles three steps that bind a scan node to the owning ProviderScope's state. Case 0 sets the
 * state's composition parent. Case 1 installs a policy built from the state, the content lambda
 * and the layout state. Case 2 attaches a selection state to the node and brings the state's
 * policy up to date.
 */
package app.compose

import app.camera.ScanNode
import app.runtime.CompositionParent
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class SelectionLambda(
    val owner: ProviderScope,
    val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (owner.state()).parent = (p2 as CompositionParent)
            }
            1 -> {
                val node = p1 as ScanNode
                val content = p2 as Function2<*, *, *>
                val state = owner.state()
                // The policy object captures the current state and its layoutState at this moment,
                // together with the content lambda.
                node.setPolicy(IntArgDaoFunction(
                    state,
                    content,
                    state.layoutState,
                ))
            }
            else -> {
                val node = p1 as ScanNode
                val current = node.selectionState
                // The node's SelectionState is created only once, using the owner's policy; later
                // calls reuse the cached instance.
                val value = if (current == null) {
                    val selectionState = SelectionState(node, owner.policy)
                    node.selectionState = selectionState
                    selectionState
                } else {
                    current
                }
                owner.currentState = (value)
                // The selection state is stored on the owner and prepare is called before the
                // policy is compared, so the policy check runs on a prepared state.
                owner.state().prepare()
                val state = owner.state()
                val previous = state.policy
                val policy = owner.policy
                // a changed policy resets the state and asks the root to measure again
                if (previous !== policy) {
                    state.policy = policy
                    state.refresh(false)
                    ScanNode.scheduleRemeasure(state.root, false, 7)
                }
            }
        }
        return Unit
    }
}
