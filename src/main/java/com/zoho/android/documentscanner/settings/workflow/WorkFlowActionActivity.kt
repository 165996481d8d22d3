/*
 * Hosts a WorkFlowActionComposeFragment and hands it the launching intent's extras as its
 * arguments, so the fragment sees the same keys the activity was started with. It also reads one
 * boolean extra into a field, sets the window background from a colour that ColorUtils resolves
 * from the theme's colorOnPrimary attribute, and slides down on finish.
 */
package com.zoho.android.documentscanner.settings.workflow

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityWorkFlowItemBinding
import com.zoho.android.documentscanner.fragments.settings.WorkFlowActionComposeFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class WorkFlowActionActivity : BaseActivity() {
    private lateinit var workFlowActionFragment: WorkFlowActionComposeFragment
    private lateinit var mBinding: ActivityWorkFlowItemBinding
    private var isCalledFromActivityInTablet: Boolean = false

    /**
     * Called right after super.finish, overridePendingTransition sets this exit's animation: none
     * for the screen beneath, slide-down for this one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.noAnim, R.anim.anim_slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isCalledFromActivityInTablet =
            intent.getBooleanExtra("isCalledFromDocEditActivity", false)
        // Applied before super.onCreate and setContentView so the inflated layout uses the chosen
        // theme.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        workFlowActionFragment = WorkFlowActionComposeFragment()
        workFlowActionFragment.arguments = intent.extras

        mBinding = ActivityWorkFlowItemBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val colorBackground =
            ColorUtils.resolveThemeAttr(this, R.attr.colorOnPrimary, R.color.picker_color)
        window.setBackgroundDrawable(ColorDrawable(colorBackground))
        // A recreated activity keeps its restored fragment, which reuses the workflow it created.
        if (savedInstanceState == null) replaceFragment(workFlowActionFragment, mBinding.workFlowActionContainer.id)
    }
}
