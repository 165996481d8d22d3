/*
 * Inflates the module's data-binding and view-binding classes under a themed context and checks
 * that each one binds its views. Two tests look at specific sheets. The other two walk every
 * layout: one through the mapper's private layout lookup table, read by reflection, and one by
 * listing the compiled *Binding classes and calling each static three-argument inflate. Any
 * failure is rethrown as an AssertionError that names the layout or class.
 */
package com.zoho.sign.sdk.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.ViewGroup
import java.io.File
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zoho.sign.sdk.DataBinderMapperImpl
import com.zoho.sign.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The e-sign data-binding layouts inflate through the app's DataBinderMapperImpl chain into their
 * binding impls, with included rows bound as their own bindings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignDataBindingTest {

    @Test
    fun datePickerSheetBindsItsFiveIncludedRangeRows() {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<BottomSheetDatePickerBinding>(
            LayoutInflater.from(context), R.layout.bottom_sheet_date_picker, null, false
        )
        // Getting the generated Impl class back shows the mapper chain resolved this layout.
        assertTrue(binding is BottomSheetDatePickerBindingImpl)
        // Each of the five included range rows is bound in its own binding and exposes its mainTV.
        listOf(binding.weekEndView, binding.fortNightView, binding.monthEndView, binding.nextMonthView, binding.foreverView)
            .forEach { assertNotNull(it.mainTV) }
    }

    @Test
    fun recipientActionTypeSheetBindsItsRowTextsInOnePass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<BottomSheetRecipientActionTypeBinding>(
            LayoutInflater.from(context), R.layout.bottom_sheet_recipient_action_type, null, false
        )
        // executePendingBindings applies bindings immediately. Afterwards no pending bindings
        // should remain, which shows one pass was enough.
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.zsign_sdk_recipient_action_signer), binding.recipientActionSigner.mainTV.text.toString())
        assertFalse(binding.hasPendingBindings())
    }

    // Every layout the e-sign mapper knows inflates into its binding: the binding impls find the
    // root, tagged and id'd views of the types they cast them to.
    @Test
    fun everyESignDataBindingLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Private static field, read by reflection. Its keys are layout resource ids.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // Guards against an empty lookup table, which would make the loop pass without checking
        // anything.
        assertTrue(lookup.size() > 30)
        for (i in 0 until lookup.size()) {
            val layout = lookup.keyAt(i)
            // The resource entry name is used only to label failures.
            val name = context.resources.getResourceEntryName(layout)
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
            } catch (e: RuntimeException) {
                throw AssertionError(name, e)
            }
            assertNotNull(name, binding)
        }
    }

    // Every e-sign view binding finds, in the layout it inflates, each view it requires.
    @Test
    fun everyESignViewBindingFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Finds the package folder through one known binding class file. This needs the compiled
        // classes to sit as files on disk, because toURI on a URL inside a jar cannot be turned
        // into a File.
        val folder = File(javaClass.classLoader!!.getResource("com/zoho/sign/sdk/databinding/ActivityZsSdkEditorBinding.class")!!.toURI()).parentFile
        // mapNotNull drops any class that has no inflate(LayoutInflater, ViewGroup, boolean)
        // method.
        val inflates = folder.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.zoho.sign.sdk.databinding." + it.removeSuffix(".class")) }
            .mapNotNull { c -> c.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) } }
        // Guards against the folder scan finding too few classes, which would make the loop check
        // nearly nothing.
        assertTrue(inflates.size > 100)
        for (inflate in inflates) {
            try {
                // The receiver is null because inflate is static. Reflection wraps any exception
                // from inflate in InvocationTargetException, so its cause is what gets reported.
                inflate.invoke(null, LayoutInflater.from(context), null, false)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError(inflate.declaringClass.simpleName, e.cause)
            }
        }
    }
}
