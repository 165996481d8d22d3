/*
 * A single two-argument function object stands in for many small lambdas, and its tag picks which
 * body runs on each call. The bodies with a SaveScope argument flatten a style, text, layout, slot
 * or shadow spec into an ordered list of saved parameters through ParamFactory.create. Other
 * bodies unwrap a holder's value, add one to an Int, build a serializer from a class and its type
 * arguments, or save every listener in a hash-table Holder. The Composer bodies either emit an
 * icon, image, text or column node, or skip their group when nothing changed. The only state is
 * the tag, which is fixed at construction.
 */
package app.formatting

import app.database.queries.AppThemeLocals
import app.database.queries.IconViews
import app.database.queries.ScanCards
import app.database.queries.ScanCardsLocal
import app.database.queries.TextViews
import app.database.queries.ThemeColors
import app.db.query.Composer
import app.db.query.ComposerHelpers
import app.db.query.DefaultComposer
import app.graphics.ColorValue
import app.graphics.TintFilter
import app.icons.ImageViews
import app.layout.Alignments
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.node.NodeSetters
import app.saveable.Holder
import app.saveable.Listener
import app.saveable.SaveScope
import app.style.BorderSpec
import app.style.ColorSpec
import app.style.FieldHolderA
import app.style.IntWrapperC
import app.style.IntWrapperE
import app.style.PaddingValue
import app.style.ShadowSpec
import app.style.SizeValue
import app.style.TypeValue
import app.ui.ComposedModifiers
import app.ui.ModifierFactory
import app.util.KeyHashUpdater
import api.builtins.NullableSerializers
import api.jsonfactory.SerializerLookup
import api.modules.BuiltinSerializers
import api.responsemeta.ColorResources
import api.responsemeta.DeleteIcons
import api.responsemeta.DrawableResources
import api.responsemeta.OcrIcons
import api.responsemeta.StringResources
import api.responsemeta.XIcons
import api.serializer.TypeArgumentProvider
import com.zoho.android.documentscanner.compose.ui.theme.getIconColor
import com.zoho.android.documentscanner.compose.views.DocumentScanningVisual
import com.zoho.android.documentscanner.compose.views.DocumentScanningVisualTablet
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.sync.response.APIPlanGroup
import ui.density.LongWrapper

/**
 * Two-argument function whose behaviour is chosen by [tag]: save and restore helpers,
 * small composable bodies, serializer lookups and plan matching.
 */
class SwitchLambda(@JvmField val tag: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored; only the tag is kept.
     */
    constructor(ignored: Int, tag: Int) : this(tag)

    /**
     * What p0 and p1 mean depends on the tag, and each branch casts them with as, so an argument
     * of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Each branch returns, and any tag outside 0 to 28 reaches the plan-matching else branch.
        when (tag) {
            0 -> { return (p1 as FieldHolderA).value }
            1 -> { return (p1 as ValueHolder).value }
            // Builds nine entries in the field order type, size, flags, color, slot, border,
            // margin, padding, shadow. Primitive fields are wrapped before ParamFactory.create,
            // and each field gets its own key. The list carries no names, so an entry's position
            // is what identifies its field.
            2 -> { val n = p0 as SaveScope; val t = p1 as StyleSpec; return arrayListOf(
            ParamFactory.create(TypeValue(t.type), ParamFactory.typeKey, n),
            ParamFactory.create(SizeValue(t.size), ParamFactory.sizeKey, n),
            ParamFactory.create(LongWrapper(t.flags), ParamFactory.flagsKey, n),
            ParamFactory.create(t.color, ParamFactory.colorKey, n),
            ParamFactory.create(t.slot, ItemKeys.slotKey, n),
            ParamFactory.create(t.border, ParamFactory.borderKey, n),
            ParamFactory.create(IntWrapperC(t.margin), ItemKeys.marginKey, n),
            ParamFactory.create(PaddingValue(t.padding), ParamFactory.paddingKey, n),
            ParamFactory.create(t.shadow, ItemKeys.shadowKey, n),
        ) }
            // Returns the value of an IntArgDaoFunction.
            3 -> { return (p1 as IntArgDaoFunction).value }
            // Builds fourteen entries. fontSize and letterSpacing are both wrapped in LongWrapper
            // under flagsKey. Index 5 holds a fixed -1, and fontFeatureSettings at index 6 is
            // stored as is, without ParamFactory.
            4 -> { val n = p0 as SaveScope; val f = p1 as SessionSpec; return arrayListOf(
            ParamFactory.create(ColorValue(f.foreground.value()), ParamFactory.colorValueKey, n),
            ParamFactory.create(LongWrapper(f.fontSize), ParamFactory.flagsKey, n),
            ParamFactory.create(f.fontWeight, ParamFactory.fontWeightKey, n),
            ParamFactory.create(f.fontStyle, ParamFactory.fontStyleKey, n),
            ParamFactory.create(f.fontSynthesis, ParamFactory.fontSynthesisKey, n),
            -1,
            f.fontFeatureSettings,
            ParamFactory.create(LongWrapper(f.letterSpacing), ParamFactory.flagsKey, n),
            ParamFactory.create(f.baselineShift, ParamFactory.baselineShiftKey, n),
            ParamFactory.create(f.textTransform, ParamFactory.transformKey, n),
            ParamFactory.create(f.localeList, ParamFactory.localeListKey, n),
            ParamFactory.create(ColorValue(f.background), ParamFactory.colorValueKey, n),
            ParamFactory.create(f.textDecoration, ParamFactory.decorationKey, n),
            ParamFactory.create(f.shadow, ParamFactory.dropShadowKey, n),
        ) }
            // The four state styles use the same sessionKey and are told apart only by position:
            // style, focused, hovered, pressed.
            5 -> { val n = p0 as SaveScope; val l = p1 as LayoutSpec; return arrayListOf(
            ParamFactory.create(l.style, ParamFactory.sessionKey, n),
            ParamFactory.create(l.focusedStyle, ParamFactory.sessionKey, n),
            ParamFactory.create(l.hoveredStyle, ParamFactory.sessionKey, n),
            ParamFactory.create(l.pressedStyle, ParamFactory.sessionKey, n),
        ) }
            // The raw value comes first, followed by the size wrapped in a SizeHolder, which tag 7
            // unwraps.
            6 -> { val n = p0 as SaveScope; val v = p1 as StyleSlot; return arrayListOf(
            v.value,
            ParamFactory.create(SizeHolder(v.size), ItemKeys.slotSizeKey, n)
        ) }
            7 -> { return (p1 as SizeHolder).value }
            8 -> { return (p1 as IntWrapperC).value }
            // The kind is wrapped in IntWrapperE, which tag 10 unwraps, and the option is stored
            // raw.
            9 -> { val n = p0 as SaveScope; val s = p1 as ShadowSpec; return arrayListOf(
            ParamFactory.create(IntWrapperE(s.kind), ItemKeys.shadowKindKey, n),
            s.option
        ) }
            10 -> { return (p1 as IntWrapperE).value }
            // p0 must be an Int; for example 4 returns 5, and Int.MAX_VALUE wraps to
            // Int.MIN_VALUE.
            11 -> { val n = p0; return (n as Int) + 1 }
            // p0 must be a KClass and p1 the list of type arguments. The !! throws if no
            // serializers are found for that list. The provider is built with index 0.
            12 -> { val n = p0; val locals = p1 as List<*>; return SerializerLookup.parametrized(
            n as kotlin.reflect.KClass<*>,
            SerializerLookup.serializersFor(BuiltinSerializers.empty, locals, true)!!,
            TypeArgumentProvider(0, locals)
        ) }
            // The same as tag 12 but with provider index 1. A non-null result is made nullable,
            // and a null result stays null.
            13 -> { val n = p0; val locals = p1 as List<*>; return SerializerLookup.parametrized(
            n as kotlin.reflect.KClass<*>,
            SerializerLookup.serializersFor(BuiltinSerializers.empty, locals, true)!!,
            TypeArgumentProvider(1, locals)
        )?.let { NullableSerializers.nullable(it) } }
            // Walks the open-addressing table in Holder.entries and calls save on each occupied
            // slot's Listener. An empty result removes the key from saved; any other result is
            // stored under it.
            14 -> {
                val e = p1 as Holder
                val h = e.entries
                val o = h.keys
                val k = h.values
                val t = h.metadata
                // Index of the last metadata word scanned; a metadata array of size 1 gives -1, so
                // the scan is skipped.
                val last = t.size - 2
                val r = e.saved
                // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot.
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var u = t[i]
                        // The expression keeps bit 7 of each byte whose top bit is set and lowest
                        // bit is clear. Equality with the mask means all eight bytes have that
                        // form, so the word has no occupied slot and is skipped.
                        if (((u.inv() shl 7) and u and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The value is 8 for words before last and 7 for the last word. For
                            // example, i = 1 and last = 1 give (0).inv() ushr 31 = 1, so width is
                            // 7; i = 0 gives 8.
                            val width = 8 - ((i - last).inv() ushr 31)
                            for (n in 0 until width) {
                                // Only the low byte of u is tested, so the shift below moves the
                                // next slot's byte into place.
                                if ((u and 0xffL) < 128L) {
                                    // Maps byte n of word i to a slot index; word 2, byte 3 gives
                                    // slot 19.
                                    val ki = (i shl 3) + n
                                    val a = o[ki]
                                    // Every occupied value must be a Listener, or the cast throws.
                                    val c = (k[ki] as Listener).save()
                                    // Removing the key keeps the saved map from holding an old
                                    // entry once a listener has nothing to save.
                                    if (c.isEmpty()) { r.remove(a) } else { r.put(a, c) }
                                }
                                u = u shr 8
                            }
                            // A width under 8 means the last word was just scanned, so the loop
                            // ends there.
                            if (width != 8) { break }
                        }
                        // This ends the loop when the last word was skipped by the test above.
                        if (i == last) { break }
                        i++
                    }
                }
                // Returns null instead of an empty map when nothing was saved.
                return if (r.isNotEmpty()) r else null
            }
            // The identity case: p1 is returned unchanged.
            15 -> { return p1 }
            // The changed flags decide whether the body runs. For example, changed = 2 passes 0
            // and false, while changed = 3 passes 1 and true. When it does not run, skipToGroupEnd
            // keeps the composer's group structure in step.
            16 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val painter = DrawableResources.painter(2131231310, composer, 6)
            // The tint is the iconColor of the ThemeColors read from AppThemeLocals.colors.
            IconViews.icon(painter, "sendfeeback", null, (impl.consume(AppThemeLocals.colors) as ThemeColors).iconColor, composer, 56, 4)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            17 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The label style comes from the ScanCards value provided through ScanCardsLocal.
            TextViews.text(StringResources.stringRes(composer, 2131951826), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (impl.consume(ScanCardsLocal.local) as ScanCards).labelStyle, composer, 0, 0, 131070)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            18 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            IconViews.actionIcon(XIcons.icon(), "Close", null, (impl.consume(AppThemeLocals.colors) as ThemeColors).iconColor, composer, 48, 4)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            // p1 is not read here; the call receives updateChangedFlags(1).
            19 -> { DocumentScanningVisualTablet(p0 as Composer, ComposerHelpers.updateChangedFlags(1))
        ; return Unit
        }
            // The same call shape as tag 19, for the non-tablet visual.
            20 -> { DocumentScanningVisual(p0 as Composer, ComposerHelpers.updateChangedFlags(1))
        ; return Unit
        }
            // Emits one column node with no children: full width, arranged from the top and
            // centred horizontally. Tag 22 runs the same body.
            21 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Alignments.fillWidth(1.0f)
            val policy = ColumnPolicies.policy(Arrangements.top, ModifierFactory.centerHorizontally, composer, 48)
            val hash = ComposerHelpers.compositeKeyHash(composer)
            val locals = impl.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // The setters below act on the node started here, so they must sit between this call
            // and finishNode. On insertion a new node is created; otherwise the existing node is
            // reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
            ComposerHelpers.update(composer, locals, NodeSetters.setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so an unchanged hash is not set again.
            if (impl.inserting || impl.rememberedValue() != hash) {
                KeyHashUpdater.update(hash, impl, hash, setHash)
            }
            ComposerHelpers.update(composer, materialized, NodeSetters.setModifier)
            impl.finishNode(true)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            // The same body as tag 21.
            22 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Alignments.fillWidth(1.0f)
            val policy = ColumnPolicies.policy(Arrangements.top, ModifierFactory.centerHorizontally, composer, 48)
            val hash = ComposerHelpers.compositeKeyHash(composer)
            val locals = impl.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.update(composer, policy, NodeSetters.setMeasurePolicy)
            ComposerHelpers.update(composer, locals, NodeSetters.setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                KeyHashUpdater.update(hash, impl, hash, setHash)
            }
            ComposerHelpers.update(composer, materialized, NodeSetters.setModifier)
            impl.finishNode(true)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            23 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        // The color argument is 0L and the last argument is 12, unlike the theme-tinted icons,
        // which pass 4.
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            IconViews.actionIcon(OcrIcons.icon(), "OcrSearch", null, 0L, composer, 48, 12)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            24 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        // The same icon and arguments as tag 23, with a different content description.
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            IconViews.actionIcon(OcrIcons.icon(), "TranslateSearch", null, 0L, composer, 48, 12)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            25 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // A delete action icon tinted with the theme iconColor.
            IconViews.actionIcon(DeleteIcons.icon(), "Delete", null, (impl.consume(AppThemeLocals.colors) as ThemeColors).iconColor, composer, 48, 4)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            26 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The text color is read from a color resource rather than passed in as a style.
            TextViews.text(StringResources.stringRes(composer, 2131953115), null, ColorResources.colorRes(composer, 2131099961), 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            27 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val painter = DrawableResources.painter(2131231335, composer, 6)
            // The tint is derived from the theme colors by getIconColor and applied through a
            // TintFilter.
            val tint = getIconColor(impl.consume(AppThemeLocals.colors) as ThemeColors, composer)
            ImageViews.image(painter, "Add Email from contact", null, null, null, 0.0f, TintFilter(tint, 5), composer, 56, 60)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            28 -> { val composer = p0 as Composer; val changed = p1 as Int; val impl = composer as DefaultComposer
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The same call shape as tag 26, with a different string resource.
            TextViews.text(StringResources.stringRes(composer, 2131953172), null, ColorResources.colorRes(composer, 2131099961), 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 262138)
        } else {
            impl.skipToGroupEnd()
        }
        ; return Unit
        }
            else -> { return SubscriptionManager.matchPlans(p0 as APIPlanGroup, p1 as List<*>) }
        }
    }
}
