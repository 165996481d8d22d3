/*
 * Routes many unrelated library callbacks (Gson object construction, Firebase transport, version
 * extraction and registrar processing, Play Services task continuations, window insets, Retrofit
 * body conversion, font and popup-menu listeners) through one class. Only construct,
 * onApplyWindowInsets and extract read mode; every other callback acts the same whatever mode is
 * set. The mode is fixed when the object is built and is the only state it holds. Any mode not
 * listed in a when falls to that when's else branch.
 */
package app.dispatch3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.zoho.shapes.text.FontHandler
import com.zoho.shapes.text.NewTypeFaceAdded
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.util.ArrayDeque
import state.StateOwner
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

/**
 * One implementation shared by several small callbacks; [mode] selects
 * the behaviour of the callbacks that differ between uses.
 */
class ModeDispatcher(val mode: Int) : ObjectConstructor<Any>, Transformer<Any, ByteArray>, LibraryVersionComponent.VersionExtractor<Any>,
    ComponentRegistrarProcessor, Deferred.DeferredHandler<Any>, Continuation<Any, Any>, OnApplyWindowInsetsListener,
    NewTypeFaceAdded, Converter<Any, RequestBody>, PopupMenu.OnDismissListener {

    /**
     * Mode 28 matches no listed branch, so construct gives an ArrayDeque, insets take the 655
     * branch and extract gives the target SDK.
     */
    constructor(textureView: android.view.TextureView) : this(28)

    /** Gives one map entry to its owner. */
    fun consume(owner: StateOwner?, entry: Map.Entry<*, *>?) = owner!!.accept(entry!!.key, entry.value)

    override fun apply(value: Any): ByteArray {
        // Throws ClassCastException unless the value is a MessagingClientEventExtension.
        return (value as MessagingClientEventExtension).toByteArray()
    }

    /**
     * Each call returns a new empty container, so callers never share one; for example, mode 2
     * gives a LinkedHashSet that keeps insertion order and drops duplicates.
     */
    override fun construct(): Any {
        return when (mode) {
            0 -> ConcurrentSkipListMap<Any, Any>()
            1 -> ArrayList<Any>()
            2 -> LinkedHashSet<Any>()
            // TreeSet orders its elements, so they must be mutually comparable or adding throws.
            3 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    override fun convert(value: Any): RequestBody {
        // Throws ClassCastException for any non-String value; the body is sent as text/plain.
        return (value as String).toRequestBody("text/plain".toMediaTypeOrNull())
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            15 -> {
                // 519: system bars
                val bars: Insets = insets.getInsets(519)
                // Left and right padding are kept, so only top and bottom follow the bars.
                v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
            16 -> {
                val bars: Insets = insets.getInsets(519)
                // Throws ClassCastException if the view's parent does not give it margin layout
                // params.
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = bars.top
                params.leftMargin = bars.left
                params.bottomMargin = bars.bottom
                params.rightMargin = bars.right
                // Reassigning the params is what makes the new margins take effect.
                v.layoutParams = params
                // Consumed, so children get no insets after the margins absorb them.
                WindowInsetsCompat.CONSUMED
            }
            17, 18, 22 -> {
                val bars: Insets = insets.getInsets(519)
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            23 -> {
                // 2: navigation bars
                val bars: Insets = insets.getInsets(2)
                // The top padding stays as it was; only the sides and bottom follow the navigation
                // bars.
                v.setPadding(bars.left, v.paddingTop, bars.right, bars.bottom)
                insets
            }
            24 -> {
                // 1: status bars
                val bars: Insets = insets.getInsets(1)
                // Only the top padding changes.
                v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
                insets
            }
            else -> {
                val bars: Insets = insets.getInsets(655)
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                // Unlike most other branches, this consumes the insets so children see none.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /** The messaging service was reached by binding, which gives no result code. */
    override fun then(data: Task<Any>): Any = -1

    override fun extract(component: Any): String {
        val context: Context = component as Context
        return when (mode) {
            // Any mode other than 7, 8 or 9 gives the target SDK.
            7 -> when {
                // Checks run in order and the first matching feature wins; a device with none of
                // them gives an empty string.
                context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }
            8 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
            // Spaces and slashes become underscores, so "a b/c" yields "a_b_c"; no installer gives
            // an empty string.
            9 -> context.packageManager.getInstallerPackageName(context.packageName)?.replace(' ', '_')?.replace('/', '_') ?: ""
            else -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
        }
    }

    /** Mode 20, the page menus' dismiss listener: it carries no target, so dismissing changes nothing. */
    override fun onDismiss(menu: PopupMenu) {
    }

    override fun handle(component: Provider<Any>) {
        // no-op
    }

    override fun onSuccess() {
        // Each added typeface makes FontHandler repopulate its typefaces.
        FontHandler.triggerPopulateTypefaces()
    }

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // The registrar's components are passed through unchanged, with nothing filtered or added.
        return registrar.components
    }
}
