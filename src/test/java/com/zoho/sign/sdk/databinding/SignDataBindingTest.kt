package com.zoho.sign.sdk.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.zoho.sign.sdk.R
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
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<BottomSheetDatePickerBinding>(
            LayoutInflater.from(context), R.layout.bottom_sheet_date_picker, null, false
        )
        assertTrue(binding is BottomSheetDatePickerBindingImpl)
        listOf(binding.weekEndView, binding.fortNightView, binding.monthEndView, binding.nextMonthView, binding.foreverView)
            .forEach { assertNotNull(it.mainTV) }
    }
}
