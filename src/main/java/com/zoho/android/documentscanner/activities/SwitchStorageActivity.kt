/*
 * Hosts SwitchStorageFragment in a themed container. Theme and transition are set before the
 * activity is created, and tablet-specific setup runs right after. The window background is
 * painted with the primary color. Pressing back always finishes with RESULT_OK, so the caller can
 * treat any return as a possible storage change.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivitySwitchStorageBinding
import com.zoho.android.documentscanner.fragments.settings.SwitchStorageFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class SwitchStorageActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySwitchStorageBinding
    private lateinit var switchStorageFragment: SwitchStorageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // Called after super.onCreate and before the content view is set.
        setForTabletDevices(this)

        // A new fragment is created on every onCreate, recreation included, and the replace call
        // swaps it in for whatever the container held.
        switchStorageFragment = SwitchStorageFragment()
        mBinding = ActivitySwitchStorageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Window background follows the themed color
        val colorPrimary = ColorUtils.resolveThemeAttr(
            this,
            androidx.appcompat.R.attr.colorPrimary,
            R.color.color_primary
        )
        val colorDrawable = ColorDrawable(colorPrimary)
        window.setBackgroundDrawable(colorDrawable)

        replaceFragment(switchStorageFragment, mBinding.switchStorageContainer.id)
    }

    /**
     * Back never pops the back stack and never calls super. It always reports RESULT_OK and
     * finishes the fragment's host activity. requireActivity throws if the fragment is not
     * attached at that moment.
     */
    override fun onBackPressed() {
        (switchStorageFragment.requireActivity() as AppCompatActivity).let {
            it.setResult(RESULT_OK)
            it.finish()
        }
    }

}
