/*
 * Shows a single ChooseTagsFragment inside this activity's fragment container. Opening and closing
 * animations come from ActivityTransitions on Android 14 and later, and from
 * overridePendingTransition on older versions. Back presses go to the fragment instead of closing
 * the activity. The fragment is created on first launch and looked up again from the fragment
 * manager after the activity is recreated.
 */
package com.zoho.android.documentscanner.tags

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityChooseTagsBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.utils.ThemeUtils

class ChooseTagsActivity : BaseActivity() {

    /**
     * Stays null if the container holds no ChooseTagsFragment after recreation; back presses then
     * do nothing.
     */
    private var chooseTagsFragment: ChooseTagsFragment? = null
    private lateinit var mBinding: ActivityChooseTagsBinding

    override fun finish() {
        // The transition is set after super.finish so that it applies to this closing activity.
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openChooseTagsTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                R.anim.fade_in_choose_tags_from_settings,
                R.anim.slide_out_left_choose_tags_from_settings
            )
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back only triggers the fragment's tag handling.
        // The activity stays open unless something calls finish.
        chooseTagsFragment?.handleTagAssociations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeChooseTagsTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                R.anim.slide_in_right_choose_tags_from_settings,
                R.anim.fade_out_choose_tags_from_settings
            )
        }
        // The theme is applied before super.onCreate so that views inflated afterwards use it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its required fragment container.
        val view: View = layoutInflater.inflate(R.layout.activity_choose_tags, null, false)
        // Fails fast, naming the missing resource, if the layout lacks fragment_container.
        val fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragment_container) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
            )
        mBinding = ActivityChooseTagsBinding(view as ConstraintLayout, fragmentContainer)
        setContentView(mBinding.root)

        // Only a fresh launch creates the fragment and passes it the intent extras. After
        // recreation the fragment manager restores it, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            chooseTagsFragment = ChooseTagsFragment().apply { arguments = intent.extras }
            replaceFragment(chooseTagsFragment!!, mBinding.fragmentContainer.id)
        } else {
            chooseTagsFragment =
                supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id) as? ChooseTagsFragment
        }
    }
}
