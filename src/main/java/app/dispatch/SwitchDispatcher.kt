/*
 * Wraps a target object and an integer kind into a zero-argument function, so one class can stand
 * for many deferred actions. invoke picks the action by kind, casts target to the type that action
 * expects and returns the result, or Unit where the action gives none. Both fields are read-only,
 * so an instance repeats the same action on every call. Kinds outside 0 to 28 fall through to the
 * dynamic-module progress dialog, and a target of the wrong type fails with ClassCastException
 * only when invoke runs.
 */
package app.dispatch

import androidx.lifecycle.f0_2
import androidx.lifecycle.x0_2
import androidx.room.n0_2
import api.jsonfactory.JsonHelper
import api.jsonfactory.SerialDescriptorFactory
import app.database.queries.SwitchLambda
import app.database.queries.SwitchLambda2
import app.interop.bundleOf
import app.media.Wrapper
import bytestore.ByteHolder
import descriptors.ContextBoundDescriptor
import descriptors.SerialDescriptorHolder
import descriptors.SerialKinds
import holders.ParamHolder
import holders.ParcelHolder
import lifecycle.LifecycleHolder
import lifecycle.LifecycleObserver2
import packed.PackedValue
import paint.PaintSource
import paint.RequestBuilder2
import resolver.Resolver
import serializers.ClassSerializer
import serializers.ResponseBuilder
import serializers.ResponseHolder
import serialutil.DescriptorUtils
import snapshots.SnapshotHolder
import snapshots.SnapshotState
import sqlitehelper.DatabaseOpenHelper
import sqlitehelper.OpenHelperConfig
import storage.WebViewHolder
import com.zoho.android.billing.BillingProcessor
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockFragment
import com.zoho.android.documentscanner.applock.DialogActionRunnable
import com.zoho.android.documentscanner.applock.FingerPrintDialog
import com.zoho.android.documentscanner.applock.biometric.BiometricPrintHandler
import com.zoho.android.documentscanner.crop.FilterHolder
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.sign.sdk.bottomsheetdialogfragment.adapter.ZSSDKFolderFilterListAdapter
import java.io.File
import java.util.concurrent.Callable

/**
 * target is nullable, but every branch casts it to a non-null type, so a null target fails on
 * invoke rather than at construction.
 */
class SwitchDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    // The Long argument is not used.
    constructor(paintSource: PaintSource, value: Long) : this(paintSource, 10)

    /**
     * Nothing is cached between calls, so each call repeats the branch's work; kinds 25 and 26,
     * for example, build a new handler or utility object every time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> BiometricPrintHandler.createBiometricPrompt(target as BiometricPrintHandler)
            // The database name is the literal ":memory:", passed unchanged to openDatabase.
            1 -> (target as WebViewHolder).openDatabase(":memory:")
            // The key and the provider both come from the same Resolver, so the result depends
            // only on that one object.
            2 -> (target as Resolver).provider.resolve((target as Resolver).key)
            3 -> {
                // The branch returns the holder that read fills from the byte array, not any value
                // returned by read.
                val holder = ByteHolder()
                JsonHelper.read(holder, target as ByteArray)
                holder
            }
            4 -> FilterHolder.unwrap(target as FilterHolder)
            5 -> {
                val owner = target as LifecycleHolder
                // The observer is built from the same owner whose lifecycle it is added to, so the
                // owner watches its own lifecycle.
                owner.lifecycle.addObserver(LifecycleObserver2(owner))
                Unit
            }
            6 -> {
                SendEmailIntent.getAppPreferences(target as SendEmailIntent)
            }
            7 -> {
                val config = target as OpenHelperConfig

                // The no-backup directory is used only when a name exists and useNoBackupDir is
                // set; otherwise the name, null included, goes to the helper unchanged.
                val helper = if (config.name != null && config.useNoBackupDir) {
                    val noBackupFile = config.context.noBackupFilesDir
                    // Joining the name to noBackupFilesDir gives the helper an absolute file path,
                    // e.g. name "a.db" becomes "<noBackupFilesDir>/a.db".
                    val path = File(noBackupFile, config.name!!).absolutePath
                    DatabaseOpenHelper(config.context, path, Wrapper(18), config.callback, config.allowDataLoss)
                } else {
                    DatabaseOpenHelper(config.context, config.name, Wrapper(18), config.callback, config.allowDataLoss)
                }

                // Write-ahead logging is set after construction, in both branches.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                // This return leaves invoke directly with the helper.
                return helper
            }
            8 -> {
                LocalPrefs(target as NameTemplateActivity)
            }
            9 -> {
                ApiClient.createLocalPrefs(target as ApiClient)
            }
            10 -> {
                (target as RequestBuilder2).value
            }
            11 -> {
                val ref = target as ValueRef
                // Null is returned when the packed value equals this constant or when
                // PackedValue.isEmpty reports it empty; only otherwise is the source's content
                // returned.
                if (ref.packedState.value.packed != 9205357640488583168L) {
                    val state = ref.packedState
                    if (!PackedValue.isEmpty(state.value.packed)) {
                        state.value.packed
                        ref.source.content
                    } else null
                } else null
            }
            12 -> {
                val classSerializable1 = (target as ClassSerializer)
                // The descriptor has no type parameters; building its elements is handed to
                // SwitchLambda2 with this serializer and the tag 7.
                val descriptor = SerialDescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.polymorphic, emptyArray(), SwitchLambda2(classSerializable1, 7))
                // The descriptor is then bound to the serializer's base class.
                ContextBoundDescriptor(descriptor, classSerializable1.baseClass)
            }
            13 -> {
                val r1 = (target as ResponseHolder)
                // Built the same way as kind 12, with class kind and a ResponseBuilder tagged 0.
                SerialDescriptorFactory.buildDescriptor("com.zoho.notebook_api_kit.response.BaseResponse", SerialKinds.classKind, emptyArray(), ResponseBuilder(r1, 0))
            }
            14 -> {
                val rw = target as ParamHolder
                val s = rw.converter
                // A null value stops the call with IllegalArgumentException before the converter
                // runs.
                val obtainedValue = rw.value ?: throw IllegalArgumentException("Value should be initialized")
                // The converter gets both the holder and its non-null value.
                s.block(rw, obtainedValue)
            }
            15 -> {
                val writer = (target as ParcelHolder).writer
                // With no writer, nothing is built and null is returned.
                if (writer != null) {
                    val bundle = bundleOf(*(mapOf<String, Any?>().map { it.key to it.value }.toTypedArray()))
                    writer.accept(bundle)
                    // An empty bundle counts as no result, so callers see null rather than an
                    // empty bundle.
                    if (!bundle.isEmpty) bundle else null
                } else null
            }
            16 -> {
                f0_2.i(target as x0_2)
            }
            17 -> {
                (target as Runnable).run()
                Unit
            }
            18 -> {
                (target as Callable<*>).call()
            }
            19 -> {
                (target as n0_2).b()
            }
            20 -> {
                val s = target as SnapshotState
                // The outer loop repeats the whole send while drainChanges returns true, so
                // changes that arrive during a pass are sent in a later pass.
                do {
                    synchronized(s.lock) {
                        // The sending flag, read and set under the lock, stops a nested call from
                        // starting a second pass over the same holders.
                        if (!s.sending) {
                            s.sending = true
                            try {
                                val holders = s.holders
                                val content = holders.content
                                val count = holders.size
                                for (i in 0 until count) {
                                    val holder = content[i] as SnapshotHolder
                                    val set = holder.pending
                                    val elements = set.elements
                                    val metadata = set.metadata
                                    // The last metadata word is never scanned; a set with fewer
                                    // than two words has no groups and is only cleared.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Visit each group that holds at least one occupied slot.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 for every group before lastIndex and 7 for
                                                // the group at lastIndex, e.g. group 0 with
                                                // lastIndex 2: (0 - 2).inv() is 1, 1 ushr 31 is 0,
                                                // so 8 slots.
                                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // Each slot has one control byte, read from the low
                                                    // end of the word; a byte below 128 marks the slot
                                                    // as holding an element.
                                                    if ((word and 0xffL) < 128L) {
                                                        // Eight slots per group, so group 2, slot 3 reads
                                                        // element 19.
                                                        val element = elements[(group shl 3) + slot]
                                                        holder.onChanged(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                // Fewer than 8 slots happens only at the last group,
                                                // so the scan ends there.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each holder's pending set is cleared after its elements are
                                    // delivered, so the next pass sends only newer changes.
                                    set.clear()
                                }
                            } finally {
                                // Resetting in finally means a throwing onChanged does not leave
                                // later calls locked out of sending.
                                s.sending = false
                            }
                        }
                    }
                } while (s.drainChanges())
                // Returns Unit whether or not this call sent anything.
                Unit
            }
            21 -> {
                val s = target as SerialDescriptorHolder
                // The holder's own parameters are passed in alongside it.
                DescriptorUtils.createSerializer(s, s.parameters)
            }
            22 -> {
                ZSSDKFolderFilterListAdapter.hasMore(target as ZSSDKFolderFilterListAdapter)
            }
            23 -> {
                BillingProcessor.createBillingClient(target as BillingProcessor)
            }
            24 -> {
                TextSynthesiser.fetchAvailableLanguages(target as TextSynthesiser)
            }
            25 -> {
                val activity = target as AppLockActivity
                // The activity is passed as both constructor arguments.
                BiometricPrintHandler(activity, activity)
            }
            26 -> {
                // Requires the fragment to have an activity with a base context; otherwise the
                // non-null assertion throws.
                BitmapUtils((target as AppLockFragment).activity?.baseContext!!)
            }
            27 -> {
                // Builds the runnable with the dialog and the fixed argument 1 without running it.
                DialogActionRunnable(target as FingerPrintDialog, 1)
            }
            28 -> {
                (target as SwitchLambda).invoke(null)
                // The lambda is called with null and its result dropped, so this branch gives
                // Unit.
                Unit
            }
            else -> DynamicModuleManager.createDynamicModuleProgressDialog(target as DynamicModuleManager)
        }
        
    }
}
