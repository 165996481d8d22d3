// Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding, which no registry
// serves: inflates a view binding once and hosts its root in Compose through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val context = LocalContext.current
    val binding = remember(context) {
        factory(LayoutInflater.from(context), FrameLayout(context), false)
    }
    AndroidView(factory = { binding.root }, modifier = modifier, update = { binding.update() })
}
