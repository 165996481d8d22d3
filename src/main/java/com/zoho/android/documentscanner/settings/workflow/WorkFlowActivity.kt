/*
 * Hosts WorkFlowFragment, pads its root by the system bar insets and sends the back press to that
 * fragment. The fragment is replaced on every onCreate, recreation included, so the field always
 * points at the attached instance that onBackPressed calls.
 */
package com.zoho.android.documentscanner.settings.workflow

import android.os.Build
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.SettingWorkFlowBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.fragments.settings.WorkFlowFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

class WorkFlowActivity : BaseActivity() {
    private lateinit var workFlowActivityFragment: WorkFlowFragment
    private lateinit var mBinding: SettingWorkFlowBinding

    override fun finish() {
        super.finish()
        // From API 34 the exit goes through ActivityTransitions; below that, the older
        // overridePendingTransition call is used.
        if (Build.VERSION.SDK_INT >= 34)
            ActivityTransitions.openWorkFlowTransition(this)
        else
            overridePendingTransition(R.anim.anim_hold, R.anim.anim_slide_out_down)
    }

    override fun onBackPressed() {
        // super is not called, so the activity closes only if the fragment decides to close it.
        workFlowActivityFragment.clearSelectionOrExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        workFlowActivityFragment = WorkFlowFragment()
        mBinding = SettingWorkFlowBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Pad the content by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
        replaceFragment(workFlowActivityFragment, mBinding.workFlowContainer.id)
    }
}
